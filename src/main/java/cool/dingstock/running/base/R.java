package cool.dingstock.running.base;

public final class R {
    private R() {}

    public static final class attr {
        public static int bounds = 2130968782;
        public static int boundsSize = 2130968783;
        public static int bvp_auto_play = 2130968815;
        public static int bvp_can_loop = 2130968816;
        public static int bvp_indicator_checked_color = 2130968817;
        public static int bvp_indicator_gravity = 2130968818;
        public static int bvp_indicator_normal_color = 2130968819;
        public static int bvp_indicator_radius = 2130968820;
        public static int bvp_indicator_slide_mode = 2130968821;
        public static int bvp_indicator_style = 2130968822;
        public static int bvp_indicator_visibility = 2130968823;
        public static int bvp_interval = 2130968824;
        public static int bvp_page_margin = 2130968825;
        public static int bvp_page_style = 2130968826;
        public static int bvp_reveal_width = 2130968827;
        public static int bvp_round_corner = 2130968828;
        public static int bvp_scroll_duration = 2130968829;
        public static int drc_blur_border_color = 2130969178;
        public static int drc_blur_border_width = 2130969179;
        public static int drc_blur_corner_radius = 2130969180;
        public static int drc_blur_corner_radius_bottom_left = 2130969181;
        public static int drc_blur_corner_radius_bottom_right = 2130969182;
        public static int drc_blur_corner_radius_top_left = 2130969183;
        public static int drc_blur_corner_radius_top_right = 2130969184;
        public static int drc_blur_down_sample = 2130969185;
        public static int drc_blur_mode = 2130969186;
        public static int drc_blur_overlay_color = 2130969187;
        public static int drc_blur_radius = 2130969188;
        public static int enableGravitySensor = 2130969204;
        public static int fling = 2130969272;
        public static int gravityScale = 2130969335;
        public static int gravitySensitivity = 2130969336;
        public static int gravityX = 2130969337;
        public static int gravityY = 2130969338;
        public static int layout_bodyType = 2130969492;
        public static int layout_circleRadius = 2130969493;
        public static int layout_density = 2130969542;
        public static int layout_fixedRotation = 2130969546;
        public static int layout_friction = 2130969550;
        public static int layout_restitution = 2130969572;
        public static int layout_shape = 2130969577;
        public static int physics = 2130969839;
        public static int pixelsPerMeter = 2130969841;
        public static int positionIterations = 2130969865;
        public static int velocityIterations = 2130970356;

        private attr() {}
    }

    public static final class color {
        public static int color_app_bg = 2131099801;
        public static int transparent = 2131100738;
        public static int white = 2131100741;

        private color() {}
    }

    public static final class dimen {
        public static int physics_layout_dp_per_meter = 2131166148;

        private dimen() {}
    }

    public static final class drawable {
        public static int common_sign_share_save = 2131230972;

        public static int group_adapter_empty_view_image = 2131231139;

        public static int icon_share_copy = 2131231348;

        public static int icon_share_moment = 2131231350;

        public static int icon_share_qq = 2131231351;

        public static int icon_share_wechat = 2131231353;

        public static int splash_icon = 2131231824;

        public static int toast_bg = 2131232004;

        private drawable() {}
    }

    public static final class id {
        public static int bvp_layout_indicator = 2131362013;
        public static int center = 2131362034;
        public static int circle = 2131362053;
        public static int color = 2131362063;
        public static int dash = 2131362129;
        public static int dynamic = 2131362178;
        public static int end = 2131362214;
        public static int gone = 2131362348;
        public static int invisible = 2131362427;
        public static int kinematic = 2131362529;
        public static int multi_page = 2131362869;
        public static int multi_page_overlap = 2131362870;
        public static int multi_page_scale = 2131362871;
        public static int normal = 2131362891;
        public static int oval = 2131362919;
        public static int physics_layout_body_tag = 2131362942;
        public static int physics_layout_bound_bottom = 2131362943;
        public static int physics_layout_bound_left = 2131362944;
        public static int physics_layout_bound_right = 2131362945;
        public static int physics_layout_bound_top = 2131362946;
        public static int physics_layout_config_tag = 2131362947;
        public static int rectangle = 2131362987;
        public static int round_rect = 2131363006;
        public static int scale = 2131363038;
        public static int smooth = 2131363089;
        public static int start = 2131363130;
        public static int statik = 2131363139;
        public static int tv = 2131363257;
        public static int visible = 2131363579;
        public static int vp_main = 2131363591;
        public static int worm = 2131363643;

