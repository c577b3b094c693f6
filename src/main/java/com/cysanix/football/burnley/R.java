package com.cysanix.football.burnley;

/** Application-level resources. */
public final class R {

  private R() {}

  public static final class raw {
    public static int aboutlibraries = 0x7f120000;

    private raw() {}
  }

  public static final class string {
    /** {@code app_name} string resource. */
    public static int app_name = 0x7f13001c;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f13009f;

    public static int default_web_client_id = 0x7f1300b8;

    public static int fanscore_client_id = 0x7f130103;

    public static int firebase_database_url = 0x7f130105;

    public static int gcm_defaultSenderId = 0x7f13010c;

    public static int google_api_key = 0x7f13010f;

    public static int google_app_id = 0x7f130110;

    public static int google_crash_reporting_api_key = 0x7f130111;

    public static int google_storage_bucket = 0x7f130112;

    public static int project_id = 0x7f1302cc;

    public static int remote_config_base_url = 0x7f1303cb;

    public static int sso_base_url = 0x7f13033f;

    public static int sso_redirect_host = 0x7f1304f0;

    public static int sso_redirect_scheme = 0x7f1304f1;

    public static int analytics_base_url = 0x7f1304f2;

    public static int bridge_base_url = 0x7f1304f3;

    public static int bridge_events_base_url = 0x7f1304f4;

    public static int football_base_url = 0x7f1304f5;

    public static int notification_tags_base_url = 0x7f1304f6;

    public static int streamplay_base_url = 0x7f1304f7;

    public static int ticketing_base_url = 0x7f1304f8;

    public static int video_gateway_base_url = 0x7f1304f9;

    private string() {}
  }

  public static final class xml {
    /** {@code backup_rules} xml resource. */
    public static int backup_rules = 0x7f160000;

    /** {@code data_extraction_rules} xml resource. */
    public static int data_extraction_rules = 0x7f160001;

    private xml() {}
  }
}
