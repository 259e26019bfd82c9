package ru.pelrorex.modules.olympics;

public final class R {
  private R() {}

  public static final class id {
    public static final int action_calendar = 0x7f0a004c;
    public static final int action_share = 0x7f0a0063;
    public static final int date = 0x7f0a021d;
    public static final int day_of_week = 0x7f0a0223;
    public static final int flag = 0x7f0a02e5;
    public static final int fragment_container = 0x7f0a02f5;
    public static final int list = 0x7f0a03c7;
    public static final int long_divider = 0x7f0a03f1;
    public static final int more_results_container = 0x7f0a0564;
    public static final int place = 0x7f0a061c;
    public static final int progress = 0x7f0a065a;
    public static final int result = 0x7f0a0696;
    public static final int results_container = 0x7f0a0697;
    public static final int schedule_container = 0x7f0a06bc;
    public static final int short_divider = 0x7f0a070b;
    public static final int show_more_results = 0x7f0a0712;
    public static final int swipeRefresh = 0x7f0a078c;
    public static final int tabs = 0x7f0a07a0;
    public static final int time = 0x7f0a0809;
    public static final int title = 0x7f0a080f;
    public static final int total = 0x7f0a0827;
    public static final int type = 0x7f0a0841;
    public static final int winner = 0x7f0a089b;
    public static final int zeroData = 0x7f0a08b4;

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

    public static final int mbridge_windwv_content_rl = 0x7f0a0539;

    public static final int competition = 0x7f0a01eb;

    public static final int pager = 0x7f0a05f3;

    public static final int record = 0x7f0a0682;

    public static final int gold = 0x7f0a031a;

    public static final int silver = 0x7f0a071f;

    public static final int bronze = 0x7f0a0150;

    public static final int medal = 0x7f0a053a;

    public static final int marker = 0x7f0a03ff;

    public static final int calendar = 0x7f0a0172;
  }

  public static final class integer { }

  public static final class interpolator { }

  public static final class layout {
    public static final int fragment_list = 0x7f0d00ba;

    public static final int view_schedule_date_tab = 0x7f0d03ba;

    public static final int activity_olympics_team = 0x7f0d0031;
    public static final int item_team_medals = 0x7f0d0237;
    public static final int item_medals_header = 0x7f0d01d9;
    public static final int item_medals_row = 0x7f0d01da;
    public static final int item_schedule_event = 0x7f0d0204;
    public static final int item_schedule_sport = 0x7f0d0205;
    public static final int fragment_schedule = 0x7f0d00e8;
    public static final int fragment_schedule_list = 0x7f0d00e9;
    public static final int fragment_schedule_page = 0x7f0d00ea;
    public static final int view_schedule_result = 0x7f0d03bb;

    public static final int mbridge_bt_container = 0x7f0d02d2;

    public static final int mbridge_cm_alertview = 0x7f0d02d3;

    public static final int mbridge_cm_feedback_notice_layout = 0x7f0d02d4;

    public static final int mbridge_cm_feedbackview = 0x7f0d02d5;

    public static final int mbridge_cm_loading_layout = 0x7f0d02d6;

    public static final int mbridge_more_offer_activity = 0x7f0d02d7;

    public static final int mbridge_nativex_fullbasescreen = 0x7f0d02d8;

    public static final int mbridge_nativex_fullscreen_top = 0x7f0d02d9;

    public static final int mbridge_nativex_mbmediaview = 0x7f0d02da;

    public static final int mbridge_nativex_playerview = 0x7f0d02db;

    public static final int mbridge_order_layout_item = 0x7f0d02dc;

    public static final int mbridge_order_layout_list_landscape = 0x7f0d02dd;

    public static final int mbridge_order_layout_list_portrait = 0x7f0d02de;

    public static final int mbridge_playercommon_player_view = 0x7f0d02df;

    public static final int mbridge_reward_activity_video_templete = 0x7f0d02e0;

    public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d02e1;

    public static final int mbridge_reward_clickable_cta = 0x7f0d02e2;

    public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d02e3;

    public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d02e4;

    public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d02e5;

    public static final int mbridge_reward_endcard_h5 = 0x7f0d02e6;

