package com.cysanix.football.burnley.bridge;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int article_error = 2131230840;

    public static int bridge_ui_compose_ic_play = 2131230849;

    private drawable() {
    }
  }

  public static final class string {
    public static int bridge_article_screen_error_description = 2131951657;

    public static int bridge_article_screen_error_title = 2131951658;

    public static int bridge_client_id = 2131951660;

    private string() {
    }
  }
}
