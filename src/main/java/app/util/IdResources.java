/*
 * Declares public static final int values, one per name, for other code to read as plain numbers;
 * there are no methods and no state beyond these constants. The values rise strictly in the order
 * of the names sorted by character code, so no two names share a value. Most are compile-time
 * constants that callers inline, but toast_icon and toast_text are blank finals filled in by the
 * static initializer.
 */
package app.util;

/**
 * Has no methods and no constructor of its own, so it serves only as a namespace for the
 * constants, and final blocks subclassing.
 */
public final class IdResources {
  /**
   * The first and lowest value; every later constant is larger, following the character-code order
   * of the names, with uppercase before underscore as in listMode before list_item.
   */
  public static final int accessibility_action_clickable_span = 2131361811;
  
  /**
   * Begins a contiguous run from 2131361812 to 2131361843 that orders its suffixes as text, so _1
   * is followed by _10 to _19 and only then _2. An index cannot be turned into an id by addition:
   * _2 is 2131361824, which is _0 plus 12, not plus 2.
   */
  public static final int accessibility_custom_action_0 = 2131361812;
  
  public static final int accessibility_custom_action_1 = 2131361813;
  
  public static final int accessibility_custom_action_10 = 2131361814;
  
  public static final int accessibility_custom_action_11 = 2131361815;
  
  public static final int accessibility_custom_action_12 = 2131361816;
  
  public static final int accessibility_custom_action_13 = 2131361817;
  
  public static final int accessibility_custom_action_14 = 2131361818;
  
  public static final int accessibility_custom_action_15 = 2131361819;
  
  public static final int accessibility_custom_action_16 = 2131361820;
  
  public static final int accessibility_custom_action_17 = 2131361821;
  
  public static final int accessibility_custom_action_18 = 2131361822;
  
  public static final int accessibility_custom_action_19 = 2131361823;
  
  public static final int accessibility_custom_action_2 = 2131361824;
  
  public static final int accessibility_custom_action_20 = 2131361825;
  
  public static final int accessibility_custom_action_21 = 2131361826;
  
  public static final int accessibility_custom_action_22 = 2131361827;
  
  public static final int accessibility_custom_action_23 = 2131361828;
  
  public static final int accessibility_custom_action_24 = 2131361829;
  
  public static final int accessibility_custom_action_25 = 2131361830;
  
  public static final int accessibility_custom_action_26 = 2131361831;
  
  public static final int accessibility_custom_action_27 = 2131361832;
  
  public static final int accessibility_custom_action_28 = 2131361833;
  
  public static final int accessibility_custom_action_29 = 2131361834;
  
  public static final int accessibility_custom_action_3 = 2131361835;
  
  public static final int accessibility_custom_action_30 = 2131361836;
  
  public static final int accessibility_custom_action_31 = 2131361837;
  
  /**
   * The same text ordering applies here: _4 is 2131361838, right after _31 at 2131361837, so
   * finding the id for a number needs a table or a switch over these names.
   */
  public static final int accessibility_custom_action_4 = 2131361838;
  
  public static final int accessibility_custom_action_5 = 2131361839;
  
  public static final int accessibility_custom_action_6 = 2131361840;
  
  public static final int accessibility_custom_action_7 = 2131361841;
  
  public static final int accessibility_custom_action_8 = 2131361842;
  
  public static final int accessibility_custom_action_9 = 2131361843;
  
  /**
   * A new run starts here, jumping from 2131361843 to 2131361848, so the list as a whole is not
   * contiguous and neighbouring names cannot be assumed to differ by one.
   */
  public static final int action_bar = 2131361848;
  
  public static final int action_bar_activity_content = 2131361849;
  
  public static final int action_bar_container = 2131361850;
  
  public static final int action_bar_root = 2131361851;
  
  public static final int action_bar_spinner = 2131361852;
  
  public static final int action_bar_subtitle = 2131361853;
  
  public static final int action_bar_title = 2131361854;
  
  public static final int action_container = 2131361855;
  
  public static final int action_context_bar = 2131361856;
  
  public static final int action_divider = 2131361857;
  
  public static final int action_image = 2131361858;
  
  public static final int action_menu_divider = 2131361859;
  
  public static final int action_menu_presenter = 2131361860;
  
  public static final int action_mode_bar = 2131361861;
  
  public static final int action_mode_bar_stub = 2131361862;
  
  public static final int action_mode_close_button = 2131361863;
  
