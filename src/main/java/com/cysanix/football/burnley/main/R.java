package com.cysanix.football.burnley.main;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_nav_home = 2131231236;

    public static int ic_nav_matches = 2131231237;

    public static int ic_nav_more = 2131231238;

    public static int ic_nav_tickets = 2131231239;

    public static int ic_nav_videos = 2131231240;

    private drawable() {
    }
  }

  public static final class string {
    public static int bottom_nav_home = 2131951646;

    public static int bottom_nav_matches = 2131951647;

    public static int bottom_nav_more = 2131951648;

    public static int bottom_nav_tickets = 2131951649;

    public static int bottom_nav_videos = 2131951650;

    public static int content_generic_error = 2131951794;

    public static int entitlement_error = 2131951806;

    public static int exclusive_content_cancel_button = 2131951809;

    public static int exclusive_content_message = 2131951810;

    public static int exclusive_content_signin_button = 2131951811;

    public static int exclusive_content_title = 2131951812;

    public static int licences_title = 2131951964;

    public static int notifications_generic_error = 2131952293;

    public static int notifications_permissions_dialog_cancel = 2131952295;

    public static int notifications_permissions_dialog_message = 2131952296;

    public static int notifications_permissions_dialog_settings = 2131952297;

    public static int notifications_permissions_dialog_title = 2131952298;

    public static int sso_my_account_url = 2131952448;

    public static int stream_not_live_button = 2131952451;

    public static int stream_not_live_message = 2131952452;

    public static int stream_not_live_title = 2131952453;

    public static int youtube_error = 2131952582;

    private string() {
    }
  }
}
