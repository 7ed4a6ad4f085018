package com.draverix.SparOcean;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int buvar_click=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int menu=0x7f020003;
        public static final int nyeremeny=0x7f020004;
        public static final int segitseg=0x7f020005;
    }
    public static final class id {
        public static final int gameEmail=0x7f060001;
        public static final int gameName=0x7f060000;
        public static final int gamePhone=0x7f060002;
    }
    public static final class layout {
        public static final int activity_game=0x7f030000;
        public static final int activity_help=0x7f030001;
        public static final int activity_menu=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int ph=0x7f040003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
