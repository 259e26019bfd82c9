/*
 * Holds the int identifiers of drawable resources, one public static final field for each, which
 * code passes to Android resource APIs such as Resources.getDrawable or
 * ImageView.setImageResource. The class keeps no state and has no behaviour, and its private
 * constructor means it is never instantiated. Each value must equal the identifier that the
 * packaged resource table gives the same name, or a lookup resolves another drawable or throws
 * Resources.NotFoundException. Because every field is a compile-time constant, javac copies the
 * literal into each class that reads it, so a changed value only takes effect in classes
 * recompiled against this one.
 */
package ru.pelrorex.modules.match;

public final class R$drawable {
    /**
     * The arrows sit one apart, at 2131231001 and 2131231002, but the next field jumps to
     * 2131231021, so values here are not contiguous. Any identifier must be read from its own
     * field and never derived by adding an offset to another.
     */
    public static final int arrow_left = 2131231001;

    public static final int arrow_right = 2131231002;

    /**
     * Each sport tag background is a separate, unrelated constant. A caller that picks a
     * background per sport needs its own mapping from sport to field, because nothing in this
     * class links them.
     */
    public static final int bg_basketball_tag = 2131231021;

    /**
     * The two coefficient backgrounds are alternatives for the same view, and the caller picks one
     * per item. They are adjacent, at 2131231052 and 2131231053, only as generated.
     */
    public static final int bg_coef_best = 2131231052;

    public static final int bg_coef_normal = 2131231053;

    public static final int bg_favorite_item_edit_mode = 2131231056;

    public static final int bg_football_tag = 2131231062;

    public static final int bg_hockey_team = 2131231069;

    public static final int bg_item_player_odd = 2131231072;

    /**
     * The base score background and its draw, lose and win variants hold 2131231106 through
     * 2131231109. A caller that maps a result to one of them should name each field directly,
     * since the order of these values carries no meaning the code relies on.
     */
    public static final int bg_score = 2131231106;

    public static final int bg_score_draw = 2131231107;

    public static final int bg_score_lose = 2131231108;

    public static final int bg_score_win = 2131231109;

    public static final int bg_winline_coef = 2131231139;

    /**
     * The big and small player defaults are 2131231205 and 2131231206, and the team default is
     * 2131231208. The skipped value 2131231207 belongs to no field here, which again shows that
     * gaps occur between related names.
     */
    public static final int default_player_big = 2131231205;

    public static final int default_player_small = 2131231206;

    public static final int default_team = 2131231208;

    /**
     * Values in this run rise with the declaration order, from 2131231489 up to 2131231950 at the
     * last icon. Numeric closeness still says nothing about which icons belong together.
     */
    public static final int ic_arrow_back = 2131231489;

    public static final int ic_arrow_collapse = 2131231493;

    public static final int ic_arrow_expand = 2131231496;

    public static final int ic_ball = 2131231505;

    public static final int ic_baseline_play_arrow_24 = 2131231513;

    /**
     * The thumbs icons come in two colour variants for each direction, with consecutive values
     * 2131231528 to 2131231531. A view that toggles between the grey and black variants swaps
     * whole constants, not an offset.
     */
    public static final int ic_chat_thumbs_down_black = 2131231528;

    public static final int ic_chat_thumbs_down_grey = 2131231529;

    public static final int ic_chat_thumbs_up_black = 2131231530;

    public static final int ic_chat_thumbs_up_grey = 2131231531;

    public static final int ic_check_mark = 2131231534;

    public static final int ic_cross = 2131231554;

    public static final int ic_crown = 2131231555;

    public static final int ic_crown_button = 2131231556;

    public static final int ic_crown_player = 2131231557;

    public static final int ic_error = 2131231567;

    public static final int ic_fight = 2131231577;

    public static final int ic_fonbet_gift = 2131231585;

    public static final int ic_fonbet_logo = 2131231587;

