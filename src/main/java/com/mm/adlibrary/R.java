package com.mm.adlibrary;

public final class R {
    private R() {}
    public static final class id {
        public static final int view_1 = 2131165359;
        public static final int view_2 = 2131165360;
        public static final int splashContainer = 2131165307;
        public static final int ivBack = 2131165256;
        public static final int tv_agree = 2131165343;
        public static final int tv_cancel = 2131165349;
        public static final int tv_content = 2131165350;
        public static final int tv_title = 2131165355;
        public static final int xieyiWebview = 2131165363;
    }
    public static final class layout {
        public static final int activity_splash = 2131296285;
        public static final int activity_commont_web = 2131296284;
        public static final int dialog_initmate = 2131296286;
    }
    public static final class drawable {
        public static final int game = 2131099732;
        public static final int ic_back = 2131099733;
        public static final int ic_launcher_background = 2131099734;
    }
    public static final class color {
        public static final int gaoqing = 2130968622;
    }
    public static final class style {
        public static final int sec_dialog_animations = 2131493215;
    }
    public static final class xml {
        public static final int file_paths = 2131623936;
    }
}
