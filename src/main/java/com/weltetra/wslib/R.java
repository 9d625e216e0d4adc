package com.weltetra.wslib;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int actionsheet_dialog_in = 2130771980;

        public static int actionsheet_dialog_out = 2130771981;

        public static int alpha_action_in = 2130771982;

        public static int alpha_action_out = 2130771983;

        public static int warn_dialog_in = 2130772038;

        public static int warn_dialog_out = 2130772039;
    }

    public static final class attr {
        private attr() {}

        /**
         * 动作栏 后退按钮
         */
        public static int ab_back = 2130968578;

        /**
         * 动作栏 背景
         */
        public static int ab_bg = 2130968579;

        /**
         * 动作栏 状态栏沉浸
         */
        public static int ab_immersesBar = 2130968580;

        /**
         * 动作栏 样式
         */
        public static int ab_style = 2130968581;

        /**
         * 动作栏标题
         */
        public static int ab_title = 2130968582;

        /**
         * 动作栏标题 尺寸
         */
        public static int ab_title_size = 2130968583;

        /**
         * 圆角属性
         */
        public static int ag_radius = 2130968625;

        public static int bottomLeftRadius = 2130968737;

        public static int bottomRightRadius = 2130968739;

        /**
         * CodeView
         *  验证码 背景色
         */
        public static int code_bg_color = 2130968851;

        public static int code_count = 2130968852;

        /**
         * 布局
         */
        public static int code_layout = 2130968853;

        /**
         * 边距
         */
        public static int code_margin = 2130968854;

        /**
         * 是否包含遮罩密码
         */
        public static int code_psd = 2130968855;

        /**
         * 背景色
         */
        public static int cp_bg_color = 2130969000;

        /**
         * 颜色
         */
        public static int cp_progress_color = 2130969001;

        public static int dragEdge = 2130969046;

        public static int flingVelocity = 2130969149;

        public static int is_checked = 2130969290;

        public static int is_checked_nor = 2130969291;

        public static int lineSpacing = 2130969418;

        public static int maxLine = 2130969507;

        /**
         * 菜单图标
         */
        public static int menu_icon = 2130969517;

        public static int menu_icon_select = 2130969518;

        /**
         * 图标尺寸
         */
        public static int menu_icon_size = 2130969519;

        /**
         * 菜单文字
         */
        public static int menu_res = 2130969520;

        public static int menu_text_color = 2130969521;

        public static int menu_text_color_select = 2130969522;

        public static int menu_text_size = 2130969523;

        public static int minDistRequestDisallowParent = 2130969525;

        public static int mode = 2130969537;

        /**
         * 菜单 图片
         */
        public static int pic_menu = 2130969641;

        public static int pic_res = 2130969642;

        public static int pic_res_sel = 2130969643;

        /**
         * 文字
         */
        public static int pic_txt = 2130969644;

        public static int pic_txt_color = 2130969645;

        public static int pic_txt_color_sel = 2130969646;

        /**
         * ProgressButton
         *  进度按钮
         */
        public static int progress_btn_background_color = 2130969670;

        public static int progress_btn_background_second_color = 2130969671;

        public static int progress_btn_ball_style = 2130969672;

        public static int progress_btn_border_width = 2130969673;

        public static int progress_btn_radius = 2130969674;

        public static int progress_btn_text_color = 2130969675;

        public static int progress_btn_text_cover_color = 2130969676;

        /**
         * Button样式属性
         */
        public static int shape_buttonCheckedDrawable = 2130969770;

        public static int shape_buttonDisabledDrawable = 2130969771;

        public static int shape_buttonDrawable = 2130969772;

        public static int shape_buttonFocusedDrawable = 2130969773;

        public static int shape_buttonPressedDrawable = 2130969774;

        public static int shape_buttonSelectedDrawable = 2130969775;

        public static int shape_height = 2130969776;

        public static int shape_lineGravity = 2130969777;

        public static int shape_radius = 2130969778;

        public static int shape_radiusInBottomEnd = 2130969779;

        public static int shape_radiusInBottomLeft = 2130969780;

        public static int shape_radiusInBottomRight = 2130969781;

        public static int shape_radiusInBottomStart = 2130969782;

        public static int shape_radiusInTopEnd = 2130969783;

        public static int shape_radiusInTopLeft = 2130969784;

        public static int shape_radiusInTopRight = 2130969785;

        public static int shape_radiusInTopStart = 2130969786;

        public static int shape_ringInnerRadiusRatio = 2130969787;

        public static int shape_ringInnerRadiusSize = 2130969788;

        public static int shape_ringThicknessRatio = 2130969789;

        public static int shape_ringThicknessSize = 2130969790;

        public static int shape_shadowColor = 2130969791;

        public static int shape_shadowOffsetX = 2130969792;

        public static int shape_shadowOffsetY = 2130969793;

        /**
         * 阴影属性
         */
        public static int shape_shadowSize = 2130969794;

        public static int shape_solidCheckedColor = 2130969795;

        /**
         * 填充属性
         */
        public static int shape_solidColor = 2130969796;

        public static int shape_solidDisabledColor = 2130969797;

        public static int shape_solidFocusedColor = 2130969798;

        public static int shape_solidGradientCenterColor = 2130969799;

        public static int shape_solidGradientCenterX = 2130969800;

        public static int shape_solidGradientCenterY = 2130969801;

        public static int shape_solidGradientEndColor = 2130969802;

        public static int shape_solidGradientOrientation = 2130969803;

        public static int shape_solidGradientRadius = 2130969804;

        public static int shape_solidGradientStartColor = 2130969805;

        public static int shape_solidGradientType = 2130969806;

        public static int shape_solidPressedColor = 2130969807;

        public static int shape_solidSelectedColor = 2130969808;

        /**
         * 描边属性
         */
        public static int shape_strokeCheckedColor = 2130969809;

        public static int shape_strokeColor = 2130969810;

        public static int shape_strokeDashGap = 2130969811;

        public static int shape_strokeDashSize = 2130969812;

        public static int shape_strokeDisabledColor = 2130969813;

        public static int shape_strokeFocusedColor = 2130969814;

        public static int shape_strokeGradientCenterColor = 2130969815;

        public static int shape_strokeGradientEndColor = 2130969816;

        public static int shape_strokeGradientOrientation = 2130969817;

        public static int shape_strokeGradientStartColor = 2130969818;

        public static int shape_strokePressedColor = 2130969819;

        public static int shape_strokeSelectedColor = 2130969820;

        public static int shape_strokeSize = 2130969821;

        /**
         * 文字属性
         */
        public static int shape_textCenterColor = 2130969822;

        public static int shape_textCheckedColor = 2130969823;

        public static int shape_textColor = 2130969824;

        public static int shape_textDisabledColor = 2130969825;

        public static int shape_textEndColor = 2130969826;

        public static int shape_textFocusedColor = 2130969827;

        public static int shape_textGradientOrientation = 2130969828;

        public static int shape_textPressedColor = 2130969829;

        public static int shape_textSelectedColor = 2130969830;

        public static int shape_textStartColor = 2130969831;

        public static int shape_textStrokeColor = 2130969832;

        public static int shape_textStrokeSize = 2130969833;

        public static int shape_type = 2130969834;

        public static int shape_width = 2130969835;

        public static int stuckShadowDrawable = 2130969972;

        public static int stuckShadowHeight = 2130969973;

        public static int topLeftRadius = 2130970213;

        public static int topRightRadius = 2130970214;

        /**
         * 标题控件
         */
        public static int tv_arrow_color = 2130970253;

        public static int tv_line = 2130970254;

        public static int tv_res = 2130970255;

        public static int tv_sub_color = 2130970256;

        public static int tv_title = 2130970257;

        public static int tv_title_color = 2130970258;

        /**
         * WaveView
         *  波浪属性
         */
        public static int wv_amplitude = 2130970320;

        public static int wv_color = 2130970321;

        public static int wv_height = 2130970322;

        public static int wv_offset = 2130970323;

        public static int wv_speed = 2130970324;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099689;

        public static int border = 2131099690;

        public static int colorAccent = 2131099705;

        public static int colorAccentDark = 2131099706;

        public static int colorAccentLight = 2131099707;

        public static int toast_error_color = 2131100656;

        public static int toast_hint_color = 2131100657;

        public static int toast_success_color = 2131100658;

        public static int toast_warn_color = 2131100659;

        public static int white = 2131100690;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_arrow_left_black = 2131230951;

        public static int ic_aud_start = 2131230952;

        public static int ic_aud_stop = 2131230953;

        public static int ic_empty = 2131230974;

        public static int ic_upload_img = 2131231024;

        public static int permission_description_popup_bg = 2131231113;

        public static int shape_onekey_btn = 2131231181;

        public static int shape_view_placeholder = 2131231182;

        public static int toast_error_ic = 2131231189;

        public static int toast_info_ic = 2131231190;

        public static int toast_success_ic = 2131231191;

        public static int toast_warn_ic = 2131231192;

        public static int vod_seekbar_progress = 2131231233;

        public static int vod_seekbar_thumb = 2131231234;
    }

    public static final class font {
        private font() {}

        public static int source_han_sans_heavy = 2131296257;
    }

    public static final class id {
        private id() {}

        public static int STYLE_BALL_JUMP = 2131361812;

        public static int STYLE_BALL_PULSE = 2131361813;

        public static int TAG_OFFSET = 2131361816;

        public static int action = 2131361857;

        public static int actionBar = 2131361858;

        public static int add = 2131361881;

        public static int ai = 2131361885;

        public static int ai_switch = 2131361886;

        public static int anim_price = 2131361893;

        public static int bg = 2131361923;

        public static int black = 2131361924;

        public static int bottomEndToTopStart = 2131361928;

        public static int bottomLeftToTopRight = 2131361929;

        public static int bottomRightToTopLeft = 2131361931;

        public static int bottomStartToTopEnd = 2131361932;

        public static int bottomToTop = 2131361933;

        public static int cancel = 2131361949;

        public static int chat_tv = 2131361963;

        public static int code_bg = 2131361978;

        public static int code_txt = 2131361979;

        public static int confirm = 2131361984;

        public static int currency = 2131362006;

        public static int data = 2131362011;

        public static int devices = 2131362026;

        public static int empty_pic = 2131362057;

        public static int empty_txt = 2131362058;

        public static int endToStart = 2131362060;

        public static int extra = 2131362122;

        public static int frameLayout = 2131362149;

        public static int horizontal = 2131362171;

        public static int html = 2131362173;

        public static int icon = 2131362174;

        public static int ignore = 2131362177;

        public static int image = 2131362179;

        public static int info = 2131362192;

        public static int input = 2131362193;

        public static int item = 2131362198;

        public static int leftToRight = 2131362218;

        public static int line = 2131362221;

        public static int linear = 2131362224;

        public static int linearLayout = 2131362225;

        public static int message = 2131362295;

        public static int message_root = 2131362296;

        public static int name = 2131362331;

        public static int next_card = 2131362345;

        public static int normal = 2131362349;

        public static int note = 2131362351;

        public static int original_price = 2131362381;

        public static int oval = 2131362385;

        public static int phone = 2131362402;

        public static int pic = 2131362404;

        public static int point = 2131362410;

        public static int position = 2131362413;

        public static int price = 2131362420;

        public static int progress = 2131362422;

        public static int radial = 2131362443;

        public static int radio = 2131362444;

        public static int ranway_holder = 2131362445;

        public static int ranway_show = 2131362446;

        public static int reason = 2131362449;

        public static int rectangle = 2131362450;

        public static int recycler = 2131362452;

        public static int recyclerView = 2131362453;

        public static int rightToLeft = 2131362462;

        public static int ring = 2131362466;

        public static int same_level = 2131362474;

        public static int scroll_view = 2131362487;

        public static int seekBar = 2131362499;

        public static int sel_bg = 2131362500;

        public static int selected_card = 2131362504;

        public static int sl_item_pos = 2131362518;

        public static int smart = 2131362520;

        public static int start = 2131362546;

        public static int startToEnd = 2131362548;

        public static int sub = 2131362560;

        public static int submit = 2131362562;

        public static int sweep = 2131362567;

        public static int tag = 2131362569;

        public static int text = 2131362586;

        public static int time = 2131362607;

        public static int title = 2131362609;

        public static int topEndToBottomStart = 2131362620;

        public static int topLeftToBottomRight = 2131362621;

        public static int topRightToBottomLeft = 2131362623;

        public static int topStartToBottomEnd = 2131362624;

        public static int topToBottom = 2131362625;

        public static int tv_permission_description_message = 2131362656;

        public static int use = 2131362673;

        public static int user = 2131362675;

        public static int version = 2131362680;

        public static int vertical = 2131362681;

        public static int wave = 2131362704;

        public static int wave1 = 2131362705;

        public static int wave2 = 2131362706;

        public static int webContent = 2131362707;

        public static int white = 2131362712;
    }

    public static final class layout {
        private layout() {}

        public static int act_agentweb = 2131558445;

        public static int act_record_audio = 2131558446;

        public static int dialog_ai_mark = 2131558467;

        public static int dialog_alert = 2131558468;

        public static int dialog_first_xiyi = 2131558471;

        public static int frag_about = 2131558483;

        public static int frag_collect_details = 2131558484;

        public static int frag_info_collect = 2131558490;

        public static int frag_logoff = 2131558492;

        public static int frag_opinion = 2131558493;

        public static int frag_preference = 2131558497;

        public static int frag_recycler = 2131558499;

        public static int frag_report = 2131558500;

        public static int item_add_pic = 2131558507;

        public static int item_collect_details = 2131558508;

        public static int item_vip = 2131558520;

        public static int permission_description_popup = 2131558595;

        public static int toast_error = 2131558626;

        public static int toast_info = 2131558627;

        public static int toast_success = 2131558628;

        public static int toast_warn = 2131558629;

        public static int view_action_bar = 2131558640;

        public static int view_empty = 2131558641;

        public static int view_menu_pic = 2131558642;

        public static int view_title = 2131558643;

        public static int view_vod_progress = 2131558644;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131755008;
    }

    public static final class string {
        private string() {}

        public static int CONNECT_ERROR = 2131951616;

        public static int CONNECT_TIMEOUT = 2131951617;

        public static int PARSE_ERROR = 2131951618;

        public static int UNKNOWN_ERROR = 2131951619;

        public static int appbar_behavior = 2131951679;

        public static int common_permission_access_media_location_information = 2131951702;

        public static int common_permission_access_media_location_information_description = 2131951703;

        public static int common_permission_accessibility_service = 2131951704;

        public static int common_permission_accessibility_service_description = 2131951705;

        public static int common_permission_activity_recognition_api29 = 2131951706;

        public static int common_permission_activity_recognition_api30 = 2131951707;

        public static int common_permission_activity_recognition_description = 2131951708;

        public static int common_permission_alarms_reminders = 2131951709;

        public static int common_permission_alarms_reminders_description = 2131951710;

        public static int common_permission_alert = 2131951711;

        public static int common_permission_all_file_access = 2131951712;

        public static int common_permission_all_file_access_description = 2131951713;

        public static int common_permission_allow_all_option = 2131951714;

        public static int common_permission_allow_all_the_time_option = 2131951715;

        public static int common_permission_allow_notifications = 2131951716;

        public static int common_permission_allow_notifications_access = 2131951717;

        public static int common_permission_allow_notifications_access_description = 2131951718;

        public static int common_permission_allow_notifications_description = 2131951719;

        public static int common_permission_and = 2131951720;

        public static int common_permission_apps_with_usage_access = 2131951721;

        public static int common_permission_apps_with_usage_access_description = 2131951722;

        public static int common_permission_body_sensors = 2131951723;

        public static int common_permission_body_sensors_background = 2131951724;

        public static int common_permission_body_sensors_background_description = 2131951725;

        public static int common_permission_body_sensors_description = 2131951726;

        public static int common_permission_calendar = 2131951727;

        public static int common_permission_calendar_description = 2131951728;

        public static int common_permission_call_logs = 2131951729;

        public static int common_permission_call_logs_description = 2131951730;

        public static int common_permission_camera = 2131951731;

        public static int common_permission_camera_description = 2131951732;

        public static int common_permission_colon = 2131951733;

        public static int common_permission_comma = 2131951734;

        public static int common_permission_confirm = 2131951735;

        public static int common_permission_contacts = 2131951736;

        public static int common_permission_contacts_description = 2131951737;

        public static int common_permission_description_title = 2131951738;

        public static int common_permission_device_admin = 2131951739;

        public static int common_permission_device_admin_description = 2131951740;

        public static int common_permission_display_over_other_apps = 2131951741;

        public static int common_permission_display_over_other_apps_description = 2131951742;

        public static int common_permission_do_not_disturb_access = 2131951743;

        public static int common_permission_do_not_disturb_access_description = 2131951744;

        public static int common_permission_fail_assign_hint_1 = 2131951745;

        public static int common_permission_fail_assign_hint_2 = 2131951746;

        public static int common_permission_fail_hint_1 = 2131951747;

        public static int common_permission_fail_hint_2 = 2131951748;

        public static int common_permission_fail_hint_3 = 2131951749;

        public static int common_permission_full_screen_notifications = 2131951750;

        public static int common_permission_full_screen_notifications_description = 2131951751;

        public static int common_permission_get_installed_apps = 2131951752;

        public static int common_permission_get_installed_apps_description = 2131951753;

        public static int common_permission_go_to_authorization = 2131951754;

        public static int common_permission_health_data = 2131951755;

        public static int common_permission_health_data_background = 2131951756;

        public static int common_permission_health_data_background_description = 2131951757;

        public static int common_permission_health_data_background_option = 2131951758;

        public static int common_permission_health_data_description = 2131951759;

        public static int common_permission_health_data_past = 2131951760;

        public static int common_permission_health_data_past_description = 2131951761;

        public static int common_permission_health_data_past_option = 2131951762;

        public static int common_permission_ignore_battery_optimize = 2131951763;

        public static int common_permission_ignore_battery_optimize_description = 2131951764;

        public static int common_permission_image_and_video = 2131951765;

        public static int common_permission_image_and_video_description = 2131951766;

        public static int common_permission_install_unknown_apps = 2131951767;

        public static int common_permission_install_unknown_apps_description = 2131951768;

        public static int common_permission_location = 2131951769;

        public static int common_permission_location_background = 2131951770;

        public static int common_permission_location_background_description = 2131951771;

        public static int common_permission_location_description = 2131951772;

        public static int common_permission_location_fine = 2131951773;

        public static int common_permission_location_fine_option = 2131951774;

        public static int common_permission_microphone = 2131951775;

        public static int common_permission_microphone_description = 2131951776;

        public static int common_permission_modify_system_settings = 2131951777;

        public static int common_permission_modify_system_settings_description = 2131951778;

        public static int common_permission_music_and_audio = 2131951779;

        public static int common_permission_music_and_audio_description = 2131951780;

        public static int common_permission_nearby_devices = 2131951781;

        public static int common_permission_nearby_devices_description = 2131951782;

        public static int common_permission_phone = 2131951783;

        public static int common_permission_phone_description = 2131951784;

        public static int common_permission_picture_in_picture = 2131951785;

        public static int common_permission_picture_in_picture_description = 2131951786;

        public static int common_permission_post_notifications = 2131951787;

        public static int common_permission_post_notifications_description = 2131951788;

        public static int common_permission_sms = 2131951789;

        public static int common_permission_sms_description = 2131951790;

        public static int common_permission_storage = 2131951791;

        public static int common_permission_storage_description = 2131951792;

        public static int common_permission_unknown = 2131951793;

        public static int common_permission_unknown_description = 2131951794;

        public static int common_permission_vpn = 2131951795;

        public static int common_permission_vpn_description = 2131951796;

        public static int contact = 2131951797;
    }

    public static final class style {
        private style() {}

        public static int ActionSheetDialogAnimation = 2132017152;

        public static int ActionSheetDialogStyle = 2132017153;

        public static int ActionSheetDialogStyleDimDisenabled = 2132017154;

        public static int AlphaDialogAnimation = 2132017158;

        public static int ShapeCheckBoxStyle = 2132017645;

        public static int ShapeRadioButtonStyle = 2132017646;

        public static int Theme_Light = 2132017827;

        public static int TransBottomSheetDialogStyle = 2132018029;

        public static int TransBottomSheetDialogStyle_Dim = 2132018030;

        public static int alert_dialog = 2132018446;

        public static int input_dialog = 2132018447;

        public static int mask_dialog = 2132018448;

        public static int text_line_mini = 2132018450;

        public static int warn_Animation = 2132018457;

        public static int warn_style = 2132018458;
    }

    public static final class styleable {
        private styleable() {}

        /**
         * ColorProgress 样式
         */
        public static int[] ColorProgress = new int[] {
            2130969000, 2130969001
        };

        /**
         * 背景色
         */
        public static int ColorProgress_cp_bg_color = 0;

        /**
         * 颜色
         */
        public static int ColorProgress_cp_progress_color = 1;

        public static int[] FlowLayout = new int[] {
            2130969247, 2130969418, 2130969507
        };

        /**
         * 水平spacing
         */
        public static int FlowLayout_horizontalItemSpacing = 0;

        /**
         * 竖直spacing
         */
        public static int FlowLayout_lineSpacing = 1;

        /**
         * 最大行数
         */
        public static int FlowLayout_maxLine = 2;

        /**
         * 图片 开关
         */
        public static int[] ImageSwitch = new int[] {
            2130969290, 2130969291
        };

        public static int ImageSwitch_is_checked = 0;

        public static int ImageSwitch_is_checked_nor = 1;

        public static int[] InputCodeView = new int[] {
            2130968851, 2130968852, 2130968853, 2130968854, 2130968855
        };

        /**
         * 布局背景
         */
        public static int InputCodeView_code_bg_color = 0;

        public static int InputCodeView_code_count = 1;

        public static int InputCodeView_code_layout = 2;

        public static int InputCodeView_code_margin = 3;

        public static int InputCodeView_code_psd = 4;

        public static int[] Menu = new int[] {
            2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523
        };

        /**
         * 菜单图标
         */
        public static int Menu_menu_icon = 0;

        /**
         * 图标 选中时
         */
        public static int Menu_menu_icon_select = 1;

        /**
         * 图标尺寸
         */
        public static int Menu_menu_icon_size = 2;

        /**
         * 菜单文字
         */
        public static int Menu_menu_res = 3;

        /**
         * 字体 颜色
         */
        public static int Menu_menu_text_color = 4;

        /**
         * 字体颜色 选中时
         */
        public static int Menu_menu_text_color_select = 5;

        /**
         * 字体尺寸
         */
        public static int Menu_menu_text_size = 6;

        /**
         * 图片菜单
         */
        public static int[] PicMenu = new int[] {
            2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646
        };

        /**
         * 图片菜单
         */
        public static int PicMenu_pic_menu = 0;

        public static int PicMenu_pic_res = 1;

        /**
         * 图标 选中
         */
        public static int PicMenu_pic_res_sel = 2;

        /**
         * 菜单 文字
         */
        public static int PicMenu_pic_txt = 3;

        /**
         * 字体颜色
         */
        public static int PicMenu_pic_txt_color = 4;

        /**
         * 字体颜色选中
         */
        public static int PicMenu_pic_txt_color_sel = 5;

        public static int[] ProgressButton = new int[] {
            2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676
        };

        /**
         * 背景颜色
         */
        public static int ProgressButton_progress_btn_background_color = 0;

        /**
         * 背景颜色2
         */
        public static int ProgressButton_progress_btn_background_second_color = 1;

        /**
         * 球的样式
         */
        public static int ProgressButton_progress_btn_ball_style = 2;

        /**
         * 边框宽度
         */
        public static int ProgressButton_progress_btn_border_width = 3;

        /**
         * 圆角半径
         */
        public static int ProgressButton_progress_btn_radius = 4;

        /**
         * 文字颜色
         */
        public static int ProgressButton_progress_btn_text_color = 5;

        /**
         * 覆盖文字的颜色
         */
        public static int ProgressButton_progress_btn_text_cover_color = 6;

        /**
         * RoundAngleFrameLayout
         *  圆角框架
         */
        public static int[] RoundAngleFrameLayout = new int[] {
            2130968625, 2130968737, 2130968739, 2130970213, 2130970214
        };

        /**
         * 圆角尺寸
         */
        public static int RoundAngleFrameLayout_ag_radius = 0;

        public static int RoundAngleFrameLayout_bottomLeftRadius = 1;

        public static int RoundAngleFrameLayout_bottomRightRadius = 2;

        public static int RoundAngleFrameLayout_topLeftRadius = 3;

        public static int RoundAngleFrameLayout_topRightRadius = 4;

        public static int[] ShapeButton = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969824, 2130969825, 2130969826,
            2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834,
            2130969835
        };

        public static int ShapeButton_shape_height = 0;

        public static int ShapeButton_shape_lineGravity = 1;

        public static int ShapeButton_shape_radius = 2;

        public static int ShapeButton_shape_radiusInBottomEnd = 3;

        public static int ShapeButton_shape_radiusInBottomLeft = 4;

        public static int ShapeButton_shape_radiusInBottomRight = 5;

        public static int ShapeButton_shape_radiusInBottomStart = 6;

        public static int ShapeButton_shape_radiusInTopEnd = 7;

        public static int ShapeButton_shape_radiusInTopLeft = 8;

        public static int ShapeButton_shape_radiusInTopRight = 9;

        public static int ShapeButton_shape_radiusInTopStart = 10;

        public static int ShapeButton_shape_ringInnerRadiusRatio = 11;

        public static int ShapeButton_shape_ringInnerRadiusSize = 12;

        public static int ShapeButton_shape_ringThicknessRatio = 13;

        public static int ShapeButton_shape_ringThicknessSize = 14;

        public static int ShapeButton_shape_shadowColor = 15;

        public static int ShapeButton_shape_shadowOffsetX = 16;

        public static int ShapeButton_shape_shadowOffsetY = 17;

        public static int ShapeButton_shape_shadowSize = 18;

        public static int ShapeButton_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeButton_shape_solidDisabledColor = 20;

        public static int ShapeButton_shape_solidFocusedColor = 21;

        public static int ShapeButton_shape_solidGradientCenterColor = 22;

        public static int ShapeButton_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeButton_shape_solidGradientCenterY = 24;

        public static int ShapeButton_shape_solidGradientEndColor = 25;

        public static int ShapeButton_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeButton_shape_solidGradientRadius = 27;

        public static int ShapeButton_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeButton_shape_solidGradientType = 29;

        public static int ShapeButton_shape_solidPressedColor = 30;

        public static int ShapeButton_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeButton_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeButton_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeButton_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeButton_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeButton_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeButton_shape_strokeGradientCenterColor = 37;

        public static int ShapeButton_shape_strokeGradientEndColor = 38;

        public static int ShapeButton_shape_strokeGradientOrientation = 39;

        public static int ShapeButton_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeButton_shape_strokePressedColor = 41;

        public static int ShapeButton_shape_strokeSelectedColor = 42;

        public static int ShapeButton_shape_strokeSize = 43;

        public static int ShapeButton_shape_textCenterColor = 44;

        public static int ShapeButton_shape_textColor = 45;

        public static int ShapeButton_shape_textDisabledColor = 46;

        public static int ShapeButton_shape_textEndColor = 47;

        /**
         * 文本颜色 聚焦状态
         */
        public static int ShapeButton_shape_textFocusedColor = 48;

        /**
         * 方向
         */
        public static int ShapeButton_shape_textGradientOrientation = 49;

        /**
         * 文本颜色 按下状态
         */
        public static int ShapeButton_shape_textPressedColor = 50;

        public static int ShapeButton_shape_textSelectedColor = 51;

        public static int ShapeButton_shape_textStartColor = 52;

        public static int ShapeButton_shape_textStrokeColor = 53;

        /**
         * 尺寸
         */
        public static int ShapeButton_shape_textStrokeSize = 54;

        public static int ShapeButton_shape_type = 55;

        public static int ShapeButton_shape_width = 56;

        public static int[] ShapeCheckBox = new int[] {
            2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777,
            2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785,
            2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793,
            2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801,
            2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825,
            2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833,
            2130969834, 2130969835
        };

        /**
         * 不同状态的 背景图片
         */
        public static int ShapeCheckBox_shape_buttonCheckedDrawable = 0;

        public static int ShapeCheckBox_shape_buttonDisabledDrawable = 1;

        public static int ShapeCheckBox_shape_buttonDrawable = 2;

        public static int ShapeCheckBox_shape_buttonFocusedDrawable = 3;

        public static int ShapeCheckBox_shape_buttonPressedDrawable = 4;

        public static int ShapeCheckBox_shape_buttonSelectedDrawable = 5;

        public static int ShapeCheckBox_shape_height = 6;

        public static int ShapeCheckBox_shape_lineGravity = 7;

        public static int ShapeCheckBox_shape_radius = 8;

        public static int ShapeCheckBox_shape_radiusInBottomEnd = 9;

        public static int ShapeCheckBox_shape_radiusInBottomLeft = 10;

        public static int ShapeCheckBox_shape_radiusInBottomRight = 11;

        public static int ShapeCheckBox_shape_radiusInBottomStart = 12;

        public static int ShapeCheckBox_shape_radiusInTopEnd = 13;

        public static int ShapeCheckBox_shape_radiusInTopLeft = 14;

        public static int ShapeCheckBox_shape_radiusInTopRight = 15;

        public static int ShapeCheckBox_shape_radiusInTopStart = 16;

        public static int ShapeCheckBox_shape_ringInnerRadiusRatio = 17;

        public static int ShapeCheckBox_shape_ringInnerRadiusSize = 18;

        public static int ShapeCheckBox_shape_ringThicknessRatio = 19;

        public static int ShapeCheckBox_shape_ringThicknessSize = 20;

        public static int ShapeCheckBox_shape_shadowColor = 21;

        public static int ShapeCheckBox_shape_shadowOffsetX = 22;

        public static int ShapeCheckBox_shape_shadowOffsetY = 23;

        public static int ShapeCheckBox_shape_shadowSize = 24;

        public static int ShapeCheckBox_shape_solidCheckedColor = 25;

        public static int ShapeCheckBox_shape_solidColor = 26;

        public static int ShapeCheckBox_shape_solidDisabledColor = 27;

        public static int ShapeCheckBox_shape_solidFocusedColor = 28;

        public static int ShapeCheckBox_shape_solidGradientCenterColor = 29;

        public static int ShapeCheckBox_shape_solidGradientCenterX = 30;

        /**
         * 渐变
         */
        public static int ShapeCheckBox_shape_solidGradientCenterY = 31;

        public static int ShapeCheckBox_shape_solidGradientEndColor = 32;

        public static int ShapeCheckBox_shape_solidGradientOrientation = 33;

        /**
         * 半径
         */
        public static int ShapeCheckBox_shape_solidGradientRadius = 34;

        public static int ShapeCheckBox_shape_solidGradientStartColor = 35;

        /**
         * 类型
         */
        public static int ShapeCheckBox_shape_solidGradientType = 36;

        public static int ShapeCheckBox_shape_solidPressedColor = 37;

        public static int ShapeCheckBox_shape_solidSelectedColor = 38;

        public static int ShapeCheckBox_shape_strokeCheckedColor = 39;

        /**
         * 颜色
         */
        public static int ShapeCheckBox_shape_strokeColor = 40;

        /**
         * 虚线间距
         */
        public static int ShapeCheckBox_shape_strokeDashGap = 41;

        /**
         * 虚线尺寸
         */
        public static int ShapeCheckBox_shape_strokeDashSize = 42;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeCheckBox_shape_strokeDisabledColor = 43;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeCheckBox_shape_strokeFocusedColor = 44;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeCheckBox_shape_strokeGradientCenterColor = 45;

        public static int ShapeCheckBox_shape_strokeGradientEndColor = 46;

        public static int ShapeCheckBox_shape_strokeGradientOrientation = 47;

        public static int ShapeCheckBox_shape_strokeGradientStartColor = 48;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeCheckBox_shape_strokePressedColor = 49;

        public static int ShapeCheckBox_shape_strokeSelectedColor = 50;

        public static int ShapeCheckBox_shape_strokeSize = 51;

        public static int ShapeCheckBox_shape_textCenterColor = 52;

        public static int ShapeCheckBox_shape_textCheckedColor = 53;

        public static int ShapeCheckBox_shape_textColor = 54;

        public static int ShapeCheckBox_shape_textDisabledColor = 55;

        public static int ShapeCheckBox_shape_textEndColor = 56;

        /**
         * 文本颜色 聚焦状态
         */
        public static int ShapeCheckBox_shape_textFocusedColor = 57;

        /**
         * 方向
         */
        public static int ShapeCheckBox_shape_textGradientOrientation = 58;

        /**
         * 文本颜色 按下状态
         */
        public static int ShapeCheckBox_shape_textPressedColor = 59;

        public static int ShapeCheckBox_shape_textSelectedColor = 60;

        public static int ShapeCheckBox_shape_textStartColor = 61;

        public static int ShapeCheckBox_shape_textStrokeColor = 62;

        /**
         * 尺寸
         */
        public static int ShapeCheckBox_shape_textStrokeSize = 63;

        public static int ShapeCheckBox_shape_type = 64;

        public static int ShapeCheckBox_shape_width = 65;

        public static int[] ShapeConstraintLayout = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969834, 2130969835
        };

        public static int ShapeConstraintLayout_shape_height = 0;

        public static int ShapeConstraintLayout_shape_lineGravity = 1;

        public static int ShapeConstraintLayout_shape_radius = 2;

        public static int ShapeConstraintLayout_shape_radiusInBottomEnd = 3;

        public static int ShapeConstraintLayout_shape_radiusInBottomLeft = 4;

        public static int ShapeConstraintLayout_shape_radiusInBottomRight = 5;

        public static int ShapeConstraintLayout_shape_radiusInBottomStart = 6;

        public static int ShapeConstraintLayout_shape_radiusInTopEnd = 7;

        public static int ShapeConstraintLayout_shape_radiusInTopLeft = 8;

        public static int ShapeConstraintLayout_shape_radiusInTopRight = 9;

        public static int ShapeConstraintLayout_shape_radiusInTopStart = 10;

        public static int ShapeConstraintLayout_shape_ringInnerRadiusRatio = 11;

        public static int ShapeConstraintLayout_shape_ringInnerRadiusSize = 12;

        public static int ShapeConstraintLayout_shape_ringThicknessRatio = 13;

        public static int ShapeConstraintLayout_shape_ringThicknessSize = 14;

        public static int ShapeConstraintLayout_shape_shadowColor = 15;

        public static int ShapeConstraintLayout_shape_shadowOffsetX = 16;

        public static int ShapeConstraintLayout_shape_shadowOffsetY = 17;

        public static int ShapeConstraintLayout_shape_shadowSize = 18;

        public static int ShapeConstraintLayout_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeConstraintLayout_shape_solidDisabledColor = 20;

        public static int ShapeConstraintLayout_shape_solidFocusedColor = 21;

        public static int ShapeConstraintLayout_shape_solidGradientCenterColor = 22;

        public static int ShapeConstraintLayout_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeConstraintLayout_shape_solidGradientCenterY = 24;

        public static int ShapeConstraintLayout_shape_solidGradientEndColor = 25;

        public static int ShapeConstraintLayout_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeConstraintLayout_shape_solidGradientRadius = 27;

        public static int ShapeConstraintLayout_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeConstraintLayout_shape_solidGradientType = 29;

        public static int ShapeConstraintLayout_shape_solidPressedColor = 30;

        public static int ShapeConstraintLayout_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeConstraintLayout_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeConstraintLayout_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeConstraintLayout_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeConstraintLayout_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeConstraintLayout_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeConstraintLayout_shape_strokeGradientCenterColor = 37;

        public static int ShapeConstraintLayout_shape_strokeGradientEndColor = 38;

        public static int ShapeConstraintLayout_shape_strokeGradientOrientation = 39;

        public static int ShapeConstraintLayout_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeConstraintLayout_shape_strokePressedColor = 41;

        public static int ShapeConstraintLayout_shape_strokeSelectedColor = 42;

        public static int ShapeConstraintLayout_shape_strokeSize = 43;

        public static int ShapeConstraintLayout_shape_type = 44;

        public static int ShapeConstraintLayout_shape_width = 45;

        public static int[] ShapeEditText = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969824, 2130969825, 2130969826,
            2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834,
            2130969835
        };

        public static int ShapeEditText_shape_height = 0;

        public static int ShapeEditText_shape_lineGravity = 1;

        public static int ShapeEditText_shape_radius = 2;

        public static int ShapeEditText_shape_radiusInBottomEnd = 3;

        public static int ShapeEditText_shape_radiusInBottomLeft = 4;

        public static int ShapeEditText_shape_radiusInBottomRight = 5;

        public static int ShapeEditText_shape_radiusInBottomStart = 6;

        public static int ShapeEditText_shape_radiusInTopEnd = 7;

        public static int ShapeEditText_shape_radiusInTopLeft = 8;

        public static int ShapeEditText_shape_radiusInTopRight = 9;

        public static int ShapeEditText_shape_radiusInTopStart = 10;

        public static int ShapeEditText_shape_ringInnerRadiusRatio = 11;

        public static int ShapeEditText_shape_ringInnerRadiusSize = 12;

        public static int ShapeEditText_shape_ringThicknessRatio = 13;

        public static int ShapeEditText_shape_ringThicknessSize = 14;

        public static int ShapeEditText_shape_shadowColor = 15;

        public static int ShapeEditText_shape_shadowOffsetX = 16;

        public static int ShapeEditText_shape_shadowOffsetY = 17;

        public static int ShapeEditText_shape_shadowSize = 18;

        public static int ShapeEditText_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeEditText_shape_solidDisabledColor = 20;

        public static int ShapeEditText_shape_solidFocusedColor = 21;

        public static int ShapeEditText_shape_solidGradientCenterColor = 22;

        public static int ShapeEditText_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeEditText_shape_solidGradientCenterY = 24;

        public static int ShapeEditText_shape_solidGradientEndColor = 25;

        public static int ShapeEditText_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeEditText_shape_solidGradientRadius = 27;

        public static int ShapeEditText_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeEditText_shape_solidGradientType = 29;

        public static int ShapeEditText_shape_solidPressedColor = 30;

        public static int ShapeEditText_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeEditText_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeEditText_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeEditText_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeEditText_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeEditText_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeEditText_shape_strokeGradientCenterColor = 37;

        public static int ShapeEditText_shape_strokeGradientEndColor = 38;

        public static int ShapeEditText_shape_strokeGradientOrientation = 39;

        public static int ShapeEditText_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeEditText_shape_strokePressedColor = 41;

        public static int ShapeEditText_shape_strokeSelectedColor = 42;

        public static int ShapeEditText_shape_strokeSize = 43;

        public static int ShapeEditText_shape_textCenterColor = 44;

        public static int ShapeEditText_shape_textColor = 45;

        public static int ShapeEditText_shape_textDisabledColor = 46;

        public static int ShapeEditText_shape_textEndColor = 47;

        /**
         * 文本颜色 聚焦状态
         */
        public static int ShapeEditText_shape_textFocusedColor = 48;

        /**
         * 方向
         */
        public static int ShapeEditText_shape_textGradientOrientation = 49;

        /**
         * 文本颜色 按下状态
         */
        public static int ShapeEditText_shape_textPressedColor = 50;

        public static int ShapeEditText_shape_textSelectedColor = 51;

        public static int ShapeEditText_shape_textStartColor = 52;

        public static int ShapeEditText_shape_textStrokeColor = 53;

        /**
         * 尺寸
         */
        public static int ShapeEditText_shape_textStrokeSize = 54;

        public static int ShapeEditText_shape_type = 55;

        public static int ShapeEditText_shape_width = 56;

        public static int[] ShapeFrameLayout = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969834, 2130969835
        };

        public static int ShapeFrameLayout_shape_height = 0;

        public static int ShapeFrameLayout_shape_lineGravity = 1;

        public static int ShapeFrameLayout_shape_radius = 2;

        public static int ShapeFrameLayout_shape_radiusInBottomEnd = 3;

        public static int ShapeFrameLayout_shape_radiusInBottomLeft = 4;

        public static int ShapeFrameLayout_shape_radiusInBottomRight = 5;

        public static int ShapeFrameLayout_shape_radiusInBottomStart = 6;

        public static int ShapeFrameLayout_shape_radiusInTopEnd = 7;

        public static int ShapeFrameLayout_shape_radiusInTopLeft = 8;

        public static int ShapeFrameLayout_shape_radiusInTopRight = 9;

        public static int ShapeFrameLayout_shape_radiusInTopStart = 10;

        public static int ShapeFrameLayout_shape_ringInnerRadiusRatio = 11;

        public static int ShapeFrameLayout_shape_ringInnerRadiusSize = 12;

        public static int ShapeFrameLayout_shape_ringThicknessRatio = 13;

        public static int ShapeFrameLayout_shape_ringThicknessSize = 14;

        public static int ShapeFrameLayout_shape_shadowColor = 15;

        public static int ShapeFrameLayout_shape_shadowOffsetX = 16;

        public static int ShapeFrameLayout_shape_shadowOffsetY = 17;

        public static int ShapeFrameLayout_shape_shadowSize = 18;

        public static int ShapeFrameLayout_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeFrameLayout_shape_solidDisabledColor = 20;

        public static int ShapeFrameLayout_shape_solidFocusedColor = 21;

        public static int ShapeFrameLayout_shape_solidGradientCenterColor = 22;

        public static int ShapeFrameLayout_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeFrameLayout_shape_solidGradientCenterY = 24;

        public static int ShapeFrameLayout_shape_solidGradientEndColor = 25;

        public static int ShapeFrameLayout_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeFrameLayout_shape_solidGradientRadius = 27;

        public static int ShapeFrameLayout_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeFrameLayout_shape_solidGradientType = 29;

        public static int ShapeFrameLayout_shape_solidPressedColor = 30;

        public static int ShapeFrameLayout_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeFrameLayout_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeFrameLayout_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeFrameLayout_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeFrameLayout_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeFrameLayout_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeFrameLayout_shape_strokeGradientCenterColor = 37;

        public static int ShapeFrameLayout_shape_strokeGradientEndColor = 38;

        public static int ShapeFrameLayout_shape_strokeGradientOrientation = 39;

        public static int ShapeFrameLayout_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeFrameLayout_shape_strokePressedColor = 41;

        public static int ShapeFrameLayout_shape_strokeSelectedColor = 42;

        public static int ShapeFrameLayout_shape_strokeSize = 43;

        public static int ShapeFrameLayout_shape_type = 44;

        public static int ShapeFrameLayout_shape_width = 45;

        public static int[] ShapeImageView = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969834, 2130969835
        };

        public static int ShapeImageView_shape_height = 0;

        public static int ShapeImageView_shape_lineGravity = 1;

        public static int ShapeImageView_shape_radius = 2;

        public static int ShapeImageView_shape_radiusInBottomEnd = 3;

        public static int ShapeImageView_shape_radiusInBottomLeft = 4;

        public static int ShapeImageView_shape_radiusInBottomRight = 5;

        public static int ShapeImageView_shape_radiusInBottomStart = 6;

        public static int ShapeImageView_shape_radiusInTopEnd = 7;

        public static int ShapeImageView_shape_radiusInTopLeft = 8;

        public static int ShapeImageView_shape_radiusInTopRight = 9;

        public static int ShapeImageView_shape_radiusInTopStart = 10;

        public static int ShapeImageView_shape_ringInnerRadiusRatio = 11;

        public static int ShapeImageView_shape_ringInnerRadiusSize = 12;

        public static int ShapeImageView_shape_ringThicknessRatio = 13;

        public static int ShapeImageView_shape_ringThicknessSize = 14;

        public static int ShapeImageView_shape_shadowColor = 15;

        public static int ShapeImageView_shape_shadowOffsetX = 16;

        public static int ShapeImageView_shape_shadowOffsetY = 17;

        public static int ShapeImageView_shape_shadowSize = 18;

        public static int ShapeImageView_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeImageView_shape_solidDisabledColor = 20;

        public static int ShapeImageView_shape_solidFocusedColor = 21;

        public static int ShapeImageView_shape_solidGradientCenterColor = 22;

        public static int ShapeImageView_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeImageView_shape_solidGradientCenterY = 24;

        public static int ShapeImageView_shape_solidGradientEndColor = 25;

        public static int ShapeImageView_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeImageView_shape_solidGradientRadius = 27;

        public static int ShapeImageView_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeImageView_shape_solidGradientType = 29;

        public static int ShapeImageView_shape_solidPressedColor = 30;

        public static int ShapeImageView_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeImageView_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeImageView_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeImageView_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeImageView_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeImageView_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeImageView_shape_strokeGradientCenterColor = 37;

        public static int ShapeImageView_shape_strokeGradientEndColor = 38;

        public static int ShapeImageView_shape_strokeGradientOrientation = 39;

        public static int ShapeImageView_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeImageView_shape_strokePressedColor = 41;

        public static int ShapeImageView_shape_strokeSelectedColor = 42;

        public static int ShapeImageView_shape_strokeSize = 43;

        public static int ShapeImageView_shape_type = 44;

        public static int ShapeImageView_shape_width = 45;

        public static int[] ShapeLinearLayout = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969834, 2130969835
        };

        public static int ShapeLinearLayout_shape_height = 0;

        public static int ShapeLinearLayout_shape_lineGravity = 1;

        public static int ShapeLinearLayout_shape_radius = 2;

        public static int ShapeLinearLayout_shape_radiusInBottomEnd = 3;

        public static int ShapeLinearLayout_shape_radiusInBottomLeft = 4;

        public static int ShapeLinearLayout_shape_radiusInBottomRight = 5;

        public static int ShapeLinearLayout_shape_radiusInBottomStart = 6;

        public static int ShapeLinearLayout_shape_radiusInTopEnd = 7;

        public static int ShapeLinearLayout_shape_radiusInTopLeft = 8;

        public static int ShapeLinearLayout_shape_radiusInTopRight = 9;

        public static int ShapeLinearLayout_shape_radiusInTopStart = 10;

        public static int ShapeLinearLayout_shape_ringInnerRadiusRatio = 11;

        public static int ShapeLinearLayout_shape_ringInnerRadiusSize = 12;

        public static int ShapeLinearLayout_shape_ringThicknessRatio = 13;

        public static int ShapeLinearLayout_shape_ringThicknessSize = 14;

        public static int ShapeLinearLayout_shape_shadowColor = 15;

        public static int ShapeLinearLayout_shape_shadowOffsetX = 16;

        public static int ShapeLinearLayout_shape_shadowOffsetY = 17;

        public static int ShapeLinearLayout_shape_shadowSize = 18;

        public static int ShapeLinearLayout_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeLinearLayout_shape_solidDisabledColor = 20;

        public static int ShapeLinearLayout_shape_solidFocusedColor = 21;

        public static int ShapeLinearLayout_shape_solidGradientCenterColor = 22;

        public static int ShapeLinearLayout_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeLinearLayout_shape_solidGradientCenterY = 24;

        public static int ShapeLinearLayout_shape_solidGradientEndColor = 25;

        public static int ShapeLinearLayout_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeLinearLayout_shape_solidGradientRadius = 27;

        public static int ShapeLinearLayout_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeLinearLayout_shape_solidGradientType = 29;

        public static int ShapeLinearLayout_shape_solidPressedColor = 30;

        public static int ShapeLinearLayout_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeLinearLayout_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeLinearLayout_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeLinearLayout_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeLinearLayout_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeLinearLayout_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeLinearLayout_shape_strokeGradientCenterColor = 37;

        public static int ShapeLinearLayout_shape_strokeGradientEndColor = 38;

        public static int ShapeLinearLayout_shape_strokeGradientOrientation = 39;

        public static int ShapeLinearLayout_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeLinearLayout_shape_strokePressedColor = 41;

        public static int ShapeLinearLayout_shape_strokeSelectedColor = 42;

        public static int ShapeLinearLayout_shape_strokeSize = 43;

        public static int ShapeLinearLayout_shape_type = 44;

        public static int ShapeLinearLayout_shape_width = 45;

        public static int[] ShapeRadioButton = new int[] {
            2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777,
            2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785,
            2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793,
            2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801,
            2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825,
            2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833,
            2130969834, 2130969835
        };

        /**
         * 不同状态的 背景图片
         */
        public static int ShapeRadioButton_shape_buttonCheckedDrawable = 0;

        public static int ShapeRadioButton_shape_buttonDisabledDrawable = 1;

        public static int ShapeRadioButton_shape_buttonDrawable = 2;

        public static int ShapeRadioButton_shape_buttonFocusedDrawable = 3;

        public static int ShapeRadioButton_shape_buttonPressedDrawable = 4;

        public static int ShapeRadioButton_shape_buttonSelectedDrawable = 5;

        public static int ShapeRadioButton_shape_height = 6;

        public static int ShapeRadioButton_shape_lineGravity = 7;

        public static int ShapeRadioButton_shape_radius = 8;

        public static int ShapeRadioButton_shape_radiusInBottomEnd = 9;

        public static int ShapeRadioButton_shape_radiusInBottomLeft = 10;

        public static int ShapeRadioButton_shape_radiusInBottomRight = 11;

        public static int ShapeRadioButton_shape_radiusInBottomStart = 12;

        public static int ShapeRadioButton_shape_radiusInTopEnd = 13;

        public static int ShapeRadioButton_shape_radiusInTopLeft = 14;

        public static int ShapeRadioButton_shape_radiusInTopRight = 15;

        public static int ShapeRadioButton_shape_radiusInTopStart = 16;

        public static int ShapeRadioButton_shape_ringInnerRadiusRatio = 17;

        public static int ShapeRadioButton_shape_ringInnerRadiusSize = 18;

        public static int ShapeRadioButton_shape_ringThicknessRatio = 19;

        public static int ShapeRadioButton_shape_ringThicknessSize = 20;

        public static int ShapeRadioButton_shape_shadowColor = 21;

        public static int ShapeRadioButton_shape_shadowOffsetX = 22;

        public static int ShapeRadioButton_shape_shadowOffsetY = 23;

        public static int ShapeRadioButton_shape_shadowSize = 24;

        public static int ShapeRadioButton_shape_solidCheckedColor = 25;

        public static int ShapeRadioButton_shape_solidColor = 26;

        /**
         * 状态 填充色
         */
        public static int ShapeRadioButton_shape_solidDisabledColor = 27;

        public static int ShapeRadioButton_shape_solidFocusedColor = 28;

        public static int ShapeRadioButton_shape_solidGradientCenterColor = 29;

        public static int ShapeRadioButton_shape_solidGradientCenterX = 30;

        /**
         * 渐变
         */
        public static int ShapeRadioButton_shape_solidGradientCenterY = 31;

        public static int ShapeRadioButton_shape_solidGradientEndColor = 32;

        public static int ShapeRadioButton_shape_solidGradientOrientation = 33;

        /**
         * 半径
         */
        public static int ShapeRadioButton_shape_solidGradientRadius = 34;

        public static int ShapeRadioButton_shape_solidGradientStartColor = 35;

        /**
         * 类型
         */
        public static int ShapeRadioButton_shape_solidGradientType = 36;

        public static int ShapeRadioButton_shape_solidPressedColor = 37;

        public static int ShapeRadioButton_shape_solidSelectedColor = 38;

        public static int ShapeRadioButton_shape_strokeCheckedColor = 39;

        /**
         * 颜色
         */
        public static int ShapeRadioButton_shape_strokeColor = 40;

        /**
         * 虚线间距
         */
        public static int ShapeRadioButton_shape_strokeDashGap = 41;

        /**
         * 虚线尺寸
         */
        public static int ShapeRadioButton_shape_strokeDashSize = 42;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeRadioButton_shape_strokeDisabledColor = 43;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeRadioButton_shape_strokeFocusedColor = 44;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeRadioButton_shape_strokeGradientCenterColor = 45;

        public static int ShapeRadioButton_shape_strokeGradientEndColor = 46;

        public static int ShapeRadioButton_shape_strokeGradientOrientation = 47;

        public static int ShapeRadioButton_shape_strokeGradientStartColor = 48;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeRadioButton_shape_strokePressedColor = 49;

        public static int ShapeRadioButton_shape_strokeSelectedColor = 50;

        public static int ShapeRadioButton_shape_strokeSize = 51;

        public static int ShapeRadioButton_shape_textCenterColor = 52;

        public static int ShapeRadioButton_shape_textCheckedColor = 53;

        public static int ShapeRadioButton_shape_textColor = 54;

        public static int ShapeRadioButton_shape_textDisabledColor = 55;

        public static int ShapeRadioButton_shape_textEndColor = 56;

        /**
         * 文本颜色 聚焦状态
         */
        public static int ShapeRadioButton_shape_textFocusedColor = 57;

        /**
         * 方向
         */
        public static int ShapeRadioButton_shape_textGradientOrientation = 58;

        /**
         * 文本颜色 按下状态
         */
        public static int ShapeRadioButton_shape_textPressedColor = 59;

        public static int ShapeRadioButton_shape_textSelectedColor = 60;

        public static int ShapeRadioButton_shape_textStartColor = 61;

        public static int ShapeRadioButton_shape_textStrokeColor = 62;

        /**
         * 尺寸
         */
        public static int ShapeRadioButton_shape_textStrokeSize = 63;

        public static int ShapeRadioButton_shape_type = 64;

        public static int ShapeRadioButton_shape_width = 65;

        public static int[] ShapeRadioGroup = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969834, 2130969835
        };

        public static int ShapeRadioGroup_shape_height = 0;

        public static int ShapeRadioGroup_shape_lineGravity = 1;

        public static int ShapeRadioGroup_shape_radius = 2;

        public static int ShapeRadioGroup_shape_radiusInBottomEnd = 3;

        public static int ShapeRadioGroup_shape_radiusInBottomLeft = 4;

        public static int ShapeRadioGroup_shape_radiusInBottomRight = 5;

        public static int ShapeRadioGroup_shape_radiusInBottomStart = 6;

        public static int ShapeRadioGroup_shape_radiusInTopEnd = 7;

        public static int ShapeRadioGroup_shape_radiusInTopLeft = 8;

        public static int ShapeRadioGroup_shape_radiusInTopRight = 9;

        public static int ShapeRadioGroup_shape_radiusInTopStart = 10;

        public static int ShapeRadioGroup_shape_ringInnerRadiusRatio = 11;

        public static int ShapeRadioGroup_shape_ringInnerRadiusSize = 12;

        public static int ShapeRadioGroup_shape_ringThicknessRatio = 13;

        public static int ShapeRadioGroup_shape_ringThicknessSize = 14;

        public static int ShapeRadioGroup_shape_shadowColor = 15;

        public static int ShapeRadioGroup_shape_shadowOffsetX = 16;

        public static int ShapeRadioGroup_shape_shadowOffsetY = 17;

        public static int ShapeRadioGroup_shape_shadowSize = 18;

        public static int ShapeRadioGroup_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeRadioGroup_shape_solidDisabledColor = 20;

        public static int ShapeRadioGroup_shape_solidFocusedColor = 21;

        public static int ShapeRadioGroup_shape_solidGradientCenterColor = 22;

        public static int ShapeRadioGroup_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeRadioGroup_shape_solidGradientCenterY = 24;

        public static int ShapeRadioGroup_shape_solidGradientEndColor = 25;

        public static int ShapeRadioGroup_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeRadioGroup_shape_solidGradientRadius = 27;

        public static int ShapeRadioGroup_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeRadioGroup_shape_solidGradientType = 29;

        public static int ShapeRadioGroup_shape_solidPressedColor = 30;

        public static int ShapeRadioGroup_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeRadioGroup_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeRadioGroup_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeRadioGroup_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeRadioGroup_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeRadioGroup_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeRadioGroup_shape_strokeGradientCenterColor = 37;

        public static int ShapeRadioGroup_shape_strokeGradientEndColor = 38;

        public static int ShapeRadioGroup_shape_strokeGradientOrientation = 39;

        public static int ShapeRadioGroup_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeRadioGroup_shape_strokePressedColor = 41;

        public static int ShapeRadioGroup_shape_strokeSelectedColor = 42;

        public static int ShapeRadioGroup_shape_strokeSize = 43;

        public static int ShapeRadioGroup_shape_type = 44;

        public static int ShapeRadioGroup_shape_width = 45;

        public static int[] ShapeRecyclerView = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969834, 2130969835
        };

        public static int ShapeRecyclerView_shape_height = 0;

        public static int ShapeRecyclerView_shape_lineGravity = 1;

        public static int ShapeRecyclerView_shape_radius = 2;

        public static int ShapeRecyclerView_shape_radiusInBottomEnd = 3;

        public static int ShapeRecyclerView_shape_radiusInBottomLeft = 4;

        public static int ShapeRecyclerView_shape_radiusInBottomRight = 5;

        public static int ShapeRecyclerView_shape_radiusInBottomStart = 6;

        public static int ShapeRecyclerView_shape_radiusInTopEnd = 7;

        public static int ShapeRecyclerView_shape_radiusInTopLeft = 8;

        public static int ShapeRecyclerView_shape_radiusInTopRight = 9;

        public static int ShapeRecyclerView_shape_radiusInTopStart = 10;

        public static int ShapeRecyclerView_shape_ringInnerRadiusRatio = 11;

        public static int ShapeRecyclerView_shape_ringInnerRadiusSize = 12;

        public static int ShapeRecyclerView_shape_ringThicknessRatio = 13;

        public static int ShapeRecyclerView_shape_ringThicknessSize = 14;

        public static int ShapeRecyclerView_shape_shadowColor = 15;

        public static int ShapeRecyclerView_shape_shadowOffsetX = 16;

        public static int ShapeRecyclerView_shape_shadowOffsetY = 17;

        public static int ShapeRecyclerView_shape_shadowSize = 18;

        public static int ShapeRecyclerView_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeRecyclerView_shape_solidDisabledColor = 20;

        public static int ShapeRecyclerView_shape_solidFocusedColor = 21;

        public static int ShapeRecyclerView_shape_solidGradientCenterColor = 22;

        public static int ShapeRecyclerView_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeRecyclerView_shape_solidGradientCenterY = 24;

        public static int ShapeRecyclerView_shape_solidGradientEndColor = 25;

        public static int ShapeRecyclerView_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeRecyclerView_shape_solidGradientRadius = 27;

        public static int ShapeRecyclerView_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeRecyclerView_shape_solidGradientType = 29;

        public static int ShapeRecyclerView_shape_solidPressedColor = 30;

        public static int ShapeRecyclerView_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeRecyclerView_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeRecyclerView_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeRecyclerView_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeRecyclerView_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeRecyclerView_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeRecyclerView_shape_strokeGradientCenterColor = 37;

        public static int ShapeRecyclerView_shape_strokeGradientEndColor = 38;

        public static int ShapeRecyclerView_shape_strokeGradientOrientation = 39;

        public static int ShapeRecyclerView_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeRecyclerView_shape_strokePressedColor = 41;

        public static int ShapeRecyclerView_shape_strokeSelectedColor = 42;

        public static int ShapeRecyclerView_shape_strokeSize = 43;

        public static int ShapeRecyclerView_shape_type = 44;

        public static int ShapeRecyclerView_shape_width = 45;

        public static int[] ShapeRelativeLayout = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969834, 2130969835
        };

        public static int ShapeRelativeLayout_shape_height = 0;

        public static int ShapeRelativeLayout_shape_lineGravity = 1;

        public static int ShapeRelativeLayout_shape_radius = 2;

        public static int ShapeRelativeLayout_shape_radiusInBottomEnd = 3;

        public static int ShapeRelativeLayout_shape_radiusInBottomLeft = 4;

        public static int ShapeRelativeLayout_shape_radiusInBottomRight = 5;

        public static int ShapeRelativeLayout_shape_radiusInBottomStart = 6;

        public static int ShapeRelativeLayout_shape_radiusInTopEnd = 7;

        public static int ShapeRelativeLayout_shape_radiusInTopLeft = 8;

        public static int ShapeRelativeLayout_shape_radiusInTopRight = 9;

        public static int ShapeRelativeLayout_shape_radiusInTopStart = 10;

        public static int ShapeRelativeLayout_shape_ringInnerRadiusRatio = 11;

        public static int ShapeRelativeLayout_shape_ringInnerRadiusSize = 12;

        public static int ShapeRelativeLayout_shape_ringThicknessRatio = 13;

        public static int ShapeRelativeLayout_shape_ringThicknessSize = 14;

        public static int ShapeRelativeLayout_shape_shadowColor = 15;

        public static int ShapeRelativeLayout_shape_shadowOffsetX = 16;

        public static int ShapeRelativeLayout_shape_shadowOffsetY = 17;

        public static int ShapeRelativeLayout_shape_shadowSize = 18;

        public static int ShapeRelativeLayout_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeRelativeLayout_shape_solidDisabledColor = 20;

        public static int ShapeRelativeLayout_shape_solidFocusedColor = 21;

        public static int ShapeRelativeLayout_shape_solidGradientCenterColor = 22;

        public static int ShapeRelativeLayout_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeRelativeLayout_shape_solidGradientCenterY = 24;

        public static int ShapeRelativeLayout_shape_solidGradientEndColor = 25;

        public static int ShapeRelativeLayout_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeRelativeLayout_shape_solidGradientRadius = 27;

        public static int ShapeRelativeLayout_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeRelativeLayout_shape_solidGradientType = 29;

        public static int ShapeRelativeLayout_shape_solidPressedColor = 30;

        public static int ShapeRelativeLayout_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeRelativeLayout_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeRelativeLayout_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeRelativeLayout_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeRelativeLayout_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeRelativeLayout_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeRelativeLayout_shape_strokeGradientCenterColor = 37;

        public static int ShapeRelativeLayout_shape_strokeGradientEndColor = 38;

        public static int ShapeRelativeLayout_shape_strokeGradientOrientation = 39;

        public static int ShapeRelativeLayout_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeRelativeLayout_shape_strokePressedColor = 41;

        public static int ShapeRelativeLayout_shape_strokeSelectedColor = 42;

        public static int ShapeRelativeLayout_shape_strokeSize = 43;

        public static int ShapeRelativeLayout_shape_type = 44;

        public static int ShapeRelativeLayout_shape_width = 45;

        public static int[] ShapeTextView = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969824, 2130969825, 2130969826,
            2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834,
            2130969835
        };

        public static int ShapeTextView_shape_height = 0;

        public static int ShapeTextView_shape_lineGravity = 1;

        public static int ShapeTextView_shape_radius = 2;

        public static int ShapeTextView_shape_radiusInBottomEnd = 3;

        public static int ShapeTextView_shape_radiusInBottomLeft = 4;

        public static int ShapeTextView_shape_radiusInBottomRight = 5;

        public static int ShapeTextView_shape_radiusInBottomStart = 6;

        public static int ShapeTextView_shape_radiusInTopEnd = 7;

        public static int ShapeTextView_shape_radiusInTopLeft = 8;

        public static int ShapeTextView_shape_radiusInTopRight = 9;

        public static int ShapeTextView_shape_radiusInTopStart = 10;

        public static int ShapeTextView_shape_ringInnerRadiusRatio = 11;

        public static int ShapeTextView_shape_ringInnerRadiusSize = 12;

        public static int ShapeTextView_shape_ringThicknessRatio = 13;

        public static int ShapeTextView_shape_ringThicknessSize = 14;

        public static int ShapeTextView_shape_shadowColor = 15;

        public static int ShapeTextView_shape_shadowOffsetX = 16;

        public static int ShapeTextView_shape_shadowOffsetY = 17;

        public static int ShapeTextView_shape_shadowSize = 18;

        public static int ShapeTextView_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeTextView_shape_solidDisabledColor = 20;

        public static int ShapeTextView_shape_solidFocusedColor = 21;

        public static int ShapeTextView_shape_solidGradientCenterColor = 22;

        public static int ShapeTextView_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeTextView_shape_solidGradientCenterY = 24;

        public static int ShapeTextView_shape_solidGradientEndColor = 25;

        public static int ShapeTextView_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeTextView_shape_solidGradientRadius = 27;

        public static int ShapeTextView_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeTextView_shape_solidGradientType = 29;

        public static int ShapeTextView_shape_solidPressedColor = 30;

        public static int ShapeTextView_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeTextView_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeTextView_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeTextView_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeTextView_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeTextView_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeTextView_shape_strokeGradientCenterColor = 37;

        public static int ShapeTextView_shape_strokeGradientEndColor = 38;

        public static int ShapeTextView_shape_strokeGradientOrientation = 39;

        public static int ShapeTextView_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeTextView_shape_strokePressedColor = 41;

        public static int ShapeTextView_shape_strokeSelectedColor = 42;

        public static int ShapeTextView_shape_strokeSize = 43;

        public static int ShapeTextView_shape_textCenterColor = 44;

        public static int ShapeTextView_shape_textColor = 45;

        public static int ShapeTextView_shape_textDisabledColor = 46;

        public static int ShapeTextView_shape_textEndColor = 47;

        /**
         * 文本颜色 聚焦状态
         */
        public static int ShapeTextView_shape_textFocusedColor = 48;

        /**
         * 方向
         */
        public static int ShapeTextView_shape_textGradientOrientation = 49;

        /**
         * 文本颜色 按下状态
         */
        public static int ShapeTextView_shape_textPressedColor = 50;

        public static int ShapeTextView_shape_textSelectedColor = 51;

        public static int ShapeTextView_shape_textStartColor = 52;

        public static int ShapeTextView_shape_textStrokeColor = 53;

        /**
         * 尺寸
         */
        public static int ShapeTextView_shape_textStrokeSize = 54;

        public static int ShapeTextView_shape_type = 55;

        public static int ShapeTextView_shape_width = 56;

        public static int[] ShapeView = new int[] {
            2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969834, 2130969835
        };

        public static int ShapeView_shape_height = 0;

        public static int ShapeView_shape_lineGravity = 1;

        public static int ShapeView_shape_radius = 2;

        public static int ShapeView_shape_radiusInBottomEnd = 3;

        public static int ShapeView_shape_radiusInBottomLeft = 4;

        public static int ShapeView_shape_radiusInBottomRight = 5;

        public static int ShapeView_shape_radiusInBottomStart = 6;

        public static int ShapeView_shape_radiusInTopEnd = 7;

        public static int ShapeView_shape_radiusInTopLeft = 8;

        public static int ShapeView_shape_radiusInTopRight = 9;

        public static int ShapeView_shape_radiusInTopStart = 10;

        public static int ShapeView_shape_ringInnerRadiusRatio = 11;

        public static int ShapeView_shape_ringInnerRadiusSize = 12;

        public static int ShapeView_shape_ringThicknessRatio = 13;

        public static int ShapeView_shape_ringThicknessSize = 14;

        public static int ShapeView_shape_shadowColor = 15;

        public static int ShapeView_shape_shadowOffsetX = 16;

        public static int ShapeView_shape_shadowOffsetY = 17;

        public static int ShapeView_shape_shadowSize = 18;

        public static int ShapeView_shape_solidColor = 19;

        /**
         * 状态 填充色
         */
        public static int ShapeView_shape_solidDisabledColor = 20;

        public static int ShapeView_shape_solidFocusedColor = 21;

        public static int ShapeView_shape_solidGradientCenterColor = 22;

        public static int ShapeView_shape_solidGradientCenterX = 23;

        /**
         * 渐变
         */
        public static int ShapeView_shape_solidGradientCenterY = 24;

        public static int ShapeView_shape_solidGradientEndColor = 25;

        public static int ShapeView_shape_solidGradientOrientation = 26;

        /**
         * 半径
         */
        public static int ShapeView_shape_solidGradientRadius = 27;

        public static int ShapeView_shape_solidGradientStartColor = 28;

        /**
         * 类型
         */
        public static int ShapeView_shape_solidGradientType = 29;

        public static int ShapeView_shape_solidPressedColor = 30;

        public static int ShapeView_shape_solidSelectedColor = 31;

        /**
         * 颜色
         */
        public static int ShapeView_shape_strokeColor = 32;

        /**
         * 虚线间距
         */
        public static int ShapeView_shape_strokeDashGap = 33;

        /**
         * 虚线尺寸
         */
        public static int ShapeView_shape_strokeDashSize = 34;

        /**
         * 边框颜色 禁用状态
         */
        public static int ShapeView_shape_strokeDisabledColor = 35;

        /**
         * 边框颜色 聚焦状态
         */
        public static int ShapeView_shape_strokeFocusedColor = 36;

        /**
         * 边框描边 渐变色
         */
        public static int ShapeView_shape_strokeGradientCenterColor = 37;

        public static int ShapeView_shape_strokeGradientEndColor = 38;

        public static int ShapeView_shape_strokeGradientOrientation = 39;

        public static int ShapeView_shape_strokeGradientStartColor = 40;

        /**
         * 边框颜色 按下状态
         */
        public static int ShapeView_shape_strokePressedColor = 41;

        public static int ShapeView_shape_strokeSelectedColor = 42;

        public static int ShapeView_shape_strokeSize = 43;

        public static int ShapeView_shape_type = 44;

        public static int ShapeView_shape_width = 45;

        /**
         * StickyScrollView
         *  类
         */
        public static int[] StickyScrollView = new int[] {
            2130969972, 2130969973
        };

        public static int StickyScrollView_stuckShadowDrawable = 0;

        public static int StickyScrollView_stuckShadowHeight = 1;

        /**
         * SwipeRevealLayout
         *  样式
         */
        public static int[] SwipeRevealLayout = new int[] {
            2130969046, 2130969149, 2130969525, 2130969537
        };

        public static int SwipeRevealLayout_dragEdge = 0;

        public static int SwipeRevealLayout_flingVelocity = 1;

        public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;

        public static int SwipeRevealLayout_mode = 3;

        public static int[] TitleView = new int[] {
            2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258
        };

        /**
         * 箭头颜色
         */
        public static int TitleView_tv_arrow_color = 0;

        public static int TitleView_tv_line = 1;

        public static int TitleView_tv_res = 2;

        public static int TitleView_tv_sub_color = 3;

        public static int TitleView_tv_title = 4;

        public static int TitleView_tv_title_color = 5;

        public static int[] WActionBar = new int[] {
            2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583
        };

        /**
         * 图片
         */
        public static int WActionBar_ab_back = 0;

        /**
         * 背景图片
         */
        public static int WActionBar_ab_bg = 1;

        public static int WActionBar_ab_immersesBar = 2;

        /**
         * 动作栏 样式
         */
        public static int WActionBar_ab_style = 3;

        public static int WActionBar_ab_title = 4;

        public static int WActionBar_ab_title_size = 5;

        /**
         * WaveAnimationView
         *  波浪动画视图
         */
        public static int[] WaveAnimationView = new int[] {
            2130970320, 2130970321, 2130970322, 2130970323, 2130970324
        };

        public static int WaveAnimationView_wv_amplitude = 0;

        public static int WaveAnimationView_wv_color = 1;

        public static int WaveAnimationView_wv_height = 2;

        public static int WaveAnimationView_wv_offset = 3;

        public static int WaveAnimationView_wv_speed = 4;
    }
}
