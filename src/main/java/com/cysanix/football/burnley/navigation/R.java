package com.cysanix.football.burnley.navigation;

public final class R {
  private R() {
  }
}
