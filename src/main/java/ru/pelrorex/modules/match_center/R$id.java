/*
 * Gives each view identifier name used by this module a fixed int, as public static final
 * constants in one holder class that code elsewhere reads by name. The class has no state, no
 * methods and no required call order. The first block holds the 154 names that start with
 * mbridge_. Their values are consecutive. The second block holds the module's other names in
 * alphabetical order, and its values rise with gaps. Between them the two blocks give every field
 * its own value.
 */
package ru.pelrorex.modules.match_center;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Its fields are reached statically, as in R$id.title.
 */
public final class R$id {
    /**
     * Each field here is a static final int initialised with a literal, so javac copies the number
     * into every class that reads it. If a value changes, the readers see the new number only
     * after they are recompiled. From here to mbridge_windwv_content_rl each value is one more
     * than the line above. The run goes from 2131362976 to 2131363129: 154 entries with no gaps.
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
    /**
     * Java field names are case-sensitive, so references must spell mbridge_layout_bottomLayout
     * with the capital L exactly as declared.
     */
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
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three separate fields
     * with three values, 2131363055, 2131363056 and 2131363057. Near-identical names do not share
     * a value.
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
     * The six mbridge_video_common_alertview_ fields run from 2131363114 to 2131363119 in name
     * order, like the rest of this block.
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
     * The mbridge_ block ends at 2131363129. In the other block, match_count is 2131362835 and
     * media_icons is 2131363134, so this block sits wholly inside the gap between those two
     * values.
     */
    public static final int mbridge_windwv_content_rl = 2131363129;
    /**
     * The module's own names start here. They rise in both spelling and value, from 2131361850 up
     * to 2131364021. Each of these values is either at most 2131362835 or at least 2131363134, so
     * none of them equals an mbridge_ value.
     */
    public static final int action = 2131361850;
    public static final int action_options = 2131361886;
    public static final int age_restriction = 2131361926;
    public static final int background = 2131362049;
    public static final int bonus_button = 2131362109;
    public static final int bookmaker_clicker = 2131362112;
    public static final int bookmaker_logo = 2131362113;
    public static final int bottom_space = 2131362119;
    public static final int broadcast_button = 2131362127;
    public static final int calendar = 2131362162;
    public static final int cancelled_indicator = 2131362173;
    public static final int card = 2131362174;
    public static final int center_vertical = 2131362191;
    /**
     * coef_draw, coef_guest and coef_home take 2131362237 to 2131362239, but coefs is 2131362244.
     * The gaps in this block mean a value cannot be worked out by counting from a neighbouring
     * line.
     */
    public static final int coef_draw = 2131362237;
    public static final int coef_guest = 2131362238;
    public static final int coef_home = 2131362239;
    public static final int coefs = 2131362244;
    public static final int collapse_all = 2131362246;
    public static final int container = 2131362294;
    public static final int day_of_month = 2131362338;
    public static final int day_of_week = 2131362339;
    public static final int end = 2131362449;
    public static final int end_barrier = 2131362452;
    public static final int expand_all = 2131362477;
    public static final int expand_clicker = 2131362478;
    public static final int expand_icon = 2131362480;
    public static final int extra_settings = 2131362486;
    public static final int extra_settings_divider = 2131362487;
    public static final int extra_stat_buttons = 2131362488;
    public static final int extra_stat_buttons_space = 2131362489;
    public static final int extra_stat_title = 2131362490;
    public static final int favorite = 2131362501;
    public static final int favorite_area = 2131362502;
    public static final int flag = 2131362533;
    /**
     * guest_1 to guest_3 (2131362603 to 2131362605) and home_1 to home_3 (2131362633 to
     * 2131362635) are separate fields, not an array. Code that wants the nth one has to pick the
     * field itself.
     */
    public static final int guest_1 = 2131362603;
    public static final int guest_2 = 2131362604;
    public static final int guest_3 = 2131362605;
    public static final int guest_team_logo = 2131362607;
    public static final int guest_team_name = 2131362608;
    public static final int home_1 = 2131362633;
    public static final int home_2 = 2131362634;
    public static final int home_3 = 2131362635;
    public static final int home_team_logo = 2131362637;
    public static final int home_team_name = 2131362638;
    public static final int icon = 2131362643;
    public static final int image = 2131362658;
    public static final int layout_draw = 2131362732;
    public static final int layout_guest = 2131362733;
    public static final int layout_home = 2131362734;
    public static final int list = 2131362759;
    public static final int live = 2131362764;
    public static final int live_broadcast = 2131362766;
    public static final int live_indicator = 2131362770;
    public static final int live_match_count = 2131362772;
    public static final int logo_guest = 2131362798;
    public static final int logo_home = 2131362799;
    public static final int main_content_barrier = 2131362812;
    /**
     * These three names carry the module prefix, unlike their neighbours. They hold the
     * consecutive values 2131362831 to 2131362833.
     */
    public static final int match_center_match_id_tag = 2131362831;
    public static final int match_center_tournament_end_view_type = 2131362832;
    public static final int match_center_tournament_id_tag = 2131362833;
    public static final int match_count = 2131362835;
    public static final int media_icons = 2131363134;
    public static final int message = 2131363147;
    public static final int more = 2131363171;
    public static final int name = 2131363206;
    public static final int name_guest = 2131363207;
    public static final int name_guest_2 = 2131363208;
    public static final int name_home = 2131363209;
    public static final int name_home_2 = 2131363210;
    /**
     * penalty_group is 2131363343, and penalty_score_guest skips ahead to 2131363345. The three
     * penalty_score_ fields keep guest, home and separator in alphabetical order.
     */
    public static final int penalty_group = 2131363343;
    public static final int penalty_score_guest = 2131363345;
    public static final int penalty_score_home = 2131363346;
    public static final int penalty_score_separator = 2131363347;
    public static final int previous_match_info = 2131363408;
    public static final int progress = 2131363418;
    public static final int recycler_view = 2131363461;
    public static final int red_cards = 2131363462;
    public static final int return_to_today = 2131363481;
    public static final int return_to_today_container = 2131363482;
    /**
     * The score names are spread out: score is 2131363517, score_change_highlight is 2131363523,
     * and score_separator is 2131363529. The gaps between them follow the pattern of this block.
     */
    public static final int score = 2131363517;
    public static final int score_change_highlight = 2131363523;
    public static final int score_container = 2131363524;
    public static final int score_guest = 2131363525;
    public static final int score_home = 2131363527;
    public static final int score_separator = 2131363529;
    public static final int snackbar = 2131363624;
    public static final int start = 2131363672;
    public static final int status = 2131363689;
    public static final int swipe_refresh = 2131363725;
    public static final int swipe_refresh_content = 2131363726;
    public static final int switcher = 2131363731;
    public static final int text = 2131363799;
    public static final int text_broadcast = 2131363821;
    public static final int time = 2131363849;
    public static final int time_layout = 2131363852;
    public static final int title = 2131363855;
    public static final int top = 2131363875;
    public static final int tv_broadcast = 2131363904;
    public static final int video_review = 2131363945;
    public static final int view_pager = 2131363956;
    /**
     * xg, xg_guest, xg_hint and xg_home take 2131364013 to 2131364016 in name order.
     */
    public static final int xg = 2131364013;
    public static final int xg_guest = 2131364014;
    public static final int xg_hint = 2131364015;
    public static final int xg_home = 2131364016;
    /**
     * zero_data holds the highest value in the class, 2131364021.
     */
    public static final int zero_data = 2131364021;

    /**
     * No code in the class calls this constructor, so the holder is never created. It exists only
     * so that the static fields can be reached.
     */
    private R$id() {
    }
}
