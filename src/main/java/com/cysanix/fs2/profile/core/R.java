package com.cysanix.fs2.profile.core;

public final class R {
  private R() {
  }

  public static final class string {
    public static int fanscore_client_id = 2131951875;

    public static int fs2_profile_base_url = 2131951878;

    private string() {
    }
  }
}
