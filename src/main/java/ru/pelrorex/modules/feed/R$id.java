/*
 * Defines int identifiers for this feed module as public static final fields, each value beginning
 * with 0x7f0a, with no methods and no state besides the constants. Code refers to an id through
 * its field name to find or compare it. Each initializer is an int literal, so every field is a
 * compile-time constant: a class that uses one copies its number into its own compiled code, and a
 * changed value here only reaches that class once it is compiled again. Because the values are
 * constant expressions, they can also serve directly as case labels in a switch.
 */
package ru.pelrorex.modules.feed;

/**
 * Final and given only a private constructor, so it can be neither subclassed nor instantiated,
 * and all access goes through the static fields. R$id is the binary name the JVM uses for a class
 * id nested in a class R of this package, so bytecode that names that nested class resolves to
 * this one.
 */
public final class R$id {
  /**
   * First of a run whose values rise strictly, in the order the fields are listed, from 0x7f0a003f
   * here to 0x7f0a08b4 at zeroData. No two fields in the class share a value, and a switch relies
   * on that: two equal constants used as case labels in one switch would not compile.
   */
  public static final int action_add_bookmark = 0x7f0a003f;

  /**
   * One above action_add_bookmark (0x40 - 0x3f = 1), yet the next field jumps to 0x7f0a0050. The
   * values have gaps, so no id can be found from another by adding a fixed step.
   */
  public static final int action_add_comment = 0x7f0a0040;

  public static final int action_copy_url = 0x7f0a0050;

  public static final int action_delete_post = 0x7f0a0051;

  public static final int action_edit_post = 0x7f0a0053;

  /**
   * Differs from action_add_bookmark (0x7f0a0060 against 0x7f0a003f), so code that receives one of
   * the two ids can tell the add and remove actions apart by value alone.
   */
  public static final int action_remove_bookmark = 0x7f0a0060;

  public static final int action_report = 0x7f0a0061;

  public static final int action_share = 0x7f0a0063;

  public static final int action_ui_preferences = 0x7f0a0065;

  /**
   * Paired by name with remove_from_blacklist, yet its value 0x7f0a0075 lies far from that field's
   * 0x7f0a068c. How close two values are says nothing about whether their names are related.
   */
  public static final int add_to_blacklist = 0x7f0a0075;

  public static final int ads = 0x7f0a007a;

  public static final int ageRestriction = 0x7f0a0082;

  public static final int appbar = 0x7f0a00d6;

  public static final int article_authors = 0x7f0a00ec;

  public static final int authors = 0x7f0a00f9;

  public static final int avatar = 0x7f0a00ff;

  public static final int background = 0x7f0a0101;

  public static final int bannerContainer = 0x7f0a0109;

  public static final int bannerLayout = 0x7f0a010a;

  public static final int banner_background = 0x7f0a010f;

  public static final int barrier_buttons = 0x7f0a0119;

  public static final int barrier_cell_end = 0x7f0a011a;

  public static final int barrier_cell_start = 0x7f0a011b;

  public static final int big_toolbar_subtitle = 0x7f0a012a;

  public static final int big_toolbar_title = 0x7f0a012b;

  public static final int blogTitle = 0x7f0a0134;

  public static final int brief = 0x7f0a014e;

  public static final int button = 0x7f0a0158;

  /**
   * button_team1 and button_team2 hold consecutive values, 0x7f0a016b and 0x7f0a016c, while the
   * team1_ and team2_ fields further down sit elsewhere in the run.
   */
  public static final int button_team1 = 0x7f0a016b;

  public static final int button_team2 = 0x7f0a016c;

  public static final int buttons_layout = 0x7f0a0170;

  public static final int cell = 0x7f0a0185;

  public static final int changeFontView = 0x7f0a0196;

  public static final int changeFontViewStub = 0x7f0a0197;

  public static final int click_overlay = 0x7f0a01af;

  public static final int clipping_layout = 0x7f0a01b2;

  public static final int close = 0x7f0a01b4;

  public static final int close_icon = 0x7f0a01b8;

  public static final int comment_count = 0x7f0a01de;

