/*
 * Maps drawable names to integer IDs through static fields, so callers read a field such as
 * DrawableResources.svg_back directly. The fields are in ascending text order of name, and their
 * values rise in the same order from 2131230848 to 2131232048, so comparing two IDs numerically
 * orders them by name. Runs of consecutive values are broken by unlisted gaps. The fields are not
 * final, so they are not constant expressions: they cannot label switch cases, and a reassignment
 * anywhere changes the single shared value that every later reader sees.
 */
package app.resources;

/**
 * Holder for drawable IDs, one public static int per drawable; the class is abstract and declares
 * no methods, so code uses it only through its static fields.
 */
public abstract class DrawableResources {
    /**
     * This is the smallest value in the table. Every drawable ID below is greater than or equal to
     * it.
     */
    public static int activity_create_default = 2131230848;

    /**
     * Values need not be consecutive. This one is 4 above the previous entry (2131230852 -
     * 2131230848), so 2131230849 to 2131230851 belong to no field here.
     */
    public static int bg_empty_map = 2131230852;

    /**
     * bg_popup_menu is one above bg_empty_map and starts a run where each bg_ entry steps by
     * exactly 1. That run has 14 names, from 2131230852 through bg_target_right at 2131230865.
     */
    public static int bg_popup_menu = 2131230853;

    public static int bg_post_default = 2131230854;

    public static int bg_profile_light = 2131230855;

    /**
     * bg_profile_vip and shape_profile_vip (2131231807) are distinct fields 951 apart. Code that
     * shows either one must name the field it wants.
     */
    public static int bg_profile_vip = 2131230856;

    public static int bg_rank_light = 2131230857;

    public static int bg_run_index_mask = 2131230858;

    public static int bg_running_btn_selected = 2131230859;

    /**
     * The unselected background is one above the selected one at 2131230859. running_btn_selected
     * at 2131231711 is a separate field and is not part of this pair.
     */
    public static int bg_running_btn_unselected = 2131230860;

    public static int bg_share = 2131230861;

    /**
     * bg_splash (2131230862) and the splash_ fields further down (2131231823 and 2131231824) are
     * unrelated values, since ordering is by whole name and not by shared words.
     */
    public static int bg_splash = 2131230862;

    public static int bg_start = 2131230863;

    public static int bg_target = 2131230864;

    /**
     * bg_target_right is one above bg_target (2131230864), because a name sorts directly after any
     * shorter name it starts with when nothing else falls between.
     */
    public static int bg_target_right = 2131230865;

    /**
     * The values jump from 2131230865 to 2131230890 here, a gap of 25. Any range check over these
     * IDs must allow for unlisted values.
     */
    public static int card_share_bg = 2131230890;

    /**
     * The card_ entries run 2131230890 to 2131230893, four names with a step of 1.
     */
    public static int card_share_download = 2131230891;

    public static int card_share_link = 2131230892;

    public static int card_svg_share = 2131230893;

    /**
     * club_svg_right sits 57 above card_svg_share (2131230893), so the 56 values 2131230894
     * through 2131230949 belong to no field.
     */
    public static int club_svg_right = 2131230950;

    /**
     * color_ffffff_gradient_50_to_0 and common_bg_r20 continue from club_svg_right in steps of 1:
     * 2131230950, 2131230951, 2131230952.
     */
    public static int color_ffffff_gradient_50_to_0 = 2131230951;

    public static int common_bg_r20 = 2131230952;

    /**
     * Another gap, from 2131230952 to 2131230973, a difference of 21.
     */
    public static int common_svg_checkbox_selected = 2131230973;

    public static int common_svg_checkbox_unselected = 2131230974;

    public static int common_svg_close = 2131230975;

    public static int common_svg_close_1 = 2131230976;

    public static int common_svg_date = 2131230977;

    public static int common_svg_right = 2131230978;

    public static int common_svg_right_light = 2131230979;

    public static int common_svg_search = 2131230980;

    public static int common_svg_selected = 2131230981;

    public static int common_svg_triangle = 2131230982;

