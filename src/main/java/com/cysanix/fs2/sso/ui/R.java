package com.cysanix.fs2.sso.ui;

public final class R {
  private R() {
  }

  public static final class color {
    public static int sso_secondary_toolbar_color = 2131100484;

    public static int sso_toolbar_color = 2131100485;

    private color() {
    }
  }
}