  public static final int comments_footer = 0x7f0a01e9;

  public static final int container = 0x7f0a01f6;

  /**
   * content_end and content_start are distinct ids three apart, 0x7f0a01fe and 0x7f0a0201. They
   * are unrelated in value to the end and start fields further down at 0x7f0a0291 and 0x7f0a0758.
   */
  public static final int content_end = 0x7f0a01fe;

  public static final int content_start = 0x7f0a0201;

  public static final int creation_date = 0x7f0a0210;

  public static final int custom_view = 0x7f0a0219;

  public static final int data = 0x7f0a021c;

  public static final int description = 0x7f0a0232;

  public static final int divider = 0x7f0a025b;

  public static final int end = 0x7f0a0291;

  /**
   * extraLarge and extraSmall are consecutive (0x7f0a02b3, 0x7f0a02b4), while large, normal and
   * small sit at 0x7f0a03a5, 0x7f0a05c5 and 0x7f0a0726. Sorting these values gives no size order,
   * so such ids are only meaningful when compared for equality.
   */
  public static final int extraLarge = 0x7f0a02b3;

  public static final int extraSmall = 0x7f0a02b4;

  public static final int extra_barrier = 0x7f0a02b5;

  public static final int feed_container = 0x7f0a02cb;

  public static final int filters_bottom = 0x7f0a02d3;

  public static final int fire = 0x7f0a02d5;

  public static final int footer = 0x7f0a02ec;

  public static final int founder = 0x7f0a02f3;

  public static final int fragment_container = 0x7f0a02f5;

  public static final int gallery_container = 0x7f0a02fc;

  public static final int header = 0x7f0a0337;

  public static final int icon = 0x7f0a0353;

  public static final int image = 0x7f0a0362;

  public static final int info = 0x7f0a0382;

  public static final int items_container = 0x7f0a039b;

  public static final int label = 0x7f0a039f;

  public static final int large = 0x7f0a03a5;

  public static final int left_line = 0x7f0a03ba;

  public static final int line_bottom = 0x7f0a03c3;

  public static final int line_top = 0x7f0a03c4;

  public static final int list = 0x7f0a03c7;

  public static final int live_label = 0x7f0a03d3;

  public static final int match_button = 0x7f0a040c;

  public static final int match_status = 0x7f0a043c;

  /**
   * menu_subscribe (0x7f0a0547) and menu_unsubscribe (0x7f0a054a) are distinct and three apart, so
   * one handler can branch on the id to tell which of the two it received.
   */
  public static final int menu_subscribe = 0x7f0a0547;

  public static final int menu_unsubscribe = 0x7f0a054a;

  public static final int minute = 0x7f0a0557;

  public static final int moderators = 0x7f0a0559;

  public static final int more_text = 0x7f0a0565;

  public static final int name = 0x7f0a0586;

  public static final int nativeAgeRestriction = 0x7f0a058c;

  public static final int new_post_button = 0x7f0a05b3;

  public static final int news_authors = 0x7f0a05b5;

  public static final int nonVideoLayout = 0x7f0a05c2;

  public static final int normal = 0x7f0a05c5;

  public static final int open_button = 0x7f0a05dc;

  public static final int pager = 0x7f0a05f3;

  public static final int penalty_score = 0x7f0a0610;

  public static final int percent = 0x7f0a0614;

  public static final int photo = 0x7f0a0619;

  public static final int pin = 0x7f0a061b;

  public static final int player = 0x7f0a0623;

  /**
   * Exactly one above player (0x7f0a0623 + 1 = 0x7f0a0624), although the two names differ only by
   * the trailing 2.
   */
  public static final int player2 = 0x7f0a0624;

  public static final int players = 0x7f0a063c;

  /**
   * poll_title and poll_variants take adjacent values, 0x7f0a0640 and 0x7f0a0641.
   */
  public static final int poll_title = 0x7f0a0640;

  public static final int poll_variants = 0x7f0a0641;

  public static final int position = 0x7f0a0644;

  public static final int post_count = 0x7f0a0647;

  public static final int posts_list = 0x7f0a0649;

  public static final int progress = 0x7f0a065a;

