package com.cysanix.football.burnley.ticketing;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_redeem_code_error;
        public static int ic_redeem_success;
        public static int ic_ticketing_error;
        public static int ic_ticketing_login;

        private drawable() {}

        static {
            ic_redeem_code_error = 2131231250;
            ic_redeem_success = 2131231251;
            ic_ticketing_error = 2131231261;
            ic_ticketing_login = 2131231262;
        }
    }

    public static final class plurals {
        public static int ticketing_redeem_submit_button_template;
        public static int tickets_share_button_template;

        private plurals() {}

        static {
            ticketing_redeem_submit_button_template = 2131820557;
            tickets_share_button_template = 2131820560;
        }
    }

    public static final class raw {
        public static int ticketing_crest_lottie;

        private raw() {}

        static {
            ticketing_crest_lottie = 2131886084;
        }
    }

    public static final class string {
        public static int action_back;
        public static int hyperlink_content_description;
        public static int ticket_details_title_template;
        public static int ticketing_home_item_buy_tickets;
        public static int ticketing_home_item_conference_and_events;
        public static int ticketing_home_item_hospitality;
        public static int ticketing_home_item_matchday_info;
        public static int ticketing_home_item_memberships;
        public static int ticketing_home_item_wallet;
        public static int ticketing_list_error_description;
        public static int ticketing_list_error_title;
        public static int ticketing_list_fab;
        public static int ticketing_list_login_button;
        public static int ticketing_list_login_title;
        public static int ticketing_list_no_tickets_description;
        public static int ticketing_list_no_tickets_title;
        public static int ticketing_list_redeem_tickets;
        public static int ticketing_list_refresh;
        public static int ticketing_redeem_error;
        public static int ticketing_redeem_input_description;
        public static int ticketing_redeem_input_hint;
        public static int ticketing_redeem_input_label_template;
        public static int ticketing_redeem_invalid_code_error;
        public static int ticketing_redeem_next_button;
        public static int ticketing_redeem_submit_button_zero;
        public static int ticketing_redeem_success_description;
        public static int ticketing_redeem_success_title;
        public static int ticketing_redeem_title;
        public static int ticketing_share_button;
        public static int ticketing_share_code_description;
        public static int ticketing_share_code_instructions;
        public static int ticketing_share_code_tickets_header;
        public static int ticketing_share_confirmation_description;
        public static int ticketing_share_confirmation_header_p1;
        public static int ticketing_share_confirmation_header_p2;
        public static int ticketing_share_confirmation_ticket_wallet;
        public static int ticketing_share_copy_client_name;
        public static int ticketing_share_description;
        public static int ticketing_share_finish;
        public static int ticketing_share_redeem_select_all;
        public static int ticketing_share_title;
        public static int ticketing_transfer_error;
        public static int ticketing_ui_code_cancelled;
        public static int tickets_share_button_template_no_tickets_selected;
        public static int topbar_title_ticketing_home;

        private string() {}

        static {
            action_back = 0x7f1303c9;
            hyperlink_content_description = 0x7f1303ca;
            ticket_details_title_template = 2131952473;
            ticketing_home_item_buy_tickets = 2131952474;
            ticketing_home_item_conference_and_events = 2131952475;
            ticketing_home_item_hospitality = 2131952476;
            ticketing_home_item_matchday_info = 2131952477;
            ticketing_home_item_memberships = 2131952478;
            ticketing_home_item_wallet = 2131952479;
            ticketing_list_error_description = 2131952480;
            ticketing_list_error_title = 2131952481;
            ticketing_list_fab = 2131952482;
            ticketing_list_login_button = 2131952483;
            ticketing_list_login_title = 2131952484;
            ticketing_list_no_tickets_description = 2131952485;
            ticketing_list_no_tickets_title = 2131952486;
            ticketing_list_redeem_tickets = 2131952487;
            ticketing_list_refresh = 2131952488;
            ticketing_redeem_error = 2131952489;
            ticketing_redeem_input_description = 2131952490;
            ticketing_redeem_input_hint = 2131952491;
            ticketing_redeem_input_label_template = 2131952492;
            ticketing_redeem_invalid_code_error = 2131952493;
            ticketing_redeem_next_button = 2131952494;
            ticketing_redeem_submit_button_zero = 2131952495;
            ticketing_redeem_success_description = 2131952496;
            ticketing_redeem_success_title = 2131952497;
            ticketing_redeem_title = 2131952498;
            ticketing_share_button = 2131952499;
            ticketing_share_code_description = 2131952500;
            ticketing_share_code_instructions = 2131952501;
            ticketing_share_code_tickets_header = 2131952502;
            ticketing_share_confirmation_description = 2131952503;
            ticketing_share_confirmation_header_p1 = 2131952504;
            ticketing_share_confirmation_header_p2 = 2131952505;
            ticketing_share_confirmation_ticket_wallet = 2131952506;
            ticketing_share_copy_client_name = 2131952507;
            ticketing_share_description = 2131952508;
            ticketing_share_finish = 2131952509;
            ticketing_share_redeem_select_all = 2131952510;
            ticketing_share_title = 2131952511;
            ticketing_transfer_error = 2131952512;
            ticketing_ui_code_cancelled = 2131952517;
            tickets_share_button_template_no_tickets_selected = 2131952553;
            topbar_title_ticketing_home = 2131952559;
        }
    }
}
