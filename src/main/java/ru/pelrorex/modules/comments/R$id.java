/*
 * Holds named integer ids as public static final int constants, so code can refer to each view or
 * element by name instead of by number. The fields fall into two blocks. Unprefixed names come
 * first, with values rising in the same order as the names sort by character code. A block
 * prefixed mbridge_ follows, whose values rise by exactly one per line. Nothing here is computed
 * or mutable, so no call order applies, and no value appears twice.
 */
package ru.pelrorex.modules.comments;

/**
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it, and it can serve as a switch case label. After a value changes, every class that
 * uses it must be recompiled with this one, or that class keeps the old number. All values are
 * positive and fit in an int. The largest, 2131364020, is about 16.1 million below
 * Integer.MAX_VALUE, 2147483647.
 */
public final class R$id {
    /**
     * Values in this first block rise strictly down to zeroData, with gaps between neighbours. For
     * example, 2131361867 here is followed by 2131361893 on the next line. A new entry slotted in
     * by name keeps that order only if its value lies between the values of its neighbours.
     */
    public static final int action_blacklist_temporary = 2131361867;
    public static final int action_ui_preferences = 2131361893;
    public static final int actions_group = 2131361895;
    public static final int add_to_blacklist = 2131361909;
    public static final int antihate_warning = 2131362001;
    public static final int appbar = 2131362006;
    public static final int avatar = 2131362047;
    /**
     * The five blacklist_placeholder entries take the consecutive values 2131362093 through
     * 2131362097, with the bare name first and the suffixed names following in name order.
     */
    public static final int blacklist_placeholder = 2131362093;
    public static final int blacklist_placeholder_avatar = 2131362094;
    public static final int blacklist_placeholder_comment_body = 2131362095;
    public static final int blacklist_placeholder_info_button = 2131362096;
    public static final int blacklist_placeholder_name = 2131362097;
    /**
     * body through body3 are four separate constants with consecutive values. Here bodyN equals
     * body plus N, so 2131362102 plus 1 gives 2131362103 for body1.
     */
    public static final int body = 2131362102;
    public static final int body1 = 2131362103;
    public static final int body2 = 2131362104;
    public static final int body3 = 2131362105;
    public static final int bottom_space = 2131362119;
    public static final int cancel_button = 2131362172;
    public static final int close_button = 2131362231;
    public static final int collapsingToolbar = 2131362247;
    public static final int comment_fragment_container = 2131362272;
    /**
     * comment_input_fragment and comment_input_layout sit one apart, at 2131362274 and 2131362275,
     * and are different ids.
     */
    public static final int comment_input_fragment = 2131362274;
    public static final int comment_input_layout = 2131362275;
    public static final int comments_count = 2131362280;
    public static final int comments_pane = 2131362282;
    public static final int container = 2131362294;
    public static final int content = 2131362296;
    public static final int coordinator = 2131362311;
    public static final int date = 2131362333;
    public static final int divider = 2131362395;
    public static final int docConstraint = 2131362397;
    public static final int donation = 2131362401;
    public static final int end = 2131362449;
    public static final int expand_hidden = 2131362479;
    public static final int groupMore = 2131362595;
    public static final int highlight = 2131362628;
    public static final int icon_warning = 2131362653;
    public static final int image = 2131362658;
    public static final int info_button = 2131362693;
    public static final int line = 2131362752;
    public static final int list = 2131362759;
    /**
     * listRecycler, at 2131362761, is the last first-block value below the mbridge_ run. The next
     * value up in this block, mini_post, is 2131363158, and the whole mbridge_ range fits in that
     * gap.
     */
    public static final int listRecycler = 2131362761;
    /**
     * mini_post also names an R$layout constant with a different value: 2131559172 there against
     * 2131363158 here. The class prefix in a reference decides which value is used.
     */
    public static final int mini_post = 2131363158;
    public static final int more_text = 2131363173;
    public static final int name = 2131363206;
    public static final int nickname = 2131363259;
    public static final int pager = 2131363315;
    /**
     * parentComment at 2131363319 and parent_comment at 2131363324 are separate ids despite their
     * similar names. A capital C sorts before an underscore, which is why the camel-case name
     * comes first in value order.
     */
    public static final int parentComment = 2131363319;
    public static final int parent_body = 2131363323;
    public static final int parent_comment = 2131363324;
    public static final int parent_group = 2131363325;
    public static final int parent_layout = 2131363326;
    public static final int parent_quote_line = 2131363328;
    public static final int parent_title = 2131363329;
    public static final int parent_touch_view = 2131363330;
    /**
     * postImage at 2131363397 and post_image at 2131363400 are likewise two different constants,
     * so swapping one name for the other changes which value is used.
     */
    public static final int postImage = 2131363397;
    public static final int post_image = 2131363400;
    public static final int progress = 2131363418;
    public static final int rate = 2131363438;
    public static final int rate_button = 2131363441;
    /**
     * rate_minus, rate_plus, rate_value and rate_view run consecutively from 2131363445 to
     * 2131363448. rate and rate_button sit a few values below them.
     */
    public static final int rate_minus = 2131363445;
    public static final int rate_plus = 2131363446;
    public static final int rate_value = 2131363447;
    public static final int rate_view = 2131363448;
    public static final int rating_bar = 2131363450;
    public static final int remove_from_blacklist = 2131363468;
    public static final int reply_button = 2131363469;
    /**
     * sortAsc and sortDesc sit one apart, at 2131363632 and 2131363633. They are distinct, so a
     * switch can branch on each of them as its own case.
     */
    public static final int sortAsc = 2131363632;
    public static final int sortDesc = 2131363633;
    public static final int start = 2131363672;
    public static final int swipeRefresh = 2131363724;
    public static final int tabs = 2131363744;
    public static final int text = 2131363799;
    public static final int thread_line = 2131363846;
    public static final int time = 2131363849;
    public static final int timeDoc = 2131363850;
    public static final int title = 2131363855;
    public static final int titleDoc = 2131363863;
    public static final int toolbar = 2131363874;
    public static final int vertical_center = 2131363929;
    /**
     * The two view_type_comment entries are consecutive, at 2131363962 and 2131363963. Like every
     * field here, they can serve as distinct case labels.
     */
    public static final int view_type_comment_first_tier = 2131363962;
    public static final int view_type_comment_second_tier = 2131363963;
    public static final int warning_text = 2131363981;
    /**
     * zeroData holds the highest value in the file, 2131364020, and ends the ascending unprefixed
     * block.
     */
    public static final int zeroData = 2131364020;
    /**
     * The mbridge_ block starts here at 2131362976 and rises by exactly one per line through
     * 2131363129, 154 values in all, in name order. The whole run lies between listRecycler
     * (2131362761) and mini_post (2131363158), so none of these values repeats a value from the
     * first block.
     */
    public static final int mbridge_animation_click_view = 2131362976;
    public static final int mbridge_bottom_finger_bg = 2131362977;
    public static final int mbridge_bottom_icon_iv = 2131362978;
    public static final int mbridge_bottom_item_rl = 2131362979;
    public static final int mbridge_bottom_iv = 2131362980;
    public static final int mbridge_bottom_play_bg = 2131362981;
    public static final int mbridge_bottom_ration = 2131362982;
    public static final int mbridge_bottom_title_tv = 2131362983;
    public static final int mbridge_bt_container = 2131362984;
    public static final int mbridge_bt_container_root = 2131362985;
    public static final int mbridge_center_view = 2131362986;
    public static final int mbridge_choice_frl = 2131362987;
    public static final int mbridge_choice_one_countdown_tv = 2131362988;
    public static final int mbridge_cta_layout = 2131362989;
    public static final int mbridge_ec_layout_center = 2131362990;
    public static final int mbridge_ec_layout_top = 2131362991;
    public static final int mbridge_full_animation_content = 2131362992;
    public static final int mbridge_full_animation_player = 2131362993;
    public static final int mbridge_full_iv_close = 2131362994;
    public static final int mbridge_full_pb_loading = 2131362995;
    public static final int mbridge_full_player_parent = 2131362996;
    public static final int mbridge_full_rl_close = 2131362997;
    public static final int mbridge_full_rl_playcontainer = 2131362998;
    public static final int mbridge_full_tv_display_content = 2131362999;
    public static final int mbridge_full_tv_display_description = 2131363000;
    public static final int mbridge_full_tv_display_icon = 2131363001;
    public static final int mbridge_full_tv_display_title = 2131363002;
    public static final int mbridge_full_tv_feeds_star = 2131363003;
    public static final int mbridge_full_tv_install = 2131363004;
    public static final int mbridge_interstitial_pb = 2131363005;
    public static final int mbridge_iv_adbanner = 2131363006;
    public static final int mbridge_iv_adbanner_bg = 2131363007;
    public static final int mbridge_iv_appicon = 2131363008;
    public static final int mbridge_iv_close = 2131363009;
    public static final int mbridge_iv_flag = 2131363010;
    public static final int mbridge_iv_icon = 2131363011;
    public static final int mbridge_iv_iconbg = 2131363012;
    public static final int mbridge_iv_link = 2131363013;
    public static final int mbridge_iv_logo = 2131363014;
    public static final int mbridge_iv_pause = 2131363015;
    public static final int mbridge_iv_play = 2131363016;
    public static final int mbridge_iv_playend_pic = 2131363017;
    public static final int mbridge_iv_sound = 2131363018;
    public static final int mbridge_iv_sound_animation = 2131363019;
    public static final int mbridge_iv_vastclose = 2131363020;
    public static final int mbridge_iv_vastok = 2131363021;
    public static final int mbridge_layout_bottomLayout = 2131363022;
    public static final int mbridge_ll_loading = 2131363023;
    public static final int mbridge_ll_playerview_container = 2131363024;
    public static final int mbridge_lv_desc_tv = 2131363025;
    public static final int mbridge_lv_icon_iv = 2131363026;
    public static final int mbridge_lv_item_rl = 2131363027;
    public static final int mbridge_lv_iv = 2131363028;
    public static final int mbridge_lv_iv_bg = 2131363029;
    public static final int mbridge_lv_iv_burl = 2131363030;
    public static final int mbridge_lv_iv_cover = 2131363031;
    public static final int mbridge_lv_sv_starlevel = 2131363032;
    public static final int mbridge_lv_title_tv = 2131363033;
    public static final int mbridge_lv_tv_install = 2131363034;
    public static final int mbridge_more_offer_ll_item = 2131363035;
    public static final int mbridge_moreoffer_hls = 2131363036;
    public static final int mbridge_my_big_img = 2131363037;
    public static final int mbridge_native_ec_controller = 2131363038;
    public static final int mbridge_native_ec_layer_layout = 2131363039;
    public static final int mbridge_native_ec_layout = 2131363040;
    public static final int mbridge_native_endcard_feed_btn = 2131363041;
    public static final int mbridge_native_order_camp_controller = 2131363042;
    public static final int mbridge_native_order_camp_feed_btn = 2131363043;
    public static final int mbridge_native_pb = 2131363044;
    public static final int mbridge_native_rl_root = 2131363045;
    public static final int mbridge_nativex_webview_layout = 2131363046;
    public static final int mbridge_nativex_webview_layout_webview = 2131363047;
    public static final int mbridge_order_view_h_lv = 2131363048;
    public static final int mbridge_order_view_iv_close = 2131363049;
    public static final int mbridge_order_view_lv = 2131363050;
    public static final int mbridge_order_viewed_tv = 2131363051;
    public static final int mbridge_playercommon_ll_loading = 2131363052;
    public static final int mbridge_playercommon_ll_sur_container = 2131363053;
    public static final int mbridge_playercommon_rl_root = 2131363054;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three separate constants,
     * from 2131363055 to 2131363057. Their names differ only in case and suffix, so a reference
     * must match the name exactly.
     */
    public static final int mbridge_progress = 2131363055;
    public static final int mbridge_progressBar = 2131363056;
    public static final int mbridge_progressBar1 = 2131363057;
    public static final int mbridge_reward_bottom_widget = 2131363058;
    public static final int mbridge_reward_choice_one_like_iv = 2131363059;
    public static final int mbridge_reward_click_tv = 2131363060;
    public static final int mbridge_reward_cta_layout = 2131363061;
    public static final int mbridge_reward_desc_tv = 2131363062;
    public static final int mbridge_reward_end_card_item_iv = 2131363063;
    public static final int mbridge_reward_end_card_item_title_tv = 2131363064;
    public static final int mbridge_reward_end_card_like_tv = 2131363065;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131363066;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131363067;
    public static final int mbridge_reward_icon_riv = 2131363068;
    public static final int mbridge_reward_logo_iv = 2131363069;
    public static final int mbridge_reward_popview = 2131363070;
    public static final int mbridge_reward_root_container = 2131363071;
    public static final int mbridge_reward_segment_progressbar = 2131363072;
    public static final int mbridge_reward_stars_mllv = 2131363073;
    public static final int mbridge_reward_title_tv = 2131363074;
    public static final int mbridge_rl_content = 2131363075;
    public static final int mbridge_rl_mediaview_root = 2131363076;
    public static final int mbridge_rl_playing_close = 2131363077;
    public static final int mbridge_sound_switch = 2131363078;
    public static final int mbridge_sv_starlevel = 2131363079;
    public static final int mbridge_tag_icon = 2131363080;
    public static final int mbridge_tag_title = 2131363081;
    public static final int mbridge_temp_container = 2131363082;
    /**
     * mbridge_textView, mbridge_text_layout and mbridge_textureview take 2131363083 to 2131363085
     * in that order. This is because a capital V sorts before an underscore, and an underscore
     * sorts before a lowercase u.
     */
    public static final int mbridge_textView = 2131363083;
    public static final int mbridge_text_layout = 2131363084;
    public static final int mbridge_textureview = 2131363085;
    public static final int mbridge_title_layout = 2131363086;
    public static final int mbridge_top_control = 2131363087;
    public static final int mbridge_top_finger_bg = 2131363088;
    public static final int mbridge_top_icon_iv = 2131363089;
    public static final int mbridge_top_item_rl = 2131363090;
    public static final int mbridge_top_iv = 2131363091;
    public static final int mbridge_top_play_bg = 2131363092;
    public static final int mbridge_top_ration = 2131363093;
    public static final int mbridge_top_title_tv = 2131363094;
    public static final int mbridge_tv_appdesc = 2131363095;
    public static final int mbridge_tv_apptitle = 2131363096;
    public static final int mbridge_tv_count = 2131363097;
    public static final int mbridge_tv_cta = 2131363098;
    public static final int mbridge_tv_desc = 2131363099;
    public static final int mbridge_tv_install = 2131363100;
    public static final int mbridge_tv_number = 2131363101;
    public static final int mbridge_tv_number_layout = 2131363102;
    public static final int mbridge_tv_reward_status = 2131363103;
    public static final int mbridge_tv_title = 2131363104;
    public static final int mbridge_tv_vasttag = 2131363105;
    public static final int mbridge_tv_vasttitle = 2131363106;
    public static final int mbridge_vec_btn = 2131363107;
    public static final int mbridge_vec_iv_close = 2131363108;
    public static final int mbridge_vec_iv_icon = 2131363109;
    public static final int mbridge_vec_tv_desc = 2131363110;
    public static final int mbridge_vec_tv_title = 2131363111;
    public static final int mbridge_vfpv = 2131363112;
    public static final int mbridge_vfpv_fl = 2131363113;
    /**
     * The six alertview entries run from 2131363114 to 2131363119 in name order, one apart like
     * the rest of this block.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131363114;
    public static final int mbridge_video_common_alertview_confirm_button = 2131363115;
    public static final int mbridge_video_common_alertview_contentview = 2131363116;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131363117;
    public static final int mbridge_video_common_alertview_private_action_button = 2131363118;
    public static final int mbridge_video_common_alertview_titleview = 2131363119;
    public static final int mbridge_video_progress_bar = 2131363120;
    public static final int mbridge_video_templete_container = 2131363121;
    public static final int mbridge_video_templete_progressbar = 2131363122;
    public static final int mbridge_video_templete_videoview = 2131363123;
    public static final int mbridge_video_templete_webview_parent = 2131363124;
    public static final int mbridge_videoview_bg = 2131363125;
    public static final int mbridge_view_cover = 2131363126;
    public static final int mbridge_viewgroup_ctaroot = 2131363127;
    public static final int mbridge_windwv_close = 2131363128;
    /**
     * mbridge_windwv_content_rl ends the consecutive run at 2131363129, which is 153 above the
     * starting value of 2131362976.
     */
    public static final int mbridge_windwv_content_rl = 2131363129;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance,
     * and the class serves only as a holder for its static constants.
     */
    private R$id() {
    }
}
