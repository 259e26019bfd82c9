/*
 * Defines 22 named int constants, 0x7f13051d through 0x7f130532, each one above the last in
 * ascending character-code order of the names. 0x532 minus 0x51d is 21, and adding one for the
 * first entry gives 22. The class is final, and its private constructor keeps it from being
 * instantiated.
 */
package ru.pelrorex;

public final class R$string {

    private R$string() {
    }

    public static final int mbridge_cm_feedback_btn_text = 0x7f13051d;

    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f13051e;

    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f13051f;

    public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f130520;

    public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f130521;

    public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f130522;

    public static final int mbridge_cm_feedback_dialog_content_other = 0x7f130523;

    public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f130524;

    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f130525;

    public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f130526;

    public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f130527;

    public static final int mbridge_cm_feedback_dialog_title = 0x7f130528;

    public static final int mbridge_reward_appdesc = 0x7f130529;

    public static final int mbridge_reward_apptitle = 0x7f13052a;

    public static final int mbridge_reward_clickable_cta_btntext = 0x7f13052b;

    public static final int mbridge_reward_endcard_ad = 0x7f13052c;

    public static final int mbridge_reward_endcard_vast_notice = 0x7f13052d;

    public static final int mbridge_reward_heat_count_unit = 0x7f13052e;

    public static final int mbridge_reward_install = 0x7f13052f;

    /**
     * time_complete takes the lower value because c sorts below l. Both values are literals, so
     * they are copied into callers when those callers compile.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 0x7f130530;

    public static final int mbridge_reward_video_view_reward_time_left = 0x7f130531;

    public static final int mbridge_reward_viewed_text_str = 0x7f130532;
}
