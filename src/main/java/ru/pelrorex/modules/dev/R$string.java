/*
 * Maps string resource names to fixed int values, of the kind passed to Context.getString to read
 * localized text. The class keeps no text itself, only these numbers.
 */
package ru.pelrorex.modules.dev;

public final class R$string {
    /**
     * action_cancel is 2131951690 and action_ok is 2131951701, eleven apart, so the two values are
     * not neighbours even though the names sit next to each other here.
     */
    public static final int action_cancel = 2131951690;
    public static final int action_ok = 2131951701;
    /**
     * The title and message that share the debug_change_domain_ prefix hold adjacent values,
     * 2131952322 and 2131952323.
     */
    public static final int debug_change_domain_message = 2131952322;
    public static final int debug_change_domain_title = 2131952323;
    /**
     * The 22 mbridge_ strings run without gaps from 2131952925 to 2131952946.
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

    private R$string() {
    }
}
