package com.cysanix.fs2.sso.core;

public final class R {
  private R() {
  }
}
