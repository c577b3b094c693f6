package com.cysanix.football.burnley.broadcasters;

public final class R {
  private R() {
  }

  public static final class string {
    public static int broadcasters_base_url = 2131951707;

    private string() {
    }
  }
}
