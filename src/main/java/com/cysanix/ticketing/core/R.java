package com.cysanix.ticketing.core;

public final class R {
  private R() {
  }

  public static final class string {
    public static int refresh_tickets_notification_message = 2131952335;

    public static int refresh_tickets_notification_title = 2131952336;

    private string() {
    }
  }
}
