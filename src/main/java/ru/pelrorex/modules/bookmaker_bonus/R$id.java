/*
 * Maps each view name in the bookmaker_bonus module to an int id of the kind Android view lookups
 * such as findViewById take. Every field is a public static final int set from a literal, so Java
 * copies its value into any class that reads it at compile time, and a changed value here only
 * reaches callers after they are recompiled. Fields appear sorted by name, and their values rise
 * in that same order, with gaps between some neighbours. The class keeps no state and is never
 * instantiated.
 */
package ru.pelrorex.modules.bookmaker_bonus;

/**
 * Declared final with only a private constructor, so it acts purely as a holder of constants read
 * statically, as in R$id.header, and cannot be subclassed.
 */
public final class R$id {
    /**
     * Smallest value in the class. The next field, ageLabel, is 2131361921, two higher, so
     * neighbouring ids need not be consecutive and must never be derived by adding to another id.
     */
    public static final int advertismentMark = 2131361919;
    public static final int ageLabel = 2131361921;
    public static final int ageWarning = 2131361923;
    /**
     * Values jump here by 184 over ageWarning (2131362107 − 2131361923), so each id has to be read
     * from its own field.
     */
    public static final int bonusButton = 2131362107;
    public static final int bonusCount = 2131362108;
    public static final int bookmakerLogo = 2131362110;
    public static final int bookmakerRating = 2131362111;
    public static final int buttonAllBonuses = 2131362137;
    /**
     * buttonClose here and closeButton further down are separate fields with different values
     * (2131362138 and 2131362229). They are not aliases, so each lookup has to use the name that
     * matches its layout.
     */
    public static final int buttonClose = 2131362138;
    public static final int cardView2 = 2131362176;
    public static final int closeButton = 2131362229;
    public static final int confirmButton = 2131362288;
    public static final int content = 2131362296;
    public static final int count = 2131362315;
    /**
     * Paired with dateBirthInputLayout just below, whose value is one higher (2131362334 then
     * 2131362335). They are separate ids, and looking up one where the other is meant still
     * compiles.
     */
    public static final int dateBirthEditText = 2131362334;
    public static final int dateBirthInputLayout = 2131362335;
    public static final int description = 2131362354;
    public static final int fakebutton_open = 2131362496;
    /**
     * Shares its name with R$layout.fragment_container but not its value: 2131362549 here,
     * 2131558577 there. Each lives in its own class, so callers must pick the class that matches
     * the lookup they make, a view id or a layout to inflate. Both are plain ints, so a mix-up
     * compiles.
     */
    public static final int fragment_container = 2131362549;
    public static final int header = 2131362615;
    public static final int imageBackground = 2131362665;
    public static final int imageRuble = 2131362670;
    public static final int include = 2131362687;
    public static final int infoButton = 2131362691;
    public static final int infoContainer = 2131362692;
    public static final int label = 2131362719;
    public static final int list = 2131362759;
    /**
     * Starts a run of mbridge_-prefixed fields whose values are consecutive. Each is one higher
     * than the one before, from 2131362976 here to 2131363129 at mbridge_windwv_content_rl.
     */
    public static final int mbridge_animation_click_view = 2131362976;
    public static final int mbridge_bottom_finger_bg = 2131362977;
    public static final int mbridge_bottom_icon_iv = 2131362978;
    public static final int mbridge_bottom_item_rl = 2131362979;
    public static final int mbridge_bottom_iv = 2131362980;
    public static final int mbridge_bottom_play_bg = 2131362981;
    public static final int mbridge_bottom_ration = 2131362982;
    public static final int mbridge_bottom_title_tv = 2131362983;
    /**
     * Also named in R$layout, where mbridge_bt_container is 2131559122 rather than 2131362984. The
     * id form names a view while the layout form names a layout to inflate, so the two cannot
     * stand in for each other.
     */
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
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 differ only by suffix, and
     * their values differ by one each (2131363055, 2131363056, 2131363057). Nothing in the type
     * system tells them apart, so a swap compiles.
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
     * Sorts before mbridge_text_layout because names order by character code, where the capital V
     * comes before the underscore. The values follow suit, 2131363083 then 2131363084.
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
     * Last of the consecutive mbridge_ run: 2131363129 − 2131362976 + 1 = 154 fields, matching the
     * count of mbridge_ entries above.
     */
    public static final int mbridge_windwv_content_rl = 2131363129;
    /**
     * Distinct from mbridge_progress (2131363055). The value resumes at 2131363418, 289 above the
     * end of the mbridge_ run.
     */
    public static final int progress = 2131363418;
    public static final int recycler_view = 2131363461;
    public static final int responsibleBetsPrinciples = 2131363476;
    public static final int sportsChoice = 2131363658;
    public static final int textDesc = 2131363804;
    /**
     * Largest value in the class at 2131363815, still well under Integer.MAX_VALUE (2147483647),
     * so every id here is a positive int and none is zero.
     */
    public static final int textTitle = 2131363815;

    /**
     * Private and empty, so no instance can ever be made and all access goes through the static
     * fields.
     */
    private R$id() {
    }
}
