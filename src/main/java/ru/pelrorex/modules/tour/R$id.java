/*
 * Collects the int identifiers of the views this module refers to, each a public static final
 * constant on a final class that cannot be instantiated. Every field is a compile-time constant,
 * so Java copies its value into each class that reads it, and a changed value here reaches those
 * readers only once they are recompiled as well. The values are bare ints, so the compiler will
 * not stop a view id from being passed where a layout, string or style identifier from the
 * neighbouring classes in this package is expected.
 */
package ru.pelrorex.modules.tour;

/**
 * Names run in ASCII order, with uppercase before underscore and underscore before lowercase
 * (cardView ahead of cardview, mbridge_textView ahead of mbridge_text_layout). The values climb
 * strictly along that order, so no two ids in this class share a value, and the last name,
 * zeroData, carries the largest one.
 */
public final class R$id {
    /**
     * The values leave gaps: action_help is 2131361877 and agreement is 2131361927, 50 apart. An
     * id therefore cannot be worked out by adding one to a neighbour, and each must be read from
     * its own field.
     */
    public static final int action_help = 2131361877;
    public static final int agreement = 2131361927;
    /**
     * A base id and its _text companion are separate constants one apart, 2131361977 and
     * 2131361978 here, and the same holds for base_notifications and comment_replies. Code that
     * needs the second view has to use the _text field rather than the base one.
     */
    public static final int all_notifications = 2131361977;
    public static final int all_notifications_text = 2131361978;
    public static final int appbar = 2131362006;
    public static final int arrow = 2131362027;
    public static final int back_button = 2131362048;
    public static final int background = 2131362049;
    public static final int background_scrim = 2131362052;
    public static final int base_notifications = 2131362077;
    public static final int base_notifications_text = 2131362078;
    /**
     * button_login (2131362147) and login_button (2131362786) are two separate ids despite their
     * swapped words, as are button_next and next. Picking one for the other still compiles but
     * points at a different id.
     */
    public static final int button_login = 2131362147;
    public static final int button_next = 2131362148;
    public static final int button_next_layout = 2131362149;
    public static final int button_save = 2131362152;
    public static final int button_skip = 2131362153;
    /**
     * buttons_container, buttons_gradient and buttons_layout take the values 2131362158 to
     * 2131362160 and are distinct from the singular button_ ids above, so the plural prefix
     * matters.
     */
    public static final int buttons_container = 2131362158;
    public static final int buttons_gradient = 2131362159;
    public static final int buttons_layout = 2131362160;
    /**
     * cardView and cardview differ only in letter case, but they are distinct Java fields with
     * distinct values, 2131362175 and 2131362178. The case of the name therefore decides which id
     * is used.
     */
    public static final int cardView = 2131362175;
    public static final int cardview = 2131362178;
    public static final int checkmark = 2131362214;
    public static final int clear_button = 2131362220;
    public static final int comment_replies = 2131362276;
    public static final int comment_replies_text = 2131362277;
    /**
     * container (2131362294) is a separate value from fragment_container, buttons_container,
     * search_container and mbridge_temp_container, so a shared suffix never means a shared id.
     */
    public static final int container = 2131362294;
    public static final int content = 2131362296;
    public static final int content_group = 2131362303;
    public static final int description = 2131362354;
    public static final int descriptionBarrier = 2131362355;
    public static final int divider = 2131362395;
    public static final int email = 2131362440;
    public static final int favorite_icon = 2131362503;
    public static final int footer = 2131362540;
    public static final int fragment_container = 2131362549;
    public static final int icon = 2131362643;
    public static final int image = 2131362658;
    public static final int image_bg = 2131362676;
    public static final int list = 2131362759;
    public static final int login_button = 2131362786;
    public static final int login_fb = 2131362787;
    /**
     * login_google (2131362788) and login_gp (2131362789) are likewise separate consecutive ids,
     * not aliases of one another.
     */
    public static final int login_google = 2131362788;
    public static final int login_gp = 2131362789;
    public static final int login_mail = 2131362791;
    public static final int login_vk = 2131362792;
    public static final int logo = 2131362793;
    public static final int main_news = 2131362813;
    /**
     * From this line through mbridge_windwv_content_rl, the mbridge_ ids form one unbroken run of
     * 154 fields. They cover every value from 2131362976 to 2131363129, since 2131363129 -
     * 2131362976 + 1 = 154.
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
     * Shares its name with R$layout.mbridge_bt_container, but this field is 2131362984 and that
     * one is 2131559122. Both are ints, so only the class qualifier tells the view id from the
     * layout id.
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
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 hold the consecutive values
     * 2131363055, 2131363056 and 2131363057. Each also differs from progress, progress_view and
     * tour_progress_bar below.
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
     * Placed before mbridge_text_layout because V (code 86) precedes the underscore (code 95) in
     * ASCII, which keeps the ascending values in step with the names.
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
     * The six mbridge_video_common_alertview_ ids take the consecutive values 2131363114 to
     * 2131363119 only because their names sort together. Each one is still a separate id.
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
    public static final int mbridge_windwv_content_rl = 2131363129;
    /**
     * Ordinary ids resume here, again with gaps: name is 2131363206, which is 77 above the last
     * mbridge_ value, 2131363129.
     */
    public static final int name = 2131363206;
    public static final int news_text = 2131363254;
    public static final int next = 2131363255;
    public static final int next_text = 2131363258;
    public static final int no_akk_text = 2131363265;
    public static final int password = 2131363335;
    public static final int progress = 2131363418;
    public static final int progress_view = 2131363422;
    public static final int recycler_view = 2131363461;
    public static final int scroll_view = 2131363535;
    /**
     * search_container (2131363543), search_layout (2131363547) and search_layout_container
     * (2131363549) are three distinct ids with overlapping names, so each must be matched to its
     * exact field name.
     */
    public static final int search_container = 2131363543;
    public static final int search_edit_text = 2131363545;
    public static final int search_layout = 2131363547;
    public static final int search_layout_bg = 2131363548;
    public static final int search_layout_container = 2131363549;
    public static final int selection_border = 2131363565;
    public static final int selection_check = 2131363566;
    public static final int sign_up_button = 2131363614;
    public static final int skip = 2131363618;
    public static final int space = 2131363638;
    public static final int switch1 = 2131363728;
    public static final int tab_layout = 2131363734;
    /**
     * team_flag is 2131363789 and team_name is 2131363792. Like other pairs that share a prefix,
     * they are unrelated values, not offsets from one base.
     */
    public static final int team_flag = 2131363789;
    public static final int team_name = 2131363792;
    public static final int text = 2131363799;
    public static final int thumb = 2131363847;
    public static final int title = 2131363855;
    public static final int toolbar = 2131363874;
    public static final int tour_progress_bar = 2131363882;
    public static final int view = 2131363949;
    public static final int view_pager = 2131363956;
    /**
     * As the final name in ASCII order, it has the highest value here, 2131364020. A field whose
     * name sorts after it would need a larger value to keep the ordering.
     */
    public static final int zeroData = 2131364020;

    /**
     * Private and empty, so no code outside the class can create an instance, and the fields are
     * reached only statically.
     */
    private R$id() {
    }
}