    /**
     * common_svg_unselected is two above common_svg_selected (2131230981) because
     * common_svg_triangle sorts between them. Paired names get adjacent IDs only when no other
     * name falls between them.
     */
    public static int common_svg_unselected = 2131230983;

    /**
     * corners_bg is three above common_svg_unselected (2131230983), leaving 2131230984 and
     * 2131230985 unassigned.
     */
    public static int corners_bg = 2131230986;

    public static int corners_bg2 = 2131230987;

    /**
     * detail_back is 10 above corners_bg2 (2131230987), so the nine values 2131230988 to
     * 2131230996 are unlisted.
     */
    public static int detail_back = 2131230997;

    public static int detail_bg_r10 = 2131230998;

    public static int detail_bg_round = 2131230999;

    public static int dialog_choose_date = 2131231000;

    /**
     * dialog_pop_setting is two above dialog_choose_date (2131231000), so 2131231001 has no field.
     */
    public static int dialog_pop_setting = 2131231002;

    /**
     * The divider_ entries fill 2131231003 to 2131231013 without a gap, 11 names in all.
     */
    public static int divider_club_height_05 = 2131231003;

    public static int divider_height_1 = 2131231004;

    /**
     * Numeric suffixes sort as text, not as numbers. divider_height_10 (2131231005) comes after
     * divider_height_1 and before divider_height_12, so a lower ID does not mean a smaller number
     * in the name.
     */
    public static int divider_height_10 = 2131231005;

    public static int divider_height_12 = 2131231006;

    public static int divider_height_16 = 2131231007;

    public static int divider_height_20 = 2131231008;

    public static int divider_height_24 = 2131231009;

    public static int divider_height_38 = 2131231010;

    public static int divider_width_20 = 2131231011;

    /**
     * divider_width_4 (2131231012) is above divider_width_20 (2131231011), because the character 2
     * sorts before 4.
     */
    public static int divider_width_4 = 2131231012;

    public static int divider_width_8 = 2131231013;

    /**
     * dl_common_check_able_box closes the divider group at 2131231014. The emoji run starts four
     * higher, leaving 2131231015 to 2131231017 unassigned.
     */
    public static int dl_common_check_able_box = 2131231014;

    /**
     * The emoji entries run consecutively from 2131231018 to 2131231041, 24 names in 24 values.
     * Inserting one in the middle would break that contiguous run.
     */
    public static int emoji_u1f308 = 2131231018;

    public static int emoji_u1f389 = 2131231019;

    public static int emoji_u1f3bd = 2131231020;

    public static int emoji_u1f3c1 = 2131231021;

    public static int emoji_u1f3c3 = 2131231022;

    /**
     * The two longer names that begin with emoji_u1f3c3 follow it at 2131231023 and 2131231024,
     * since a name sorts before any longer name it starts with.
     */
    public static int emoji_u1f3c3_200d_2640_fe0f = 2131231023;

    public static int emoji_u1f3c3_200d_2642_fe0f = 2131231024;

    public static int emoji_u1f44d = 2131231025;

    public static int emoji_u1f44f = 2131231026;

    public static int emoji_u1f45f = 2131231027;

    public static int emoji_u1f525 = 2131231028;

    public static int emoji_u1f576 = 2131231029;

    public static int emoji_u1f603 = 2131231030;

    public static int emoji_u1f60d = 2131231031;

    public static int emoji_u1f618 = 2131231032;

    public static int emoji_u1f61d = 2131231033;

    public static int emoji_u1f919 = 2131231034;

    public static int emoji_u1f91f = 2131231035;

    public static int emoji_u1f929 = 2131231036;

    public static int emoji_u1f970 = 2131231037;

    /**
     * emoji_u1faf0 (2131231038) comes after emoji_u1f970 (2131231037) because the letter a sorts
     * after the digit 9.
     */
    public static int emoji_u1faf0 = 2131231038;

    public static int emoji_u270c_ufe0f = 2131231039;

    public static int emoji_u2764_ufe0f = 2131231040;

    public static int emoji_u2764_ufe0f_200d_u1f525 = 2131231041;

    /**
     * empty_club is one above the last emoji entry (2131231041), so no gap separates the two
     * groups.
     */
    public static int empty_club = 2131231042;

