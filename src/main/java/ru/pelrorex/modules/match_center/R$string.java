/*
 * Holds int ids for this module's string resources, each a public static final compile-time
 * constant that Android lookups such as Context.getString turn into text. Because they are
 * constant expressions, javac copies each value into any class that reads it, so a changed value
 * only reaches callers once they are recompiled. The entries cover general messages and actions,
 * mbridge_cm_ and mbridge_reward_ keys, match-center period, status and group labels, xg hint
 * texts and discovery buttons.
 */
package ru.pelrorex.modules.match_center;

// Aapt-generated string constants.
public final class R$string {
    public static final int empty_string = 2131952431;

    /**
     * This id and match_center_snackbar_connection further down are separate entries, so the text
     * of one can change without touching the other.
     */
    public static final int error_check_connection_and_repeat = 2131952442;

    public static final int mbridge_cm_feedback_btn_text = 2131952925;

    /**
     * Two ids for the close dialog's buttons, one for closing and one for submitting.
     */
    public static final int mbridge_cm_feedback_dialog_close_close = 2131952926;

    public static final int mbridge_cm_feedback_dialog_close_submit = 2131952927;

    /**
     * The mbridge_cm_feedback_dialog_content_ ids from here to the sound-problems entry are six
     * separate ids, one per listed reason.
     */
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
     * prefs is an int id for a string resource, so code must resolve it to its text before using
     * it.
     */
    public static final int prefs = 2131953161;

    public static final int action_retry = 2131951708;

    public static final int error_view_title = 2131952477;

    public static final int match_center_first_match_score_template = 2131952773;

    public static final int match_center_no_live_matches = 2131952780;

    public static final int match_center_no_matches = 2131952781;

    /**
     * The match_center_period_ ids down to the second-half entry give one label per period name:
     * both regular halves, half time, full time, extra time with its own halves and break, and the
     * penalty shootout.
     */
    public static final int match_center_period_extra_time = 2131952785;

    public static final int match_center_period_extra_time_first_half = 2131952786;

    public static final int match_center_period_extra_time_half_time = 2131952787;

    public static final int match_center_period_extra_time_second_half = 2131952788;

    public static final int match_center_period_first_half = 2131952789;

    public static final int match_center_period_full_time = 2131952790;

    public static final int match_center_period_half_time = 2131952791;

    public static final int match_center_period_penalty_shootout = 2131952792;

    public static final int match_center_period_second_half = 2131952793;

    public static final int match_center_show_all_matches = 2131952794;

    public static final int match_center_snackbar_connection = 2131952795;

    public static final int match_center_snackbar_matches_error = 2131952796;

    /**
     * Seven status ids follow: cancelled, delayed, ended, ended by penalty, live, not started and
     * postponed.
     */
    public static final int match_center_status_cancelled = 2131952797;

    public static final int match_center_status_delayed = 2131952798;

    public static final int match_center_status_ended = 2131952799;

    public static final int match_center_status_ended_by_penalty = 2131952800;

    public static final int match_center_status_live = 2131952801;

    public static final int match_center_status_not_started = 2131952802;

    public static final int match_center_status_postponed = 2131952803;

    public static final int match_center_team_name_missing = 2131952804;

    public static final int sidebar_match_center = 2131953365;

    /**
     * The xg hint comes as a short and an extra text, plus show-more and show-less labels; the two
     * discovery texts after them are separate ids.
     */
    public static final int match_center_xg_hint_extra = 2131952805;

    public static final int match_center_xg_hint_short = 2131952806;

    public static final int match_center_xg_hint_show_less = 2131952807;

    public static final int match_center_xg_hint_show_more = 2131952808;

    public static final int match_center_xg_match_discovery_text = 2131952809;

    public static final int match_center_xg_options_discovery_text = 2131952810;

    /**
     * Button labels for finishing and for moving to the next step of a discovery sequence.
     */
    public static final int discovery_finish_button = 2131952353;

    public static final int discovery_next_button = 2131952354;

    /**
     * Category, group and option label ids for the match center, each group name with its own id.
     */
    public static final int match_center_category_not_selected = 2131952767;

    public static final int match_center_favorite_matches_tournament = 2131952772;

    public static final int match_center_group_favorites = 2131952776;

    public static final int match_center_group_match_of_day = 2131952777;

    public static final int match_center_group_other = 2131952778;

    public static final int match_center_group_popular = 2131952779;

    public static final int match_center_option_default_category = 2131952782;

    public static final int match_center_option_favorites = 2131952783;

    public static final int match_center_option_notifications = 2131952784;

    /**
     * The private constructor keeps the class from being instantiated, so members are only read
     * statically.
     */
    private R$string() {
    }
}
