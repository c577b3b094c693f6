package com.cysanix.football.burnley.sharedPrefs;

public final class R {
  private R() {
  }
}