    /**
     * The gap from 2131231042 to 2131231134 is the widest so far. The next ID is 92 above the
     * previous one.
     */
    public static int gear_selector_choose = 2131231134;

    /**
     * gradient_detail is three above gear_selector_choose (2131231134), and groundoverlay follows
     * it directly at 2131231138.
     */
    public static int gradient_detail = 2131231137;

    public static int groundoverlay = 2131231138;

    /**
     * ic_launcher_background is 49 above groundoverlay (2131231138). ic_launcher_foreground is one
     * above it.
     */
    public static int ic_launcher_background = 2131231187;

    public static int ic_launcher_foreground = 2131231188;

    /**
     * A jump from 2131231188 to 2131231344, a difference of 156.
     */
    public static int icon_rank = 2131231344;

    /**
     * icon_rank, icon_run_start, icon_share and icon_share_checked take four consecutive values,
     * 2131231344 to 2131231347.
     */
    public static int icon_run_start = 2131231345;

    public static int icon_share = 2131231346;

    public static int icon_share_checked = 2131231347;

    /**
     * icon_share_download skips 2131231348, and icon_share_unchecked then skips 2131231350 and
     * 2131231351. The checked and unchecked share icons are therefore five apart (2131231347 and
     * 2131231352), not adjacent.
     */
    public static int icon_share_download = 2131231349;

    public static int icon_share_unchecked = 2131231352;

    public static int icon_share_wechat = 2131231353;

    public static int icon_share_xhs = 2131231354;

    public static int icon_svg_empty_activities = 2131231355;

    public static int icon_svg_empty_clubs = 2131231356;

    public static int icon_user_point = 2131231357;

    /**
     * The icon_workout_upgrade_ entries run 2131231358 to 2131231363, six names. img follows
     * directly at 2131231364.
     */
    public static int icon_workout_upgrade_cadence = 2131231358;

    public static int icon_workout_upgrade_gcc = 2131231359;

    public static int icon_workout_upgrade_glossary = 2131231360;

    public static int icon_workout_upgrade_height = 2131231361;

    public static int icon_workout_upgrade_power = 2131231362;

    public static int icon_workout_upgrade_stride = 2131231363;

    public static int img = 2131231364;

    public static int img_default_avatar = 2131231365;

    /**
     * iv_rank_1 skips 2131231366. The three rank images are consecutive, so rank n in 1 to 3 maps
     * to 2131231366 + n; for example, rank 2 gives 2131231368, which is iv_rank_2.
     */
    public static int iv_rank_1 = 2131231367;

    public static int iv_rank_2 = 2131231368;

    public static int iv_rank_3 = 2131231369;

    /**
     * login_btn_bg is three above iv_rank_3 (2131231369).
     */
    public static int login_btn_bg = 2131231372;

    /**
     * map_cover is 12 above login_btn_bg (2131231372).
     */
    public static int map_cover = 2131231384;

    /**
     * A jump from 2131231384 to 2131231539, a difference of 155.
     */
    public static int new_app_shape_btn_r12 = 2131231539;

    /**
     * new_shape_pop_bg and new_shape_pop_handle follow new_app_shape_btn_r12 (2131231539)
     * directly, at 2131231540 and 2131231541.
     */
    public static int new_shape_pop_bg = 2131231540;

    public static int new_shape_pop_handle = 2131231541;

    /**
     * position_marker is 14 above new_shape_pop_handle (2131231541).
     */
    public static int position_marker = 2131231555;

    /**
     * race_svg_type is 104 above position_marker (2131231555). record_select_style follows it at
     * 2131231660.
     */
    public static int race_svg_type = 2131231659;

    public static int record_select_style = 2131231660;

    /**
     * run_bg_record is 38 above record_select_style (2131231660). From here through
     * running_btn_selected the values step by 1, 14 names over 2131231698 to 2131231711.
     */
    public static int run_bg_record = 2131231698;

    public static int run_drawable_fill = 2131231699;

    public static int run_index_light = 2131231700;

    public static int run_start = 2131231701;

    public static int run_svg_add_shoes = 2131231702;

