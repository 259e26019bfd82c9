/*
 * Holds 593 fixed int identifiers, one public static final field per name, in the form Android
 * uses for view ids in layouts and menus. There are no methods and no mutable state: the class is
 * final, its only constructor is private, and every value is a compile-time constant. Down the
 * list the values strictly increase, so textual order and numeric order agree and no two names
 * share a value. Runs of related names often get consecutive values, but gaps are common, so
 * arithmetic on ids holds only within runs that are checked one by one.
 */
package ru.pelrorex.modules.match;

/**
 * The class is final and every field is a static final int with a literal initializer, so each
 * field is a compile-time constant. javac copies such values into any class that reads them, so a
 * changed value here reaches a reader only after that reader is recompiled. Being constants, the
 * fields may also serve as case labels in a switch.
 */
public final class R$id {
    /**
     * First and smallest value in the class. Each field below is larger than the one above it, so
     * a name's position in the list also ranks its value.
     */
    public static final int ads = 2131361914;
    /**
     * Names are ordered by character code, not by word. anchorToolbar comes before anchor_bottom
     * because uppercase T (84) is below underscore (95), so camel-case and underscore names
     * interleave.
     */
    public static final int anchorToolbar = 2131361987;
    /**
     * anchor_bottom through anchor_top run consecutively from 2131361988 to 2131361994, seven
     * values for seven names. anchorToolbar sits directly below them at 2131361987.
     */
    public static final int anchor_bottom = 2131361988;
    public static final int anchor_center = 2131361989;
    public static final int anchor_left = 2131361990;
    public static final int anchor_right = 2131361991;
    public static final int anchor_stub = 2131361992;
    public static final int anchor_team = 2131361993;
    public static final int anchor_top = 2131361994;
    /**
     * appbar is 12 above anchor_top (2131361994 to 2131362006). Values are not consecutive across
     * the whole list, so subtracting the ids of unrelated names gives no usable offset.
     */
    public static final int appbar = 2131362006;
    public static final int auth_label = 2131362040;
    public static final int background = 2131362049;
    public static final int background_barrier = 2131362050;
    public static final int background_container = 2131362051;
    public static final int bannerContainer = 2131362057;
    public static final int banner_layout = 2131362067;
    public static final int barrier_coeffs = 2131362076;
    public static final int best_player_button = 2131362084;
    public static final int betting_promo = 2131362087;
    public static final int betting_promo_header = 2131362088;
    public static final int bonusButton = 2131362107;
    public static final int bookmakerLogo = 2131362110;
    public static final int buttonWatchAndBet = 2131362140;
    public static final int buttonWin = 2131362141;
    public static final int button_calendar = 2131362142;
    public static final int button_container = 2131362144;
    public static final int button_expand = 2131362145;
    public static final int button_left = 2131362146;
    public static final int button_right = 2131362151;
    public static final int button_subscription = 2131362154;
    /**
     * calendarIcon (2131362163) and calendar_icon (2131362165) are separate ids. A view given one
     * of them is not matched by a lookup with the other.
     */
    public static final int calendarIcon = 2131362163;
    public static final int calendar_icon = 2131362165;
    public static final int cell_layout = 2131362182;
    public static final int centered_stat = 2131362193;
    /**
     * chat_input_layout through chat_message_view fill 2131362201 to 2131362209 with no gap, nine
     * names for nine values.
     */
    public static final int chat_input_layout = 2131362201;
    public static final int chat_layout = 2131362202;
    public static final int chat_message_auth = 2131362203;
    public static final int chat_message_content_text = 2131362204;
    public static final int chat_message_date = 2131362205;
    public static final int chat_message_icon = 2131362206;
    public static final int chat_message_input = 2131362207;
    public static final int chat_message_send = 2131362208;
    public static final int chat_message_view = 2131362209;
    public static final int check_circle = 2131362211;
    public static final int chip = 2131362216;
    public static final int circle_image = 2131362219;
    public static final int close = 2131362228;
    public static final int closeIcon = 2131362230;
    public static final int close_button = 2131362231;
    /**
     * coef_divider_1 and coef_divider_2 are adjacent: 2131362235 and 2131362236.
     */
    public static final int coef_divider_1 = 2131362235;
    public static final int coef_divider_2 = 2131362236;
    public static final int coeffs_barrier_left = 2131362240;
    public static final int coefs = 2131362244;
    public static final int color = 2131362249;
    /**
     * column0 to column9 are consecutive, so column0 plus n equals the field columnN for n from 0
     * to 9. For example, 2131362250 + 7 = 2131362257, which is column7. One step past column9 is
     * 2131362260, which no field here holds; the next field, conceded_goals, is 2131362286.
     */
    public static final int column0 = 2131362250;
    public static final int column1 = 2131362251;
    public static final int column2 = 2131362252;
    public static final int column3 = 2131362253;
    public static final int column4 = 2131362254;
    public static final int column5 = 2131362255;
    public static final int column6 = 2131362256;
    public static final int column7 = 2131362257;
    public static final int column8 = 2131362258;
    public static final int column9 = 2131362259;
    public static final int conceded_goals = 2131362286;
    public static final int conceded_goals_khl = 2131362287;
    public static final int constraint = 2131362291;
    public static final int container = 2131362294;
    public static final int content = 2131362296;
    public static final int content_bottom = 2131362298;
    public static final int custom_season_tournament_title = 2131362328;
    public static final int date_picker_title = 2131362337;
    /**
     * devider (2131362364) and divider (2131362395) are distinct names with distinct values, 31
     * apart. Each matches only the views tagged with it.
     */
    public static final int devider = 2131362364;
    public static final int divider = 2131362395;
    public static final int dots = 2131362404;
    public static final int drag = 2131362406;
    public static final int draw = 2131362415;
    public static final int drawCoef = 2131362416;
    public static final int draw_coeff = 2131362417;
    public static final int draw_label = 2131362418;
    public static final int draws = 2131362419;
    public static final int end = 2131362449;
    public static final int event_icon = 2131362461;
    /**
     * event_icon at 2131362461 is followed by the six event_message_ names at 2131362462 to
     * 2131362467, all consecutive.
     */
    public static final int event_message_action_icon = 2131362462;
    public static final int event_message_minutes = 2131362463;
    public static final int event_message_play_icon = 2131362464;
    public static final int event_message_play_text = 2131362465;
    public static final int event_message_player1 = 2131362466;
    public static final int event_message_player2 = 2131362467;
    public static final int extraInfoContainer = 2131362482;
    public static final int fab = 2131362492;
    public static final int fabIcon = 2131362493;
    public static final int fav = 2131362499;
    public static final int flag_container = 2131362534;
    public static final int flags = 2131362535;
    public static final int flagsLayout = 2131362536;
    public static final int footer_text = 2131362541;
    /**
     * fragmentContainer (2131362548) and fragment_container (2131362549) are adjacent but separate
     * ids. Code must use the one the layout declares.
     */
    public static final int fragmentContainer = 2131362548;
    public static final int fragment_container = 2131362549;
    /**
     * games_draw through games_won_label fill 2131362558 to 2131362572, fifteen consecutive values
     * for fifteen names.
     */
    public static final int games_draw = 2131362558;
    public static final int games_draw_label = 2131362559;
    public static final int games_favorite_team_guest = 2131362560;
    public static final int games_favorite_team_home = 2131362561;
    public static final int games_favorite_tournament = 2131362562;
    public static final int games_lost = 2131362563;
    public static final int games_lost_label = 2131362564;
    public static final int games_played = 2131362565;
    public static final int games_team_guest = 2131362566;
    public static final int games_team_home = 2131362567;
    public static final int games_toggle_button = 2131362568;
    public static final int games_tournament_live_text = 2131362569;
    public static final int games_tournament_name = 2131362570;
    public static final int games_won = 2131362571;
    public static final int games_won_label = 2131362572;
    public static final int goal_view_assistants = 2131362579;
    public static final int goal_view_minute = 2131362580;
    public static final int goal_view_player = 2131362581;
    public static final int goals = 2131362582;
    public static final int goalsConceded = 2131362583;
    public static final int goals_and_passes = 2131362584;
    public static final int goals_khl = 2131362585;
    /**
     * The four ground_reserve_players_ names take 2131362591 to 2131362594. Because of character
     * ordering, each scroll_view id directly follows its plain counterpart, guest before home.
     */
    public static final int ground_reserve_players_guest = 2131362591;
    public static final int ground_reserve_players_guest_scroll_view = 2131362592;
    public static final int ground_reserve_players_home = 2131362593;
    public static final int ground_reserve_players_home_scroll_view = 2131362594;
    public static final int guestTeamCoef = 2131362601;
    public static final int guestTeamLogo = 2131362602;
    public static final int guest_team = 2131362606;
    public static final int header = 2131362615;
    public static final int headerEnd = 2131362616;
    public static final int headerLogo = 2131362617;
    public static final int headerLogoContainer = 2131362618;
    public static final int headerStart = 2131362620;
    public static final int headerTitle = 2131362621;
    public static final int header_spinners = 2131362622;
    public static final int homeTeamCoef = 2131362631;
    public static final int homeTeamLogo = 2131362632;
    public static final int home_team = 2131362636;
    /**
     * icon_column0 and icon_column1 (2131362644, 2131362645) form a separate pair. icon_column0
     * minus column0 is 394, so the column arithmetic above does not carry over to these.
     */
    public static final int icon_column0 = 2131362644;
    public static final int icon_column1 = 2131362645;
    public static final int icon_selection = 2131362651;
    public static final int image = 2131362658;
    public static final int imageBookmakerLogo = 2131362666;
    public static final int imageBookmakerPicture = 2131362667;
    public static final int imageWatchAndBet = 2131362674;
    public static final int imageWin = 2131362675;
    public static final int image_bookmaker_logo = 2131362677;
    public static final int image_logo = 2131362680;
    public static final int include = 2131362687;
    public static final int label = 2131362719;
    public static final int label_stats = 2131362723;
    /**
     * layoutCoefsDraw through layout_home cover 2131362728 to 2131362734 without a gap. Because
     * uppercase sorts before underscore, the three camel-case names take the lower values.
     */
    public static final int layoutCoefsDraw = 2131362728;
    public static final int layoutCoefsTeam1 = 2131362729;
    public static final int layoutCoefsTeam2 = 2131362730;
    public static final int layout_coeffs = 2131362731;
    public static final int layout_draw = 2131362732;
    public static final int layout_guest = 2131362733;
    public static final int layout_home = 2131362734;
    public static final int legend_text = 2131362750;
    public static final int line = 2131362752;
    public static final int list = 2131362759;
    public static final int live = 2131362764;
    public static final int live_action_icon = 2131362765;
    public static final int live_gif_image = 2131362767;
    public static final int live_image_image = 2131362768;
    public static final int live_image_minutes = 2131362769;
    public static final int live_message_minutes = 2131362773;
    public static final int live_message_new_icon = 2131362774;
    public static final int live_message_text = 2131362775;
    public static final int loadingLine = 2131362783;
    public static final int logo = 2131362793;
    public static final int logo_and_name = 2131362797;
    public static final int loses = 2131362802;
    public static final int losesOt = 2131362803;
    public static final int loses_ot_total = 2131362804;
    public static final int main_collapsing = 2131362810;
    /**
     * matchCalendarArea (2131362819) and match_calendar_area (2131362830) are unrelated values 11
     * apart. The same split holds for matchDate/match_date, matchInfo/match_info,
     * matchName/match_name and matchTeams/match_teams.
     */
    public static final int matchCalendarArea = 2131362819;
    public static final int matchDate = 2131362821;
    public static final int matchInfo = 2131362822;
    public static final int matchName = 2131362823;
    public static final int matchSubscribeArea = 2131362825;
    public static final int matchTeams = 2131362826;
    public static final int match_calendar = 2131362829;
    public static final int match_calendar_area = 2131362830;
    public static final int match_date = 2131362836;
    public static final int match_gallery_button = 2131362837;
    public static final int match_gallery_container = 2131362838;
    public static final int match_info = 2131362839;
    public static final int match_minute = 2131362840;
    public static final int match_name = 2131362841;
    /**
     * match_online_games through match_online_tournament run consecutively from 2131362842 to
     * 2131362860, nineteen names for nineteen values.
     */
    public static final int match_online_games = 2131362842;
    public static final int match_online_goals_by_period = 2131362843;
    public static final int match_online_goals_view_stub = 2131362844;
    public static final int match_online_referee = 2131362845;
    public static final int match_online_score = 2131362846;
    public static final int match_online_score_container = 2131362847;
    /**
     * The five set-up player ids are consecutive, so the field for player n is 2131362847 + n for
     * n from 1 to 5. For example, n = 3 gives 2131362850, which is match_online_set_up_player3.
     */
    public static final int match_online_set_up_player1 = 2131362848;
    public static final int match_online_set_up_player2 = 2131362849;
    public static final int match_online_set_up_player3 = 2131362850;
    public static final int match_online_set_up_player4 = 2131362851;
    public static final int match_online_set_up_player5 = 2131362852;
    public static final int match_online_stadium = 2131362853;
    public static final int match_online_status = 2131362854;
    public static final int match_online_team_guest = 2131362855;
    public static final int match_online_team_home = 2131362856;
    public static final int match_online_time = 2131362857;
    public static final int match_online_timer_time = 2131362858;
    public static final int match_online_timer_title = 2131362859;
    public static final int match_online_tournament = 2131362860;
    public static final int match_penalty = 2131362862;
    public static final int match_result_title = 2131362863;
    public static final int match_result_value = 2131362864;
    public static final int match_score = 2131362865;
    public static final int match_section = 2131362866;
    public static final int match_set_up_layout = 2131362867;
    /**
     * match_stats_corners through match_stats_team_home take 2131362869 to 2131362875. 2131362868
     * falls between match_set_up_layout and these, and no field here holds it.
     */
    public static final int match_stats_corners = 2131362869;
    public static final int match_stats_pie_chart = 2131362870;
    public static final int match_stats_score = 2131362871;
    public static final int match_stats_shots_on_target = 2131362872;
    public static final int match_stats_shots_total = 2131362873;
    public static final int match_stats_team_guest = 2131362874;
    public static final int match_stats_team_home = 2131362875;
    public static final int match_subscribe = 2131362877;
    public static final int match_subscribe_area = 2131362878;
    public static final int match_tab_bar = 2131362879;
    public static final int match_team_guest = 2131362880;
    public static final int match_team_home = 2131362881;
    public static final int match_teams = 2131362882;
    public static final int match_time = 2131362884;
    public static final int match_tournament_icon = 2131362886;
    public static final int match_tournament_name = 2131362887;
    public static final int match_view = 2131362888;
    public static final int match_view_pager = 2131362889;
    public static final int match_vote_buttons = 2131362890;
    public static final int match_vote_dashboard = 2131362891;
    public static final int match_vote_title = 2131362892;
    public static final int matches = 2131362893;
    public static final int matches_played = 2131362897;
    public static final int matches_played_label = 2131362898;
    /**
     * The four matches_stat_ names take 2131362899 to 2131362902, directly after
     * matches_played_label at 2131362898.
     */
    public static final int matches_stat_draws = 2131362899;
    public static final int matches_stat_first_match_time = 2131362900;
    public static final int matches_stat_first_team_wins = 2131362901;
    public static final int matches_stat_second_team_wins = 2131362902;
    public static final int material_drawer_badge = 2131362923;
    public static final int material_drawer_badge_container = 2131362924;
    public static final int material_drawer_description = 2131362925;
    public static final int material_drawer_icon = 2131362928;
    public static final int material_drawer_name = 2131362948;
    /**
     * All 154 names beginning with mbridge_ occupy the unbroken range 2131362976 to 2131363129
     * (3129 − 2976 + 1 = 154). No other name falls inside it.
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
     * The seven menu_ ids are not consecutive (2131363136, 3138, 3139, 3141, 3142, 3144, 3145).
     * Stepping from one by a fixed offset does not reach the next.
     */
    public static final int menu_add_to_favorites = 2131363136;
    public static final int menu_edit_favorites = 2131363138;
    public static final int menu_remove_from_favorites = 2131363139;
    public static final int menu_save_favorites = 2131363141;
    public static final int menu_share = 2131363142;
    public static final int menu_timer = 2131363144;
    public static final int menu_toolbar = 2131363145;
    public static final int minutes = 2131363160;
    public static final int month_pager = 2131363168;
    public static final int month_view = 2131363170;
    public static final int moveIcon = 2131363175;
    public static final int mvp_rating_icon = 2131363203;
    public static final int mvp_rating_text = 2131363204;
    public static final int mvp_vote_panel = 2131363205;
    public static final int name = 2131363206;
    public static final int nativeAgeRestriction = 2131363212;
    public static final int new_messages = 2131363250;
    public static final int nonVideoLayout = 2131363266;
    public static final int number = 2131363284;
    public static final int online_score_view = 2131363290;
    public static final int pager = 2131363315;
    public static final int passes = 2131363333;
    public static final int passes_avg = 2131363334;
    public static final int penalty = 2131363340;
    public static final int place = 2131363356;
    public static final int play_button = 2131363360;
    public static final int player = 2131363363;
    public static final int playerLogo = 2131363365;
    public static final int playerName = 2131363366;
    public static final int playerTeam = 2131363368;
    /**
     * player_age through player_weight_label fill 2131363369 to 2131363387, nineteen consecutive
     * values. Each _label name directly follows its value name, for example player_age then
     * player_age_label.
     */
    public static final int player_age = 2131363369;
    public static final int player_age_label = 2131363370;
    public static final int player_amplua = 2131363371;
    public static final int player_ava = 2131363372;
    public static final int player_flags = 2131363373;
    public static final int player_games = 2131363374;
    public static final int player_goal_passes = 2131363375;
    public static final int player_goals = 2131363376;
    public static final int player_height = 2131363377;
    public static final int player_height_label = 2131363378;
    public static final int player_label = 2131363379;
    public static final int player_logo = 2131363380;
    public static final int player_name = 2131363381;
    public static final int player_number = 2131363382;
    public static final int player_rating = 2131363383;
    public static final int player_stat = 2131363384;
    public static final int player_team = 2131363385;
    public static final int player_weight = 2131363386;
    public static final int player_weight_label = 2131363387;
    public static final int points = 2131363389;
    public static final int points_avg = 2131363390;
    public static final int points_label = 2131363391;
    public static final int progress = 2131363418;
    public static final int promo_button = 2131363424;
    public static final int pulse_layout = 2131363431;
    public static final int rebounds = 2131363456;
    public static final int rebounds_avg = 2131363457;
    public static final int recycler = 2131363460;
    public static final int recycler_view = 2131363461;
    public static final int refresh = 2131363463;
    public static final int root = 2131363505;
    public static final int score = 2131363517;
    public static final int scorePercentage = 2131363520;
    public static final int score_and_penalty = 2131363521;
    public static final int score_bg = 2131363522;
    public static final int score_holder = 2131363526;
    public static final int scroll = 2131363531;
    public static final int seasonName = 2131363555;
    public static final int season_name = 2131363556;
    public static final int second_player = 2131363558;
    public static final int section_name = 2131363560;
    public static final int set_up_player_name = 2131363572;
    public static final int set_up_player_photo = 2131363573;
    public static final int setup_team_guest = 2131363575;
    public static final int setup_team_home = 2131363576;
    public static final int shadowFrame = 2131363577;
    public static final int shadow_container = 2131363578;
    public static final int shadow_frame = 2131363579;
    public static final int share = 2131363590;
    public static final int share_text = 2131363591;
    public static final int share_video_divider = 2131363592;
    public static final int space = 2131363638;
    public static final int spinner = 2131363643;
    /**
     * spinner0 and spinner1 differ by 3 (2131363644 and 2131363647). spinner0_group takes 3645,
     * and 3646 belongs to no field here, so spinner0 + 1 is not spinner1.
     */
    public static final int spinner0 = 2131363644;
    public static final int spinner0_group = 2131363645;
    public static final int spinner1 = 2131363647;
    public static final int spinner1_group = 2131363648;
    public static final int spinners = 2131363651;
    public static final int star = 2131363670;
    public static final int start = 2131363672;
    /**
     * stat1 to stat4 are unevenly spaced: 2131363677, 3679, 3681 and 3682. The two _label names
     * sit between the first three, so stat2 minus stat1 is 2 while stat4 minus stat3 is 1.
     */
    public static final int stat1 = 2131363677;
    public static final int stat1_label = 2131363678;
    public static final int stat2 = 2131363679;
    public static final int stat2_label = 2131363680;
    public static final int stat3 = 2131363681;
    public static final int stat4 = 2131363682;
    /**
     * stat_value_left, stat_value_name and stat_value_right are consecutive, 2131363683 to
     * 2131363685. name lands in the middle only because n falls between l and r.
     */
    public static final int stat_value_left = 2131363683;
    public static final int stat_value_name = 2131363684;
    public static final int stat_value_right = 2131363685;
    /**
     * The seven stub_ names take 2131363697 to 2131363703 in one unbroken run.
     */
    public static final int stub_error = 2131363697;
    public static final int stub_view_button = 2131363698;
    public static final int stub_view_fact = 2131363699;
    public static final int stub_view_icon = 2131363700;
    public static final int stub_view_message = 2131363701;
    public static final int stub_view_title = 2131363702;
    public static final int stub_zero = 2131363703;
    public static final int sublabel = 2131363704;
    public static final int subscribeIcon = 2131363707;
    public static final int subscribe_icon = 2131363709;
    public static final int swipeRefresh = 2131363724;
    public static final int swipe_refresh_layout = 2131363727;
    /**
     * table_col0 to table_col7 are consecutive from 2131363736, so table_colN is 2131363736 + n
     * for n from 0 to 7. One past table_col7 is 2131363744, which is tabs, not a further column.
     */
    public static final int table_col0 = 2131363736;
    public static final int table_col1 = 2131363737;
    public static final int table_col2 = 2131363738;
    public static final int table_col3 = 2131363739;
    public static final int table_col4 = 2131363740;
    public static final int table_col5 = 2131363741;
    public static final int table_col6 = 2131363742;
    public static final int table_col7 = 2131363743;
    public static final int tabs = 2131363744;
    public static final int tabs_background = 2131363745;
    /**
     * team1_logo (2131363772) and team2_logo (2131363782) are 10 apart. No field in this class
     * takes any value between them.
     */
    public static final int team1_logo = 2131363772;
    public static final int team2_logo = 2131363782;
    public static final int teamLogo = 2131363786;
    public static final int teamName = 2131363787;
    public static final int team_flag = 2131363789;
    public static final int team_logo = 2131363791;
    public static final int team_name = 2131363792;
    public static final int team_names = 2131363793;
    public static final int teams = 2131363795;
    public static final int term = 2131363797;
    public static final int text = 2131363799;
    public static final int text1 = 2131363800;
    public static final int text1stTeamCoef = 2131363801;
    public static final int text2 = 2131363802;
    public static final int text2stTeamCoef = 2131363803;
    public static final int textDesc = 2131363804;
    public static final int textDrawCoef = 2131363805;
    public static final int textTitle = 2131363815;
    public static final int textWatchAndBet = 2131363818;
    public static final int textWin = 2131363819;
    public static final int text_coefs_draw = 2131363822;
    public static final int text_coefs_guest = 2131363823;
    public static final int text_coefs_home = 2131363824;
    public static final int text_h = 2131363825;
    public static final int text_name = 2131363829;
    public static final int text_place = 2131363831;
    public static final int text_subscription = 2131363833;
    /**
     * text_x1 and text_x2 are adjacent at 2131363835 and 2131363836.
     */
    public static final int text_x1 = 2131363835;
    public static final int text_x2 = 2131363836;
    public static final int time_and_first_player = 2131363851;
    public static final int title = 2131363855;
    public static final int toolbar = 2131363874;
    public static final int tournament = 2131363883;
    public static final int tournamentName = 2131363884;
    public static final int trainer_flags = 2131363889;
    public static final int trainer_logo = 2131363890;
    public static final int trainer_name = 2131363891;
    public static final int value = 2131363919;
    public static final int video = 2131363931;
    public static final int videoLayout = 2131363932;
    public static final int video_image_container = 2131363937;
    public static final int video_info = 2131363938;
    public static final int video_likes_count = 2131363940;
    public static final int video_likes_icon = 2131363941;
    public static final int video_number = 2131363943;
    public static final int video_thumbnail = 2131363947;
    public static final int video_title = 2131363948;
    public static final int viewPager = 2131363950;
    public static final int view_all = 2131363951;
    public static final int view_divider_1 = 2131363952;
    public static final int view_divider_2 = 2131363953;
    public static final int view_indicator = 2131363954;
    /**
     * The vote_ names fill 2131363971 to 2131363977. The three vote_button_ ids land between the
     * bad and good pairs because b-u sorts after b-a and before g.
     */
    public static final int vote_bad_icon = 2131363971;
    public static final int vote_bad_text = 2131363972;
    public static final int vote_button_draw = 2131363973;
    public static final int vote_button_guest = 2131363974;
    public static final int vote_button_home = 2131363975;
    public static final int vote_good_icon = 2131363976;
    public static final int vote_good_text = 2131363977;
    public static final int web_view = 2131363983;
    public static final int whitewash_matches = 2131363988;
    /**
     * The win_ fields alternate coeff and label, so win_2_coeff is win_1_coeff + 2 (2131363991 to
     * 2131363993), not + 1.
     */
    public static final int win_1_coeff = 2131363991;
    public static final int win_1_label = 2131363992;
    public static final int win_2_coeff = 2131363993;
    public static final int win_2_label = 2131363994;
    public static final int wins = 2131364000;
    public static final int winsOt = 2131364001;
    public static final int wins_ot_total = 2131364002;
    public static final int worse_player_button = 2131364006;
    /**
     * Last and largest value. The list spans 2131361914 to 2131364020, a range of 2107 values
     * holding 593 names, and all of them are positive and far below Integer.MAX_VALUE.
     */
    public static final int zeroData = 2131364020;

    /**
     * The private constructor, together with the final class, means nothing can create or extend
     * this class. Its fields are reached only statically, as R$id.name.
     */
    private R$id() {
    }
}