  public static final int promo = 0x7f0a065f;

  public static final int promo_button = 0x7f0a0660;

  public static final int promo_coefficient = 0x7f0a0661;

  public static final int promo_logo = 0x7f0a0662;

  public static final int promo_text = 0x7f0a0663;

  public static final int promo_title = 0x7f0a0664;

  public static final int published_by = 0x7f0a0666;

  public static final int rate = 0x7f0a066e;

  public static final int rate_count = 0x7f0a0672;

  public static final int rate_info_panel = 0x7f0a0673;

  public static final int remove_from_blacklist = 0x7f0a068c;

  public static final int report_popup_anchor = 0x7f0a0690;

  public static final int right_line = 0x7f0a06ad;

  public static final int score = 0x7f0a06bd;

  public static final int score_layout = 0x7f0a06c8;

  public static final int selector = 0x7f0a06f0;

  public static final int small = 0x7f0a0726;

  /**
   * sort_new and sort_old are consecutive, 0x7f0a0732 and 0x7f0a0733, so an equality check against
   * one can never match the other.
   */
  public static final int sort_new = 0x7f0a0732;

  public static final int sort_old = 0x7f0a0733;

  public static final int source = 0x7f0a0734;

  public static final int space_bottom = 0x7f0a0737;

  public static final int stadium = 0x7f0a0752;

  public static final int start = 0x7f0a0758;

  public static final int stats_button = 0x7f0a0768;

  public static final int swipeRefresh = 0x7f0a078c;

  public static final int switch_important = 0x7f0a0792;

  public static final int tagImage = 0x7f0a07a2;

  public static final int tagName = 0x7f0a07a3;

  /**
   * team1_balls through team1_name_barrier take five consecutive values, 0x7f0a07ba to 0x7f0a07be,
   * and the team2_ fields with the same suffixes take 0x7f0a07c4 to 0x7f0a07c8. Each team2_ value
   * is its team1_ counterpart plus 0x0a; for example, team1_logo is 0x7f0a07bc and team2_logo is
   * 0x7f0a07c6. That offset is only a fact of these values, not a rule the class enforces.
   */
  public static final int team1_balls = 0x7f0a07ba;

  public static final int team1_cards = 0x7f0a07bb;

  public static final int team1_logo = 0x7f0a07bc;

  public static final int team1_name = 0x7f0a07bd;

  public static final int team1_name_barrier = 0x7f0a07be;

  /**
   * Start of the team2_ run. Since 0x7f0a07c4 - 0x7f0a07be = 6, there is a gap after
   * team1_name_barrier, so the two runs do not form one continuous block.
   */
  public static final int team2_balls = 0x7f0a07c4;

  public static final int team2_cards = 0x7f0a07c5;

  public static final int team2_logo = 0x7f0a07c6;

  public static final int team2_name = 0x7f0a07c7;

  public static final int team2_name_barrier = 0x7f0a07c8;

  public static final int team_logo = 0x7f0a07cf;

  public static final int team_name = 0x7f0a07d0;

  public static final int text = 0x7f0a07d7;

  public static final int text_online_new_note_message = 0x7f0a07f6;

  public static final int text_promo = 0x7f0a07f8;

  public static final int thumbnail = 0x7f0a0808;

  public static final int time = 0x7f0a0809;

  public static final int title = 0x7f0a080f;

  public static final int toolbar = 0x7f0a0822;

  public static final int tournament_button = 0x7f0a082d;

  public static final int valueStartBarrier = 0x7f0a0850;

  public static final int verticalDivider = 0x7f0a0857;

  public static final int videoLayout = 0x7f0a085c;

  public static final int video_frame = 0x7f0a0860;

  public static final int view_type_match_snippet_event_second_team = 0x7f0a087c;

  public static final int view_type_section_show_more = 0x7f0a087e;

  public static final int votes = 0x7f0a088a;

  public static final int web_view_container = 0x7f0a0890;

  /**
   * Holds the largest value in the class, 0x7f0a08b4. The fields after it start lower again at
   * 0x7f0a04a0, so the listing as a whole is not in value order, and a search over the fields
   * cannot assume it is.
   */
  public static final int zeroData = 0x7f0a08b4;