    public static int run_svg_cadence = 2131231703;

    public static int run_svg_cross = 2131231704;

    public static int run_svg_device = 2131231705;

    public static int run_svg_freedom = 2131231706;

    /**
     * run_svg_full_marathon and run_svg_half_marathon (2131231708) are separate from
     * svg_run_type_marathon (2131231944) and svg_run_type_halfmarathon (2131231940).
     */
    public static int run_svg_full_marathon = 2131231707;

    public static int run_svg_half_marathon = 2131231708;

    public static int run_svg_playground = 2131231709;

    public static int run_svg_total_distance = 2131231710;

    /**
     * Consecutive entries from here on share nearby values, but only the shown fields are
     * guaranteed to exist.
     */
    public static int running_btn_selected = 2131231711;

    /**
     * select_check_box is three above running_btn_selected (2131231711), leaving 2131231712 and
     * 2131231713 unassigned. The selector_ entries follow at 2131231715 to 2131231720.
     */
    public static int select_check_box = 2131231714;

    public static int selector_checkbox = 2131231715;

    public static int selector_club_btn = 2131231716;

    public static int selector_filter_item = 2131231717;

    public static int selector_heart_rate = 2131231718;

    public static int selector_hr_setting = 2131231719;

    public static int selector_rank_type = 2131231720;

    /**
     * The shape_ entries occupy 2131231721 to 2131231821 with no gaps, so each step of 1 is the
     * next name in order.
     */
    public static int shape_000000_a10_r16 = 2131231721;

    public static int shape_000000_a20_r24_with_stock = 2131231722;

    public static int shape_000000_a50_r16 = 2131231723;

    public static int shape_0f0f0f_r10 = 2131231724;

    public static int shape_0f0f0f_r20 = 2131231725;

    public static int shape_141414_r12 = 2131231726;

    public static int shape_1a1a1a_r12 = 2131231727;

    public static int shape_1f1f21_24_with_stock = 2131231728;

    public static int shape_1f1f21_r16 = 2131231729;

    public static int shape_212121 = 2131231730;

    public static int shape_252525_r12_with_stock = 2131231731;

    public static int shape_383838 = 2131231732;

    public static int shape_57fab7_round = 2131231733;

    public static int shape_7878801f_r12 = 2131231734;

    /**
     * Names whose suffix begins with a digit sort first, so shape_add_shoes is the first shape_
     * entry whose suffix starts with a letter. Suffixes such as e0e0e0 and ffffff still sort among
     * the word names.
     */
    public static int shape_add_shoes = 2131231735;

    public static int shape_back = 2131231736;

    public static int shape_bg_device = 2131231737;

    public static int shape_bottom_translate = 2131231738;

    public static int shape_center_dialog_bg = 2131231739;

    public static int shape_circle_theme = 2131231740;

    public static int shape_club_cover = 2131231741;

    public static int shape_club_index_cover = 2131231742;

    public static int shape_data_manage = 2131231743;

    public static int shape_date = 2131231744;

    public static int shape_date_selected = 2131231745;

    public static int shape_detail_bg = 2131231746;

    public static int shape_dialog_bg = 2131231747;

    public static int shape_dialog_top_20 = 2131231748;

    public static int shape_dot = 2131231749;

    public static int shape_e0e0e0_r10 = 2131231750;

    public static int shape_f1ff00_r12 = 2131231751;

    public static int shape_f3f2f8_r20_top = 2131231752;

    public static int shape_f5f5f5_r18 = 2131231753;

    public static int shape_ff382b_r16_with_stock = 2131231754;

    /**
     * shape_ffffff is followed by 31 entries that start with its name, 2131231756 through
     * shape_ffffff_round at 2131231786.
     */
    public static int shape_ffffff = 2131231755;

    public static int shape_ffffff_a10_r12 = 2131231756;

    public static int shape_ffffff_a10_round = 2131231757;

    public static int shape_ffffff_a15_r16 = 2131231758;

    public static int shape_ffffff_a15_round = 2131231759;

    public static int shape_ffffff_a15_round_no_stroke = 2131231760;

