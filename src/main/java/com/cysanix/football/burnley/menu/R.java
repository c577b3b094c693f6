package com.cysanix.football.burnley.menu;

public final class R {
  private R() {}

  public static final class string {
    public static int menu_item_about = 2131952179;

    public static int menu_item_help = 2131952180;

    public static int menu_item_latest = 2131952181;

    public static int menu_item_partners = 2131952182;

    public static int menu_item_settings = 2131952183;

    public static int menu_item_shop = 2131952184;

    public static int menu_item_shop_url = 2131952185;

    public static int menu_item_social_header = 2131952186;

    public static int menu_item_squads = 2131952187;

    public static int menu_item_team_stats = 2131952188;

    private string() {}
  }
}
