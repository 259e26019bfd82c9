package ru.pelrorex.modules.settings;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int mbridge_reward_activity_open = 2130772036;

    public static final int mbridge_reward_activity_stay = 2130772037;
  }

  public static final class animator {
    private animator() {}
  }

  public static final class array {
    private array() {}
  }

  public static final class attr {
    private attr() {}

    public static final int mbridge_click = 2130969564;

    public static final int mbridge_data = 2130969565;

    public static final int mbridge_effect = 2130969566;

    public static final int mbridge_effect_strategy = 2130969567;

    public static final int mbridge_report = 2130969568;

    public static final int mbridge_strategy = 2130969569;
  }

  public static final class bool {
    private bool() {}
  }

  public static final class color {
    private color() {}

    public static final int accent = 2131099681;

    public static final int barely_visible = 2131099747;

    public static final int mbridge_black = 2131100651;

    public static final int mbridge_black_66 = 2131100652;

    public static final int mbridge_black_alpha_50 = 2131100653;

    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100654;

    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100655;

    public static final int mbridge_color_999999 = 2131100656;

    public static final int mbridge_color_cc000000 = 2131100657;

    public static final int mbridge_common_white = 2131100658;

    public static final int mbridge_cpb_blue = 2131100659;

    public static final int mbridge_cpb_blue_dark = 2131100660;

    public static final int mbridge_cpb_green = 2131100661;

    public static final int mbridge_cpb_green_dark = 2131100662;

    public static final int mbridge_cpb_grey = 2131100663;

    public static final int mbridge_cpb_red = 2131100664;

    public static final int mbridge_cpb_red_dark = 2131100665;

    public static final int mbridge_cpb_white = 2131100666;

    public static final int mbridge_dd_grey = 2131100667;

    public static final int mbridge_ee_grey = 2131100668;

    public static final int mbridge_more_offer_list_bg = 2131100669;

    public static final int mbridge_nativex_cta_txt_nor = 2131100670;

    public static final int mbridge_nativex_cta_txt_pre = 2131100671;

    public static final int mbridge_nativex_land_cta_bg_nor = 2131100672;

    public static final int mbridge_nativex_por_cta_bg_nor = 2131100673;

    public static final int mbridge_nativex_por_cta_bg_pre = 2131100674;

    public static final int mbridge_nativex_sound_bg = 2131100675;

    public static final int mbridge_purple_200 = 2131100676;

    public static final int mbridge_purple_500 = 2131100677;

    public static final int mbridge_purple_700 = 2131100678;

    public static final int mbridge_reward_black = 2131100679;

    public static final int mbridge_reward_cta_bg = 2131100680;

    public static final int mbridge_reward_desc_textcolor = 2131100681;

    public static final int mbridge_reward_endcard_hor_bg = 2131100682;

    public static final int mbridge_reward_endcard_land_bg = 2131100683;

    public static final int mbridge_reward_endcard_line_bg = 2131100684;

    public static final int mbridge_reward_endcard_vast_bg = 2131100685;

    public static final int mbridge_reward_kiloo_background = 2131100686;

    public static final int mbridge_reward_layer_text_bg = 2131100687;

    public static final int mbridge_reward_minicard_bg = 2131100688;

    public static final int mbridge_reward_six_black_transparent = 2131100689;

    public static final int mbridge_reward_six_black_transparent1 = 2131100690;

    public static final int mbridge_reward_six_black_transparent2 = 2131100691;

    public static final int mbridge_reward_title_textcolor = 2131100692;

    public static final int mbridge_reward_white = 2131100693;

    public static final int mbridge_teal_200 = 2131100694;

    public static final int mbridge_teal_700 = 2131100695;

    public static final int mbridge_video_common_alertview_bg = 2131100696;

    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100697;

    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100698;

    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100699;

    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100700;

    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100701;

    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100702;

    public static final int mbridge_video_common_alertview_content_textcolor = 2131100703;

    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100704;

    public static final int mbridge_video_common_alertview_title_textcolor = 2131100705;

    public static final int mbridge_white = 2131100706;
  }

  public static final class dimen {
    private dimen() {}

    public static final int mbridge_video_common_alertview_bg_padding = 2131166115;

    public static final int mbridge_video_common_alertview_button_height = 2131166116;

    public static final int mbridge_video_common_alertview_button_margintop = 2131166117;

    public static final int mbridge_video_common_alertview_button_radius = 2131166118;

    public static final int mbridge_video_common_alertview_button_textsize = 2131166119;

    public static final int mbridge_video_common_alertview_button_width = 2131166120;

    public static final int mbridge_video_common_alertview_content_margintop = 2131166121;

    public static final int mbridge_video_common_alertview_content_size = 2131166122;

    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131166123;

    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131166124;

    public static final int mbridge_video_common_alertview_title_size = 2131166125;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_avatar_default = 2131231502;

    public static final int ic_cloud = 2131231543;

    public static final int ic_cloud_installed = 2131231544;

    public static final int ic_push_main = 2131231686;

    public static final int ic_push_match_events = 2131231687;

    public static final int ic_push_replies = 2131231691;

    public static final int ic_push_sports = 2131231693;

    public static final int ic_push_tags = 2131231694;

    public static final int ic_sidebar_settings = 2131231800;

    public static final int ic_trash = 2131231928;

    public static final int mbridge_banner_close = 2131232029;

    public static final int mbridge_bottom_media_control = 2131232030;

    public static final int mbridge_cm_alertview_bg = 2131232031;

    public static final int mbridge_cm_alertview_cancel_bg = 2131232032;

    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131232033;

    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131232034;

    public static final int mbridge_cm_alertview_confirm_bg = 2131232035;

    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131232036;

    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131232037;

    public static final int mbridge_cm_backward = 2131232038;

    public static final int mbridge_cm_backward_disabled = 2131232039;

    public static final int mbridge_cm_backward_nor = 2131232040;

    public static final int mbridge_cm_backward_selected = 2131232041;

    public static final int mbridge_cm_btn_shake = 2131232042;

    public static final int mbridge_cm_circle_50black = 2131232043;

    public static final int mbridge_cm_end_animation = 2131232044;

    public static final int mbridge_cm_exits = 2131232045;

    public static final int mbridge_cm_exits_nor = 2131232046;

    public static final int mbridge_cm_exits_selected = 2131232047;

    public static final int mbridge_cm_feedback_btn_bg = 2131232048;

    public static final int mbridge_cm_feedback_choice_btn_bg = 2131232049;

    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131232050;

    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131232051;

    public static final int mbridge_cm_feedback_dialog_view_bg = 2131232052;

    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131232053;

    public static final int mbridge_cm_forward = 2131232054;

    public static final int mbridge_cm_forward_disabled = 2131232055;

    public static final int mbridge_cm_forward_nor = 2131232056;

    public static final int mbridge_cm_forward_selected = 2131232057;

    public static final int mbridge_cm_head = 2131232058;

    public static final int mbridge_cm_highlight = 2131232059;

    public static final int mbridge_cm_progress = 2131232060;

    public static final int mbridge_cm_progress_drawable = 2131232061;

    public static final int mbridge_cm_progress_icon = 2131232062;

    public static final int mbridge_cm_refresh = 2131232063;

    public static final int mbridge_cm_refresh_nor = 2131232064;

    public static final int mbridge_cm_refresh_selected = 2131232065;

    public static final int mbridge_cm_tail = 2131232066;

    public static final int mbridge_demo_star_nor = 2131232067;

    public static final int mbridge_demo_star_sel = 2131232068;

    public static final int mbridge_download_message_dialog_star_sel = 2131232069;

    public static final int mbridge_download_message_dilaog_star_nor = 2131232070;

    public static final int mbridge_finger_media_control = 2131232071;

    public static final int mbridge_icon_click_circle = 2131232072;

    public static final int mbridge_icon_click_hand = 2131232073;

    public static final int mbridge_icon_play_bg = 2131232074;

    public static final int mbridge_native_bg_loading_camera = 2131232075;

    public static final int mbridge_nativex_close = 2131232076;

    public static final int mbridge_nativex_cta_land_nor = 2131232077;

    public static final int mbridge_nativex_cta_land_pre = 2131232078;

    public static final int mbridge_nativex_cta_por_nor = 2131232079;

    public static final int mbridge_nativex_cta_por_pre = 2131232080;

    public static final int mbridge_nativex_full_land_close = 2131232081;

    public static final int mbridge_nativex_full_protial_close = 2131232082;

    public static final int mbridge_nativex_fullview_background = 2131232083;

    public static final int mbridge_nativex_pause = 2131232084;

    public static final int mbridge_nativex_play = 2131232085;

    public static final int mbridge_nativex_play_bg = 2131232086;

    public static final int mbridge_nativex_play_progress = 2131232087;

    public static final int mbridge_nativex_sound1 = 2131232088;

    public static final int mbridge_nativex_sound2 = 2131232089;

    public static final int mbridge_nativex_sound3 = 2131232090;

    public static final int mbridge_nativex_sound4 = 2131232091;

    public static final int mbridge_nativex_sound5 = 2131232092;

    public static final int mbridge_nativex_sound6 = 2131232093;

    public static final int mbridge_nativex_sound7 = 2131232094;

    public static final int mbridge_nativex_sound8 = 2131232095;

    public static final int mbridge_nativex_sound_animation = 2131232096;

    public static final int mbridge_nativex_sound_bg = 2131232097;

    public static final int mbridge_nativex_sound_close = 2131232098;

    public static final int mbridge_nativex_sound_open = 2131232099;

    public static final int mbridge_order_layout_list_bg = 2131232100;

    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131232101;

    public static final int mbridge_reward_close = 2131232102;

    public static final int mbridge_reward_close_ec = 2131232103;

    public static final int mbridge_reward_end_close_shape_oval = 2131232104;

    public static final int mbridge_reward_end_land_shape = 2131232105;

    public static final int mbridge_reward_end_pager_logo = 2131232106;

    public static final int mbridge_reward_end_shape_oval = 2131232107;

    public static final int mbridge_reward_flag_cn = 2131232108;

    public static final int mbridge_reward_flag_en = 2131232109;

    public static final int mbridge_reward_more_offer_default_bg = 2131232110;

    public static final int mbridge_reward_notice = 2131232111;

    public static final int mbridge_reward_popview_close = 2131232112;

    public static final int mbridge_reward_shape_choice = 2131232113;

    public static final int mbridge_reward_shape_choice_rl = 2131232114;

    public static final int mbridge_reward_shape_end_pager = 2131232115;

    public static final int mbridge_reward_shape_mf_selector = 2131232116;

    public static final int mbridge_reward_shape_mof_like_normal = 2131232117;

    public static final int mbridge_reward_shape_mof_like_pressed = 2131232118;

    public static final int mbridge_reward_shape_order = 2131232119;

    public static final int mbridge_reward_shape_order_history = 2131232120;

    public static final int mbridge_reward_shape_progress = 2131232121;

    public static final int mbridge_reward_shape_videoend_buttonbg = 2131232122;

    public static final int mbridge_reward_sound_close = 2131232123;

    public static final int mbridge_reward_sound_open = 2131232124;

    public static final int mbridge_reward_two_title_arabia_land = 2131232125;

    public static final int mbridge_reward_two_title_arabia_por = 2131232126;

    public static final int mbridge_reward_two_title_en_land = 2131232127;

    public static final int mbridge_reward_two_title_en_por = 2131232128;

    public static final int mbridge_reward_two_title_france_land = 2131232129;

    public static final int mbridge_reward_two_title_france_por = 2131232130;

    public static final int mbridge_reward_two_title_germany_land = 2131232131;

    public static final int mbridge_reward_two_title_germany_por = 2131232132;

    public static final int mbridge_reward_two_title_japan_land = 2131232133;

    public static final int mbridge_reward_two_title_japan_por = 2131232134;

    public static final int mbridge_reward_two_title_korea_land = 2131232135;

    public static final int mbridge_reward_two_title_korea_por = 2131232136;

    public static final int mbridge_reward_two_title_russian_land = 2131232137;

    public static final int mbridge_reward_two_title_russian_por = 2131232138;

    public static final int mbridge_reward_two_title_zh = 2131232139;

    public static final int mbridge_reward_two_title_zh_trad = 2131232140;

    public static final int mbridge_reward_user = 2131232141;

    public static final int mbridge_reward_vast_end_close = 2131232142;

    public static final int mbridge_reward_vast_end_ok = 2131232143;

    public static final int mbridge_reward_video_icon = 2131232144;

    public static final int mbridge_reward_video_progress_bg = 2131232145;

    public static final int mbridge_reward_video_progressbar_bg = 2131232146;

    public static final int mbridge_reward_video_time_count_num_bg = 2131232147;

    public static final int mbridge_shape_btn = 2131232148;

    public static final int mbridge_shape_line = 2131232149;

    public static final int mbridge_shape_splash_corners_14 = 2131232150;

    public static final int mbridge_slide_hand = 2131232151;

    public static final int mbridge_slide_rightarrow = 2131232152;

    public static final int mbridge_splash_button_bg_gray = 2131232153;

    public static final int mbridge_splash_button_bg_gray_55 = 2131232154;

    public static final int mbridge_splash_button_bg_green = 2131232155;

    public static final int mbridge_splash_close_bg = 2131232156;

    public static final int mbridge_splash_notice = 2131232157;

    public static final int mbridge_video_common_full_star = 2131232158;

    public static final int mbridge_video_common_full_while_star = 2131232159;

    public static final int mbridge_video_common_half_star = 2131232160;
  }

  public static final class font {
    private font() {}
  }
}