    public static int shape_ffffff_a20_r10_with_stock = 2131231761;

    public static int shape_ffffff_a20_r16_with_stock = 2131231762;

    /**
     * shape_ffffff_a4_r10 comes after the a20 entries because 2 sorts before 4 as text.
     */
    public static int shape_ffffff_a4_r10 = 2131231763;

    public static int shape_ffffff_a4_r12 = 2131231764;

    public static int shape_ffffff_a4_r12_with_stock = 2131231765;

    public static int shape_ffffff_a4_r16 = 2131231766;

    public static int shape_ffffff_a4_r16_top = 2131231767;

    public static int shape_ffffff_a4_r16_with_stock = 2131231768;

    public static int shape_ffffff_a4_r20_with_stock = 2131231769;

    public static int shape_ffffff_a4_r24_top = 2131231770;

    public static int shape_ffffff_a4_r24_with_stock = 2131231771;

    public static int shape_ffffff_a4_r36_with_stock = 2131231772;

    /**
     * shape_ffffff_a4_r6_with_stock (2131231773) comes after shape_ffffff_a4_r36_with_stock
     * (2131231772) because 3 sorts before 6.
     */
    public static int shape_ffffff_a4_r6_with_stock = 2131231773;

    public static int shape_ffffff_a4_r8 = 2131231774;

    public static int shape_ffffff_a4_r8_with_stock = 2131231775;

    public static int shape_ffffff_a8_r12 = 2131231776;

    public static int shape_ffffff_a8_r6 = 2131231777;

    public static int shape_ffffff_a8_r6_stock_a15 = 2131231778;

    public static int shape_ffffff_a8_r8 = 2131231779;

    public static int shape_ffffff_a8_r8_with_stock = 2131231780;

    public static int shape_ffffff_a8_round = 2131231781;

    public static int shape_ffffff_r20 = 2131231782;

    public static int shape_ffffff_r20_bottom = 2131231783;

    public static int shape_ffffff_r20_top = 2131231784;

    public static int shape_ffffff_r6 = 2131231785;

    public static int shape_ffffff_round = 2131231786;

    /**
     * The shape_gradient_ entries run 2131231787 to 2131231794, eight names.
     */
    public static int shape_gradient_000000_0to100 = 2131231787;

    public static int shape_gradient_000000_0to50 = 2131231788;

    public static int shape_gradient_0f0f0f = 2131231789;

    public static int shape_gradient_0f0f0f_chart = 2131231790;

    public static int shape_gradient_d7d7d00_0to100 = 2131231791;

    public static int shape_gradient_home_card = 2131231792;

    public static int shape_gradient_run_index = 2131231793;

    public static int shape_gradient_run_top = 2131231794;

    public static int shape_gray = 2131231795;

    public static int shape_image_mask = 2131231796;

    public static int shape_invite_edit = 2131231797;

    public static int shape_level2_stock = 2131231798;

    public static int shape_level3_overlay = 2131231799;

    /**
     * shape_level_2_r12 (2131231800) comes after shape_level3_overlay (2131231799) because the
     * underscore sorts after every digit.
     */
    public static int shape_level_2_r12 = 2131231800;

    public static int shape_level_2_r16 = 2131231801;

    public static int shape_map_mask_bg = 2131231802;

    public static int shape_mask = 2131231803;

    public static int shape_mask_bg_top = 2131231804;

    public static int shape_more_action = 2131231805;

    public static int shape_photo_stock = 2131231806;

    public static int shape_profile_vip = 2131231807;

    public static int shape_reaction = 2131231808;

    public static int shape_reaction_bg = 2131231809;

    public static int shape_run_start_bg = 2131231810;

    public static int shape_running_bg = 2131231811;

    public static int shape_share_card = 2131231812;

    public static int shape_share_gradient = 2131231813;

    public static int shape_share_gradient_no_corner = 2131231814;

    public static int shape_theme_photo = 2131231815;

    public static int shape_theme_round = 2131231816;

    public static int shape_theme_round_no_gradient = 2131231817;

    public static int shape_white_round = 2131231818;

    public static int shape_widget_dark = 2131231819;

    public static int shape_widget_light = 2131231820;