  /**
   * action_text is 2131361865, two above action_mode_close_button, so even inside one block
   * consecutive names can skip a value.
   */
  public static final int action_text = 2131361865;
  
  public static final int actions = 2131361866;
  
  public static final int activity_chooser_view_content = 2131361867;
  
  public static final int add = 2131361874;
  
  public static final int alertTitle = 2131361921;
  
  public static final int async = 2131361963;
  
  public static final int aviLoading = 2131361969;
  
  public static final int blocking = 2131361985;
  
  public static final int bottom_fullscreen = 2131361990;
  
  public static final int bottom_pause = 2131361991;
  
  public static final int bottom_seekbar = 2131361992;
  
  /**
   * bottom_time is 2131361994, two past bottom_seekbar, which splits the bottom_ names into two
   * runs.
   */
  public static final int bottom_time = 2131361994;
  
  public static final int bottom_time_current = 2131361995;
  
  public static final int buttonPanel = 2131362061;
  
  public static final int checkbox = 2131362079;
  
  public static final int checked = 2131362080;
  
  public static final int chronometer = 2131362081;
  
  public static final int content = 2131362100;
  
  public static final int contentPanel = 2131362101;
  
  public static final int custom = 2131362127;
  
  public static final int customPanel = 2131362128;
  
  public static final int decor_content_parent = 2131362135;
  
  public static final int default_activity_button = 2131362137;
  
  public static final int dialog_button = 2131362148;
  
  public static final int edit_query = 2131362174;
  
  public static final int expand_activities_button = 2131362202;
  
  public static final int expanded_menu = 2131362203;
  
  public static final int forever = 2131362237;
  
  public static final int fragment_container_view_tag = 2131362239;
  
  /**
   * These four names take 2131362246 to 2131362249 in a row, and glide_custom_view_target_tag
   * continues at 2131362250.
   */
  public static final int give_us_a_review_landmine_button = 2131362246;
  
  public static final int give_us_a_review_landmine_main_layout = 2131362247;
  
  public static final int give_us_a_review_landmine_text_1 = 2131362248;
  
  public static final int give_us_a_review_landmine_text_2 = 2131362249;
  
  public static final int glide_custom_view_target_tag = 2131362250;
  
  public static final int group_divider = 2131362285;
  
  public static final int home = 2131362300;
  
  public static final int icon = 2131362332;
  
  public static final int icon_group = 2131362335;
  
  public static final int image = 2131362341;
  
  public static final int image_center_bg = 2131362343;
  
  public static final int image_frame = 2131362344;
  
  public static final int image_girl = 2131362345;
  
  public static final int img_pause = 2131362389;
  
  public static final int img_play = 2131362390;
  
  public static final int info = 2131362455;
  
  public static final int italic = 2131362462;
  
  public static final int item_touch_helper_previous_elevation = 2131362464;
  
  public static final int layout_bannerAd = 2131362507;
  
  public static final int layout_bottom = 2131362508;
  
  public static final int layout_center = 2131362510;
  
  public static final int layout_top = 2131362524;
  
  public static final int line1 = 2131362534;
  
  public static final int line3 = 2131362536;
  
  public static final int listMode = 2131362554;
  
  public static final int list_item = 2131362556;
  
  /**
   * The step from list_item at 2131362556 to message at 2131362828 is the widest gap between
   * neighbours in this list.
   */
  public static final int message = 2131362828;
  
  public static final int multiply = 2131362870;
  
  public static final int none = 2131362910;
  
  public static final int normal = 2131362911;
  
  public static final int notification_background = 2131362913;
  
  public static final int notification_main_column = 2131362914;
  
  public static final int notification_main_column_container = 2131362915;
  
  public static final int off = 2131362929;
  
  public static final int on = 2131362930;
  
  public static final int pager_list_frame = 2131362943;
  
  public static final int parentPanel = 2131362946;
  
  public static final int progress_center = 2131362974;
  
  public static final int progress_circular = 2131362975;
  
  public static final int progress_horizontal = 2131362976;
  
  public static final int radio = 2131362979;
  
  public static final int recycler_list_frame = 2131362994;
  
  public static final int relative_root_frame = 2131362998;
  
  public static final int right_icon = 2131363009;
  
  public static final int right_side = 2131363010;
  
  public static final int root_item_choose_frame = 2131363027;
  
  public static final int screen = 2131363046;
  
  public static final int scrollIndicatorDown = 2131363048;
  
  public static final int scrollIndicatorUp = 2131363049;
  
