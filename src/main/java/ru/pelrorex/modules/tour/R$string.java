/*
 * Gathers the int identifiers of string resources as compile-time constants on an uninstantiable
 * final class, with values climbing in the ASCII order of their names. Each value is copied into
 * the classes that read it, so a changed value needs those readers recompiled. As bare ints, these
 * ids compile wherever any other resource id is accepted.
 */
package ru.pelrorex.modules.tour;

public final class R$string {
    public static final int action_done = 2131951695;
    /**
     * The 22 mbridge_ strings occupy every value from 2131952925 to 2131952946 without a gap
     * (2131952946 - 2131952925 + 1 = 22).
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
     * Each push_setting_ title has a _description partner exactly one higher, for example
     * 2131953247 and 2131953248 here, and 2131953257 and 2131953258 for tags. The pairs themselves
     * are not evenly spaced.
     */
    public static final int push_setting_main_news = 2131953247;
    public static final int push_setting_main_news_description = 2131953248;
    public static final int push_setting_matches_all = 2131953250;
    public static final int push_setting_matches_all_description = 2131953251;
    public static final int push_setting_matches_main = 2131953252;
    public static final int push_setting_matches_main_description = 2131953253;
    public static final int push_setting_sports = 2131953255;
    public static final int push_setting_sports_description = 2131953256;
    public static final int push_setting_tags = 2131953257;
    public static final int push_setting_tags_description = 2131953258;
    /**
     * tour_favorites_search_zero_data sorts ahead of tour_login because f precedes l, which is why
     * its value, 2131953538, is the lowest of the tour_ strings.
     */
    public static final int tour_favorites_search_zero_data = 2131953538;
    public static final int tour_login = 2131953543;
    public static final int tour_next = 2131953544;
    public static final int tour_push = 2131953546;
    public static final int tour_title_team = 2131953549;

    private R$string() {
    }
}
