package com.cysanix.football.burnley.onboarding;

public final class R {

	private R() {
	}

	public static final class string {

		public static int location_button = 2131951975;

		public static int location_description = 2131951976;

		public static int location_image = 2131951977;

		public static int location_title = 2131951982;

		public static int notifications_button = 2131952291;

		public static int notifications_description = 2131952292;

		public static int notifications_image = 2131952294;

		public static int notifications_title = 2131952299;

		public static int onboarding_skip = 2131952302;

		public static int welcome_button = 2131952575;

		public static int welcome_description = 2131952576;

		public static int welcome_image = 2131952577;

		public static int welcome_title = 2131952578;

		private string() {
		}
	}

	public static final class drawable {

		public static int ic_skip = 2131231254;

		private drawable() {
		}
	}
}
