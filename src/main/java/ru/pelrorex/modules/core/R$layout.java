/*
 * Maps layout names to integer resource IDs that Android code passes when inflating a layout or
 * setting a content view. Like the other resource tables beside it, it is a final,
 * non-instantiable holder of compile-time constants with no state or behaviour. javac inlines each
 * value into the classes that read it, so edits here take effect in callers only once they are
 * recompiled. Several names repeat names in R$id but carry different values, so the two tables
 * must not be mixed.
 */
package ru.pelrorex.modules.core;

/**
 * Final, with a private constructor; used only through its static fields.
 */
public final class R$layout {
    /**
     * Values are spaced unevenly: activity_feedback is 2131558437, activity_frame 2131558438 and
     * activity_google_login 2131558439, but activity_invaluable_league is 2131558441, so no ID may
     * be computed from a neighbour.
     */
    public static final int activity_feedback = 2131558437;
    public static final int activity_frame = 2131558438;
    public static final int activity_google_login = 2131558439;
    public static final int activity_invaluable_league = 2131558441;
    public static final int activity_simple_frame = 2131558452;
    public static final int activity_single_push_preferences = 2131558453;
    public static final int activity_splash2 = 2131558454;
    public static final int activity_sv_language_warning = 2131558456;
    public static final int activity_toolbar = 2131558460;
    public static final int activity_toolbar_coordinator = 2131558461;
    public static final int activity_url_photo = 2131558463;
    public static final int activity_video_web = 2131558464;
    public static final int dialog_app_review = 2131558536;
    public static final int dialog_fragment_subscription = 2131558539;
    public static final int dialog_restore_password = 2131558540;
    public static final int favourites_drawer_item = 2131558543;
    public static final int fragment_about_app = 2131558565;
    public static final int fragment_ban = 2131558567;
    /**
     * Layout ID 2131558577, not the view ID R$id.fragment_container (2131362549); inflating with
     * the view ID, or finding a view with this one, targets the wrong resource.
     */
    public static final int fragment_container = 2131558577;
    public static final int fragment_hint_bottom_sheet_dialog = 2131558584;
    /**
     * fragment_list, fragment_list_2, fragment_list_no_refresh, fragment_list_padded and
     * fragment_list_parallax (2131558586 to 2131558590) are five separate layouts, so choosing one
     * means choosing a different resource, not setting an option on a shared one.
     */
    public static final int fragment_list = 2131558586;
    public static final int fragment_list_2 = 2131558587;
    public static final int fragment_list_no_refresh = 2131558588;
    public static final int fragment_list_padded = 2131558589;
    public static final int fragment_list_parallax = 2131558590;
    public static final int fragment_login = 2131558591;
    public static final int fragment_manual_update = 2131558592;
    public static final int fragment_more_apps = 2131558603;
    /**
     * fragment_pager2_with_tabs and fragment_pager_with_tabs, each with an _and_zero_data variant,
     * are four distinct layouts (2131558610 to 2131558613); the suffix is part of the name, so a
     * screen must name the exact one it inflates.
     */
    public static final int fragment_pager2_with_tabs = 2131558610;
    public static final int fragment_pager2_with_tabs_and_zero_data = 2131558611;
    public static final int fragment_pager_with_tabs = 2131558612;
    public static final int fragment_pager_with_tabs_and_zero_data = 2131558613;
    public static final int fragment_personal_login = 2131558615;
    public static final int fragment_schedule_list = 2131558633;
    public static final int fragment_sign_up = 2131558635;
    public static final int fragment_top_sheet = 2131558641;
    public static final int fragment_top_sheet_switcher = 2131558642;
    public static final int fragment_web_page = 2131558665;
    /**
     * Layout ID 2131558735, distinct from the view ID R$id.invaluable_league_item (2131362708).
     */
    public static final int invaluable_league_item = 2131558735;
    public static final int item_app = 2131558749;
    public static final int item_app_group = 2131558750;
    public static final int item_divider = 2131558785;
    public static final int item_empty = 2131558788;
    public static final int item_error = 2131558791;
    public static final int item_error_next_page = 2131558792;
    public static final int item_fallback_text = 2131558793;
    public static final int item_frame = 2131558809;
    public static final int item_header_spinner_head = 2131558819;
    public static final int item_loading = 2131558834;
    public static final int item_loading_footer = 2131558835;
    public static final int item_loading_more_error_footer = 2131558836;
    public static final int item_manual_update_note = 2131558837;
    public static final int item_next_page_progress = 2131558881;
    public static final int item_progress_feed = 2131558909;
    public static final int item_push_setting = 2131558910;
    public static final int item_push_settings_category = 2131558911;
    public static final int item_push_settings_divider = 2131558912;
    public static final int item_search_result_blog = 2131558920;
    public static final int item_show_more_results = 2131558932;
    public static final int item_sidebar = 2131558933;
    public static final int item_sidebar_custom_badge = 2131558934;
    public static final int item_sidebar_divider = 2131558935;
    public static final int item_sidebar_divider_full = 2131558936;
    public static final int item_sidebar_onboarding = 2131558937;
    public static final int item_sidebar_profile = 2131558938;
    public static final int item_space = 2131558940;
    public static final int item_spinner = 2131558941;
    public static final int item_spinners = 2131558942;
    public static final int item_suggestion_tag = 2131558951;
    public static final int item_switcher = 2131558952;
    public static final int item_zero_data = 2131559030;
    public static final int item_zero_data_next_page = 2131559031;
    public static final int layout_discovery_content = 2131559036;
    public static final int layout_discovery_overlay = 2131559037;
    public static final int layout_flag = 2131559039;
    public static final int layout_shared_story = 2131559053;
    public static final int popup_rate = 2131559246;
    /**
     * Layout ID 2131559267, not the view ID R$id.sidebar_category_header (2131363605).
     */
    public static final int sidebar_category_header = 2131559267;
    public static final int tag_feed_item = 2131559274;
    /**
     * Layout ID 2131559275, separate both from view_toolbar (2131559378) and from the view ID
     * R$id.toolbar (2131363874).
     */
    public static final int toolbar = 2131559275;
    public static final int view_buy_subscription_pane = 2131559285;
    public static final int view_categories_switcher = 2131559286;
    public static final int view_gif = 2131559296;
    public static final int view_holder_favorite_tag_item = 2131559299;
    public static final int view_password = 2131559333;
    public static final int view_popup_menu = 2131559336;
    public static final int view_preference = 2131559337;
    public static final int view_preference_badge = 2131559338;
    public static final int view_preference_category = 2131559339;
    public static final int view_preference_checkbox = 2131559340;
    public static final int view_preference_custom = 2131559341;
    public static final int view_preference_divider = 2131559342;
    public static final int view_preference_dropdown = 2131559343;
    public static final int view_preference_padded_tip = 2131559345;
    public static final int view_preference_profile = 2131559346;
    public static final int view_progress = 2131559347;
    public static final int view_rate2 = 2131559348;
    public static final int view_rate_info_panel = 2131559350;
    public static final int view_repost = 2131559353;
    public static final int view_sidebar_header = 2131559362;
    public static final int view_slider_dot = 2131559363;
    public static final int view_slider_dots_container = 2131559364;
    public static final int view_switch_text_view = 2131559373;
    public static final int view_team_preference = 2131559376;
    public static final int view_toolbar = 2131559378;
    public static final int view_toolbar_new_switcher = 2131559379;
    public static final int view_user_balls = 2131559380;
    /**
     * view_zero_data (2131559385) and view_zero_data2 (2131559386) are separate layouts, as are
     * item_zero_data and item_zero_data_next_page.
     */
    public static final int view_zero_data = 2131559385;
    public static final int view_zero_data2 = 2131559386;

    /**
     * Blocks instantiation; every member is static.
     */
    private R$layout() {}
}
