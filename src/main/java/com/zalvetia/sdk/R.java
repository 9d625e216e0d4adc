package com.zalvetia.sdk;

public final class R {
    public static final class anim {
        public static int umcsdk_anim_loading = 0x7f010045;
    }

    public static final class drawable {
        public static int umcsdk_check_image = 0x7f0801f0;

        public static int umcsdk_load_dot_white = 0x7f0801f1;

        public static int umcsdk_login_btn_bg = 0x7f0801f2;

        public static int umcsdk_mobile_logo = 0x7f0801f3;

        public static int umcsdk_return_bg = 0x7f0801f4;

        public static int umcsdk_shanyan_authbackground = 0x7f0801f5;

        public static int umcsdk_shanyan_btn_normal = 0x7f0801f6;

        public static int umcsdk_shanyan_btn_press = 0x7f0801f7;

        public static int umcsdk_shanyan_loading_bg = 0x7f0801f8;

        public static int umcsdk_shanyan_progress_anim = 0x7f0801f9;

        public static int umcsdk_shanyan_progress_bar_states = 0x7f0801fa;

        public static int umcsdk_uncheck_image = 0x7f0801fb;
    }

    public static final class id {
        public static int login_view_baseweb_webview = 0x7f0a01c0;

        public static int login_view_bt_one_key_login = 0x7f0a01c1;

        public static int login_view_identify_tv = 0x7f0a01c2;

        public static int login_view_loading = 0x7f0a01c3;

        public static int login_view_loading_parent = 0x7f0a01c4;

        public static int login_view_log_image = 0x7f0a01c5;

        public static int login_view_login_boby = 0x7f0a01c6;

        public static int login_view_login_layout = 0x7f0a01c7;

        public static int login_view_navigationbar_back = 0x7f0a01c8;

        public static int login_view_navigationbar_back_root = 0x7f0a01c9;

        public static int login_view_navigationbar_include = 0x7f0a01ca;

        public static int login_view_navigationbar_title = 0x7f0a01cb;

        public static int login_view_privacy_checkbox = 0x7f0a01cc;

        public static int login_view_privacy_checkbox_rootlayout = 0x7f0a01cd;

        public static int login_view_privacy_include = 0x7f0a01ce;

        public static int login_view_privacy_layout = 0x7f0a01cf;

        public static int login_view_privacy_text = 0x7f0a01d0;

        public static int login_view_shanyan_navigationbar_root = 0x7f0a01d1;

        public static int login_view_shanyan_privacy_rootlayout = 0x7f0a01d2;

        public static int login_view_tv_per_code = 0x7f0a01d3;
    }

    public static final class layout {
        public static int layout_shanyan_loading_item = 0x7f0d0079;

        public static int layout_shanyan_login = 0x7f0d007a;

        public static int layout_shanyan_navigationbar_item = 0x7f0d007b;

        public static int layout_shanyan_privacy = 0x7f0d007c;

        public static int layout_shanyan_privacy_item = 0x7f0d007d;
    }
}
