package com.cysanix.football.burnley.theme;

public final class R {
    private R() {}

    public static final class color {
        public static int brand_primary;
        public static int ic_launcher_background;

        private color() {}

        static {
            brand_primary = 2131099683;
            ic_launcher_background = 2131099792;
        }
    }

    public static final class drawable {
        public static int ic_launcher_background;
        public static int ic_launcher_foreground;

        private drawable() {}

        static {
            ic_launcher_background = 2131231089;
            ic_launcher_foreground = 2131231090;
        }
    }

    public static final class font {
        public static int denimwd_regular;
        public static int denimwd_semibold;
        public static int fortress_display;
        public static int national2compressed_bolditalic;

        private font() {}

        static {
            denimwd_regular = 2131296256;
            denimwd_semibold = 2131296257;
            fortress_display = 2131296258;
            national2compressed_bolditalic = 2131296259;
        }
    }

    public static final class mipmap {
        public static int ic_launcher;
        public static int ic_launcher_round;

        private mipmap() {}

        static {
            ic_launcher = 2131755008;
            ic_launcher_round = 2131755009;
        }
    }

    public static final class style {
        public static int AlertDialogTheme;
        public static int BurnleyAppTheme;
        public static int DialogBodyStyle;
        public static int DialogBodyTextAppearance;
        public static int DialogButtonStyle;
        public static int DialogButtonTextAppearance;
        public static int DialogTitleStyle;
        public static int DialogTitleTextAppearance;

        private style() {}

        static {
            AlertDialogTheme = 2132017154;
            BurnleyAppTheme = 2132017450;
            DialogBodyStyle = 2132017459;
            DialogBodyTextAppearance = 2132017460;
            DialogButtonStyle = 2132017461;
            DialogButtonTextAppearance = 2132017462;
            DialogTitleStyle = 2132017463;
            DialogTitleTextAppearance = 2132017464;
        }
    }
}
