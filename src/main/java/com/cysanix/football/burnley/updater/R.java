package com.cysanix.football.burnley.updater;

public final class R {
  private R() {
  }

  public static final class string {
    public static int store_link_template = 0x7f130342;
    public static int updater_button = 0x7f1303b0;
    public static int updater_description = 0x7f1303b1;
    public static int updater_title = 0x7f1303b2;

    private string() {
    }
  }
}
