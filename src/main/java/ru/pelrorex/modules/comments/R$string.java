/*
 * Maps each comment-screen string name to an Android resource ID through static int constants, and
 * the class cannot be instantiated. Most IDs are declared blank and filled in by the static
 * initializer when the class first initializes, so they are not compile-time constants: callers
 * read them at run time and cannot use them as switch case labels. The mbridge_ entries carry
 * their values inline instead, so the compiler copies those numbers into any class that reads
 * them. Across both groups the values rise in the same order as the names, from 2131951707 for
 * action_reply to 2131953496 for title_comments.
 */
package ru.pelrorex.modules.comments;

/**
 * With only static members the class acts as a namespace, and reading any blank final field below
 * first runs the static block.
 */
public final class R$string {
    /**
     * Blank final: Java's definite-assignment rule requires the static block to assign it exactly
     * once, so deleting its line there, or assigning it twice, is a compile error rather than a
     * silent zero.
     */
    public static final int action_reply;
    public static final int action_retry;
    public static final int action_share;
    public static final int antihate_comment_warning;
    public static final int antihate_comment_warning_rules;
    public static final int blacklist_add_user_failure_message;
    public static final int blacklist_add_user_success_message;
    public static final int blacklist_proposal_message;
    public static final int blacklist_proposal_negative;
    public static final int blacklist_proposal_positive;
    public static final int blacklist_proposal_title;
    public static final int blacklist_remove_user_failure_message;
    public static final int blacklist_remove_user_success_message;
    public static final int comment_add_to_blacklist;
    public static final int comment_answers;
    public static final int comment_blacklisted_text;
    public static final int comment_blocked_user_nickname;
    public static final int comment_copied_to_clipboard;
    public static final int comment_copy;
    public static final int comment_deleted_body;
    public static final int comment_info_bad_rate;
    public static final int comment_info_blacklist;
    public static final int comment_info_poor_rate;
    public static final int comment_info_title;
    public static final int comment_input_hint;
    public static final int comment_is_hidden;
    public static final int comment_parent_answer;
    public static final int comment_parent_answer_blacklisted_user;
    public static final int comment_parent_answer_blocked_user;
    public static final int comment_remove_from_blacklist;
    public static final int comment_report;
    public static final int comment_reported_text;
    public static final int comment_sent;
    public static final int comment_show_substring;
    public static final int complain_dialog_title;
    public static final int complain_failed;
    public static final int confirm_send_complaint_pattern;
    public static final int delete;
    public static final int delete_successful;
    public static final int dialog_no;
    public static final int dialog_yes;
    public static final int discovery_finish_button;
    public static final int discovery_next_button;
    public static final int donation_error_check_status;
    public static final int donation_failure_change_comment;
    public static final int donation_failure_delete;
    public static final int donation_failure_retry;
    public static final int donation_failure_send_without_donation;
    public static final int donation_failure_text;
    public static final int donation_failure_title;
    public static final int edit;
    public static final int error_check_connection;
    public static final int error_happened;
    public static final int error_happened_try_later;
    public static final int error_no_comments2;
    public static final int error_no_connection;
    public static final int error_send_comment;
    public static final int error_something_went_wrong;
    public static final int loading;
    /**
     * These twelve feedback-dialog IDs and the ten reward IDs after them have constant
     * initializers, so a class compiled against them keeps the literal number; changing one here
     * has no effect on such a class until that class is recompiled too.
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
     * From here to title_comments the fields are blank finals again, assigned in the last nine
     * lines of the static block.
     */
    public static final int profile_discovery_comment_options_text;
    public static final int profile_discovery_comments_text;
    public static final int read_more;
    public static final int remove_fail;
    public static final int story_comment_label;
    public static final int tab_actual;
    public static final int tab_by_date;
    public static final int tab_top;
    public static final int title_comments;

    static {
        // Runs once, on the first active use of the class, and gives each blank final its ID in
        // field order, so action_reply gets 2131951707 and action_retry 2131951708 before any
        // caller can read them.
        action_reply = 2131951707;
        action_retry = 2131951708;
        action_share = 2131951712;
        antihate_comment_warning = 2131951806;
        antihate_comment_warning_rules = 2131951807;
        blacklist_add_user_failure_message = 2131951880;
        blacklist_add_user_success_message = 2131951881;
        blacklist_proposal_message = 2131951884;
        blacklist_proposal_negative = 2131951885;
        blacklist_proposal_positive = 2131951886;
        blacklist_proposal_title = 2131951887;
        blacklist_remove_user_failure_message = 2131951888;
        blacklist_remove_user_success_message = 2131951889;
        comment_add_to_blacklist = 2131952031;
        comment_answers = 2131952033;
        comment_blacklisted_text = 2131952037;
        comment_blocked_user_nickname = 2131952039;
        comment_copied_to_clipboard = 2131952040;
        comment_copy = 2131952041;
        comment_deleted_body = 2131952042;
        comment_info_bad_rate = 2131952045;
        comment_info_blacklist = 2131952046;
        comment_info_poor_rate = 2131952047;
        comment_info_title = 2131952048;
        comment_input_hint = 2131952049;
        comment_is_hidden = 2131952050;
        comment_parent_answer = 2131952051;
        comment_parent_answer_blacklisted_user = 2131952052;
        comment_parent_answer_blocked_user = 2131952053;
        comment_remove_from_blacklist = 2131952055;
        comment_report = 2131952057;
        comment_reported_text = 2131952058;
        comment_sent = 2131952059;
        comment_show_substring = 2131952060;
        complain_dialog_title = 2131952083;
        complain_failed = 2131952084;
        confirm_send_complaint_pattern = 2131952088;
        // The values jump from 2131952088 for confirm_send_complaint_pattern to 2131952336 here;
        // no name in this class uses the numbers in between.
        delete = 2131952336;
        delete_successful = 2131952338;
        dialog_no = 2131952350;
        dialog_yes = 2131952352;
        discovery_finish_button = 2131952353;
        discovery_next_button = 2131952354;
        donation_error_check_status = 2131952357;
        donation_failure_change_comment = 2131952358;
        donation_failure_delete = 2131952359;
        donation_failure_retry = 2131952360;
        donation_failure_send_without_donation = 2131952361;
        donation_failure_text = 2131952362;
        donation_failure_title = 2131952363;
        edit = 2131952427;
        error_check_connection = 2131952441;
        error_happened = 2131952443;
        error_happened_try_later = 2131952444;
        error_no_comments2 = 2131952455;
        error_no_connection = 2131952456;
        error_send_comment = 2131952467;
        error_something_went_wrong = 2131952469;
        // loading at 2131952711 sits just below the inline mbridge_ range of 2131952925 to
        // 2131952946, and profile_discovery_comment_options_text at 2131953204 sits just above it,
        // which keeps the rising order across both groups.
        loading = 2131952711;
        profile_discovery_comment_options_text = 2131953204;
        profile_discovery_comments_text = 2131953205;
        read_more = 2131953278;
        remove_fail = 2131953285;
        story_comment_label = 2131953420;
        tab_actual = 2131953429;
        tab_by_date = 2131953431;
        tab_top = 2131953450;
        title_comments = 2131953496;
    }

    /**
     * Private and empty, so no code outside the class can create an instance; the class serves
     * only its static fields.
     */
    private R$string() {
    }
}
