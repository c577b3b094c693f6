package com.cysanix.football.burnley.videos;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int videos_error = 0x7f0802ed;

    private drawable() {
    }
  }

  public static final class string {
    public static int videos_feed_error_description = 0x7f1303b5;
    public static int videos_feed_error_title = 0x7f1303b6;
    public static int videos_feed_filter_done = 0x7f1303b7;
    public static int videos_feed_filter_title = 0x7f1303b8;
    public static int videos_feed_load_more_error = 0x7f1303b9;
    public static int videos_index_screen_error_description = 0x7f1303ba;
    public static int videos_index_screen_error_title = 0x7f1303bb;
    public static int videos_index_screen_title = 0x7f1303bc;
    public static int videos_latest_error_description = 0x7f1303bd;
    public static int videos_latest_error_title = 0x7f1303be;

    private string() {
    }
  }
}
