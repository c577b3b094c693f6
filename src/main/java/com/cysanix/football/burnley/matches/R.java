package com.cysanix.football.burnley.matches;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int matches_error = 2131231305;

    private drawable() {
    }
  }

  public static final class string {
    public static int matches_fixtures_error_description = 2131952143;

    public static int matches_fixtures_error_title = 2131952144;

    public static int matches_results_error_description = 2131952145;

    public static int matches_results_error_title = 2131952146;

    public static int matches_tab_matches = 2131952147;

    public static int matches_tab_results = 2131952148;

    public static int matches_tab_table = 2131952149;

    public static int matches_table_error_description = 2131952150;

    public static int matches_table_error_title = 2131952151;

    public static int matches_top_bar_title = 2131952152;

    private string() {
    }
  }
}
