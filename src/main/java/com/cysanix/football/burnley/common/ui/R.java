package com.cysanix.football.burnley.common.ui;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int crest = 2131230937;

    public static int headshot_placeholder = 2131231025;

    public static int ic_back = 2131231031;

    public static int ic_button_live = 2131231032;

    public static int ic_chevron_right = 2131231042;

    public static int ic_facebook = 2131231051;

    public static int ic_filter = 2131231052;

    public static int ic_forward = 2131231053;

    public static int ic_instagram = 2131231087;

    public static int ic_linkedin = 2131231091;

    public static int ic_locked = 2131231092;

    public static int ic_no_wifi = 0x7f0802ee;

    public static int ic_notifications_disabled = 2131231241;

    public static int ic_notifications_enabled = 2131231242;

    public static int ic_play = 2131231245;

    public static int ic_profile = 2131231247;

    public static int ic_read_time = 2131231249;

    public static int ic_threads = 2131231259;

    public static int ic_tiktok = 2131231263;

    public static int ic_web_link = 2131231274;

    public static int ic_x = 2131231275;

    public static int ic_youtube = 2131231276;

    public static int placeholder_crest = 2131231397;

    public static int placeholder_image = 2131231398;

    private drawable() {
    }
  }

  public static final class plurals {
    public static int fuzzy_dates_hours_ago = 2131820554;

    public static int fuzzy_dates_minutes_ago = 2131820555;

    private plurals() {
    }
  }

  public static final class string {
    public static int previewTitle = 0x7f1303c8;

    public static int button_live = 2131951708;

    public static int facebook_content_description = 2131951870;

    public static int facebook_url = 2131951871;

    public static int fuzzy_dates_just_now = 2131951882;

    public static int fuzzy_dates_yesterday = 2131951883;

    public static int generic_loading_title = 2131951885;

    public static int instagram_content_description = 2131951961;

    public static int instagram_url = 2131951962;

    public static int linkedin_content_description = 2131951965;

    public static int linkedin_url = 2131951966;

    public static int live_card_audio = 2131951972;

    public static int live_card_video = 2131951973;

    public static int live_carousel_title = 2131951974;

    public static int match_card_button_highlights = 2131951999;

    public static int match_card_button_live = 2131952000;

    public static int match_card_button_match_centre = 2131952001;

    public static int match_card_button_tickets = 2131952002;

    public static int match_card_full_time = 2131952003;

    public static int match_card_half_time = 2131952004;

    public static int match_card_live = 2131952005;

    public static int match_card_status_abandoned = 2131952006;

    public static int match_card_status_postponed = 2131952007;

    public static int media_card_read_time_template = 2131952175;

    public static int media_card_video_branding = 2131952176;

    public static int media_carousel_view_all = 2131952177;

    public static int team_name_men = 2131952466;

    public static int team_name_u18 = 2131952467;

    public static int team_name_u21 = 2131952468;

    public static int team_name_women = 2131952469;

    public static int threads_content_description = 2131952471;

    public static int threads_url = 2131952472;

    public static int tiktok_content_description = 2131952554;

    public static int tiktok_url = 2131952555;

    public static int x_content_description = 2131952579;

    public static int x_url = 2131952580;

    public static int youtube_content_description = 2131952581;

    public static int youtube_url = 2131952583;

    private string() {
    }
  }
}
