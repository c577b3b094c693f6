package com.cysanix.football.ui;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int belralin_football_ui_arrow_left = 2131231279;

    public static int belralin_football_ui_arrow_right = 2131231280;

    public static int belralin_football_ui_assist = 2131231281;

    public static int belralin_football_ui_goal = 2131231282;

    public static int belralin_football_ui_lineups_pitch = 2131231283;

    public static int belralin_football_ui_own_goal = 2131231284;

    public static int belralin_football_ui_red_card = 2131231285;

    public static int belralin_football_ui_sub_off = 2131231286;

    public static int belralin_football_ui_sub_on = 2131231287;

    public static int belralin_football_ui_sub_on_off = 2131231288;

    public static int belralin_football_ui_yellow_card = 2131231289;

    private drawable() {
    }
  }

  public static final class string {
    public static int belralin_football_ui_form_draw = 2131951938;

    public static int belralin_football_ui_form_lose = 2131951939;

    public static int belralin_football_ui_form_win = 2131951940;

    public static int belralin_football_ui_lineups_key_assist = 2131951941;

    public static int belralin_football_ui_lineups_key_goal = 2131951942;

    public static int belralin_football_ui_lineups_key_own_goal = 2131951943;

    public static int belralin_football_ui_lineups_key_red_card = 2131951944;

    public static int belralin_football_ui_lineups_key_substitute = 2131951945;

    public static int belralin_football_ui_lineups_key_yellow_card = 2131951946;

    public static int belralin_football_ui_standings_filter_all = 2131951947;

    public static int belralin_football_ui_standings_filter_away = 2131951948;

    public static int belralin_football_ui_standings_filter_home = 2131951949;

    public static int belralin_football_ui_standings_goal_difference_positive_prefix = 2131951950;

    public static int belralin_football_ui_standings_header_draw = 2131951951;

    public static int belralin_football_ui_standings_header_form = 2131951952;

    public static int belralin_football_ui_standings_header_goal_difference = 2131951953;

    public static int belralin_football_ui_standings_header_lose = 2131951954;

    public static int belralin_football_ui_standings_header_played = 2131951955;

    public static int belralin_football_ui_standings_header_points = 2131951956;

    public static int belralin_football_ui_standings_header_position = 2131951957;

    public static int belralin_football_ui_standings_header_team_name = 2131951958;

    public static int belralin_football_ui_standings_header_win = 2131951959;

    private string() {
    }
  }
}