    public static int shape_workout_card_mask = 2131231821;

    /**
     * share_map_check continues the shape_ run without a gap. Values keep stepping by 1 through
     * spot_corners_bg at 2131231825.
     */
    public static int share_map_check = 2131231822;

    public static int splash_fake_drawable = 2131231823;

    public static int splash_icon = 2131231824;

    public static int spot_corners_bg = 2131231825;

    /**
     * svg_add is two above the next free value after spot_corners_bg (2131231825), leaving
     * 2131231826 and 2131231827 unassigned. It starts an unbroken run of 162 names up to
     * 2131231989, and the tab_ entries continue from there without a gap.
     */
    public static int svg_add = 2131231828;

    public static int svg_add_reaction = 2131231829;

    public static int svg_add_white = 2131231830;

    public static int svg_app_title = 2131231831;

    public static int svg_arrow_expand = 2131231832;

    public static int svg_avatar_more = 2131231833;

    public static int svg_back = 2131231834;

    public static int svg_btn = 2131231835;

    public static int svg_camera = 2131231836;

    public static int svg_challenge_award = 2131231837;

    public static int svg_challenge_icon = 2131231838;

    public static int svg_challenge_joined = 2131231839;

    public static int svg_challenge_more = 2131231840;

    public static int svg_challenge_target = 2131231841;

    public static int svg_challenge_winner = 2131231842;

    public static int svg_chart_expand = 2131231843;

    /**
     * svg_checkbox_normal and svg_checkbox_selected (2131231844, 2131231845) are separate from
     * common_svg_checkbox_selected and common_svg_checkbox_unselected (2131230973, 2131230974) and
     * from selector_checkbox (2131231715).
     */
    public static int svg_checkbox_normal = 2131231844;

    public static int svg_checkbox_selected = 2131231845;

    public static int svg_close = 2131231846;

    public static int svg_club = 2131231847;

    public static int svg_community_empty = 2131231848;

    public static int svg_create_activity = 2131231849;

    public static int svg_data_manage = 2131231850;

    public static int svg_delete = 2131231851;

    public static int svg_delete_img = 2131231852;

    public static int svg_desc = 2131231853;

    public static int svg_device_phone = 2131231854;

    public static int svg_dialog_test = 2131231855;

    public static int svg_distance_style = 2131231856;

    public static int svg_edig_menu = 2131231857;

    public static int svg_edit_avatar = 2131231858;

    public static int svg_entry_dark = 2131231859;

    public static int svg_entry_light = 2131231860;

    public static int svg_expand = 2131231861;

    public static int svg_expand_1 = 2131231862;

    public static int svg_fold_1 = 2131231863;

    /**
     * The svg_gear_ entries are consecutive, from 2131231864 to 2131231885, one per name.
     * svg_gear_default falls alphabetically between bmai and dowin, not at an end.
     */
    public static int svg_gear_361 = 2131231864;

    public static int svg_gear_adidas = 2131231865;

    public static int svg_gear_anta = 2131231866;

    public static int svg_gear_asics = 2131231867;

    public static int svg_gear_bmai = 2131231868;

    public static int svg_gear_brooks = 2131231869;

    /**
     * svg_gear_default is six above the gear block's first value, 2131231864. The block has 22
     * entries, so it ends at 2131231864 + 21 = 2131231885.
     */
    public static int svg_gear_default = 2131231870;

    public static int svg_gear_dowin = 2131231871;

    public static int svg_gear_erke = 2131231872;

    public static int svg_gear_hoka = 2131231873;

    public static int svg_gear_jordan = 2131231874;

    public static int svg_gear_kailas = 2131231875;

    public static int svg_gear_lining = 2131231876;

    public static int svg_gear_mizuno = 2131231877;

    public static int svg_gear_new_balance = 2131231878;

    public static int svg_gear_nike = 2131231879;

    public static int svg_gear_on = 2131231880;

    public static int svg_gear_puma = 2131231881;

    public static int svg_gear_salomon = 2131231882;

    public static int svg_gear_saucony = 2131231883;

    public static int svg_gear_tebu = 2131231884;