    /**
     * The four match event icons hold consecutive values 2131231618 to 2131231621. The two tab
     * coefficient icons that follow, 2131231622 and 2131231623, differ only by currency, so a
     * caller picks one of them per currency.
     */
    public static final int ic_match_event_attention = 2131231618;

    public static final int ic_match_event_red_card = 2131231619;

    public static final int ic_match_event_substitution = 2131231620;

    public static final int ic_match_event_yellow_card = 2131231621;

    public static final int ic_match_tab_coefs_dollar = 2131231622;

    public static final int ic_match_tab_coefs_rub = 2131231623;

    public static final int ic_menu_timer = 2131231636;

    public static final int ic_placeholder_small = 2131231659;

    public static final int ic_placeholder_video = 2131231660;

    public static final int ic_player_red_card = 2131231668;

    public static final int ic_player_yellow_card = 2131231669;

    public static final int ic_puck = 2131231684;

    public static final int ic_red_card = 2131231695;

    public static final int ic_shit = 2131231714;

    public static final int ic_shit_button = 2131231715;

    public static final int ic_shit_player = 2131231716;

    /**
     * The tab icons run 2131231861, 2131231862, then 2131231864, skipping 2131231863. A tab list
     * indexed by position must therefore keep its own array of these fields.
     */
    public static final int ic_tab_match_chat = 2131231861;

    public static final int ic_tab_match_online = 2131231862;

    public static final int ic_tab_match_players = 2131231864;

    public static final int ic_tab_match_set_up = 2131231865;

    public static final int ic_tab_match_stats = 2131231866;

    public static final int ic_tab_match_tournament = 2131231867;

    public static final int ic_tab_match_video = 2131231868;

    public static final int ic_team_guest = 2131231871;

    public static final int ic_team_home = 2131231872;

    public static final int ic_tv = 2131231930;

    public static final int ic_video_out_padded = 2131231933;

    public static final int ic_video_placeholder_big = 2131231934;

    public static final int ic_winline_logo = 2131231944;

    public static final int ic_yellow_card = 2131231950;

    public static final int img_default_tournament = 2131231961;

    public static final int img_placeholder = 2131231973;

    public static final int item_list_selector = 2131231977;

    public static final int laurels_left = 2131231987;

    public static final int laurels_right = 2131231988;

    public static final int list_divider = 2131231989;

    /**
     * After this field the next two values jump to 2131232353 and 2131232383, and the block
     * declared below them falls back to 2131232029. Declaration order is therefore not numeric
     * order, and nothing may assume the constants are sorted.
     */
    public static final int match_online_bottom_sheet_picture_placeholder = 2131232011;

    public static final int substitution = 2131232353;

    public static final int team_logo_placeholder = 2131232383;

    /**
     * The block starting here has 132 fields with consecutive values from 2131232029 through
     * 2131232160. Every one of them lies between the match online placeholder above (2131232011)
     * and the substitution icon (2131232353), so these identifiers sit numerically inside the
     * earlier range.
     */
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

    /**
     * The star and dialog star fields keep their spellings exactly as they are. A rename here
     * without the matching resource name breaks the link to the packaged drawable.
     */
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

    /**
     * The eight numbered sound frames hold 2131232088 through 2131232095 in order. Code that
     * cycles through them should keep an array of the eight fields, since the consecutive values
     * are only a product of generation.
     */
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

    /**
     * The title drawables come in landscape and portrait pairs per language, while the two zh
     * entries at the end have no orientation suffix. A lookup keyed by both language and
     * orientation must handle those two separately.
     */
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

    /**
     * The full, full while and half star drawables are the last three values, 2131232158 to
     * 2131232160.
     */
    public static final int mbridge_video_common_full_star = 2131232158;

    public static final int mbridge_video_common_full_while_star = 2131232159;

    public static final int mbridge_video_common_half_star = 2131232160;

    /**
     * The private constructor leaves the class usable only through its static fields, and the
     * final modifier rules out subclasses.
     */
    private R$drawable() {
    }
}
