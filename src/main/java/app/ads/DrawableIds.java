/*
 * Maps drawable names to fixed int resource ids and does nothing else: there are no methods and no
 * instance fields, only public static final constants that callers read directly. The ids fall
 * into separate runs of consecutive values, and each run's start and gaps are noted where the run
 * begins. Every value is a constant expression, so the fields can serve as case labels in a switch
 * or as int annotation arguments. The order of the lines means nothing to the compiler, only to a
 * reader matching entries against the resource table.
 */
package app.ads;

/**
 * Drawable resource ids are kept here as plain int constants. Because they are static final, javac
 * copies each value into every class that reads it, so a changed value only reaches callers once
 * they are recompiled. Each value has to equal the id the resource table gives the drawable of
 * that name. Otherwise a lookup resolves a different drawable or throws for an unknown id.
 */
public final class DrawableIds  {

    /**
     * From here through abc_vector_test the values are consecutive, 2131230770 to 2131230848, one
     * per line: 79 entries.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;
    /**
     * Each line in this run is one more than the line above, so an entry's value is 2131230770
     * plus its position counted from zero, here 1. A name added in the middle of the run still
     * needs the id the resource table reports for it, not a value worked out from its neighbours.
     */
    public static final int abc_action_bar_item_background_material = 2131230771;
    public static final int abc_btn_borderless_material = 2131230772;
    public static final int abc_btn_check_material = 2131230773;
    public static final int abc_btn_check_material_anim = 2131230774;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;
    public static final int abc_btn_colored_material = 2131230777;
    public static final int abc_btn_default_mtrl_shape = 2131230778;
    public static final int abc_btn_radio_material = 2131230779;
    /**
     * Position 10: 2131230770 + 10 = 2131230780, which is one past the plain radio entry at
     * 2131230779.
     */
    public static final int abc_btn_radio_material_anim = 2131230780;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;
    public static final int abc_cab_background_internal_bg = 2131230785;
    public static final int abc_cab_background_top_material = 2131230786;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230787;
    public static final int abc_control_background_material = 2131230788;
    public static final int abc_dialog_material_background = 2131230789;
    public static final int abc_edit_text_material = 2131230790;
    public static final int abc_ic_ab_back_material = 2131230791;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;
    public static final int abc_ic_clear_material = 2131230793;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;
    public static final int abc_ic_go_search_api_material = 2131230795;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;
    /**
     * Position 27: 2131230770 + 27 = 2131230797, the value this line holds. The same sum checks
     * any line in the run.
     */
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;
    public static final int abc_ic_menu_overflow_material = 2131230798;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;
    public static final int abc_ic_search_api_material = 2131230802;
    public static final int abc_ic_voice_search_api_material = 2131230803;
    public static final int abc_item_background_holo_dark = 2131230804;
    public static final int abc_item_background_holo_light = 2131230805;
    public static final int abc_list_divider_material = 2131230806;
    public static final int abc_list_divider_mtrl_alpha = 2131230807;
    public static final int abc_list_focused_holo = 2131230808;
    public static final int abc_list_longpressed_holo = 2131230809;
    public static final int abc_list_pressed_holo_dark = 2131230810;
    public static final int abc_list_pressed_holo_light = 2131230811;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230812;
    public static final int abc_list_selector_background_transition_holo_light = 2131230813;
    public static final int abc_list_selector_disabled_holo_dark = 2131230814;
    public static final int abc_list_selector_disabled_holo_light = 2131230815;
    public static final int abc_list_selector_holo_dark = 2131230816;
    public static final int abc_list_selector_holo_light = 2131230817;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;
    public static final int abc_popup_background_mtrl_mult = 2131230819;
    public static final int abc_ratingbar_indicator_material = 2131230820;
    public static final int abc_ratingbar_material = 2131230821;
    public static final int abc_ratingbar_small_material = 2131230822;
    /**
     * Position 53: 2131230770 + 53 = 2131230823. The three scrubber entries after it each add one,
     * up to 2131230826 for abc_scrubber_primary_mtrl_alpha.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230827;
    public static final int abc_seekbar_thumb_material = 2131230828;
    public static final int abc_seekbar_tick_mark_material = 2131230829;
    public static final int abc_seekbar_track_material = 2131230830;
    public static final int abc_spinner_mtrl_am_alpha = 2131230831;
    public static final int abc_spinner_textfield_background_material = 2131230832;
    public static final int abc_star_black_48dp = 2131230833;
    public static final int abc_star_half_black_48dp = 2131230834;
    public static final int abc_switch_thumb_material = 2131230835;
    public static final int abc_switch_track_mtrl_alpha = 2131230836;
    public static final int abc_tab_indicator_material = 2131230837;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;
    public static final int abc_text_cursor_material = 2131230839;
    public static final int abc_text_select_handle_left_mtrl = 2131230840;
    public static final int abc_text_select_handle_middle_mtrl = 2131230841;
    public static final int abc_text_select_handle_right_mtrl = 2131230842;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230843;
    public static final int abc_textfield_default_mtrl_alpha = 2131230844;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_material = 2131230847;
    /**
     * Position 78, the last abc entry: 2131230770 + 78 = 2131230848, which matches the 79 entries
     * counted at the top of the run.
     */
    public static final int abc_vector_test = 2131230848;
    /**
     * The two admob entries continue the same run at 2131230849 and 2131230850, so this first
     * block holds 81 consecutive ids.
     */
    public static final int admob_close_button_black_circle_white_cross = 2131230849;
    /**
     * Closes the opening run at position 80: 2131230770 + 80 = 2131230850.
     */
    public static final int admob_close_button_white_circle_black_cross = 2131230850;
    /**
     * 2131231044 minus 2131230850 is 194, so the values in between have no constant here. Values
     * keep rising with the alphabetical order of the names through the end of the class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231044;
    /**
     * The checkbox entries come in this order: a state, its transition animation, the other state,
     * then the reverse animation. They are consecutive from 2131231044, so checked is 2131231044
     * and unchecked is two higher at 2131231046.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231045;
    public static final int btn_checkbox_unchecked_mtrl = 2131231046;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231047;
    /**
     * Skips 2131231048 through 2131231051 between the checkbox and radio entries.
     */
    public static final int btn_radio_off_mtrl = 2131231052;
    /**
     * The radio entries repeat the checkbox order eight values later. Each radio id is the
     * checkbox id at the same position plus 8, for example 2131231044 + 8 = 2131231052 for the
     * first state and 2131231047 + 8 = 2131231055 for the last animation.
     */
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231053;
    public static final int btn_radio_on_mtrl = 2131231054;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231055;