    public static int svg_gear_under_armour = 2131231885;

    /**
     * svg_heart follows the last gear entry directly at 2131231886, so the gear block has no gap
     * on either side.
     */
    public static int svg_heart = 2131231886;

    public static int svg_heatmap_style = 2131231887;

    public static int svg_image_default = 2131231888;

    public static int svg_inrun_lock = 2131231889;

    public static int svg_inrun_pause = 2131231890;

    public static int svg_inrun_running = 2131231891;

    public static int svg_inrun_state_running = 2131231892;

    public static int svg_inrun_state_to_play = 2131231893;

    public static int svg_inrun_stop = 2131231894;

    /**
     * svg_inrun_unlock is six above svg_inrun_lock (2131231889), because the pause, running, state
     * and stop names sort between them. The svg_inrun_ block spans seven values.
     */
    public static int svg_inrun_unlock = 2131231895;

    public static int svg_invite = 2131231896;

    public static int svg_location = 2131231897;

    public static int svg_member_manage = 2131231898;

    public static int svg_overlay = 2131231899;

    public static int svg_pace = 2131231900;

    public static int svg_pause = 2131231901;

    public static int svg_plus = 2131231902;

    public static int svg_polygon = 2131231903;

    public static int svg_post_default_bg = 2131231904;

    /**
     * The svg_profile_ entries run 2131231905 to 2131231915, 11 names.
     */
    public static int svg_profile_achievement = 2131231905;

    public static int svg_profile_activities = 2131231906;

    public static int svg_profile_club = 2131231907;

    public static int svg_profile_data = 2131231908;

    public static int svg_profile_gear = 2131231909;

    public static int svg_profile_pb = 2131231910;

    public static int svg_profile_postcard = 2131231911;

    public static int svg_profile_score = 2131231912;

    public static int svg_profile_setting = 2131231913;

    public static int svg_profile_vip_bg = 2131231914;

    public static int svg_profile_widget = 2131231915;

    public static int svg_question = 2131231916;

    public static int svg_quit_group = 2131231917;

    public static int svg_race_location = 2131231918;

    public static int svg_rank_invate = 2131231919;

    public static int svg_rank_user_icon_lefg = 2131231920;

    public static int svg_rank_user_icon_right = 2131231921;

    public static int svg_record_tips = 2131231922;

    public static int svg_redus = 2131231923;

    public static int svg_repeat = 2131231924;

    public static int svg_right = 2131231925;

    public static int svg_run = 2131231926;

    public static int svg_run_cursor = 2131231927;

    public static int svg_run_gear = 2131231928;

    public static int svg_run_heat = 2131231929;

    public static int svg_run_location = 2131231930;

    /**
     * svg_run_lock (2131231931) is a separate field from svg_inrun_lock (2131231889).
     */
    public static int svg_run_lock = 2131231931;

    public static int svg_run_model = 2131231932;

    public static int svg_run_start = 2131231933;

    public static int svg_run_stop = 2131231934;

    public static int svg_run_target = 2131231935;

    public static int svg_run_train = 2131231936;

    public static int svg_run_type = 2131231937;

    /**
     * The ten svg_run_type_ variants fill 2131231938 to 2131231947, directly after svg_run_type at
     * 2131231937.
     */
    public static int svg_run_type_cross = 2131231938;

    public static int svg_run_type_freedom = 2131231939;

    public static int svg_run_type_halfmarathon = 2131231940;

    public static int svg_run_type_hiking = 2131231941;

    public static int svg_run_type_indoor = 2131231942;

    public static int svg_run_type_interval = 2131231943;

    public static int svg_run_type_marathon = 2131231944;

    public static int svg_run_type_runway = 2131231945;

    public static int svg_run_type_training = 2131231946;

    public static int svg_run_type_ultra = 2131231947;

    public static int svg_search = 2131231948;

    public static int svg_share = 2131231949;

    public static int svg_shoes_camera = 2131231950;

    public static int svg_team = 2131231951;

    public static int svg_text_bio = 2131231952;

    /**
     * The svg_training_ entries run 2131231953 to 2131231964, 12 names.
     */
    public static int svg_training_date = 2131231953;

