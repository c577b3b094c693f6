package com.cysanix.notification.tags.core;

public final class R {
  private R() {
  }

  public static final class string {
    public static int ic_notification_cricket_alert_results = 2131951913;

    public static int ic_notification_cricket_alert_sessions = 2131951914;

    public static int ic_notification_cricket_alert_toss = 2131951915;

    public static int ic_notification_cricket_alert_wicket = 2131951916;

    public static int ic_notification_football_alert_booking = 2131951917;

    public static int ic_notification_football_alert_checkin_reminder = 2131951918;

    public static int ic_notification_football_alert_goal = 2131951919;

    public static int ic_notification_football_alert_kickoff = 2131951920;

    public static int ic_notification_football_alert_lineups = 2131951921;

    public static int ic_notification_football_alert_missed_penalty = 2131951922;

    public static int ic_notification_football_alert_state = 2131951923;

    public static int ic_notification_rugby_alert_alert_try = 2131951924;

    public static int ic_notification_rugby_alert_booking = 2131951925;

    public static int ic_notification_rugby_alert_conversion = 2131951926;

    public static int ic_notification_rugby_alert_drop_goal = 2131951927;

    public static int ic_notification_rugby_alert_kickoff = 2131951928;

    public static int ic_notification_rugby_alert_lineups = 2131951929;

    public static int ic_notification_rugby_alert_penalty = 2131951930;

    public static int ic_notification_rugby_alert_penalty_try = 2131951931;

    public static int ic_notification_rugby_alert_state = 2131951932;

    public static int ic_notification_rugby_alert_substitution = 2131951933;

    private string() {
    }
  }
}
