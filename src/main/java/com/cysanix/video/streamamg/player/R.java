package com.cysanix.video.streamamg.player;

public final class R {
    private R() {
    }

    public static final class color {
        public static int stream_player_primary_color = 2131100486;
        public static int stream_player_scrub_bar_color = 2131100487;

        private color() {
        }
    }

    public static final class drawable {
        public static int stream_player_ic_close = 2131231448;
        public static int stream_player_notification_pause = 2131231449;
        public static int stream_player_notification_play = 2131231450;
        public static int stream_player_notification_small_icon = 2131231451;
        public static int stream_player_notification_stop = 2131231452;

        private drawable() {
        }
    }

    public static final class id {
        public static int castingGroup = 2131361940;
        public static int castingPlayPauseButton = 2131361941;
        public static int castingScrim = 2131361942;
        public static int castingSkipBackButton = 2131361943;
        public static int castingSkipForwardButton = 2131361944;
        public static int deviceText = 2131361992;
        public static int media_route_menu_item = 2131362187;
        public static int player = 2131362328;
        public static int stopCastingButton = 2131362429;
        public static int toolbar = 2131362480;

        private id() {
        }
    }

    public static final class integer {
        public static int stream_player_skip_time_seconds = 2131427408;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_stream_video_player = 2131558428;

        private layout() {
        }
    }

    public static final class menu {
        public static int stream_player_menu = 2131689472;

        private menu() {
        }
    }

    public static final class string {
        public static int stream_player_cast_menu_item = 2131952454;
        public static int stream_player_casting_device_playing_prefix = 2131952455;
        public static int stream_player_notification_channel_description = 2131952456;
        public static int stream_player_notification_channel_name = 2131952457;
        public static int stream_player_notification_pause = 2131952458;
        public static int stream_player_notification_play = 2131952459;
        public static int stream_player_notification_stop = 2131952460;
        public static int stream_player_stop_casting = 2131952461;

        private string() {
        }
    }

    public static final class style {
        public static int StreamVideoPlayerTheme = 2132017644;

        private style() {
        }
    }
}