    public static int svg_training_delete_item = 2131231954;

    public static int svg_training_distance = 2131231955;

    public static int svg_training_group_add = 2131231956;

    public static int svg_training_group_remove = 2131231957;

    public static int svg_training_group_tag = 2131231958;

    public static int svg_training_heart = 2131231959;

    public static int svg_training_range = 2131231960;

    public static int svg_training_recover = 2131231961;

    public static int svg_training_relax = 2131231962;

    public static int svg_training_repeat = 2131231963;

    public static int svg_training_warm_up = 2131231964;

    /**
     * svg_under_armour (2131231965) and svg_gear_under_armour (2131231885) are separate fields
     * with different values.
     */
    public static int svg_under_armour = 2131231965;

    public static int svg_vote_left = 2131231966;

    public static int svg_vote_right = 2131231967;

    public static int svg_watch_amazift = 2131231968;

    public static int svg_watch_apple = 2131231969;

    public static int svg_watch_coros = 2131231970;

    /**
     * svg_watch_default is 2131231971, inside a seven-entry block that spans 2131231968 to
     * 2131231974 and not at either end.
     */
    public static int svg_watch_default = 2131231971;

    public static int svg_watch_garmin = 2131231972;

    public static int svg_watch_huawei = 2131231973;

    public static int svg_watch_suunto = 2131231974;

    public static int svg_wechat = 2131231975;

    /**
     * The svg_workout_ entries run 2131231976 to 2131231988, 13 names.
     */
    public static int svg_workout_advance = 2131231976;

    public static int svg_workout_device = 2131231977;

    public static int svg_workout_distance_segment = 2131231978;

    public static int svg_workout_edit = 2131231979;

    public static int svg_workout_heart = 2131231980;

    public static int svg_workout_images = 2131231981;

    public static int svg_workout_map_layer = 2131231982;

    public static int svg_workout_pace_segment = 2131231983;

    public static int svg_workout_pace_statistics = 2131231984;

    public static int svg_workout_post = 2131231985;

    public static int svg_workout_setting = 2131231986;

    public static int svg_workout_training_segment = 2131231987;

    /**
     * The suffixed name is one above svg_workout_training_segment (2131231987), as a longer name
     * sorts right after the name it starts with.
     */
    public static int svg_workout_training_segment_1 = 2131231988;

    public static int svg_xhs = 2131231989;

    /**
     * The tab entries pair each selected state with its unselected state, one apart in value. For
     * example, tab_svg_run_selected 2131232000 is followed by tab_svg_run_unselected 2131232001.
     */
    public static int tab_home = 2131231990;

    /**
     * tab_home_selected is one above tab_home (2131231990). Both are separate from
     * tab_svg_home_selected (2131231994) and tab_svg_home_unselected (2131231995).
     */
    public static int tab_home_selected = 2131231991;

    /**
     * Across the five tab_svg_ pairs, each selected ID is even and its unselected ID is that value
     * plus 1. For example, club has 2131231992 and 2131231993.
     */
    public static int tab_svg_club_selected = 2131231992;

    public static int tab_svg_club_unselected = 2131231993;

    public static int tab_svg_home_selected = 2131231994;

    public static int tab_svg_home_unselected = 2131231995;

    public static int tab_svg_mine_selected = 2131231996;

    public static int tab_svg_mine_unselected = 2131231997;

    public static int tab_svg_record_selected = 2131231998;

    public static int tab_svg_record_unselected = 2131231999;

    public static int tab_svg_run_selected = 2131232000;

    public static int tab_svg_run_unselected = 2131232001;

    /**
     * A jump from 2131232001 to 2131232046, a difference of 45.
     */
    public static int vote_right_shape = 2131232046;

    /**
     * workout_pop_bg is one above vote_right_shape (2131232046), and workout_segment_bg follows at
     * 2131232048. vote_right_shape is a separate field from svg_vote_right (2131231967).
     */
    public static int workout_pop_bg = 2131232047;

    /**
     * This is the largest value in the table. No drawable ID here exceeds 2131232048.
     */
    public static int workout_segment_bg = 2131232048;
}