  /**
   * Opens a block of mbridge_ fields whose values run without gaps from 0x7f0a04a0 to 0x7f0a0539.
   * Since 0x539 - 0x4a0 = 0x99 = 153, adding one gives 154 values for the 154 fields up to
   * mbridge_windwv_content_rl. In value the block falls between match_status (0x7f0a043c) and
   * menu_subscribe (0x7f0a0547), so none of its numbers collides with the first run.
   */
  public static final int mbridge_animation_click_view = 0x7f0a04a0;

  public static final int mbridge_bottom_finger_bg = 0x7f0a04a1;

  public static final int mbridge_bottom_icon_iv = 0x7f0a04a2;

  public static final int mbridge_bottom_item_rl = 0x7f0a04a3;

  public static final int mbridge_bottom_iv = 0x7f0a04a4;

  public static final int mbridge_bottom_play_bg = 0x7f0a04a5;

  public static final int mbridge_bottom_ration = 0x7f0a04a6;

  public static final int mbridge_bottom_title_tv = 0x7f0a04a7;

  public static final int mbridge_bt_container = 0x7f0a04a8;

  public static final int mbridge_bt_container_root = 0x7f0a04a9;

  public static final int mbridge_center_view = 0x7f0a04aa;

  public static final int mbridge_choice_frl = 0x7f0a04ab;

  public static final int mbridge_choice_one_countdown_tv = 0x7f0a04ac;

  public static final int mbridge_cta_layout = 0x7f0a04ad;

  public static final int mbridge_ec_layout_center = 0x7f0a04ae;

  public static final int mbridge_ec_layout_top = 0x7f0a04af;

  public static final int mbridge_full_animation_content = 0x7f0a04b0;

  public static final int mbridge_full_animation_player = 0x7f0a04b1;

  public static final int mbridge_full_iv_close = 0x7f0a04b2;

  public static final int mbridge_full_pb_loading = 0x7f0a04b3;

  public static final int mbridge_full_player_parent = 0x7f0a04b4;

  public static final int mbridge_full_rl_close = 0x7f0a04b5;

  public static final int mbridge_full_rl_playcontainer = 0x7f0a04b6;

  public static final int mbridge_full_tv_display_content = 0x7f0a04b7;

  public static final int mbridge_full_tv_display_description = 0x7f0a04b8;

  public static final int mbridge_full_tv_display_icon = 0x7f0a04b9;

  public static final int mbridge_full_tv_display_title = 0x7f0a04ba;

  public static final int mbridge_full_tv_feeds_star = 0x7f0a04bb;

  public static final int mbridge_full_tv_install = 0x7f0a04bc;

  public static final int mbridge_interstitial_pb = 0x7f0a04bd;

  public static final int mbridge_iv_adbanner = 0x7f0a04be;

  public static final int mbridge_iv_adbanner_bg = 0x7f0a04bf;

  public static final int mbridge_iv_appicon = 0x7f0a04c0;

  public static final int mbridge_iv_close = 0x7f0a04c1;

  public static final int mbridge_iv_flag = 0x7f0a04c2;

  public static final int mbridge_iv_icon = 0x7f0a04c3;

  public static final int mbridge_iv_iconbg = 0x7f0a04c4;

  public static final int mbridge_iv_link = 0x7f0a04c5;

  public static final int mbridge_iv_logo = 0x7f0a04c6;

  public static final int mbridge_iv_pause = 0x7f0a04c7;

  public static final int mbridge_iv_play = 0x7f0a04c8;

  public static final int mbridge_iv_playend_pic = 0x7f0a04c9;

  public static final int mbridge_iv_sound = 0x7f0a04ca;

  public static final int mbridge_iv_sound_animation = 0x7f0a04cb;

  public static final int mbridge_iv_vastclose = 0x7f0a04cc;

  public static final int mbridge_iv_vastok = 0x7f0a04cd;

  /**
   * Its name mixes camel case (bottomLayout) with the underscores of its neighbours, but its value
   * still follows the block: one above mbridge_iv_vastok (0x7f0a04cd + 1 = 0x7f0a04ce).
   */
  public static final int mbridge_layout_bottomLayout = 0x7f0a04ce;

