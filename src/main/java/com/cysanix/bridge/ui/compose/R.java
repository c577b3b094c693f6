package com.cysanix.bridge.ui.compose;

public final class R {
   private R() {
   }

   public static final class drawable {
      public static int bridge_ui_compose_gallery_preview_close_icon = 2131230843;
      public static int bridge_ui_compose_gallery_preview_next_icon = 2131230844;
      public static int bridge_ui_compose_gallery_preview_prev_icon = 2131230845;
      public static int bridge_ui_compose_ic_back = 2131230846;
      public static int bridge_ui_compose_ic_error = 2131230847;
      public static int bridge_ui_compose_ic_link = 2131230848;
      public static int bridge_ui_compose_ic_play = 2131230849;
      public static int bridge_ui_compose_ic_share = 2131230850;
      public static int bridge_ui_compose_image_preview = 2131230851;

      private drawable() {
      }
   }

   public static final class plurals {
      public static int bridge_ui_compose_fuzzy_dates_hours_ago = 2131820544;
      public static int bridge_ui_compose_fuzzy_dates_minutes_ago = 2131820545;
      public static int bridge_ui_compose_gallery_image_count = 2131820546;
      public static int bridge_ui_compose_poll_days = 2131820547;
      public static int bridge_ui_compose_poll_hours = 2131820548;
      public static int bridge_ui_compose_poll_minutes = 2131820549;
      public static int bridge_ui_compose_poll_votes = 2131820550;
      public static int bridge_ui_compose_read_minutes = 2131820551;

      private plurals() {
      }
   }

   public static final class raw {
      public static int bridge_ui_compose_article_default_css = 2131886081;

      private raw() {
      }
   }

   public static final class string {
      public static int bridge_ui_compose_article_error_body = 2131951667;
      public static int bridge_ui_compose_article_error_title = 2131951668;
      public static int bridge_ui_compose_form_block_button = 2131951669;
      public static int bridge_ui_compose_form_block_button_closed = 2131951670;
      public static int bridge_ui_compose_form_block_button_not_open = 2131951671;
      public static int bridge_ui_compose_fuzzy_dates_just_now = 2131951672;
      public static int bridge_ui_compose_fuzzy_dates_yesterday = 2131951673;
      public static int bridge_ui_compose_gallery_preview_indicator = 2131951674;
      public static int bridge_ui_compose_hero_block_info_separator = 2131951675;
      public static int bridge_ui_compose_live_blog_block_button = 2131951676;
      public static int bridge_ui_compose_poll_block_button_pending = 2131951677;
      public static int bridge_ui_compose_poll_block_button_see_options = 2131951678;
      public static int bridge_ui_compose_poll_block_button_see_results = 2131951679;
      public static int bridge_ui_compose_poll_block_button_see_vote = 2131951680;
      public static int bridge_ui_compose_poll_block_button_vote_now = 2131951681;
      public static int bridge_ui_compose_poll_block_time_closed = 2131951682;
      public static int bridge_ui_compose_poll_block_time_open = 2131951683;
      public static int bridge_ui_compose_poll_block_time_pending = 2131951684;
      public static int bridge_ui_compose_poll_block_time_results = 2131951685;
      public static int bridge_ui_compose_poll_fragment_button_finish = 2131951686;
      public static int bridge_ui_compose_poll_fragment_button_see_results = 2131951687;
      public static int bridge_ui_compose_poll_fragment_button_see_vote = 2131951688;
      public static int bridge_ui_compose_poll_fragment_button_share_poll = 2131951689;
      public static int bridge_ui_compose_poll_fragment_button_share_results = 2131951690;
      public static int bridge_ui_compose_poll_fragment_button_vote = 2131951691;
      public static int bridge_ui_compose_poll_fragment_share_chooser_title = 2131951692;
      public static int bridge_ui_compose_poll_fragment_share_message_results = 2131951693;
      public static int bridge_ui_compose_poll_fragment_share_message_results_app_link = 2131951694;
      public static int bridge_ui_compose_poll_fragment_share_message_voted = 2131951695;
      public static int bridge_ui_compose_poll_fragment_share_message_voted_app_link = 2131951696;
      public static int bridge_ui_compose_poll_vote_error = 2131951697;
      public static int bridge_ui_compose_social_platform_facebook = 2131951698;
      public static int bridge_ui_compose_social_platform_interest = 2131951699;
      public static int bridge_ui_compose_social_platform_linkedin = 2131951700;
      public static int bridge_ui_compose_social_platform_reddit = 2131951701;
      public static int bridge_ui_compose_social_platform_twitch = 2131951702;
      public static int bridge_ui_compose_social_platform_twitter = 2131951703;
      public static int bridge_ui_compose_social_platform_whatsapp = 2131951704;
      public static int bridge_ui_compose_social_platform_youtube = 2131951705;
      public static int bridge_ui_compose_sponsor_sponsored_by = 2131951706;

      private string() {
      }
   }
}
