package com.cysanix.football.burnley.live;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_button_live = 2131231032;

    public static int ic_close = 2131231046;

    public static int ic_pause = 2131231244;

    public static int ic_play = 2131231245;

    public static int live_audio_pause = 2131231290;

    public static int live_audio_play = 2131231291;

    private drawable() {
    }
  }

  public static final class string {
    public static int button_live = 2131951708;

    public static int live_audio_label = 2131951968;

    public static int live_audio_match_centre_button = 2131951969;

    public static int live_audio_pause_content_description = 2131951970;

    public static int live_audio_play_content_description = 2131951971;

    public static int live_card_audio = 2131951972;

    public static int live_card_video = 2131951973;

    public static int live_carousel_title = 2131951974;

    private string() {
    }
  }
}