  public static final int mbridge_ll_loading = 0x7f0a04cf;

  public static final int mbridge_ll_playerview_container = 0x7f0a04d0;

  public static final int mbridge_lv_desc_tv = 0x7f0a04d1;

  public static final int mbridge_lv_icon_iv = 0x7f0a04d2;

  public static final int mbridge_lv_item_rl = 0x7f0a04d3;

  public static final int mbridge_lv_iv = 0x7f0a04d4;

  public static final int mbridge_lv_iv_bg = 0x7f0a04d5;

  public static final int mbridge_lv_iv_burl = 0x7f0a04d6;

  public static final int mbridge_lv_iv_cover = 0x7f0a04d7;

  public static final int mbridge_lv_sv_starlevel = 0x7f0a04d8;

  public static final int mbridge_lv_title_tv = 0x7f0a04d9;

  public static final int mbridge_lv_tv_install = 0x7f0a04da;

  public static final int mbridge_more_offer_ll_item = 0x7f0a04db;

  public static final int mbridge_moreoffer_hls = 0x7f0a04dc;

  public static final int mbridge_my_big_img = 0x7f0a04dd;

  public static final int mbridge_native_ec_controller = 0x7f0a04de;

  public static final int mbridge_native_ec_layer_layout = 0x7f0a04df;

  public static final int mbridge_native_ec_layout = 0x7f0a04e0;

  public static final int mbridge_native_endcard_feed_btn = 0x7f0a04e1;

  public static final int mbridge_native_order_camp_controller = 0x7f0a04e2;

  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a04e3;

  public static final int mbridge_native_pb = 0x7f0a04e4;

  public static final int mbridge_native_rl_root = 0x7f0a04e5;

  public static final int mbridge_nativex_webview_layout = 0x7f0a04e6;

  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a04e7;

  public static final int mbridge_order_view_h_lv = 0x7f0a04e8;

  public static final int mbridge_order_view_iv_close = 0x7f0a04e9;

  public static final int mbridge_order_view_lv = 0x7f0a04ea;

  public static final int mbridge_order_viewed_tv = 0x7f0a04eb;

  public static final int mbridge_playercommon_ll_loading = 0x7f0a04ec;

  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a04ed;

  public static final int mbridge_playercommon_rl_root = 0x7f0a04ee;

  /**
   * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three separate ids,
   * 0x7f0a04ef, 0x7f0a04f0 and 0x7f0a04f1, despite their similar names.
   */
  public static final int mbridge_progress = 0x7f0a04ef;

  public static final int mbridge_progressBar = 0x7f0a04f0;

  public static final int mbridge_progressBar1 = 0x7f0a04f1;

  public static final int mbridge_reward_bottom_widget = 0x7f0a04f2;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a04f3;

  public static final int mbridge_reward_click_tv = 0x7f0a04f4;

  public static final int mbridge_reward_cta_layout = 0x7f0a04f5;

  public static final int mbridge_reward_desc_tv = 0x7f0a04f6;

  public static final int mbridge_reward_end_card_item_iv = 0x7f0a04f7;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a04f8;

  public static final int mbridge_reward_end_card_like_tv = 0x7f0a04f9;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a04fa;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a04fb;

  public static final int mbridge_reward_icon_riv = 0x7f0a04fc;

  public static final int mbridge_reward_logo_iv = 0x7f0a04fd;

  public static final int mbridge_reward_popview = 0x7f0a04fe;

  public static final int mbridge_reward_root_container = 0x7f0a04ff;

  /**
   * The block keeps its step of one across the hex carry: mbridge_reward_root_container is
   * 0x7f0a04ff, and this field is 0x7f0a04ff + 1 = 0x7f0a0500.
   */
  public static final int mbridge_reward_segment_progressbar = 0x7f0a0500;

  public static final int mbridge_reward_stars_mllv = 0x7f0a0501;

  public static final int mbridge_reward_title_tv = 0x7f0a0502;

  public static final int mbridge_rl_content = 0x7f0a0503;

