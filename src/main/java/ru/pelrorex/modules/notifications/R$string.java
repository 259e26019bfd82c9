/*
 * Holds integer handles for text resources, which callers resolve through lookups such as
 * Context.getString or Resources.getString. Like the other constant classes, it is final, keeps no
 * state and cannot be instantiated. Its values are compile-time constants, so they are copied into
 * the code that reads them, and they rise with the sorted names, so each one is distinct. The
 * mbridge_ entries take 22 consecutive values, from 2131952925 to 2131952946.
 */
package ru.pelrorex.modules.notifications;

public final class R$string {
    /**
     * comment_answer and comment_answers, like made_comment and made_comments, are separate
     * strings rather than a plurals entry. Unlike R$plurals.users, they carry no count rules, so
     * the caller must pick which one to show.
     */
    public static final int comment_answer = 2131952032;
    public static final int comment_answers = 2131952033;
    public static final int error_post = 2131952464;
    public static final int error_subscribing_to_user = 2131952472;
    public static final int loading = 2131952711;
    public static final int made_comment = 2131952752;
    public static final int made_comments = 2131952753;
    public static final int mail = 2131952754;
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
    public static final int mutaul_subscription = 2131953054;
    public static final int notifications = 2131953080;
    public static final int sports = 2131953409;
    public static final int subscribed = 2131953421;
    public static final int subscription = 2131953422;
    /**
     * The two tap_to_see_all_ strings are adjacent values, 2131953457 and 2131953458, but they are
     * still separate handles. Choosing the answers text or the comments text is the caller's job.
     */
    public static final int tap_to_see_all_answers = 2131953457;
    public static final int tap_to_see_all_comments = 2131953458;
    public static final int tribuna = 2131953599;

    private R$string() {
    }
}
