/*
 * Supplies int identifiers for string resources: dialog buttons, error and success messages, and
 * tab and screen titles for statuses, plus an mbridge_-prefixed set. Code passes these ids to
 * Android's string lookup. The text itself is not stored here, so changing a message means editing
 * the resource, not these numbers.
 */
package ru.pelrorex.modules.statuses;

/**
 * Final with a private constructor, so it only namespaces constants. Values rise strictly through
 * the fields, which keeps each one distinct.
 */
public final class R$string {
    /**
     * dialog_no (2131952350) and dialog_yes (2131952352) are two apart, so neither can be reached
     * from the other by adding one.
     */
    public static final int dialog_no = 2131952350;
    public static final int dialog_yes = 2131952352;
    /**
     * Each error case has its own resource, for example error_subscribing_to_user at 2131952472
     * and error_unsubscribing_from_user at 2131952475. Showing the right message depends on
     * picking the matching constant, since any int compiles.
     */
    public static final int error_can_not_repost_own_status = 2131952440;
    public static final int error_happened = 2131952443;
    public static final int error_status_already_reposted = 2131952470;
    public static final int error_subscribing_to_user = 2131952472;
    public static final int error_unsubscribing_from_user = 2131952475;
    public static final int loading = 2131952711;
    /**
     * The mbridge_ strings run unbroken from 2131952925 to 2131952946: 22 names on 22 values.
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
    public static final int message_subscribed_to_user = 2131952958;
    public static final int message_unsubscribed_from_user = 2131952959;
    public static final int read_more = 2131953278;
    public static final int save_status_draft = 2131953306;
    public static final int shared_status = 2131953337;
    public static final int sidebar_rightnow = 2131953379;
    public static final int status_successfully_published = 2131953418;
    public static final int tab_all = 2131953430;
    public static final int tab_handpicked = 2131953436;
    public static final int tab_subscriptions = 2131953448;
    public static final int three_dots_character = 2131953490;
    public static final int title_status = 2131953510;
    public static final int title_statuses_latest = 2131953511;
    public static final int title_statuses_my_feed = 2131953512;
    public static final int title_statuses_popular = 2131953513;
    public static final int title_statuses_rightnow = 2131953514;

    private R$string() {
    }
}
