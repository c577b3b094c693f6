package com.cysanix.football.burnley.splash;

public final class R {
  private R() {
  }

  public static final class style {
    public static int Theme_SplashTheme = 0x7f1402e8;

    private style() {
    }
  }
}
