package com.cysanix.football.burnley.common;

public final class R {
  private R() {
  }
}
