/*
 * Holds integer ids for string resources as compile-time constants, one public static final int
 * per string name, so code can pass a field rather than a bare number wherever a string id is
 * expected. Every value has the high half 0x7f13, which separates it from the layout (0x7f0d),
 * menu (0x7f0f) and style (0x7f14) tables beside it. The class has no behaviour and cannot be
 * instantiated. Because the fields are constant variables, javac copies them into each reading
 * class, so changing a value here does not reach classes that are not recompiled.
 */
package ru.pelrorex.modules.feed;

/**
 * The dollar sign gives this top-level class the binary name a class string nested in R would
 * have, so ru.pelrorex.modules.feed.R$string resolves here.
 */
public final class R$string {
	/**
	 * The private, empty constructor blocks instantiation; every member is static.
	 */
	private R$string() {
		
	}
	
    /**
     * In the first block the ids increase in the alphabetical order of the names, but with gaps.
     * For example, action_add_comment is 0x7f130047 and action_refresh is 0x7f130059, eighteen
     * numbers later, so no id can be obtained from its neighbour by arithmetic.
     */
    public static final int action_add_comment = 0x7f130047;
    public static final int action_refresh = 0x7f130059;
    public static final int action_retry = 0x7f13005c;
    public static final int blog_error_loading = 0x7f130114;
    public static final int blog_error_subscribe = 0x7f130115;
    public static final int blog_error_unsubscribe = 0x7f130116;
    public static final int blog_feed = 0x7f130117;
    public static final int blog_information = 0x7f13011d;
    public static final int btn_all_comments = 0x7f130127;
    public static final int category_placeholder = 0x7f130142;
    public static final int complain_dialog_title = 0x7f1301d3;
    public static final int confirm_send_complaint_pattern = 0x7f1301d8;
    public static final int dialog_delete = 0x7f1302da;
    public static final int dialog_delete_post_confirm_text = 0x7f1302db;
    public static final int dialog_not_to_delete = 0x7f1302df;
    public static final int error_happened_try_later = 0x7f13033c;
    public static final int error_no_bookmarks = 0x7f130345;
    public static final int error_no_comments = 0x7f130346;
    public static final int error_no_history = 0x7f13034a;
    public static final int error_send_mail = 0x7f130354;
    public static final int feed_history_section_news = 0x7f130383;
    public static final int feed_history_section_news_show_all = 0x7f130384;
    public static final int feed_history_section_posts = 0x7f130385;
    public static final int feed_history_section_posts_show_all = 0x7f130386;
    public static final int feed_url_copied = 0x7f130387;
    public static final int iframe_content_error_template = 0x7f1303bd;
    public static final int iframe_html_template = 0x7f1303be;
    public static final int instagram_html_template = 0x7f1303c7;
    public static final int loading = 0x7f130447;
    /**
     * The nine match_snippet entries form a consecutive run, 0x7f1304c1 through 0x7f1304c9, so any
     * new id placed among them needs a value outside that run to stay unique in this class.
     */
    public static final int match_snippet_event_autogoal_label = 0x7f1304c1;
    public static final int match_snippet_event_penalty_label = 0x7f1304c2;
    public static final int match_snippet_event_score_template = 0x7f1304c3;
    public static final int match_snippet_events_title = 0x7f1304c4;
    public static final int match_snippet_header_penalty_score_template = 0x7f1304c5;
    public static final int match_snippet_header_score_template = 0x7f1304c6;
    public static final int match_snippet_less = 0x7f1304c7;
    public static final int match_snippet_lineups_title = 0x7f1304c8;
    public static final int match_snippet_more = 0x7f1304c9;
    public static final int msg_delete_post_fail = 0x7f13055e;
    public static final int msg_delete_post_success = 0x7f13055f;
    public static final int personal_digest = 0x7f1305e1;
    public static final int post_report_message = 0x7f130601;
    public static final int post_report_title = 0x7f130602;
    public static final int published_by = 0x7f130659;
    public static final int recommender_title = 0x7f130681;
    public static final int section_comments = 0x7f1306a6;
    public static final int section_poll = 0x7f1306a7;
    public static final int section_related_news = 0x7f1306a9;
    public static final int section_top_comments = 0x7f1306aa;
    public static final int send_mail_success = 0x7f1306af;
    public static final int sidebar_articles = 0x7f1306c3;
    public static final int sidebar_badge_new = 0x7f1306c6;
    public static final int sidebar_bookmarks = 0x7f1306c8;
    public static final int sidebar_feed = 0x7f1306cd;
    public static final int sidebar_news = 0x7f1306da;
    public static final int sidebar_rumors = 0x7f1306e4;
    public static final int sidebar_transfers = 0x7f1306ec;
    public static final int sidebar_tribune = 0x7f1306ed;
    public static final int source = 0x7f1306ff;
    public static final int source_for_link = 0x7f130700;
    public static final int tab_all = 0x7f130716;
    public static final int tab_handpicked = 0x7f13071c;
    public static final int tab_main = 0x7f13071e;
    public static final int tab_subscriptions = 0x7f130728;
    public static final int tags_show_more = 0x7f130730;
    public static final int text_online_loading_error = 0x7f13074a;
    public static final int title_article = 0x7f130756;
    public static final int title_bookmarks = 0x7f130757;
    public static final int title_feed_history = 0x7f13075a;
    public static final int title_news = 0x7f13075e;
    public static final int title_post = 0x7f130760;
    public static final int tribune_tag = 0x7f1307c0;
    public static final int vimeo_href_template = 0x7f1307e1;
    public static final int votes_count = 0x7f1307ea;
    public static final int voting_error = 0x7f1307eb;
    public static final int voting_success = 0x7f1307ed;
    /**
     * Entries from here to the end carry the mbridge_ prefix and form one unbroken run, 0x7f13051d
     * to 0x7f130532, which is 22 ids. Numerically the run lies between match_snippet_more
     * (0x7f1304c9) and msg_delete_post_fail (0x7f13055e). That is also where mbridge sorts
     * alphabetically, between match and msg, so the ids follow one sorted sequence although the
     * file lists this group last.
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
}