  public static final int scrollView = 2131363050;
  
  /**
   * search_badge through search_src_text take 2131363054 to 2131363063 except 2131363056, and
   * search_voice_btn then jumps to 2131363078.
   */
  public static final int search_badge = 2131363054;
  
  public static final int search_bar = 2131363055;
  
  public static final int search_button = 2131363057;
  
  public static final int search_close_btn = 2131363058;
  
  public static final int search_edit_frame = 2131363059;
  
  public static final int search_go_btn = 2131363060;
  
  public static final int search_mag_icon = 2131363061;
  
  public static final int search_plate = 2131363062;
  
  public static final int search_src_text = 2131363063;
  
  public static final int search_voice_btn = 2131363078;
  
  public static final int select_dialog_listview = 2131363079;
  
  public static final int shortcut = 2131363090;
  
  public static final int spacer = 2131363114;
  
  public static final int special_effects_controller_view_tag = 2131363115;
  
  public static final int split_action_bar = 2131363118;
  
  public static final int src_atop = 2131363124;
  
  public static final int src_in = 2131363125;
  
  public static final int src_over = 2131363126;
  
  public static final int submenuarrow = 2131363141;
  
  public static final int submit_area = 2131363142;
  
  public static final int tabMode = 2131363148;
  
  /**
   * The tag_ names fill 2131363150 to 2131363162 without a gap, so a test of value >= 2131363150
   * && value <= 2131363162 matches exactly these names here, while text at 2131363163 falls
   * outside.
   */
  public static final int tag_accessibility_actions = 2131363150;
  
  public static final int tag_accessibility_clickable_spans = 2131363151;
  
  public static final int tag_accessibility_heading = 2131363152;
  
  public static final int tag_accessibility_pane_title = 2131363153;
  
  public static final int tag_on_apply_window_listener = 2131363154;
  
  public static final int tag_on_receive_content_listener = 2131363155;
  
  public static final int tag_on_receive_content_mime_types = 2131363156;
  
  public static final int tag_screen_reader_focusable = 2131363157;
  
  public static final int tag_state_description = 2131363158;
  
  public static final int tag_transition_group = 2131363159;
  
  public static final int tag_unhandled_key_event_manager = 2131363160;
  
  public static final int tag_unhandled_key_listeners = 2131363161;
  
  public static final int tag_window_insets_animation_callback = 2131363162;
  
  public static final int text = 2131363163;
  
  public static final int text2 = 2131363164;
  
  public static final int textSpacerNoButtons = 2131363166;
  
  public static final int textSpacerNoTitle = 2131363167;
  
  public static final int time = 2131363186;
  
  public static final int title = 2131363187;
  
  public static final int titleDividerNoCustom = 2131363188;
  
  public static final int title_template = 2131363189;
  
  /**
   * Declared without a value and set to 2131363191 in the static block, so it is not a
   * compile-time constant: other classes read the field at run time instead of inlining the
   * number, and it cannot be a case label in a switch.
   */
  public static final int toast_icon;
  
  /**
   * Sits between the two blank finals at 2131363192, keeping the ascending order across the values
   * set in the static block.
   */
  public static final int toast_root = 2131363192;
  
  /**
   * Like toast_icon, a blank final that the static block sets to 2131363193; the compiler requires
   * that assignment to happen exactly once before class initialization ends.
   */
  public static final int toast_text;
  
  public static final int topPanel = 2131363197;
  
  public static final int top_back = 2131363198;
  
  public static final int top_title = 2131363199;
  
  public static final int unchecked = 2131363293;
  
  public static final int uniform = 2131363296;
  
  public static final int up = 2131363299;
  
  /**
   * The four view_tree_ names take 2131363309 to 2131363312 in a row, and
   * visible_removing_fragment_view_tag skips to 2131363314.
   */
  public static final int view_tree_lifecycle_owner = 2131363309;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363310;
  
  public static final int view_tree_saved_state_registry_owner = 2131363311;
  
  public static final int view_tree_view_model_store_owner = 2131363312;
  
  public static final int visible_removing_fragment_view_tag = 2131363314;
  
  /**
   * The last and highest value, 2131363325, so every constant here lies between 2131361811 and
   * this number.
   */
  public static final int wrap_content = 2131363325;
  
  static {
    // Runs once while the class initializes, before any code can read toast_icon or toast_text;
    // the order of the two assignments does not matter since neither reads the other.
    toast_icon = 2131363191;
    toast_text = 2131363193;
  }
}
