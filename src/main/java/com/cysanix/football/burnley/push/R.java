package com.cysanix.football.burnley.push;

public final class R {
  private R() {
  }
}