    public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d02e7;

    public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d02e8;

    public static final int mbridge_reward_endcard_native_hor = 0x7f0d02e9;

    public static final int mbridge_reward_endcard_native_land = 0x7f0d02ea;

    public static final int mbridge_reward_endcard_vast = 0x7f0d02eb;

    public static final int mbridge_reward_layer_floor = 0x7f0d02ec;

    public static final int mbridge_reward_layer_floor_302 = 0x7f0d02ed;

    public static final int mbridge_reward_layer_floor_802 = 0x7f0d02ee;

    public static final int mbridge_reward_layer_floor_904 = 0x7f0d02ef;

    public static final int mbridge_reward_layer_floor_bottom = 0x7f0d02f0;

    public static final int mbridge_reward_more_offer_view = 0x7f0d02f1;

    public static final int mbridge_reward_videoend_cover = 0x7f0d02f2;

    public static final int mbridge_reward_videoview_item = 0x7f0d02f3;

    public static final int mbridge_reward_view_tag_item = 0x7f0d02f4;

    public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d02f5;

    public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d02f6;
  }

  public static final class string {
    public static final int final1 = 0x7f13038a;

    public static final int quarterfinal = 0x7f130674;

    public static final int semifinal = 0x7f1306ae;

    public static final int total = 0x7f130777;

    public static final int place_3rd = 0x7f1305e3;

    public static final int preliminary = 0x7f13062d;

    public static final int round_of16 = 0x7f13068f;

    public static final int round_of32 = 0x7f130690;

    public static final int round_of64 = 0x7f130691;

    public static final int round_of128 = 0x7f13068e;

    public static final int playoff_1st = 0x7f1305f0;

    public static final int playoff_2nd = 0x7f1305f1;

    public static final int medal_events = 0x7f130537;

    public static final int share_app_text = 0x7f1306b6;

    public static final int share_app_html = 0x7f1306b4;

    public static final int share_app_subject = 0x7f1306b5;

    public static final int sidebar_olympics_schedule = 0x7f1306dc;

    public static final int sidebar_olympics_medals = 0x7f1306db;

    public static final int event_removed_from_calendar = 0x7f13035f;

    public static final int error_calendar_not_found = 0x7f130337;

    public static final int need_permission = 0x7f1305a7;

    public static final int need_permission_calendar = 0x7f1305a8;

    public static final int all_events = 0x7f1300a6;

    public static final int mbridge_reward_install = 0x7f13052f;

    public static final int mbridge_reward_viewed_text_str = 0x7f130532;

    public static final int mbridge_reward_video_view_reward_time_left = 0x7f130531;

    public static final int mbridge_reward_video_view_reward_time_complete = 0x7f130530;

    public static final int mbridge_reward_endcard_vast_notice = 0x7f13052d;

    public static final int mbridge_reward_endcard_ad = 0x7f13052c;

    public static final int mbridge_reward_heat_count_unit = 0x7f13052e;

    public static final int mbridge_reward_appdesc = 0x7f130529;

    public static final int mbridge_reward_apptitle = 0x7f13052a;

    public static final int mbridge_reward_clickable_cta_btntext = 0x7f13052b;

    public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f130520;

    public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f130524;

    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f130525;

    public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f130522;

    public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f130521;

    public static final int mbridge_cm_feedback_dialog_content_other = 0x7f130523;

    public static final int mbridge_cm_feedback_btn_text = 0x7f13051d;

    public static final int mbridge_cm_feedback_dialog_title = 0x7f130528;

    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f13051e;

    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f13051f;

    public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f130526;

    public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f130527;
  }

  public static final class style {
    public static final int mbridge_common_activity_style  = 0x7f14065a;

    public static final int mbridge_transparent_common_activity_style  = 0x7f14065c;

    public static final int mbridge_transparent_theme  = 0x7f14065d;

    public static final int mbridge_reward_theme  = 0x7f14065b;
  }

  public static final class transition { }

  public static final class xml { }

  public static final class mipmap { }

  public static final class raw { }

  public static final class menu {
    public static final int menu_schedule = 0x7f0f0017;
  }

  public static final class plurals { }
}
