/*
 * Maps each string name in the bookmaker_bonus module to an int id of the kind Android's getString
 * and similar calls take to fetch text. Every field is a literal-initialised static final int,
 * inlined into callers at compile time. Fields sort by name and values rise with them, and the
 * private constructor stops instantiation.
 */
package ru.pelrorex.modules.bookmaker_bonus;

public final class R$string {
    public static final int action_retry = 2131951708;
    public static final int age_label = 2131951718;
    /**
     * age_warning and age_warning_message are separate entries one apart (2131951719, 2131951720).
     * The second name only extends the first, so it sorts right after it.
     */
    public static final int age_warning = 2131951719;
    public static final int age_warning_message = 2131951720;
    public static final int close = 2131951952;
    public static final int dialog_back_to_menu = 2131952345;
    public static final int error_view_title = 2131952477;
    /**
     * Starts a run of 22 consecutive mbridge_ ids, from 2131952925 through 2131952946 at
     * mbridge_reward_viewed_text_str.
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
    public static final int sidebar_bookmaker_bonuses = 2131953351;
    public static final int sidebar_owner_redirect_name = 2131953374;
    /**
     * text_promobet_* and title_promobet_* come in match and sidebar pairs with separate ids. The
     * text and title forms sort apart because names order by their first differing character.
     */
    public static final int text_promobet_match = 2131953485;
    public static final int text_promobet_sidebar = 2131953486;
    public static final int title_promobet_match = 2131953506;
    public static final int title_promobet_sidebar = 2131953507;
    public static final int zero_view_title = 2131953683;

    private R$string() {
    }
}
