/*
 * Holds string-resource constants that lookups such as getString resolve to text; each field is a
 * static final int inlined into the code that reads it. The entries run in name order and their
 * values rise with the names, from action_retry at 2131951708 to user_status_superstar at
 * 2131953612, with the mbridge_ strings falling between error_ and profile_.
 */
package ru.pelrorex.modules.profile;

public final class R$string {
   /**
    * action_retry and error_happened_try_later are plain IDs; the text they resolve to lives in
    * the resource table, not in this class.
    */
   public static final int action_retry = 2131951708;
   public static final int author_type_author = 2131951857;
   public static final int author_type_creator = 2131951858;
   public static final int author_type_moderator = 2131951859;
   public static final int dialog_delete = 2131952346;
   public static final int dialog_not_to_delete = 2131952351;
   /**
    * empty_string is a resource ID like the others; its int value, 2131952431, is not zero, so
    * code must resolve it to get the text rather than treat the constant itself as a string.
    */
   public static final int empty_string = 2131952431;
   public static final int error_happened_try_later = 2131952444;
   /**
    * The mbridge_cm_feedback_ strings run consecutively from 2131952925 to 2131952936, and the
    * mbridge_reward_ strings follow at 2131952937 through 2131952946.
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
   public static final int profile_feed = 2131953206;
   public static final int profile_feed_empty_message = 2131953207;
   public static final int profile_feed_empty_title = 2131953208;
   /**
    * profile_feed_own_empty_title and its message are separate IDs from profile_feed_empty_title
    * and its message, so code choosing between them picks by name, not by offset.
    */
   public static final int profile_feed_own_empty_message = 2131953210;
   public static final int profile_feed_own_empty_title = 2131953211;
   public static final int profile_feed_section_comments = 2131953212;
   public static final int profile_feed_section_posts = 2131953213;
   public static final int profile_feed_show_all_comments = 2131953214;
   public static final int profile_feed_show_all_posts = 2131953215;
   public static final int profile_gender_female = 2131953216;
   public static final int profile_gender_male = 2131953217;
   public static final int profile_info = 2131953218;
   public static final int profile_info_bio_about = 2131953219;
   public static final int profile_info_bio_age = 2131953220;
   public static final int profile_info_bio_gender = 2131953221;
   public static final int profile_info_bio_location = 2131953222;
   public static final int profile_info_bio_name = 2131953223;
   public static final int profile_info_bio_registered = 2131953224;
   /**
    * Each section heading comes in a plain form and a _my form, such as 2131953228 and 2131953229
    * for author_of_blogs; the two are distinct resources and must be chosen explicitly.
    */
   public static final int profile_info_section_author_of_blogs = 2131953228;
   public static final int profile_info_section_author_of_blogs_my = 2131953229;
   public static final int profile_info_section_best_posts = 2131953230;
   public static final int profile_info_section_best_posts_my = 2131953231;
   public static final int profile_info_section_blogs_subscriptions = 2131953232;
   public static final int profile_info_section_blogs_subscriptions_my = 2131953233;
   public static final int profile_info_section_donations = 2131953234;
   public static final int profile_info_section_subscriptions = 2131953235;
   public static final int profile_info_section_subscriptions_add = 2131953236;
   public static final int profile_info_section_subscriptions_my = 2131953237;
   public static final int profile_title = 2131953238;
   public static final int profile_title_template = 2131953239;
   public static final int remove_favorites_on_logout = 2131953286;
   public static final int remove_favorites_on_logout_explanation = 2131953287;
   public static final int sidebar_my_profile = 2131953368;
   public static final int title_sign_up = 2131953509;
   public static final int user = 2131953608;
   /**
    * The four user_status_ IDs run consecutively from 2131953609 to 2131953612, right after user
    * at 2131953608.
    */
   public static final int user_status_beginner = 2131953609;
   public static final int user_status_leader = 2131953610;
   public static final int user_status_moderate = 2131953611;
   public static final int user_status_superstar = 2131953612;

   /**
    * This private constructor is the only one, so the class holds constants and is never
    * instantiated.
    */
   private R$string() {
   }
}
