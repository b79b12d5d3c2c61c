package com.brivodex.trackerapp.reminder;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static int black = 2131034172;
        public static int gray = 2131034269;
        public static int purple_200 = 2131035022;
        public static int purple_500 = 2131035023;
        public static int purple_700 = 2131035024;
        public static int teal_200 = 2131035037;
        public static int teal_700 = 2131035038;
        public static int white = 2131035057;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int bg_home_jb = 2131165370;
        public static int dialog_bg = 2131165571;
        public static int dialog_bottom_bg = 2131165572;
        public static int ic_launcher_background = 2131165615;
        public static int ic_launcher_foreground = 2131165616;
        public static int shape_blue_90 = 2131165863;
        public static int shape_gray_15 = 2131165864;
        public static int shape_white_15 = 2131165866;
        public static int shape_white_90 = 2131165867;
        public static int text_bg_line_15 = 2131165869;
        public static int text_bg_line_15_blue = 2131165870;
    }

    public static final class font {

        private font() {
        }

        public static int lato_regular = 2131230720;
        public static int lato_semibold = 2131230721;
        public static int poly_regular = 2131230722;
        public static int titilliumweb_regular = 2131230723;
    }

    public static final class id {

        private id() {
        }

        public static int avi = 2131296382;
        public static int btnCancel = 2131296454;
        public static int btnOk = 2131296455;
        public static int chart = 2131296487;
        public static int description = 2131296558;
        public static int etNum = 2131296600;
        public static int fake_status_bar = 2131296606;
        public static int iv1 = 2131296915;
        public static int iv2 = 2131296916;
        public static int iv3 = 2131296917;
        public static int ivPolicy = 2131296918;
        public static int ivReturn = 2131296919;
        public static int ivRight = 2131296920;
        public static int ivTerms = 2131296921;
        public static int leftView = 2131296940;
        public static int ll1 = 2131296951;
        public static int ll10 = 2131296952;
        public static int ll2 = 2131296953;
        public static int ll3 = 2131296954;
        public static int ll4 = 2131296955;
        public static int ll5 = 2131296956;
        public static int ll6 = 2131296957;
        public static int ll7 = 2131296958;
        public static int ll8 = 2131296959;
        public static int ll9 = 2131296960;
        public static int title = 2131297403;
        public static int tv1 = 2131297520;
        public static int tv2 = 2131297521;
        public static int tv3 = 2131297522;
        public static int tv4 = 2131297523;
        public static int tv5 = 2131297524;
        public static int tv6 = 2131297525;
        public static int tvBfb = 2131297526;
        public static int tvDayAll = 2131297527;
        public static int tvJtMl = 2131297528;
        public static int tvRecord = 2131297529;
        public static int tvSet = 2131297530;
        public static int tvSubmit = 2131297531;
        public static int tvTitle = 2131297532;
    }

    public static final class layout {

        private layout() {
        }

        public static int activity_main = 2131492892;
        public static int activity_record = 2131492893;
        public static int activity_setting = 2131492894;
        public static int biaozhun_dialog = 2131492897;
        public static int bl_dialog = 2131493053;
        public static int include_line = 2131493102;
        public static int layout_wait_dialog = 2131493109;
        public static int layout_wait_dialog_null = 2131493110;
        public static int message_dialog = 2131493198;
        public static int remember_dialog = 2131493246;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int a = 2131689472;
        public static int bj = 2131689473;
        public static int df = 2131689474;
        public static int ed = 2131689475;
        public static int ic_launcher = 2131689477;
        public static int ic_launcher_round = 2131689478;
        public static int icon_0 = 2131689479;
        public static int icon_01_lb = 2131689480;
        public static int icon_01_sz = 2131689481;
        public static int icon_04_10gb = 2131689482;
        public static int icon_1 = 2131689483;
        public static int icon_2 = 2131689484;
        public static int icon_3 = 2131689485;
        public static int icon_4 = 2131689486;
        public static int icon_5 = 2131689487;
        public static int icon_6 = 2131689488;
        public static int icon_7 = 2131689489;
        public static int icon_8 = 2131689490;
        public static int icon_98 = 2131689491;
        public static int icon_ad = 2131689492;
        public static int logo = 2131689493;
        public static int mv_tuichu = 2131689494;
        public static int s = 2131689508;
    }

    public static final class string {

        private string() {
        }

        public static int app_name = 2131886109;
    }

    public static final class style {

        private style() {
        }

        public static int AppCompatDialogStyle = 2131951631;
        public static int BaseDialogStyle = 2131951908;
        public static int BaseDialogStyle1 = 2131951909;
        public static int PermissionAnimModal = 2131951939;
        public static int PermissionAnimModal1 = 2131951940;
        public static int Theme_WiseDrinkWater = 2131952267;
    }
}
