/*
 * Holds a fixed table of named int constants, one per layout, which other code reads wherever a
 * layout id is needed. The class has no methods and no instance state, and every value is set once
 * when the class is initialized. Most constants are initialized inline with literals, so the
 * compiler copies their values into each class that reads them. The last three are blank finals
 * assigned in the static block, so callers read them at run time, and the first read triggers this
 * class's initialization.
 */
package app.layout;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
    /**
     * Because this and the other literal-initialized fields are compile-time constants, their
     * values are baked into the callers' compiled code. If a value here changes, every class that
     * uses it must be recompiled, or it keeps the old number.
     */
    public static final int abc_action_bar_title_item = 2131492880;
    public static final int abc_action_bar_up_container = 2131492881;
    public static final int abc_action_menu_item_layout = 2131492882;
    public static final int abc_action_menu_layout = 2131492883;
    public static final int abc_action_mode_bar = 2131492884;
    public static final int abc_action_mode_close_item_material = 2131492885;
    public static final int abc_activity_chooser_view = 2131492886;
    public static final int abc_activity_chooser_view_list_item = 2131492887;
    public static final int abc_alert_dialog_button_bar_material = 2131492888;
    public static final int abc_alert_dialog_material = 2131492889;
    public static final int abc_alert_dialog_title_material = 2131492890;
    public static final int abc_cascading_menu_item_layout = 2131492891;
    public static final int abc_dialog_title_material = 2131492892;
    public static final int abc_expanded_menu_layout = 2131492893;
    public static final int abc_list_menu_item_checkbox = 2131492894;
    public static final int abc_list_menu_item_icon = 2131492895;
    public static final int abc_list_menu_item_layout = 2131492896;
    public static final int abc_list_menu_item_radio = 2131492897;
    public static final int abc_popup_menu_header_item_layout = 2131492898;
    public static final int abc_popup_menu_item_layout = 2131492899;
    public static final int abc_screen_content_include = 2131492900;
    public static final int abc_screen_simple = 2131492901;
    public static final int abc_screen_simple_overlay_action_mode = 2131492902;
    public static final int abc_screen_toolbar = 2131492903;
    public static final int abc_search_dropdown_item_icons_2line = 2131492904;
    public static final int abc_search_view = 2131492905;
    public static final int abc_select_dialog_material = 2131492906;
    public static final int abc_tooltip = 2131492907;
    /**
     * Here the sequence jumps from 2131492907 on abc_tooltip to 2131492916, so none of the eight
     * values in between belongs to any constant in this class.
     */
    public static final int activity_endisable_service = 2131492916;
    /**
     * A larger gap follows: 2131492916 on the line above to 2131492943 here.
     */
    public static final int agentweb_error_page = 2131492943;
    /**
     * The base_lib_ constants take the eight consecutive values 2131492944 through 2131492951.
     * That run is a fact of these literals only, not a rule the code enforces.
     */
    public static final int base_lib_activity_feedback = 2131492944;
    public static final int base_lib_activity_webview = 2131492945;
    public static final int base_lib_dialog_agreement = 2131492946;
    public static final int base_lib_dialog_checkbox = 2131492947;
    public static final int base_lib_dialog_update = 2131492948;
    public static final int base_lib_pop_webview_long_click_menu = 2131492949;
    public static final int base_lib_view_holder_check_box_dialog = 2131492950;
    public static final int base_lib_view_title = 2131492951;
    /**
     * The value 2131492954 skips 2131492952 and 2131492953 after base_lib_view_title.
     */
    public static final int custom_dialog = 2131492954;
    public static final int design_bottom_navigation_item = 2131492958;
    public static final int design_bottom_sheet_dialog = 2131492959;
    public static final int design_layout_snackbar = 2131492960;
    public static final int design_layout_snackbar_include = 2131492961;
    public static final int design_layout_tab_icon = 2131492962;
    public static final int design_layout_tab_text = 2131492963;
    public static final int design_menu_item_action_area = 2131492964;
    public static final int design_navigation_item = 2131492965;
    public static final int design_navigation_item_header = 2131492966;
    public static final int design_navigation_item_separator = 2131492967;
    public static final int design_navigation_item_subheader = 2131492968;
    public static final int design_navigation_menu = 2131492969;
    public static final int design_navigation_menu_item = 2131492970;
    public static final int design_text_input_end_icon = 2131492971;
    public static final int design_text_input_start_icon = 2131492972;
    /**
     * The value 2131492988 skips the fifteen values after design_text_input_start_icon at
     * 2131492972.
     */
    public static final int fragment_news_list = 2131492988;
    public static final int hms_download_progress = 2131492996;
    /**
     * The nine item_news constants take consecutive values, 2131493000 to 2131493008. Code that
     * picks one of them per row kind should map each kind to a named constant rather than add a
     * row index to item_news, since a later gap would silently select the wrong id.
     */
    public static final int item_news = 2131493000;
    public static final int item_news_ad_sdk = 2131493001;
    public static final int item_news_big = 2131493002;
    public static final int item_news_blank = 2131493003;
    public static final int item_news_double = 2131493004;
    public static final int item_news_empty = 2131493005;
    public static final int item_news_single = 2131493006;
    public static final int item_news_three = 2131493007;
    public static final int item_news_video = 2131493008;
    public static final int jpush_inapp_banner = 2131493009;
    public static final int jpush_popwin_layout = 2131493010;
    public static final int jpush_webview_layout = 2131493011;
    public static final int material_chip_input_combo = 2131493021;
    public static final int material_clock_display = 2131493022;
    public static final int material_clock_display_divider = 2131493023;
    public static final int material_clock_period_toggle = 2131493024;
    public static final int material_clock_period_toggle_land = 2131493025;
    public static final int material_clockface_textview = 2131493026;
    public static final int material_clockface_view = 2131493027;
    public static final int material_radial_view_group = 2131493028;
    public static final int material_textinput_timepicker = 2131493029;
    public static final int material_time_chip = 2131493030;
    public static final int material_time_input = 2131493031;
    public static final int material_timepicker = 2131493032;
    public static final int material_timepicker_dialog = 2131493033;
    public static final int material_timepicker_textinput_display = 2131493034;
    /**
     * The value 2131493035 follows material_timepicker_textinput_display at 2131493034 directly,
     * so the material_ and mtrl_ runs here form one unbroken stretch up to 2131493064.
     */
    public static final int mobads_cutom_notification_layout = 2131493035;
    public static final int mtrl_alert_dialog = 2131493036;
    public static final int mtrl_alert_dialog_actions = 2131493037;
    public static final int mtrl_alert_dialog_title = 2131493038;
    public static final int mtrl_alert_select_dialog_item = 2131493039;
    public static final int mtrl_alert_select_dialog_multichoice = 2131493040;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131493041;
    public static final int mtrl_calendar_day = 2131493042;
    public static final int mtrl_calendar_day_of_week = 2131493043;
    public static final int mtrl_calendar_days_of_week = 2131493044;
    public static final int mtrl_calendar_horizontal = 2131493045;
    public static final int mtrl_calendar_month = 2131493046;
    public static final int mtrl_calendar_month_labeled = 2131493047;
    public static final int mtrl_calendar_month_navigation = 2131493048;
    public static final int mtrl_calendar_months = 2131493049;
    public static final int mtrl_calendar_vertical = 2131493050;
    public static final int mtrl_calendar_year = 2131493051;
    public static final int mtrl_layout_snackbar = 2131493052;
    public static final int mtrl_layout_snackbar_include = 2131493053;
    public static final int mtrl_picker_actions = 2131493054;
    public static final int mtrl_picker_dialog = 2131493055;
    public static final int mtrl_picker_fullscreen = 2131493056;
    public static final int mtrl_picker_header_dialog = 2131493057;
    public static final int mtrl_picker_header_fullscreen = 2131493058;
    public static final int mtrl_picker_header_selection_text = 2131493059;
    public static final int mtrl_picker_header_title_text = 2131493060;
    public static final int mtrl_picker_header_toggle = 2131493061;
    public static final int mtrl_picker_text_input_date = 2131493062;
    public static final int mtrl_picker_text_input_date_range = 2131493063;
    public static final int native_cpu_view = 2131493064;
    public static final int notification_action = 2131493065;
    public static final int notification_action_tombstone = 2131493066;
    public static final int notification_media_action = 2131493067;
    public static final int notification_media_cancel_action = 2131493068;
    /**
     * The value 2131493069 is skipped here, between notification_media_cancel_action at 2131493068
     * and this constant at 2131493070.
     */
    public static final int notification_template_big_media = 2131493070;
    public static final int notification_template_big_media_custom = 2131493071;
    public static final int notification_template_big_media_narrow = 2131493072;
    public static final int notification_template_big_media_narrow_custom = 2131493073;
    public static final int notification_template_custom_big = 2131493074;
    public static final int notification_template_icon_group = 2131493075;
    public static final int notification_template_lines_media = 2131493076;
    public static final int notification_template_media = 2131493077;
    public static final int notification_template_media_custom = 2131493078;
    public static final int notification_template_part_chronometer = 2131493079;
    public static final int notification_template_part_time = 2131493080;
    /**
     * The three push_notification constants are consecutive, 2131493086 to 2131493088, after a gap
     * from 2131493080.
     */
    public static final int push_notification = 2131493086;
    public static final int push_notification_large = 2131493087;
    public static final int push_notification_middle = 2131493088;
    public static final int select_dialog_item_material = 2131493093;
    public static final int select_dialog_multichoice_material = 2131493094;
    public static final int select_dialog_singlechoice_material = 2131493095;
    /**
     * The value 2131493096 directly follows select_dialog_singlechoice_material. The next gap,
     * 2131493099, falls just before srl_classics_footer.
     */
    public static final int sh_default_progress_layout = 2131493096;
    public static final int sh_item_photoview = 2131493097;
    public static final int sh_layout_preview = 2131493098;
    public static final int srl_classics_footer = 2131493100;
    public static final int srl_classics_header = 2131493101;
    public static final int support_simple_spinner_dropdown_item = 2131493103;
    public static final int test_action_chip = 2131493104;
    public static final int test_chip_zero_corner_radius = 2131493105;
    public static final int test_design_checkbox = 2131493106;
    public static final int test_design_radiobutton = 2131493107;
    public static final int test_reflow_chipgroup = 2131493108;
    public static final int test_toolbar = 2131493109;
    public static final int test_toolbar_custom_background = 2131493110;
    public static final int test_toolbar_elevation = 2131493111;
    public static final int test_toolbar_surface = 2131493112;
    public static final int text_view_with_line_height_from_appearance = 2131493113;
    public static final int text_view_with_line_height_from_layout = 2131493114;
    public static final int text_view_with_line_height_from_style = 2131493115;
    public static final int text_view_with_theme_line_height = 2131493116;
    public static final int text_view_without_line_height = 2131493117;
    /**
     * The tt_ run starts at 2131493120, after a gap of two values from
     * text_view_without_line_height at 2131493117. It runs without a break up to
     * ttdownloader_item_permission at 2131493199.
     */
    public static final int tt_activity_full_image_model_173_h = 2131493120;
    public static final int tt_activity_full_image_model_173_v = 2131493121;
    public static final int tt_activity_full_image_model_33_h = 2131493122;
    public static final int tt_activity_full_image_model_33_v = 2131493123;
    public static final int tt_activity_full_image_model_3_178_h = 2131493124;
    public static final int tt_activity_full_image_model_3_178_v = 2131493125;
    public static final int tt_activity_full_image_model_3_191_h = 2131493126;
    public static final int tt_activity_full_image_model_3_191_v = 2131493127;
    public static final int tt_activity_full_video_default_style = 2131493128;
    public static final int tt_activity_full_video_new_bar_style = 2131493129;
    public static final int tt_activity_full_video_no_bar_style = 2131493130;
    public static final int tt_activity_lite_web_layout = 2131493131;
    public static final int tt_activity_middle_page = 2131493132;
    public static final int tt_activity_reward_and_full_endcard = 2131493133;
    public static final int tt_activity_reward_and_full_video_bar = 2131493134;
    public static final int tt_activity_reward_and_full_video_new_bar = 2131493135;
    public static final int tt_activity_ttlandingpage = 2131493136;
    public static final int tt_activity_ttlandingpage_playable = 2131493137;
    public static final int tt_activity_video_scroll_landingpage = 2131493138;
    public static final int tt_activity_videolandingpage = 2131493139;
    public static final int tt_adinfo_dialog_layout = 2131493140;
    public static final int tt_app_detail_dialog = 2131493141;
    public static final int tt_app_detail_full_dialog = 2131493142;
    public static final int tt_app_detail_full_dialog_list_head = 2131493143;
    public static final int tt_app_detail_listview_item = 2131493144;
    public static final int tt_app_privacy_dialog = 2131493145;
    public static final int tt_appdownloader_notification_layout = 2131493146;
    public static final int tt_backup_ad2 = 2131493147;
    public static final int tt_backup_banner_layout1 = 2131493148;
    public static final int tt_backup_banner_layout2 = 2131493149;
    public static final int tt_backup_banner_layout3 = 2131493150;
    public static final int tt_backup_draw = 2131493151;
    public static final int tt_backup_feed_horizontal = 2131493152;
    public static final int tt_backup_feed_img_group = 2131493153;
    public static final int tt_backup_feed_img_small = 2131493154;
    public static final int tt_backup_feed_vertical = 2131493155;
    public static final int tt_backup_feed_video = 2131493156;
    public static final int tt_backup_full_reward = 2131493157;
    public static final int tt_backup_insert_layout1 = 2131493158;
    public static final int tt_backup_insert_layout2 = 2131493159;
    public static final int tt_backup_insert_layout3 = 2131493160;
    public static final int tt_backup_splash = 2131493161;
    public static final int tt_browser_download_layout = 2131493162;
    public static final int tt_browser_titlebar = 2131493163;
    public static final int tt_browser_titlebar_for_dark = 2131493164;
    public static final int tt_common_download_dialog = 2131493165;
    public static final int tt_custom_dialog_layout = 2131493166;
    public static final int tt_dialog_listview_item = 2131493167;
    public static final int tt_dislike_comment_layout = 2131493168;
    public static final int tt_dislike_dialog_layout = 2131493169;
    public static final int tt_insert_ad_layout = 2131493170;
    public static final int tt_install_dialog_layout = 2131493171;
    public static final int tt_interaction_style_16_9_h = 2131493172;
    public static final int tt_interaction_style_16_9_v = 2131493173;
    public static final int tt_interaction_style_1_1 = 2131493174;
    public static final int tt_interaction_style_2_3 = 2131493175;
    public static final int tt_interaction_style_2_3_h = 2131493176;
    public static final int tt_interaction_style_3_2 = 2131493177;
    public static final int tt_interaction_style_3_2_h = 2131493178;
    public static final int tt_interaction_style_9_16_h = 2131493179;
    public static final int tt_interaction_style_9_16_v = 2131493180;
    public static final int tt_native_video_ad_view = 2131493181;
    public static final int tt_native_video_img_cover_layout = 2131493182;
    public static final int tt_playable_loading_layout = 2131493183;
    public static final int tt_playable_view_layout = 2131493184;
    public static final int tt_reward_play_again_dialog_layout = 2131493185;
    public static final int tt_splash_icon_view = 2131493186;
    public static final int tt_splash_view = 2131493187;
    public static final int tt_top_reward_dislike_2 = 2131493188;
    public static final int tt_video_ad_cover_layout = 2131493189;
    public static final int tt_video_detail_layout = 2131493190;
    public static final int tt_video_draw_btn_layout = 2131493191;
    public static final int tt_video_play_layout_for_live = 2131493192;
    public static final int tt_video_traffic_tip = 2131493193;
    public static final int tt_video_traffic_tips_layout = 2131493194;
    public static final int ttdownloader_activity_app_detail_info = 2131493195;
    public static final int ttdownloader_activity_app_privacy_policy = 2131493196;
    public static final int ttdownloader_dialog_appinfo = 2131493197;
    public static final int ttdownloader_dialog_select_operation = 2131493198;
    public static final int ttdownloader_item_permission = 2131493199;
    public static final int upsdk_app_dl_progress_dialog = 2131493202;
    public static final int upsdk_ota_update_view = 2131493203;
    /**
     * This is the last literal-initialized constant. The fields below it start 70 values higher,
     * at 2131493275.
     */
    public static final int utils_toast_view = 2131493204;
    /**
     * Declared with no initializer, so the static block below must assign it exactly once, or the
     * class fails to compile. Because it is not a constant expression, its value is not inlined
     * into callers, and it cannot be used as a case label in a switch, unlike the fields above.
     */
    public static final int view_item_text_ad;
    /**
     * Same blank-final rule as view_item_text_ad. It cannot appear in a switch case label, and
     * reading it from another class goes through a field access at run time.
     */
    public static final int view_template_bd;
    /**
     * Same blank-final rule as the two fields above, and the last field in declaration order.
     */
    public static final int view_text_ad;

    static {
        // The static block runs once, during class initialization and before any thread can
        // observe these fields. As finals assigned there, they are seen fully set by any thread
        // that reads them afterward.
        view_item_text_ad = 2131493275;
        // The value 2131493277 skips 2131493276, so the three values assigned here are not
        // consecutive.
        view_template_bd = 2131493277;
        // This is the highest value in the class, one above view_template_bd.
        view_text_ad = 2131493278;
    }
}