  public static final int mbridge_rl_mediaview_root = 0x7f0a0504;

  public static final int mbridge_rl_playing_close = 0x7f0a0505;

  public static final int mbridge_sound_switch = 0x7f0a0506;

  public static final int mbridge_sv_starlevel = 0x7f0a0507;

  public static final int mbridge_tag_icon = 0x7f0a0508;

  public static final int mbridge_tag_title = 0x7f0a0509;

  public static final int mbridge_temp_container = 0x7f0a050a;

  public static final int mbridge_textView = 0x7f0a050b;

  public static final int mbridge_text_layout = 0x7f0a050c;

  public static final int mbridge_textureview = 0x7f0a050d;

  public static final int mbridge_title_layout = 0x7f0a050e;

  public static final int mbridge_top_control = 0x7f0a050f;

  public static final int mbridge_top_finger_bg = 0x7f0a0510;

  public static final int mbridge_top_icon_iv = 0x7f0a0511;

  public static final int mbridge_top_item_rl = 0x7f0a0512;

  public static final int mbridge_top_iv = 0x7f0a0513;

  public static final int mbridge_top_play_bg = 0x7f0a0514;

  public static final int mbridge_top_ration = 0x7f0a0515;

  public static final int mbridge_top_title_tv = 0x7f0a0516;

  public static final int mbridge_tv_appdesc = 0x7f0a0517;

  public static final int mbridge_tv_apptitle = 0x7f0a0518;

  public static final int mbridge_tv_count = 0x7f0a0519;

  public static final int mbridge_tv_cta = 0x7f0a051a;

  public static final int mbridge_tv_desc = 0x7f0a051b;

  public static final int mbridge_tv_install = 0x7f0a051c;

  public static final int mbridge_tv_number = 0x7f0a051d;

  public static final int mbridge_tv_number_layout = 0x7f0a051e;

  public static final int mbridge_tv_reward_status = 0x7f0a051f;

  public static final int mbridge_tv_title = 0x7f0a0520;

  public static final int mbridge_tv_vasttag = 0x7f0a0521;

  public static final int mbridge_tv_vasttitle = 0x7f0a0522;

  public static final int mbridge_vec_btn = 0x7f0a0523;

  public static final int mbridge_vec_iv_close = 0x7f0a0524;

  public static final int mbridge_vec_iv_icon = 0x7f0a0525;

  public static final int mbridge_vec_tv_desc = 0x7f0a0526;

  public static final int mbridge_vec_tv_title = 0x7f0a0527;

  public static final int mbridge_vfpv = 0x7f0a0528;

  public static final int mbridge_vfpv_fl = 0x7f0a0529;

  /**
   * The six mbridge_video_common_alertview_ fields hold the consecutive values 0x7f0a052a through
   * 0x7f0a052f, in the order they are listed.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a052a;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a052b;

  public static final int mbridge_video_common_alertview_contentview = 0x7f0a052c;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a052d;

  public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a052e;

  public static final int mbridge_video_common_alertview_titleview = 0x7f0a052f;

  public static final int mbridge_video_progress_bar = 0x7f0a0530;

  public static final int mbridge_video_templete_container = 0x7f0a0531;

  public static final int mbridge_video_templete_progressbar = 0x7f0a0532;

  public static final int mbridge_video_templete_videoview = 0x7f0a0533;

  public static final int mbridge_video_templete_webview_parent = 0x7f0a0534;

  public static final int mbridge_videoview_bg = 0x7f0a0535;

  public static final int mbridge_view_cover = 0x7f0a0536;

  public static final int mbridge_viewgroup_ctaroot = 0x7f0a0537;

  public static final int mbridge_windwv_close = 0x7f0a0538;

  /**
   * Last field and top of the mbridge_ block at 0x7f0a0539, which is still 14 below menu_subscribe
   * at 0x7f0a0547 (0x547 - 0x539 = 0xe).
   */
  public static final int mbridge_windwv_content_rl = 0x7f0a0539;

  /**
   * The only constructor is private and empty, so no instance is created from outside, and the
   * class serves only to hold the static constants.
   */
  private R$id() {}
}
