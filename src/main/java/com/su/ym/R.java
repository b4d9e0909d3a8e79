package com.su.ym;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int adventurer_icon=0x7f020000;
        public static final int btn_black=0x7f020001;
        public static final int btn_orange=0x7f020002;
        public static final int compass=0x7f020003;
        public static final int home_adventures=0x7f020004;
        public static final int home_background=0x7f020005;
        public static final int home_pathfinder=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int pathfinder_icon=0x7f020008;
        public static final int sbutton=0x7f020009;
    }
    public static final class id {
        public static final int catButton=0x7f050000;
        public static final int groupButton=0x7f050001;
        public static final int honorTitle=0x7f050002;
        public static final int myWebView=0x7f050003;
    }
    public static final class layout {
        public static final int list=0x7f030000;
        public static final int main=0x7f030001;
        public static final int ministries=0x7f030002;
        public static final int row=0x7f030003;
        public static final int webview=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
