/*
 * Holds a flat table of named int identifiers as public static fields with no methods, so other
 * code reads each one directly by name, such as ColorResources.mtrl_error. Every value is written
 * in hex with the same leading digits 0x7f06. The values rise strictly from top to bottom in the
 * same order as the alphabetically sorted field names, so no two fields share a value. The fields
 * are not final, so a reader gets whatever value the field holds at run time rather than a copy
 * fixed when the reader was compiled.
 */
package app.theme.resources;

/**
 * Declared abstract, so it can't be created with new, and callers use only its static fields.
 * Because the fields are not final, they are not compile-time constants: they can't serve as case
 * labels in a switch statement. Any code may also reassign one, and after that the ordering and
 * uniqueness described above no longer hold for that field.
 */
public abstract class ColorResources {
    /**
     * Names starting with an underscore sort first because '_' comes before every lowercase letter
     * in character order. That is why this group holds the lowest values, 0x7f060000 through
     * 0x7f060006, each one more than the last.
     */
    public static int _xpopup_content_color = 0x7f060000;
    public static int _xpopup_dark_color = 0x7f060001;
    public static int _xpopup_light_color = 0x7f060002;
    public static int _xpopup_list_dark_divider = 0x7f060003;
    public static int _xpopup_list_divider = 0x7f060004;
    public static int _xpopup_title_color = 0x7f060005;
    public static int _xpopup_white_color = 0x7f060006;
    /**
     * Inside this run the values step by exactly one, from 0x7f060007 here up to 0x7f06001f on
     * abc_tint_switch_track. Within an unbroken run, each field's value is the previous field's
     * value plus one.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060007;
    public static int abc_background_cache_hint_selector_material_light = 0x7f060008;
    public static int abc_btn_colored_borderless_text_material = 0x7f060009;
    public static int abc_btn_colored_text_material = 0x7f06000a;
    public static int abc_color_highlight_material = 0x7f06000b;
    public static int abc_decor_view_status_guard = 0x7f06000c;
    public static int abc_decor_view_status_guard_light = 0x7f06000d;
    public static int abc_hint_foreground_material_dark = 0x7f06000e;
    public static int abc_hint_foreground_material_light = 0x7f06000f;
    public static int abc_primary_text_disable_only_material_dark = 0x7f060010;
    public static int abc_primary_text_disable_only_material_light = 0x7f060011;
    public static int abc_primary_text_material_dark = 0x7f060012;
    public static int abc_primary_text_material_light = 0x7f060013;
    public static int abc_search_url_text = 0x7f060014;
    public static int abc_search_url_text_normal = 0x7f060015;
    public static int abc_search_url_text_pressed = 0x7f060016;
    public static int abc_search_url_text_selected = 0x7f060017;
    public static int abc_secondary_text_material_dark = 0x7f060018;
    public static int abc_secondary_text_material_light = 0x7f060019;
    public static int abc_tint_btn_checkable = 0x7f06001a;
    public static int abc_tint_default = 0x7f06001b;
    public static int abc_tint_edittext = 0x7f06001c;
    public static int abc_tint_seek_thumb = 0x7f06001d;
    public static int abc_tint_spinner = 0x7f06001e;
    public static int abc_tint_switch_track = 0x7f06001f;
    /**
     * The values are not contiguous across the whole table: after 0x7f06001f the next value is
     * 0x7f060021, and later jumps are larger, such as 0x7f06004b to 0x7f0600d5. Code must read
     * each identifier by its field name and never compute one from another by adding an offset.
     */
    public static int accent_material_dark = 0x7f060021;
    public static int accent_material_light = 0x7f060022;
    public static int androidx_core_ripple_material_light = 0x7f060023;
    public static int androidx_core_secondary_text_default_material_light = 0x7f060024;
    public static int background_floating_material_dark = 0x7f060028;
    public static int background_floating_material_light = 0x7f060029;
    /**
     * Fields ending in _dark and _light come in adjacent pairs with the dark one first, because
     * 'd' sorts before 'l'. So each light value is its dark partner plus one, as with 0x7f06002a
     * and 0x7f06002b here.
     */
    public static int background_material_dark = 0x7f06002a;
    public static int background_material_light = 0x7f06002b;
    public static int bright_foreground_disabled_material_dark = 0x7f06003e;
    public static int bright_foreground_disabled_material_light = 0x7f06003f;
    public static int bright_foreground_inverse_material_dark = 0x7f060040;
    public static int bright_foreground_inverse_material_light = 0x7f060041;
    public static int bright_foreground_material_dark = 0x7f060042;
    public static int bright_foreground_material_light = 0x7f060043;
    public static int button_material_dark = 0x7f060044;
    public static int button_material_light = 0x7f060045;
    /**
     * The cardview_ entries resume at 0x7f060048, while button_material_light ends at 0x7f060045.
     * The two values in between appear nowhere in this table.
     */
    public static int cardview_dark_background = 0x7f060048;
    public static int cardview_light_background = 0x7f060049;
    public static int cardview_shadow_end_color = 0x7f06004a;
    public static int cardview_shadow_start_color = 0x7f06004b;
    /**
     * The design_dark_default_ run sorts ahead of design_default_ because, after "design_d", 'a'
     * precedes 'e'. The dark run therefore ends at 0x7f0600e3 and the other starts at 0x7f0600e4.
     */
    public static int design_bottom_navigation_shadow_color = 0x7f0600d5;
    public static int design_box_stroke_color = 0x7f0600d6;
    public static int design_dark_default_color_background = 0x7f0600d7;
    public static int design_dark_default_color_error = 0x7f0600d8;
    public static int design_dark_default_color_on_background = 0x7f0600d9;
    public static int design_dark_default_color_on_error = 0x7f0600da;
    public static int design_dark_default_color_on_primary = 0x7f0600db;
    public static int design_dark_default_color_on_secondary = 0x7f0600dc;
    public static int design_dark_default_color_on_surface = 0x7f0600dd;
    public static int design_dark_default_color_primary = 0x7f0600de;
    public static int design_dark_default_color_primary_dark = 0x7f0600df;
    public static int design_dark_default_color_primary_variant = 0x7f0600e0;
    public static int design_dark_default_color_secondary = 0x7f0600e1;
    public static int design_dark_default_color_secondary_variant = 0x7f0600e2;
    public static int design_dark_default_color_surface = 0x7f0600e3;
    public static int design_default_color_background = 0x7f0600e4;
    public static int design_default_color_error = 0x7f0600e5;
    public static int design_default_color_on_background = 0x7f0600e6;
    public static int design_default_color_on_error = 0x7f0600e7;
    public static int design_default_color_on_primary = 0x7f0600e8;
    public static int design_default_color_on_secondary = 0x7f0600e9;
    public static int design_default_color_on_surface = 0x7f0600ea;
    public static int design_default_color_primary = 0x7f0600eb;
    public static int design_default_color_primary_dark = 0x7f0600ec;
    public static int design_default_color_primary_variant = 0x7f0600ed;
    public static int design_default_color_secondary = 0x7f0600ee;
    public static int design_default_color_secondary_variant = 0x7f0600ef;
    public static int design_default_color_surface = 0x7f0600f0;
    public static int design_error = 0x7f0600f1;
    public static int design_fab_shadow_end_color = 0x7f0600f2;
    public static int design_fab_shadow_mid_color = 0x7f0600f3;
    public static int design_fab_shadow_start_color = 0x7f0600f4;
    public static int design_fab_stroke_end_inner_color = 0x7f0600f5;
    public static int design_fab_stroke_end_outer_color = 0x7f0600f6;
    public static int design_fab_stroke_top_inner_color = 0x7f0600f7;
    public static int design_fab_stroke_top_outer_color = 0x7f0600f8;
    public static int design_icon_tint = 0x7f0600f9;
    public static int design_snackbar_background_color = 0x7f0600fa;
    public static int dim_foreground_disabled_material_dark = 0x7f060110;
    public static int dim_foreground_disabled_material_light = 0x7f060111;
    public static int dim_foreground_material_dark = 0x7f060112;
    public static int dim_foreground_material_light = 0x7f060113;
    public static int error_color_material_dark = 0x7f060115;
    public static int error_color_material_light = 0x7f060116;
    public static int foreground_material_dark = 0x7f060129;
    public static int foreground_material_light = 0x7f06012a;
    public static int highlighted_text_material_dark = 0x7f06012b;
    public static int highlighted_text_material_light = 0x7f06012c;
    /**
     * The material_blue_grey_ entries come before material_cursor_color, and material_deep_teal_
     * follows it, since 'b' < 'c' < 'd'. Together they form one unbroken run from 0x7f0602eb to
     * 0x7f0602f0.
     */
    public static int material_blue_grey_800 = 0x7f0602eb;
    public static int material_blue_grey_900 = 0x7f0602ec;
    public static int material_blue_grey_950 = 0x7f0602ed;
    public static int material_cursor_color = 0x7f0602ee;
    public static int material_deep_teal_200 = 0x7f0602ef;
    public static int material_deep_teal_500 = 0x7f0602f0;
    /**
     * Order follows the names as text, not the numbers inside them. material_grey_50 gets
     * 0x7f06033d, after material_grey_300 at 0x7f06033c, because the character '5' sorts after
     * '3'. A larger number in the name does not mean a larger value.
     */
    public static int material_grey_100 = 0x7f06033b;
    public static int material_grey_300 = 0x7f06033c;
    public static int material_grey_50 = 0x7f06033d;
    public static int material_grey_600 = 0x7f06033e;
    public static int material_grey_800 = 0x7f06033f;
    public static int material_grey_850 = 0x7f060340;
    public static int material_grey_900 = 0x7f060341;
    public static int material_on_background_disabled = 0x7f060346;
    public static int material_on_background_emphasis_high_type = 0x7f060347;
    public static int material_on_background_emphasis_medium = 0x7f060348;
    public static int material_on_primary_disabled = 0x7f060349;
    public static int material_on_primary_emphasis_high_type = 0x7f06034a;
    public static int material_on_primary_emphasis_medium = 0x7f06034b;
    public static int material_on_surface_disabled = 0x7f06034c;
    public static int material_on_surface_emphasis_high_type = 0x7f06034d;
    public static int material_on_surface_emphasis_medium = 0x7f06034e;
    public static int material_on_surface_stroke = 0x7f06034f;
    /**
     * material_slider_ starts at 0x7f060384, far above material_on_surface_stroke at 0x7f06034f.
     * Fields that sit next to each other in this source can differ by much more than one.
     */
    public static int material_slider_active_tick_marks_color = 0x7f060384;
    public static int material_slider_active_track_color = 0x7f060385;
    public static int material_slider_halo_color = 0x7f060386;
    public static int material_slider_inactive_tick_marks_color = 0x7f060387;
    public static int material_slider_inactive_track_color = 0x7f060388;
    public static int material_slider_thumb_color = 0x7f060389;
    public static int material_timepicker_button_background = 0x7f06038a;
    public static int material_timepicker_button_stroke = 0x7f06038b;
    public static int material_timepicker_clock_text_color = 0x7f06038c;
    public static int material_timepicker_clockface = 0x7f06038d;
    public static int material_timepicker_modebutton_tint = 0x7f06038e;
    /**
     * The mtrl_ run from 0x7f0603a1 to 0x7f0603c8 has no gaps. It then skips to 0x7f0603cd at
     * mtrl_tabs_colored_ripple_color, so a range check over this prefix's values must allow for
     * that break.
     */
    public static int mtrl_btn_bg_color_selector = 0x7f0603a1;
    public static int mtrl_btn_ripple_color = 0x7f0603a2;
    public static int mtrl_btn_stroke_color_selector = 0x7f0603a3;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0603a4;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0603a5;
    public static int mtrl_btn_text_color_disabled = 0x7f0603a6;
    public static int mtrl_btn_text_color_selector = 0x7f0603a7;
    public static int mtrl_btn_transparent_bg_color = 0x7f0603a8;
    public static int mtrl_calendar_item_stroke_color = 0x7f0603a9;
    public static int mtrl_calendar_selected_range = 0x7f0603aa;
    public static int mtrl_card_view_foreground = 0x7f0603ab;
    public static int mtrl_card_view_ripple = 0x7f0603ac;
    public static int mtrl_chip_background_color = 0x7f0603ad;
    public static int mtrl_chip_close_icon_tint = 0x7f0603ae;
    public static int mtrl_chip_surface_color = 0x7f0603af;
    public static int mtrl_chip_text_color = 0x7f0603b0;
    public static int mtrl_choice_chip_background_color = 0x7f0603b1;
    public static int mtrl_choice_chip_ripple_color = 0x7f0603b2;
    public static int mtrl_choice_chip_text_color = 0x7f0603b3;
    public static int mtrl_error = 0x7f0603b4;
    public static int mtrl_fab_bg_color_selector = 0x7f0603b5;
    public static int mtrl_fab_icon_text_color_selector = 0x7f0603b6;
    public static int mtrl_fab_ripple_color = 0x7f0603b7;
    public static int mtrl_filled_background_color = 0x7f0603b8;
    public static int mtrl_filled_icon_tint = 0x7f0603b9;
    public static int mtrl_filled_stroke_color = 0x7f0603ba;
    public static int mtrl_indicator_text_color = 0x7f0603bb;
    public static int mtrl_navigation_bar_colored_item_tint = 0x7f0603bc;
    public static int mtrl_navigation_bar_colored_ripple_color = 0x7f0603bd;
    public static int mtrl_navigation_bar_item_tint = 0x7f0603be;
    public static int mtrl_navigation_bar_ripple_color = 0x7f0603bf;
    public static int mtrl_navigation_item_background_color = 0x7f0603c0;
    public static int mtrl_navigation_item_icon_tint = 0x7f0603c1;
    public static int mtrl_navigation_item_text_color = 0x7f0603c2;
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603c3;
    public static int mtrl_on_surface_ripple_color = 0x7f0603c4;
    public static int mtrl_outlined_icon_tint = 0x7f0603c5;
    public static int mtrl_outlined_stroke_color = 0x7f0603c6;
    public static int mtrl_popupmenu_overlay_color = 0x7f0603c7;
    public static int mtrl_scrim_color = 0x7f0603c8;
    public static int mtrl_tabs_colored_ripple_color = 0x7f0603cd;
    public static int mtrl_tabs_icon_color_selector = 0x7f0603ce;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0603cf;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0603d0;
    public static int mtrl_tabs_ripple_color = 0x7f0603d1;
    public static int mtrl_text_btn_text_color_selector = 0x7f0603d2;
    public static int mtrl_textinput_default_box_stroke_color = 0x7f0603d3;
    public static int mtrl_textinput_disabled_color = 0x7f0603d4;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0603d5;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0603d6;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0603d7;
    /**
     * Each field gets its value from its own initializer when the class is initialized, before any
     * caller's first read. Nothing in this class changes a value afterwards.
     */
    public static int notification_action_color_filter = 0x7f0603d8;
    public static int notification_icon_bg_color = 0x7f0603d9;
    public static int primary_dark_material_dark = 0x7f0603de;
    public static int primary_dark_material_light = 0x7f0603df;
    public static int primary_material_dark = 0x7f0603e0;
    public static int primary_material_light = 0x7f0603e1;
    public static int primary_text_default_material_dark = 0x7f0603e2;
    public static int primary_text_default_material_light = 0x7f0603e3;
    public static int primary_text_disabled_material_dark = 0x7f0603e4;
    public static int primary_text_disabled_material_light = 0x7f0603e5;
    /**
     * The ripple_material_ pair picks up at 0x7f060411, while primary_text_disabled_material_light
     * ends at 0x7f0603e5. The dark-then-light pairing and the plus-one step still hold inside each
     * pair.
     */
    public static int ripple_material_dark = 0x7f060411;
    public static int ripple_material_light = 0x7f060412;
    public static int secondary_text_default_material_dark = 0x7f060413;
    public static int secondary_text_default_material_light = 0x7f060414;
    public static int secondary_text_disabled_material_dark = 0x7f060415;
    public static int secondary_text_disabled_material_light = 0x7f060416;
    public static int switch_thumb_disabled_material_dark = 0x7f06041e;
    public static int switch_thumb_disabled_material_light = 0x7f06041f;
    public static int switch_thumb_material_dark = 0x7f060420;
    public static int switch_thumb_material_light = 0x7f060421;
    public static int switch_thumb_normal_material_dark = 0x7f060422;
    public static int switch_thumb_normal_material_light = 0x7f060423;
    /**
     * The last pair holds the highest value, 0x7f060441. Because the values rise strictly, the
     * first and last fields bound every value here, from 0x7f060000 to 0x7f060441, as long as no
     * field has been reassigned.
     */
    public static int tooltip_background_dark = 0x7f060440;
    public static int tooltip_background_light = 0x7f060441;
}
