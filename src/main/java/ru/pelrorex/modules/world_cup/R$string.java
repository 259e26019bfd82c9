/*
 * Maps string names to integer ids with type byte 0x13, used to fetch text by id rather than
 * embedding it. Every value is a compile-time constant set from a literal.
 */
package ru.pelrorex.modules.world_cup;

public final class R$string {
        /**
         * discovery_next_button, at 0x02e2, sits far below the mbridge_ block and the world_cup_
         * entries at 0x0806 and 0x0807. These ids are therefore not contiguous and must not be
         * derived from one another.
         */
        public static final int discovery_next_button = 0x7f1302e2;
        /**
         * The 22 mbridge_ strings run without gaps from 0x051d to 0x0532, ordered by name; for
         * example, mbridge_cm_feedback_dialog_title (0x0528) comes before mbridge_reward_appdesc
         * (0x0529).
         */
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
        public static final int mbridge_reward_video_view_reward_time_complete = 0x7f130530;
        public static final int mbridge_reward_video_view_reward_time_left = 0x7f130531;
        public static final int mbridge_reward_viewed_text_str = 0x7f130532;
        public static final int world_cup_countries_discovery_text = 0x7f130806;
        public static final int world_cup_fab_discovery_text = 0x7f130807;

        /**
         * Private, so the class cannot be instantiated.
         */
        private R$string() {
        }
    }
