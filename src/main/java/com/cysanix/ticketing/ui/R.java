package com.cysanix.ticketing.ui;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ticketing_ui_ic_account = 2131231455;
        public static int ticketing_ui_ic_arrow_down = 2131231456;
        public static int ticketing_ui_ic_arrow_left = 2131231457;
        public static int ticketing_ui_ic_arrow_right = 2131231458;
        public static int ticketing_ui_ic_arrow_up = 2131231459;
        public static int ticketing_ui_ic_info = 2131231460;
        public static int ticketing_ui_ic_link_account_edit_name = 2131231461;
        public static int ticketing_ui_ic_linked_account_indicator = 2131231462;
        public static int ticketing_ui_ic_share = 2131231463;
        public static int ticketing_ui_nfc_button = 2131231464;
        public static int ticketing_ui_nfc_button_dark = 2131231465;
        public static int ticketing_ui_nfc_button_light = 2131231466;

        private drawable() {
        }
    }

    public static final class plurals {
        public static int ticketing_ui_num_tickets_template = 2131820558;
        public static int ticketing_ui_share_template_tickets_prefix = 2131820559;

        private plurals() {
        }
    }

    public static final class string {
        public static int ticketing_ui_acccount_link_pending_resend_email = 2131952513;
        public static int ticketing_ui_account_link_pending_pending = 2131952514;
        public static int ticketing_ui_account_link_pending_text = 2131952515;
        public static int ticketing_ui_barcode_label = 2131952516;
        public static int ticketing_ui_code_cancelled = 2131952517;
        public static int ticketing_ui_code_expired = 2131952518;
        public static int ticketing_ui_code_pending = 2131952519;
        public static int ticketing_ui_code_waiver_invalid = 2131952520;
        public static int ticketing_ui_code_waiver_required = 2131952521;
        public static int ticketing_ui_date_placeholder = 2131952522;
        public static int ticketing_ui_info_placeholder = 2131952523;
        public static int ticketing_ui_label_block = 2131952524;
        public static int ticketing_ui_label_entrance = 2131952525;
        public static int ticketing_ui_label_row = 2131952526;
        public static int ticketing_ui_label_seat = 2131952527;
        public static int ticketing_ui_label_stand = 2131952528;
        public static int ticketing_ui_label_ticket_current_index = 2131952529;
        public static int ticketing_ui_label_ticket_id = 2131952530;
        public static int ticketing_ui_label_ticket_type = 2131952531;
        public static int ticketing_ui_linked_account_add_name = 2131952532;
        public static int ticketing_ui_linked_account_linked = 2131952533;
        public static int ticketing_ui_loyalty_points_title = 2131952534;
        public static int ticketing_ui_membership_card_id_number_label = 2131952535;
        public static int ticketing_ui_membership_card_loyalty_points_Label = 2131952536;
        public static int ticketing_ui_qr_code_label = 2131952537;
        public static int ticketing_ui_season_label = 2131952538;
        public static int ticketing_ui_share_template_general_info = 2131952539;
        public static int ticketing_ui_ticket_info_season_ticket = 2131952540;
        public static int ticketing_ui_ticket_type_placeholder = 2131952541;
        public static int ticketing_ui_transfer_status_label = 2131952542;
        public static int ticketing_ui_transfer_status_not_transferable = 2131952543;
        public static int ticketing_ui_transfer_status_not_transferred = 2131952544;
        public static int ticketing_ui_transfer_status_transfer_in_progress = 2131952545;
        public static int ticketing_ui_transfer_status_transferred = 2131952546;
        public static int ticketing_ui_transfer_status_transferred_unknown = 2131952547;
        public static int ticketing_ui_transfer_tickets_button = 2131952548;
        public static int ticketing_ui_unlink_account = 2131952549;
        public static int ticketing_ui_venue_name_placeholder = 2131952550;
        public static int ticketing_ui_waiver_button_edit = 2131952551;
        public static int ticketing_ui_waiver_button_required = 2131952552;

        private string() {
        }
    }
}
