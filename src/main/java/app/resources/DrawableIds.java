/*
 * Gives each image name an int value through public static fields of one abstract class, so other
 * code reads DrawableIds.<name> instead of writing the number. There are no methods or instance
 * state: each of the 188 fields is set by its initializer when the class is initialized and is
 * read without creating an object. Every value shares the high 16 bits 0x7f08, and the low 16 bits
 * rise strictly from 0x0031 to 0x0506 while the names run in ASCII order. As a result no two
 * fields share a value, and a lookup from value to name is one-to-one.
 */
package app.resources;

/**
 * 图片资源ID
 */
public abstract class DrawableIds {

    /**
     * 0x7f080031 is 2,131,230,769 in decimal (0x7f08 × 65536 = 2,131,230,720, plus 0x31 = 49).
     * From here through abc_vector_test each value is one more than the one above: 79 fields
     * covering 0x31 to 0x7f with no gaps. A new entry has to go in by name with a value that keeps
     * both the name order and the value order.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080031;
    /**
     * The fields are not final, so they are not compile-time constants. Other classes cannot use
     * them as case labels in a switch. A reader gets whatever the field holds at the moment of the
     * read, and an assignment anywhere changes it for every later reader.
     */
    public static int abc_action_bar_item_background_material = 0x7f080032;
    public static int abc_btn_borderless_material = 0x7f080033;
    public static int abc_btn_check_material = 0x7f080034;
    public static int abc_btn_check_material_anim = 0x7f080035;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080036;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080037;
    public static int abc_btn_colored_material = 0x7f080038;
    public static int abc_btn_default_mtrl_shape = 0x7f080039;
    public static int abc_btn_radio_material = 0x7f08003a;
    public static int abc_btn_radio_material_anim = 0x7f08003b;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08003c;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08003d;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003e;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003f;
    public static int abc_cab_background_internal_bg = 0x7f080040;
    public static int abc_cab_background_top_material = 0x7f080041;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080042;
    public static int abc_control_background_material = 0x7f080043;
    public static int abc_dialog_material_background = 0x7f080044;
    public static int abc_edit_text_material = 0x7f080045;
    public static int abc_ic_ab_back_material = 0x7f080046;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080047;
    public static int abc_ic_clear_material = 0x7f080048;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080049;
    public static int abc_ic_go_search_api_material = 0x7f08004a;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004b;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08004c;
    public static int abc_ic_menu_overflow_material = 0x7f08004d;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004e;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004f;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f080050;
    public static int abc_ic_search_api_material = 0x7f080051;
    public static int abc_ic_voice_search_api_material = 0x7f080052;
    public static int abc_item_background_holo_dark = 0x7f080053;
    public static int abc_item_background_holo_light = 0x7f080054;
    public static int abc_list_divider_material = 0x7f080055;
    public static int abc_list_divider_mtrl_alpha = 0x7f080056;
    public static int abc_list_focused_holo = 0x7f080057;
    public static int abc_list_longpressed_holo = 0x7f080058;
    public static int abc_list_pressed_holo_dark = 0x7f080059;
    public static int abc_list_pressed_holo_light = 0x7f08005a;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f08005b;
    public static int abc_list_selector_background_transition_holo_light = 0x7f08005c;
    public static int abc_list_selector_disabled_holo_dark = 0x7f08005d;
    public static int abc_list_selector_disabled_holo_light = 0x7f08005e;
    public static int abc_list_selector_holo_dark = 0x7f08005f;
    public static int abc_list_selector_holo_light = 0x7f080060;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080061;
    public static int abc_popup_background_mtrl_mult = 0x7f080062;
    public static int abc_ratingbar_indicator_material = 0x7f080063;
    public static int abc_ratingbar_material = 0x7f080064;
    public static int abc_ratingbar_small_material = 0x7f080065;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080066;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080067;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080068;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080069;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f08006a;
    public static int abc_seekbar_thumb_material = 0x7f08006b;
    public static int abc_seekbar_tick_mark_material = 0x7f08006c;
    public static int abc_seekbar_track_material = 0x7f08006d;
    public static int abc_spinner_mtrl_am_alpha = 0x7f08006e;
    public static int abc_spinner_textfield_background_material = 0x7f08006f;
    public static int abc_star_black_48dp = 0x7f080070;
    public static int abc_star_half_black_48dp = 0x7f080071;
    public static int abc_switch_thumb_material = 0x7f080072;
    public static int abc_switch_track_mtrl_alpha = 0x7f080073;
    public static int abc_tab_indicator_material = 0x7f080074;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080075;
    public static int abc_text_cursor_material = 0x7f080076;
    public static int abc_text_select_handle_left_mtrl = 0x7f080077;
    public static int abc_text_select_handle_middle_mtrl = 0x7f080078;
    public static int abc_text_select_handle_right_mtrl = 0x7f080079;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f08007a;
    public static int abc_textfield_default_mtrl_alpha = 0x7f08007b;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08007c;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f08007d;
    public static int abc_textfield_search_material = 0x7f08007e;
    /**
     * Last field of the first unbroken run. The next value is 0x7f080081, so 0x7f080080 is not
     * given to any name here.
     */
    public static int abc_vector_test = 0x7f08007f;
    public static int avd_hide_password = 0x7f080081;
    public static int avd_show_password = 0x7f080082;
    /**
     * Values jump from 0x82 to 0x92, leaving the 15 numbers 0x83 to 0x91 unused here. This field
     * and the next seven are consecutive, 0x92 to 0x99.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f080092;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080093;
    public static int btn_checkbox_unchecked_mtrl = 0x7f080094;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080095;
    public static int btn_radio_off_mtrl = 0x7f080096;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080097;
    public static int btn_radio_on_mtrl = 0x7f080098;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080099;
    /**
     * The next jump is from 0x99 to 0x110. The five design_ fields then take 0x110 to 0x114 in a
     * row.
     */
    public static int design_fab_background = 0x7f080110;
    public static int design_ic_visibility = 0x7f080111;
    public static int design_ic_visibility_off = 0x7f080112;
    public static int design_password_eye = 0x7f080113;
    public static int design_snackbar_background = 0x7f080114;
    /**
     * Values resume at 0x1a4 after 0x114. 0x1a5, 0x1a6 and 0x1ad are then skipped among the ic_
     * entries, so a field's value cannot be worked out from its position in the list.
     */
    public static int ic_arrow_back_black_24 = 0x7f0801a4;
    public static int ic_call_answer = 0x7f0801a7;
    public static int ic_call_answer_low = 0x7f0801a8;
    public static int ic_call_answer_video = 0x7f0801a9;
    public static int ic_call_answer_video_low = 0x7f0801aa;
    public static int ic_call_decline = 0x7f0801ab;
    public static int ic_call_decline_low = 0x7f0801ac;
    public static int ic_clear_black_24 = 0x7f0801ae;
    public static int ic_clock_black_24dp = 0x7f0801af;
    public static int ic_keyboard_black_24dp = 0x7f0801d2;
    /**
     * Names sort by character code, not by meaning. ic_m3_ comes before ic_mtrl_ because '3'
     * (0x33) is lower than 't' (0x74), and the values follow that order (0x1d5 before 0x261).
     */
    public static int ic_m3_chip_check = 0x7f0801d5;
    public static int ic_m3_chip_checked_circle = 0x7f0801d6;
    public static int ic_m3_chip_close = 0x7f0801d7;
    public static int ic_mtrl_checked_circle = 0x7f080261;
    public static int ic_mtrl_chip_checked_black = 0x7f080262;
    public static int ic_mtrl_chip_checked_circle = 0x7f080263;
    public static int ic_mtrl_chip_close_circle = 0x7f080264;
    public static int ic_search_black_24 = 0x7f080265;
    public static int indeterminate_static = 0x7f080286;
    /**
     * The same rule puts m3_ before material_, since '3' is below 'a'. The gap from 0x286 to 0x28d
     * comes before this run.
     */
    public static int m3_avd_hide_password = 0x7f08028d;
    public static int m3_avd_show_password = 0x7f08028e;
    public static int m3_bottom_sheet_drag_handle = 0x7f08028f;
    public static int m3_password_eye = 0x7f080290;
    public static int m3_popupmenu_background_overlay = 0x7f080291;
    public static int m3_radiobutton_ripple = 0x7f080292;
    public static int m3_selection_control_ripple = 0x7f080293;
    public static int m3_tabs_background = 0x7f080294;
    public static int m3_tabs_line_indicator = 0x7f080295;
    public static int m3_tabs_rounded_line_indicator = 0x7f080296;
    public static int m3_tabs_transparent_background = 0x7f080297;
    /**
     * 0x298, between m3_tabs_transparent_background and this field, is not used.
     */
    public static int material_cursor_drawable = 0x7f080299;
    public static int material_ic_calendar_black_24dp = 0x7f08029a;
    public static int material_ic_clear_black_24dp = 0x7f08029b;
    public static int material_ic_edit_black_24dp = 0x7f08029c;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f08029d;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f08029e;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08029f;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802a0;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0802a1;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0802a2;
    /**
     * Start of the longest run among the later entries: 38 fields from 0x30d to 0x332, each one
     * more than the last, ending at navigation_empty_icon.
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f08030d;
    public static int mtrl_checkbox_button = 0x7f08030e;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f08030f;
    public static int mtrl_checkbox_button_icon = 0x7f080310;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080311;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080312;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080313;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080314;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080315;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080316;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080317;
    public static int mtrl_dialog_background = 0x7f080318;
    public static int mtrl_dropdown_arrow = 0x7f080319;
    public static int mtrl_ic_arrow_drop_down = 0x7f08031a;
    public static int mtrl_ic_arrow_drop_up = 0x7f08031b;
    public static int mtrl_ic_cancel = 0x7f08031c;
    /**
     * check_mark sorts before checkbox_checked because '_' (0x5f) is lower than 'b' (0x62). That
     * is why 0x31d comes before 0x31e.
     */
    public static int mtrl_ic_check_mark = 0x7f08031d;
    public static int mtrl_ic_checkbox_checked = 0x7f08031e;
    public static int mtrl_ic_checkbox_unchecked = 0x7f08031f;
    public static int mtrl_ic_error = 0x7f080320;
    public static int mtrl_ic_indeterminate = 0x7f080321;
    public static int mtrl_navigation_bar_item_background = 0x7f080322;
    public static int mtrl_popupmenu_background = 0x7f080323;
    public static int mtrl_popupmenu_background_overlay = 0x7f080324;
    public static int mtrl_switch_thumb = 0x7f080325;
    public static int mtrl_switch_thumb_checked = 0x7f080326;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f080327;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080328;
    public static int mtrl_switch_thumb_pressed = 0x7f080329;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f08032a;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08032b;
    public static int mtrl_switch_thumb_unchecked = 0x7f08032c;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f08032d;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08032e;
    public static int mtrl_switch_track = 0x7f08032f;
    public static int mtrl_switch_track_decoration = 0x7f080330;
    public static int mtrl_tabs_default_indicator = 0x7f080331;
    public static int navigation_empty_icon = 0x7f080332;
    /**
     * 0x333 to 0x335 are skipped before the notification fields, which then run unbroken from
     * 0x336 to 0x342.
     */
    public static int notification_action_background = 0x7f080336;
    public static int notification_bg = 0x7f080337;
    public static int notification_bg_low = 0x7f080338;
    public static int notification_bg_low_normal = 0x7f080339;
    public static int notification_bg_low_pressed = 0x7f08033a;
    public static int notification_bg_normal = 0x7f08033b;
    public static int notification_bg_normal_pressed = 0x7f08033c;
    public static int notification_icon_background = 0x7f08033d;
    public static int notification_oversize_large_icon_bg = 0x7f08033e;
    public static int notification_template_icon_bg = 0x7f08033f;
    public static int notification_template_icon_low_bg = 0x7f080340;
    public static int notification_tile_bg = 0x7f080341;
    /**
     * notify_ follows every notification_ name because 'i' is lower than 'y' at the sixth
     * character.
     */
    public static int notify_panel_notification_icon_bg = 0x7f080342;
    /**
     * The largest gap in the class: after 0x342 the next value is 0x503, leaving 448 numbers
     * unused here.
     */
    public static int test_level_drawable = 0x7f080503;
    /**
     * 0x504 is skipped between test_level_drawable and this field.
     */
    public static int tooltip_frame_dark = 0x7f080505;
    /**
     * Highest value in the class: 0x7f080506 = 2,131,232,006, still below Integer.MAX_VALUE
     * (2,147,483,647). Every field is therefore a positive int, and sorting by value gives the
     * same order as sorting by name.
     */
    public static int tooltip_frame_light = 0x7f080506;

}
