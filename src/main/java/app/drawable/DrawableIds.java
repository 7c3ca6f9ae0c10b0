/*
 * Holds a flat table of named int constants that other code reads by name, with no methods, state
 * or call order tying them together. Every field is public static final with a literal
 * initializer, so each is a compile-time constant that javac copies into any class that references
 * it; changing a value here has no effect on those callers until they are recompiled as well.
 * Fields are declared in lexical name order, and their values strictly rise with that order from
 * 2131230770 to 2131231641. All values are distinct and positive.
 */
package app.drawable;

/**
 * Declared final so no subclass can declare a same-named static field that would hide one of these
 * when reached through the subclass name; references by this class name always resolve to the
 * literals below.
 */
public final class DrawableIds {
  /**
   * The abc_ fields form one unbroken run, one step per field: 79 names cover 2131230770 through
   * 2131230848, and 2131230848 - 2131230770 + 1 = 79, so no number inside this run is unused. A
   * name inserted here in lexical order would have no free value between its neighbours.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;
  
  public static final int abc_action_bar_item_background_material = 2131230771;
  
  public static final int abc_btn_borderless_material = 2131230772;
  
  public static final int abc_btn_check_material = 2131230773;
  
  public static final int abc_btn_check_material_anim = 2131230774;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;
  
  public static final int abc_btn_colored_material = 2131230777;
  
  public static final int abc_btn_default_mtrl_shape = 2131230778;
  
  public static final int abc_btn_radio_material = 2131230779;
  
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
   * This field closes the abc_ run at 2131230848, and the value sequence breaks right after it.
   */
  public static final int abc_vector_test = 2131230848;
  
  /**
   * Values jump here from 2131230848 to 2131230987, a difference of 139. Similar jumps recur
   * further down, for example 2131231055 to 2131231090, so code that indexes by subtracting a base
   * value cannot treat the whole set as contiguous.
   */
  public static final int avd_hide_password = 2131230987;
  
  public static final int avd_show_password = 2131230988;
  
  /**
   * The btn_ fields are two runs of four, 2131231044 to 2131231047 and 2131231052 to 2131231055.
   * The four numbers 2131231048 through 2131231051 between them belong to no field here.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231044;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231045;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231046;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231047;
  
  public static final int btn_radio_off_mtrl = 2131231052;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231053;
  
  public static final int btn_radio_on_mtrl = 2131231054;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231055;
  
  /**
   * The five design_ fields take consecutive values 2131231090 through 2131231094.
   */
  public static final int design_fab_background = 2131231090;
  
  public static final int design_ic_visibility = 2131231091;
  
  public static final int design_ic_visibility_off = 2131231092;
  
  public static final int design_password_eye = 2131231093;
  
  public static final int design_snackbar_background = 2131231094;
  
  /**
   * The ic_ fields are mostly isolated values: 2131231154, 2131231168, 2131231171 and 2131231234.
   * Only the two small runs 2131231243 to 2131231245 and 2131231253 to 2131231256 are contiguous,
   * followed by a lone 2131231277.
   */
  public static final int ic_arrow_back_black_24 = 2131231154;
  
  public static final int ic_clear_black_24 = 2131231168;
  
  public static final int ic_clock_black_24dp = 2131231171;
  
  public static final int ic_keyboard_black_24dp = 2131231234;
  
  public static final int ic_m3_chip_check = 2131231243;
  
  public static final int ic_m3_chip_checked_circle = 2131231244;
  
  public static final int ic_m3_chip_close = 2131231245;
  
  public static final int ic_mtrl_checked_circle = 2131231253;
  
  public static final int ic_mtrl_chip_checked_black = 2131231254;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231255;
  
  public static final int ic_mtrl_chip_close_circle = 2131231256;
  
  public static final int ic_search_black_24 = 2131231277;
  
  /**
   * The m3_ and material_ fields share one unbroken run of 21 values, 2131231397 through
   * 2131231417, since 2131231417 - 2131231397 + 1 = 21. A change of name prefix therefore does not
   * imply a gap in values.
   */
  public static final int m3_appbar_background = 2131231397;
  
  public static final int m3_avd_hide_password = 2131231398;
  
  public static final int m3_avd_show_password = 2131231399;
  
  public static final int m3_password_eye = 2131231400;
  
  public static final int m3_popupmenu_background_overlay = 2131231401;
  
  public static final int m3_radiobutton_ripple = 2131231402;
  
  public static final int m3_selection_control_ripple = 2131231403;
  
  public static final int m3_tabs_background = 2131231404;
  
  public static final int m3_tabs_line_indicator = 2131231405;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231406;
  
  public static final int m3_tabs_transparent_background = 2131231407;
  
  public static final int material_cursor_drawable = 2131231408;
  
  public static final int material_ic_calendar_black_24dp = 2131231409;
  
  public static final int material_ic_clear_black_24dp = 2131231410;
  
  public static final int material_ic_edit_black_24dp = 2131231411;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231412;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231413;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231414;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231415;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231416;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231417;
  
  /**
   * The mtrl_ fields form a run of 37 consecutive values, 2131231554 through 2131231590, since
   * 2131231590 - 2131231554 + 1 = 37.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231554;
  
  public static final int mtrl_checkbox_button = 2131231555;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231556;
  
  public static final int mtrl_checkbox_button_icon = 2131231557;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231558;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231559;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231560;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231561;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231562;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231563;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231564;
  
  public static final int mtrl_dialog_background = 2131231565;
  
  public static final int mtrl_dropdown_arrow = 2131231566;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231567;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231568;
  
  public static final int mtrl_ic_cancel = 2131231569;
  
  public static final int mtrl_ic_check_mark = 2131231570;
  
  public static final int mtrl_ic_checkbox_checked = 2131231571;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231572;
  
  public static final int mtrl_ic_error = 2131231573;
  
  public static final int mtrl_ic_indeterminate = 2131231574;
  
  public static final int mtrl_navigation_bar_item_background = 2131231575;
  
  public static final int mtrl_popupmenu_background = 2131231576;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231577;
  
  /**
   * The mtrl_switch_thumb variants are ordered by spelling, not grouped by state. For example,
   * thumb_checked_pressed (2131231580) comes before thumb_pressed (2131231582), so a numeric range
   * over these values does not select one state family.
   */
  public static final int mtrl_switch_thumb = 2131231578;
  
  public static final int mtrl_switch_thumb_checked = 2131231579;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231580;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231581;
  
  public static final int mtrl_switch_thumb_pressed = 2131231582;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231583;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231584;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231585;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231586;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231587;
  
  public static final int mtrl_switch_track = 2131231588;
  
  public static final int mtrl_switch_track_decoration = 2131231589;
  
  public static final int mtrl_tabs_default_indicator = 2131231590;
  
  /**
   * After three unused numbers, 2131231591 through 2131231593, the navigation_, notification_ and
   * notify_ fields run consecutively for 13 values, 2131231594 through 2131231606.
   */
  public static final int navigation_empty_icon = 2131231594;
  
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
  
  public static final int notify_panel_notification_icon_bg = 2131231606;
  
  /**
   * This value stands alone: the previous field holds 2131231606, a difference of 30. The pair
   * below it, 2131231640 and 2131231641, is consecutive.
   */
  public static final int test_level_drawable = 2131231636;
  
  public static final int tooltip_frame_dark = 2131231640;
  
  /**
   * The largest value, 2131231641, is 16,252,006 below Integer.MAX_VALUE (2147483647). Every value
   * is therefore a positive int, and sorting the fields by value with ordinary signed comparison
   * reproduces their declaration order.
   */
  public static final int tooltip_frame_light = 2131231641;
}
