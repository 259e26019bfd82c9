/*
 * Holds integer identifiers for Android string resources as public static final int constants, one
 * per string name. Callers look up the text by passing one of these ids. Every value is distinct
 * and rises in the alphabetical order of the names, and the class is never instantiated.
 */
package ru.pelrorex.modules.feed_extended;

public final class R$string {
    /**
     * Compile-time constants: Java copies these values into reading classes, so a changed value
     * needs those classes recompiled.
     */
    public static final int action_retry = 2131951708;
    /**
     * The three birthday_discovery_ strings take consecutive ids, 2131951877 to 2131951879.
     */
    public static final int birthday_discovery_button = 2131951877;
    public static final int birthday_discovery_description = 2131951878;
    public static final int birthday_discovery_title = 2131951879;
    public static final int d_out_of_d = 2131952320;
    public static final int error_happened_try_later = 2131952444;
    public static final int error_load_poll = 2131952450;
    public static final int loading = 2131952711;
    /**
     * Twenty-two mbridge_ prefixed strings follow in one unbroken run, from 2131952925 to
     * 2131952946, each one above the last.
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
     * my_feed and my_feed_for_authorized are separate ids, 2131953055 and 2131953056.
     */
    public static final int my_feed = 2131953055;
    public static final int my_feed_for_authorized = 2131953056;
    public static final int search_refresh = 2131953313;
    public static final int section_poll = 2131953319;
    public static final int share_app_subject = 2131953333;
    public static final int sidebar_articles = 2131953347;
    public static final int sidebar_feed = 2131953357;
    public static final int sidebar_index = 2131953359;
    public static final int sidebar_news = 2131953370;
    public static final int sidebar_personal_feed = 2131953375;
    public static final int sidebar_tribune = 2131953389;
    public static final int tag_search_favorites_hint = 2131953454;
    public static final int tribune_tag = 2131953600;

    private R$string() {
    }
}
