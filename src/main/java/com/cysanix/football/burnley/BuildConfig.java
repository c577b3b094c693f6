package com.cysanix.football.burnley;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 3462;

  public static final String VERSION_NAME = "3.1.0";

  public static final String APPLICATION_ID = "com.cysanix.football.burnley";

  public static final String ANALYTICS_REALM = "burnleyfc";

  public static final String ANALYTICS_API_KEY = "YOUR_ANALYTICS_API_KEY";

  public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

  public static final String TAGS_CLIENT_ID = "BURNLEYFC";

  public static final String TAGS_REALM = "burnleyfc";

  public static final String TAGS_API_KEY = "YOUR_TAGS_API_KEY";

  public static final Integer STREAM_PARTNER_ID = 3001447;

  public static final String OPTA_API_KEY = "YOUR_OPTA_API_KEY";

  public static final String REMOTE_CONFIG_API_KEY = "YOUR_REMOTE_CONFIG_API_KEY";

  public static final String STREAM_MUX_ANALYTICS_KEY = "YOUR_MUX_ANALYTICS_KEY";

  public static final String SENTRY_DSN = "YOUR_SENTRY_DSN";
}
