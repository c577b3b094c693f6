package com.cysanix.football.burnley.home;

public final class R {
  private R() {}

  public static final class drawable {

    public static int home_error = 0x7f080132;

    private drawable() {}
  }

  public static final class string {

    public static int home_error_description = 0x7f130114;

    public static int home_error_title = 0x7f130115;

    public static int home_follow_us_title = 0x7f130116;

    public static int home_news_carousel_title = 0x7f130117;

    public static int home_shop_all_tab_title = 0x7f130118;

    public static int home_shop_item_button = 0x7f130119;

    public static int home_shop_item_sale = 0x7f13011a;

    public static int home_shop_item_was = 0x7f13011b;

    public static int home_shop_title = 0x7f13011c;

    public static int home_tables_button = 0x7f13011d;

    public static int home_tables_title = 0x7f13011e;

    public static int home_tickets_title = 0x7f13011f;

    public static int home_tickets_view_all_button = 0x7f130120;

    public static int home_top_bar_title = 0x7f130121;

    public static int home_video_carousel_title = 0x7f130122;

    public static int home_welcome_afternoon = 0x7f130123;

    public static int home_welcome_evening = 0x7f130124;

    public static int home_welcome_morning = 0x7f130125;

    public static int home_welcome_night = 0x7f130126;

    public static int home_welcome_sign_up = 0x7f130127;

    public static int homes_matches_view_all = 0x7f130128;

    private string() {}
  }
}
