package com.cysanix.football.burnley.news;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int news_feed_error = 2131231382;

    private drawable() {
    }
  }

  public static final class string {
    public static int news_feed_error_description = 2131952277;

    public static int news_feed_error_title = 2131952278;

    public static int news_feed_filter_done = 2131952279;

    public static int news_feed_filter_title = 2131952280;

    public static int news_feed_load_more_error = 2131952281;

    public static int news_index_screen_error_description = 2131952282;

    public static int news_index_screen_error_title = 2131952283;

    public static int news_index_screen_title = 2131952284;

    public static int news_latest_error_description = 2131952285;

    public static int news_latest_error_title = 2131952286;

    private string() {
    }
  }
}
