/*
 * Maps layout names to the integer ids that layout-loading calls take, as AgreementDialog does by
 * passing base_lib_dialog_agreement to setContentView. Every field is public static final and
 * there are no methods, so the class serves only as a lookup table read by name. Most values are
 * written inline. Six base_lib_ entries are blank finals assigned in the static block; Java does
 * not treat them as compile-time constants, so other classes read them at runtime instead of
 * inlining them. Values rise in declaration order, with gaps between them.
 */
package app.startup;

/**
 * No constructor is declared, so Java supplies a default one, though nothing here needs an
 * instance.
 */
public final class LayoutRes {
    /**
     * The abc_ entries run consecutively from this value to abc_tooltip, each one above the last.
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
     * A gap follows abc_tooltip, so an id cannot be predicted by adding one to the previous entry.
     */
    public static final int activity_endisable_service = 2131492916;

    public static final int agentweb_error_page = 2131492943;

    /**
     * Blank final: Java requires the static block below to assign it exactly once before class
     * initialisation ends.
     */
    public static final int base_lib_activity_feedback;

    public static final int base_lib_activity_webview;

    /**
     * Read by AgreementDialog.onCreate. Because it is assigned in the static block, that read
     * happens at runtime rather than being copied in as a constant.
     */
    public static final int base_lib_dialog_agreement;

    /**
     * This inline value lies between the static-block values of its neighbours, which keeps the
     * base_lib_ group in ascending order.
     */
    public static final int base_lib_dialog_checkbox = 2131492947;

    public static final int base_lib_dialog_update;

    public static final int base_lib_pop_webview_long_click_menu = 2131492949;

    public static final int base_lib_view_holder_check_box_dialog;

    public static final int base_lib_view_title;

    public static final int custom_dialog = 2131492954;

    /**
     * The design_ entries are consecutive from here to design_text_input_start_icon.
     */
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
     * From here the table moves between small groups, such as the three jpush_ entries, with wider
     * gaps between the groups.
     */
    public static final int hms_download_progress = 2131492996;

    public static final int jpush_inapp_banner = 2131493009;

    public static final int jpush_popwin_layout = 2131493010;

    public static final int jpush_webview_layout = 2131493011;

    /**
     * The material_ entries run consecutively to material_timepicker_textinput_display.
     */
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
     * The mtrl_ entries run consecutively to mtrl_picker_text_input_date_range, after a one-value
     * gap from the material_ group.
     */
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

    /**
     * The notification_ entries are not all consecutive: the value after
     * notification_media_cancel_action is skipped.
     */
    public static final int notification_action = 2131493065;

    public static final int notification_action_tombstone = 2131493066;

    public static final int notification_media_action = 2131493067;

    public static final int notification_media_cancel_action = 2131493068;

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
     * The three push_ entries form one consecutive run.
     */
    public static final int push_notification = 2131493086;

    public static final int push_notification_large = 2131493087;

    public static final int push_notification_middle = 2131493088;

    /**
     * The select_dialog_ entries run consecutively into sh_default_progress_layout.
     */
    public static final int select_dialog_item_material = 2131493093;

    public static final int select_dialog_multichoice_material = 2131493094;

    public static final int select_dialog_singlechoice_material = 2131493095;

    public static final int sh_default_progress_layout = 2131493096;

    public static final int sh_item_photoview = 2131493097;

    public static final int sh_layout_preview = 2131493098;

    /**
     * After this entry, the test_ and text_view_ entries go up by one each, ending at
     * text_view_without_line_height.
     */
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
     * A wide gap comes before the final upsdk_ and utils_ entries, which end the table at its
     * largest value.
     */
    public static final int upsdk_app_dl_progress_dialog = 2131493202;

    public static final int upsdk_ota_update_view = 2131493203;

    public static final int utils_toast_view = 2131493204;

    static {
        // These assignments follow declaration order. Each of the six blank finals must be
        // assigned exactly once, or the class does not compile.
        base_lib_activity_feedback = 2131492944;
        base_lib_activity_webview = 2131492945;
        // This is the value AgreementDialog passes to setContentView.
        base_lib_dialog_agreement = 2131492946;
        base_lib_dialog_update = 2131492948;
        base_lib_view_holder_check_box_dialog = 2131492950;
        base_lib_view_title = 2131492951;
    }
}
