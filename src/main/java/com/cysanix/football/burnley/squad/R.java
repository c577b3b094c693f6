package com.cysanix.football.burnley.squad;

/** Application-specific resources. */
public final class R {

  private R() {}

  public static final class string {
    public static int player_profile_latest_tab = 2131952315;

    public static int player_profile_stats_tab = 2131952330;

    public static int player_profile_overview_tab = 2131952316;

    public static int player_profile_shirt_button = 2131952329;

    public static int player_profile_error_title = 2131952313;

    public static int player_profile_player_follow_me = 2131952324;

    public static int player_profile_player_bio_label = 2131952319;

    public static int player_profile_player_mins_label = 2131952326;

    public static int player_profile_error_description = 2131952312;

    public static int player_profile_player_details_title = 2131952323;

    public static int player_profile_player_height_label = 2131952325;

    public static int player_profile_player_details_sponsor_label = 2131952322;

    public static int player_profile_player_apps_label = 2131952318;

    public static int player_profile_player_position_label = 2131952327;

    public static int player_profile_player_details_date_of_birth_label = 2131952320;

    public static int player_profile_background_url = 2131952311;

    public static int player_profile_player_starts_label = 2131952328;

    public static int player_profile_feet_and_inches = 2131952314;

    public static int player_profile_player_age_label = 2131952317;

    public static int player_profile_player_details_debut_label = 2131952321;

    public static int squads_error_description = 2131952444;

    public static int squads_top_bar_title = 2131952446;

    public static int squadcard_filter_defender = 2131952430;

    public static int squadcard_filter_midfielder = 2131952434;

    public static int squadcard_filter_goalkeeper = 2131952432;

    public static int squadcard_captain_badge = 2131952426;

    public static int squadcard_filter_forward = 2131952431;

    public static int squadcard_position_midfielder = 2131952442;

    public static int squadcard_position_assistant_manager = 2131952436;

    public static int squadcard_filter_assistant_manager = 2131952428;

    public static int squadcard_filter_coaching_staff = 2131952429;

    public static int squadcard_filter_on_loan = 2131952435;

    public static int squadcard_filter_manager = 2131952433;

    public static int squadcard_position_defender = 2131952438;

    public static int squadcard_position_coaching_staff = 2131952437;

    public static int squadcard_position_on_loan = 2131952443;

    public static int squadcard_filter_all = 2131952427;

    public static int squadcard_position_forward = 2131952439;

    public static int squadcard_position_goalkeeper = 2131952440;

    public static int squadcard_position_manager = 2131952441;

    public static int squad_stats_player_empty_title = 2131952373;

    public static int squad_stats_heading_accurate_passes = 2131952361;

    public static int squad_stats_stat_starts = 2131952405;

    public static int squads_error_title = 2131952445;

    public static int squad_stats_stat_fouls_won = 2131952385;

    public static int squad_stats_stat_fouls_conceded = 2131952384;

    public static int squad_stats_stat_successful_tackles = 2131952408;

    public static int squad_stats_stat_shots_off_target = 2131952403;

    public static int squad_stats_tab_team = 2131952422;

    public static int squad_stats_player_empty_description = 2131952372;

    public static int squad_stats_stat_conversion_rate = 2131952380;

    public static int squad_stats_top_bar_title = 2131952425;

    public static int squad_stats_tab_player = 2131952421;

    public static int squad_stats_stat_tackle_success_rate = 2131952409;

    public static int squad_stats_stat_successful_passes = 2131952407;

    public static int squad_stats_stat_unsuccessful_passes = 2131952417;

    public static int squad_stats_stat_blocks = 2131952376;

    public static int squad_stats_stat_successful_long_passes = 2131952406;

    public static int squad_stats_heading_assists = 2131952362;

    public static int squad_stats_heading_distribution = 2131952367;

    public static int squad_stats_heading_chances_created = 2131952364;

    public static int squad_stats_stat_goals_conceded = 2131952387;

    public static int squad_stats_team_empty_title = 2131952424;

    public static int squad_stats_stat_assists = 2131952375;

    public static int squad_stats_heading_successful_tackles = 2131952371;

    public static int squad_stats_stat_red_cards = 2131952400;

    public static int squad_stats_heading_general = 2131952368;

    public static int squad_stats_stat_unsuccessful_long_passes = 2131952416;

    public static int squad_stats_stat_draw = 2131952382;

    public static int squad_stats_heading_attack = 2131952363;

    public static int squad_stats_stat_lost = 2131952391;

    public static int squad_stats_stat_shots_on_target = 2131952404;

    public static int squad_stats_stat_games_played = 2131952386;

    public static int squad_stats_stat_key_passes = 2131952390;

    public static int squad_stats_stat_total_tackles = 2131952414;

    public static int squad_stats_stat_total_shots = 2131952413;

    public static int squad_stats_stat_punches = 2131952399;

    public static int squad_stats_stat_own_goals = 2131952393;

    public static int squad_stats_stat_total_passes = 2131952412;

    public static int squad_stats_stat_headed_goals = 2131952388;

    public static int squad_stats_stat_interceptions = 2131952389;

    public static int squad_stats_stat_fouls = 2131952383;

    public static int squad_stats_stat_pass_accuracy = 2131952394;

    public static int squad_stats_stat_yellow_cards = 2131952420;

    public static int squad_stats_heading_goals = 2131952370;

    public static int squad_stats_stat_penalties = 2131952395;

    public static int squad_stats_stat_crossing_accuracy = 2131952381;

    public static int squad_stats_stat_clearances = 2131952379;

    public static int squad_stats_stat_penalties_not_saved = 2131952397;

    public static int squad_stats_stat_through_balls = 2131952410;

    public static int squad_stats_team_empty_description = 2131952423;

    public static int squad_stats_stat_mins_played = 2131952392;

    public static int squad_stats_stat_set_piece_goals = 2131952402;

    public static int squad_stats_stat_unsuccessful_tackles = 2131952418;

    public static int squad_stats_heading_defence = 2131952365;

    public static int squad_stats_stat_catches = 2131952377;

    public static int squad_stats_stat_won = 2131952419;

    public static int squad_stats_stat_total_goals = 2131952411;

    public static int squad_stats_stat_saves = 2131952401;

    public static int squad_stats_stat_touches_opposition = 2131952415;

    public static int squad_stats_stat_clean_sheets = 2131952378;

    public static int squad_stats_stat_appearances = 2131952374;

    public static int squad_stats_heading_discipline = 2131952366;

    public static int squad_stats_stat_penalties_saved = 2131952398;

    public static int squad_stats_heading_goalkeeping = 2131952369;

    public static int squad_stats_stat_penalties_faced = 2131952396;

    private string() {}
  }

  public static final class drawable {
    public static int squads_error = 2131231447;

    public static int ic_quote = 2131231248;

    public static int ic_chevron_up = 2131231043;

    public static int team_stats_error = 2131231453;

    public static int ic_chevron_down = 2131231041;

    private drawable() {}
  }
}
