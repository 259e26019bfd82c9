/*
 * Maps string names to int identifiers as public static final literals, so each read compiles to
 * the bare number and needs no instance or initialization of this class. The fields sort
 * alphabetically and their values rise with them, from action_cancel at 2131951690 to
 * unsubscribed_from_match at 2131953602. Outside the mbridge_ block the values are sparse and
 * leave gaps between neighbours.
 */
package ru.pelrorex.modules.settings;

public final class R$string {
    public static final int action_cancel = 2131951690;
    public static final int app_info = 2131951814;
    public static final int categories_push_settings_header = 2131951927;
    public static final int category_match_subscriptions = 2131951936;
    public static final int choose_you_favourite_kind_of_sports_for_sidebar = 2131951950;
    public static final int error_save_favourite_categories = 2131952466;
    /**
     * The 22 mbridge_ strings form one gapless run from 2131952925 to 2131952946. The cm_feedback
     * names come first because the cm_ stem sorts before reward_.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131952925;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131952926;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131952927;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131952928;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131952929;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131952930;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131952931;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131952932;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131952933;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131952934;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131952935;
    public static final int mbridge_cm_feedback_dialog_title = 2131952936;
    public static final int mbridge_reward_appdesc = 2131952937;
    public static final int mbridge_reward_apptitle = 2131952938;
    public static final int mbridge_reward_clickable_cta_btntext = 2131952939;
    public static final int mbridge_reward_endcard_ad = 2131952940;
    public static final int mbridge_reward_endcard_vast_notice = 2131952941;
    public static final int mbridge_reward_heat_count_unit = 2131952942;
    public static final int mbridge_reward_install = 2131952943;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131952944;
    public static final int mbridge_reward_video_view_reward_time_left = 2131952945;
    public static final int mbridge_reward_viewed_text_str = 2131952946;
    /**
     * prefs_our_apps is 2131953186, two above prefs_notifications_event_types, so 2131953185 is
     * bound to no field here; prefs_ui then jumps to 2131953196.
     */
    public static final int prefs_login_or_signin = 2131953183;
    public static final int prefs_notifications_event_types = 2131953184;
    public static final int prefs_our_apps = 2131953186;
    public static final int prefs_ui = 2131953196;
    /**
     * Each push_setting_ title and its _description text are separate fields, for example
     * push_setting_sports at 2131953255 and push_setting_sports_description at 2131953256, so each
     * is looked up on its own.
     */
    public static final int push_setting_main_news = 2131953247;
    public static final int push_setting_main_news_description = 2131953248;
    public static final int push_setting_match_events = 2131953249;
    public static final int push_setting_replies = 2131953254;
    public static final int push_setting_sports = 2131953255;
    public static final int push_setting_sports_description = 2131953256;
    public static final int push_setting_tags = 2131953257;
    public static final int push_setting_tags_description = 2131953258;
    public static final int push_settings_category_main = 2131953259;
    public static final int push_settings_category_other = 2131953260;
    public static final int push_settings_category_personalization = 2131953261;
    public static final int push_settings_title = 2131953263;
    /**
     * share_app_html, share_app_subject and share_app_text take the consecutive values 2131953332
     * to 2131953334.
     */
    public static final int share_app_html = 2131953332;
    public static final int share_app_subject = 2131953333;
    public static final int share_app_text = 2131953334;
    public static final int sidebar_badge_new = 2131953350;
    public static final int sidebar_preferences = 2131953378;
    public static final int title_sidebar_preferences = 2131953508;
    public static final int unsubscribed_from_match = 2131953602;

    private R$string() {
    }
}