        private id() {}
    }

    public static final class integer {
        public static int type_child = 2131427408;
        public static int type_empty = 2131427409;
        public static int type_footer = 2131427410;
        public static int type_header = 2131427411;

        private integer() {}
    }

    public static final class layout {
        public static int bvp_layout = 2131558496;
        public static int group_adapter_default_empty_view = 2131558627;
        public static int toast_view_layout = 2131558881;

        private layout() {}
    }

    public static final class style {
        public static int PushActivityTheme = 2131952034;

        private style() {}
    }

    public static final class styleable {
        public static int BannerViewPager_bvp_auto_play = 0;
        public static int BannerViewPager_bvp_can_loop = 1;
        public static int BannerViewPager_bvp_indicator_checked_color = 2;
        public static int BannerViewPager_bvp_indicator_gravity = 3;
        public static int BannerViewPager_bvp_indicator_normal_color = 4;
        public static int BannerViewPager_bvp_indicator_radius = 5;
        public static int BannerViewPager_bvp_indicator_slide_mode = 6;
        public static int BannerViewPager_bvp_indicator_style = 7;
        public static int BannerViewPager_bvp_indicator_visibility = 8;
        public static int BannerViewPager_bvp_interval = 9;
        public static int BannerViewPager_bvp_page_margin = 10;
        public static int BannerViewPager_bvp_page_style = 11;
        public static int BannerViewPager_bvp_reveal_width = 12;
        public static int BannerViewPager_bvp_round_corner = 13;
        public static int BannerViewPager_bvp_scroll_duration = 14;
        public static int Physics_Layout_enableGravitySensor = 0;
        public static int Physics_Layout_gravityScale = 1;
        public static int Physics_Layout_gravitySensitivity = 2;
        public static int Physics_Layout_layout_bodyType = 3;
        public static int Physics_Layout_layout_circleRadius = 4;
        public static int Physics_Layout_layout_density = 5;
        public static int Physics_Layout_layout_fixedRotation = 6;
        public static int Physics_Layout_layout_friction = 7;
        public static int Physics_Layout_layout_restitution = 8;
        public static int Physics_Layout_layout_shape = 9;
        public static int Physics_bounds = 0;
        public static int Physics_boundsSize = 1;
        public static int Physics_fling = 2;
        public static int Physics_gravityX = 3;
        public static int Physics_gravityY = 4;
        public static int Physics_physics = 5;
        public static int Physics_pixelsPerMeter = 6;
        public static int Physics_positionIterations = 7;
        public static int Physics_velocityIterations = 8;
        public static int RealBlurView_drc_blur_border_color = 0;
        public static int RealBlurView_drc_blur_border_width = 1;
        public static int RealBlurView_drc_blur_corner_radius = 2;
        public static int RealBlurView_drc_blur_corner_radius_bottom_left = 3;
        public static int RealBlurView_drc_blur_corner_radius_bottom_right = 4;
        public static int RealBlurView_drc_blur_corner_radius_top_left = 5;
        public static int RealBlurView_drc_blur_corner_radius_top_right = 6;
        public static int RealBlurView_drc_blur_down_sample = 7;
        public static int RealBlurView_drc_blur_mode = 8;
        public static int RealBlurView_drc_blur_overlay_color = 9;
        public static int RealBlurView_drc_blur_radius = 10;
        public static int[] BannerViewPager = {2130968815, 2130968816, 2130968817, 2130968818, 2130968819,
                2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827,
                2130968828, 2130968829};
        public static int[] Physics = {2130968782, 2130968783, 2130969272, 2130969337, 2130969338, 2130969839,
                2130969841, 2130969865, 2130970356};
        public static int[] Physics_Layout = {2130969204, 2130969335, 2130969336, 2130969492, 2130969493, 2130969542,
                2130969546, 2130969550, 2130969572, 2130969577};
        public static int[] RealBlurView = {2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
                2130969184, 2130969185, 2130969186, 2130969187, 2130969188};

        private styleable() {}
    }

    public static final class xml {
        public static int dc_file_path = 2132082690;

        private xml() {}
    }
}