    /**
     * Skips 2131231056 through 2131231060.
     */
    public static final int common_full_open_on_phone = 2131231061;
    /**
     * This run covers 2131231061 through 2131231079, so it holds 2131231079 - 2131231061 + 1 = 19
     * constants with no gap inside it.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231062;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231063;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231064;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231065;
    public static final int common_google_signin_btn_icon_disabled = 2131231066;
    public static final int common_google_signin_btn_icon_light = 2131231067;
    public static final int common_google_signin_btn_icon_light_focused = 2131231068;
    public static final int common_google_signin_btn_icon_light_normal = 2131231069;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231070;
    /**
     * The text entries repeat the nine icon suffixes in the same order. Each text id is therefore
     * the icon id with the same suffix plus 9: 2131231062 + 9 = 2131231071 for dark, and
     * 2131231070 + 9 = 2131231079 for light_normal_background.
     */
    public static final int common_google_signin_btn_text_dark = 2131231071;
    public static final int common_google_signin_btn_text_dark_focused = 2131231072;
    public static final int common_google_signin_btn_text_dark_normal = 2131231073;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231074;
    public static final int common_google_signin_btn_text_disabled = 2131231075;
    public static final int common_google_signin_btn_text_light = 2131231076;
    public static final int common_google_signin_btn_text_light_focused = 2131231077;
    public static final int common_google_signin_btn_text_light_normal = 2131231078;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231079;
    /**
     * The gap from 2131231079 to 2131231103 leaves 23 values unlisted. The gmts and googleg
     * entries then run without a break up to 2131231137, which is 35 entries.
     */
    public static final int gmts_ad_sources_icon = 2131231103;
    /**
     * Within the gmts and googleg run, an entry's value is 2131231103 plus its position from zero,
     * so this v2 icon is position 1 at 2131231104.
     */
    public static final int gmts_ad_sources_icon_v2 = 2131231104;
    public static final int gmts_blank_bg_radius = 2131231105;
    public static final int gmts_blank_bg_selector_sml = 2131231106;
    public static final int gmts_button_bg = 2131231107;
    public static final int gmts_button_bg_blue = 2131231108;
    public static final int gmts_button_bg_inset = 2131231109;
    public static final int gmts_button_bg_inset_disabled = 2131231110;
    public static final int gmts_button_bg_radius = 2131231111;
    public static final int gmts_button_bg_radius_disabled = 2131231112;
    public static final int gmts_button_bg_selector_sml = 2131231113;
    public static final int gmts_button_text_selector = 2131231114;
    public static final int gmts_caption_background = 2131231115;
    public static final int gmts_cb_selector = 2131231116;
    public static final int gmts_circle = 2131231117;
    public static final int gmts_dialog_background = 2131231118;
    public static final int gmts_native_ad_frame = 2131231119;
    /**
     * The quantum icons take 2131231120 through 2131231134, which is 2131231134 - 2131231120 + 1 =
     * 15 consecutive values, one per line.
     */
    public static final int gmts_quantum_ic_check_circle_white_24 = 2131231120;
    public static final int gmts_quantum_ic_chevron_left_white_24 = 2131231121;
    public static final int gmts_quantum_ic_chevron_right_white_24 = 2131231122;
    public static final int gmts_quantum_ic_close_white_24 = 2131231123;
    public static final int gmts_quantum_ic_error_white_24 = 2131231124;
    public static final int gmts_quantum_ic_info_grey_24 = 2131231125;
    public static final int gmts_quantum_ic_info_white_24 = 2131231126;
    public static final int gmts_quantum_ic_progress_activity_white_24 = 2131231127;
    public static final int gmts_quantum_ic_sdk_white_24 = 2131231128;
    public static final int gmts_quantum_ic_search_white_24 = 2131231129;
    public static final int gmts_quantum_ic_settings_input_component_white_24 = 2131231130;
    public static final int gmts_quantum_ic_signal_wifi_off_white_24 = 2131231131;
    public static final int gmts_quantum_ic_visibility_white_24 = 2131231132;
    public static final int gmts_quantum_ic_warning_vd_black_24 = 2131231133;
    public static final int gmts_quantum_ic_warning_white_24 = 2131231134;
    /**
     * Last gmts entry, at position 32: 2131231103 + 32 = 2131231135. The two googleg entries
     * follow with no gap.
     */
    public static final int gmts_side_nav_bar = 2131231135;
    public static final int googleg_disabled_color_18 = 2131231136;
    public static final int googleg_standard_color_18 = 2131231137;
    /**
     * Lone entry, 116 past the previous value.
     */
    public static final int ic_mtrl_checked_circle = 2131231253;
    /**
     * The next line is 2131231403, so the five values between are skipped. The m3 tabs entries
     * then run consecutively to 2131231407.
     */
    public static final int m3_appbar_background = 2131231397;
    /**
     * Six above m3_appbar_background, since 2131231403 - 2131231397 = 6, which is why five values
     * lie between the two lines.
     */
    public static final int m3_selection_control_ripple = 2131231403;
    public static final int m3_tabs_background = 2131231404;
    /**
     * The four tab entries sit one apart, 2131231404 to 2131231407, so the line indicator is the
     * tab background plus 1.
     */
    public static final int m3_tabs_line_indicator = 2131231405;
    public static final int m3_tabs_rounded_line_indicator = 2131231406;
    public static final int m3_tabs_transparent_background = 2131231407;
    /**
     * Jumps from 2131231407 to 2131231590, a difference of 183.
     */
    public static final int mtrl_tabs_default_indicator = 2131231590;
    /**
     * After three skipped values, this entry and the notification entries run consecutively to
     * 2131231606, which is 13 entries.
     */
    public static final int navigation_empty_icon = 2131231594;
    /**
     * Starts one past navigation_empty_icon. From here to the end of the run, each value is
     * 2131231594 plus the entry's position counted from that icon, so notification_bg at position
     * 2 is 2131231596.
     */
    public static final int notification_action_background = 2131231595;
    public static final int notification_bg = 2131231596;
    public static final int notification_bg_low = 2131231597;
    public static final int notification_bg_low_normal = 2131231598;
    public static final int notification_bg_low_pressed = 2131231599;
    public static final int notification_bg_normal = 2131231600;
    public static final int notification_bg_normal_pressed = 2131231601;
    public static final int notification_icon_background = 2131231602;
    public static final int notification_template_icon_bg = 2131231603;
    public static final int notification_template_icon_low_bg = 2131231604;
    public static final int notification_tile_bg = 2131231605;
    /**
     * The notification entries on their own, 2131231595 to 2131231606, number 2131231606 -
     * 2131231595 + 1 = 12.
     */
    public static final int notify_panel_notification_icon_bg = 2131231606;
    /**
     * Lone entry at 2131231636, 30 past the previous one.
     */
    public static final int test_level_drawable = 2131231636;
    /**
     * Skips three values. The two tooltip entries close the class at 2131231640 and 2131231641.
     */
    public static final int tooltip_frame_dark = 2131231640;
    /**
     * Largest id in the class. 2131231641 is 2147483647 - 2131231641 = 16252006 below
     * Integer.MAX_VALUE, so every literal here fits an int without a long suffix. All values are
     * positive and rise strictly from the first constant to this one, so no two constants share an
     * id, and any of them can appear together as case labels in one switch.
     */
    public static final int tooltip_frame_light = 2131231641;
}
