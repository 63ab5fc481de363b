package com.ar.privivik.picsart;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int max_scale = 2130969403;
        public static int min_scale = 2130969420;
        public static int open_animator = 2130969493;
        public static int open_rotate_revert = 2130969494;
        public static int open_scale_revert = 2130969495;
        public static int open_translate_revert = 2130969496;
        public static int revert_duration = 2130969562;
        public static int scale_center = 2130969570;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099711;
        public static int white = 2131100546;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_ar_logo_new = 2131231020;
        public static int ic_launcher = 2131231031;
        public static int ic_launcher_background = 2131231032;
        public static int ic_launcher_foreground = 2131231033;
        public static int shape_10_white = 2131231273;
        public static int shape_24_95e5db = 2131231274;
        public static int shape_24_white = 2131231275;
        public static int shape_guide_9710 = 2131231276;
        public static int shape_guide_num = 2131231277;
        public static int shape_home_grid_text = 2131231278;
        public static int shape_main_bottom_bg = 2131231279;
        public static int shape_main_bottom_noselect = 2131231280;
        public static int shape_main_bottom_select = 2131231281;
        public static int spalsh_ar_background = 2131231282;

        private drawable() {
        }
    }

    public static final class id {
        public static int finger_center = 2131362084;
        public static int img_center = 2131362125;
        public static int iv_back = 2131362137;
        public static int iv_change_yuantu = 2131362138;
        public static int iv_first = 2131362139;
        public static int iv_guide = 2131362140;
        public static int iv_home = 2131362141;
        public static int iv_light = 2131362142;
        public static int iv_lock_status = 2131362143;
        public static int iv_mine = 2131362144;
        public static int iv_second = 2131362145;
        public static int iv_sumiao = 2131362146;
        public static int ll_about = 2131362162;
        public static int ll_home = 2131362163;
        public static int ll_mine = 2131362164;
        public static int ll_yinsi = 2131362165;
        public static int pv_bg = 2131362494;
        public static int rv_first = 2131362512;
        public static int rv_second = 2131362513;
        public static int seekbar = 2131362534;
        public static int tv_first = 2131362635;
        public static int tv_home = 2131362636;
        public static int tv_mine = 2131362637;
        public static int tv_second_title = 2131362639;
        public static int tv_seekbar = 2131362640;
        public static int tv_version = 2131362641;
        public static int view_home_bottom = 2131362650;
        public static int view_overlay = 2131362652;
        public static int viewpager = 2131362658;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_ar_about_us = 2131558428;
        public static int activity_ar_details = 2131558429;
        public static int activity_ar_guide = 2131558430;
        public static int activity_ar_second_list = 2131558431;
        public static int activity_main = 2131558432;
        public static int fragment_home = 2131558466;
        public static int fragment_mine = 2131558467;
        public static int item_home_grid = 2131558470;
        public static int item_second_grid = 2131558471;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_alpha = 2131755008;
        public static int ic_animals = 2131755009;
        public static int ic_ar_about_us = 2131755010;
        public static int ic_ar_back = 2131755011;
        public static int ic_ar_home_bg = 2131755012;
        public static int ic_ar_home_noselect = 2131755013;
        public static int ic_ar_home_selected = 2131755014;
        public static int ic_ar_logo_new = 2131755015;
        public static int ic_ar_mine_noselect = 2131755016;
        public static int ic_ar_mine_selected = 2131755017;
        public static int ic_ar_yinsi = 2131755018;
        public static int ic_back_white = 2131755019;
        public static int ic_banner_ar = 2131755020;
        public static int ic_birds = 2131755021;
        public static int ic_butterfly = 2131755022;
        public static int ic_cafe = 2131755023;
        public static int ic_cartoons = 2131755024;
        public static int ic_christmas = 2131755025;
        public static int ic_diyibufen = 2131755026;
        public static int ic_festivals = 2131755027;
        public static int ic_flowers = 2131755028;
        public static int ic_fruits = 2131755029;
        public static int ic_general = 2131755030;
        public static int ic_guide_ar = 2131755031;
        public static int ic_guide_bottom = 2131755032;
        public static int ic_guide_new = 2131755033;
        public static int ic_guide_top = 2131755034;
        public static int ic_launcher = 2131755035;
        public static int ic_launcher_round = 2131755036;
        public static int ic_light = 2131755037;
        public static int ic_mehndi = 2131755038;
        public static int ic_mine_ar_bg = 2131755039;
        public static int ic_mine_bg = 2131755040;
        public static int ic_mine_bg_ar = 2131755041;
        public static int ic_nature = 2131755042;
        public static int ic_nolight = 2131755043;
        public static int ic_properties = 2131755044;
        public static int ic_rangoli = 2131755045;
        public static int ic_second_list_bg = 2131755046;
        public static int ic_sports = 2131755047;
        public static int ic_sumiao = 2131755048;
        public static int ic_tolock = 2131755049;
        public static int ic_tonolock = 2131755050;
        public static int ic_vehicles = 2131755051;
        public static int ic_yuantu = 2131755052;
        public static int yang = 2131755053;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951699;
        public static int gcm_defaultSenderId = 2131951781;
        public static int google_api_key = 2131951782;
        public static int google_app_id = 2131951783;
        public static int google_crash_reporting_api_key = 2131951784;
        public static int google_storage_bucket = 2131951785;
        public static int project_id = 2131951943;

        private string() {
        }
    }

    public static final class style {
        public static int ar_theme = 2132018322;
        public static int splash_ar = 2132018356;

        private style() {
        }
    }

    public static final class styleable {
        public static int TransformativeImageView_max_scale = 0;
        public static int TransformativeImageView_min_scale = 1;
        public static int TransformativeImageView_open_animator = 2;
        public static int TransformativeImageView_open_rotate_revert = 3;
        public static int TransformativeImageView_open_scale_revert = 4;
        public static int TransformativeImageView_open_translate_revert = 5;
        public static int TransformativeImageView_revert_duration = 6;
        public static int TransformativeImageView_scale_center = 7;
        public static int[] TransformativeImageView = {2130969403, 2130969420, 2130969493, 2130969494, 2130969495, 2130969496, 2130969562, 2130969570};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {
        }
    }
}
