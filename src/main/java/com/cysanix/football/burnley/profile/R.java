package com.cysanix.football.burnley.profile;

public final class R {
  private R() {
  }
}
