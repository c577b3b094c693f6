package com.cysanix.football.burnley.settings;

public final class R {
  private R() {
  }

  public static final class string {
    public static int settings_item_account = 0x7f1302d7;

    public static int settings_item_delete_account = 0x7f1302d8;

    public static int settings_item_licenses = 0x7f1302d9;

    public static int settings_item_location_services = 0x7f1302da;

    public static int settings_item_login = 0x7f1302db;

    public static int settings_item_logout = 0x7f1302dc;

    public static int settings_item_notifications = 0x7f1302dd;

    public static int settings_notifications_club_notifications_subtitle = 0x7f1302de;

    public static int settings_notifications_club_notifications_title = 0x7f1302df;

    public static int settings_notifications_match_notifications_cards = 0x7f1302e0;

    public static int settings_notifications_match_notifications_goals = 0x7f1302e1;

    public static int settings_notifications_match_notifications_kickoff = 0x7f1302e2;

    public static int settings_notifications_match_notifications_lineups = 0x7f1302e3;

    public static int settings_notifications_match_notifications_title = 0x7f1302e4;

    public static int settings_notifications_update_error = 0x7f1302e5;

    public static int topbar_title_notifications = 0x7f1303ad;

    public static int topbar_title_settings = 0x7f1303ae;

    private string() {
    }
  }
}
