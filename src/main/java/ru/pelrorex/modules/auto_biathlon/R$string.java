/*
 * Gives int identifiers to text entries as compile-time constants in a class other code cannot
 * instantiate. Values rise in declaration order, and readers compiled against a value keep it
 * until they are recompiled.
 */
package ru.pelrorex.modules.auto_biathlon;

public final class R$string {
    public static final int action_retry = 2131951708;
    public static final int error_happened_try_later = 2131952444;
    /**
     * The three tournament-table labels are not consecutive: pilots is 2131952602, while
     * sportsmens and teams are 2131952604 and 2131952605.
     */
    public static final int label_tournament_table_pilots = 2131952602;
    public static final int label_tournament_table_sportsmens = 2131952604;
    public static final int label_tournament_table_teams = 2131952605;
    /**
     * finished and not_started each have a second constant with a _female suffix and its own
     * value, such as 2131952874 against 2131952875. Choosing between the pair yields a different
     * int, whereas live and unknown have only one constant each.
     */
    public static final int match_status_finished = 2131952874;
    public static final int match_status_finished_female = 2131952875;
    public static final int match_status_live = 2131952879;
    public static final int match_status_not_started = 2131952881;
    public static final int match_status_not_started_female = 2131952883;
    public static final int match_status_unknown = 2131952889;
    /**
     * The mbridge_ entries form a contiguous run of 22 fields, from 2131952925 to 2131952946.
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
    public static final int not_determined = 2131953071;
    public static final int sidebar_auto_biathlon_calendar = 2131953348;
    public static final int sidebar_auto_biathlon_tournament_table = 2131953349;
    public static final int tournament_relay = 2131953559;
    public static final int zero_view_title = 2131953683;

    private R$string() {
    }
}
