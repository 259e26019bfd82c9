/*
 * Holds one named integer id for each layout resource in this module, so code can refer to a
 * layout by a field name instead of a bare number. Callers pass these values to Android calls that
 * take a layout resource id, such as LayoutInflater.inflate or Activity.setContentView. The class
 * keeps no state other than its constants and needs no call order. Every field is a static final
 * int set to a literal, which makes it a compile-time constant; javac copies its value into each
 * class that reads it.
 */
package ru.pelrorex.modules.match;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated, and fields are read statically, as in R$layout.activity_match. Callers hold the
 * copied literal, not a link to the field. If a value here changes, a class that was already
 * compiled keeps the old number, for example 2131558443 for activity_match, until it is
 * recompiled.
 */
public final class R$layout {
    /**
     * Fields are sorted by name, and as listed their values rise in the same order, from
     * 2131558443 here to 2131559387 for view_zero_match at the end. The values are not contiguous:
     * activity_match is 2131558443 and activity_mvp is 2131558445, and no field holds 2131558444.
     * Code must never derive one id from another by adding an offset.
     */
    public static final int activity_match = 2131558443;
    public static final int activity_mvp = 2131558445;
    public static final int activity_tag = 2131558457;
    public static final int activity_tag_common2 = 2131558458;
    public static final int activity_tag_details = 2131558459;
    public static final int activity_toolbar_coordinator = 2131558461;
    /**
     * Every field is a plain int, so passing the wrong one to an inflate call still compiles. If
     * the inflated layout lacks the view ids that the calling code then looks up, the mismatch
     * shows only at run time. Each use of a field here has to agree with the views that the
     * calling code expects to find.
     */
    public static final int adapter_favorite_item_to_add = 2131558467;
    public static final int adapter_favorites_footer = 2131558468;
    public static final int adapter_favorites_item = 2131558469;
    public static final int adapter_favorites_section = 2131558470;
    /**
     * The basketball_ fields mix columns_ and item_ names that differ only in that word. An
     * example is basketball_columns_match_lineup_player (2131558496) and
     * basketball_item_match_lineup_player (2131558497). The int type does not tell them apart, so
     * swapping one for the other is not caught by the compiler.
     */
    public static final int basketball_columns_match_lineup_player = 2131558496;
    public static final int basketball_item_match_lineup_player = 2131558497;
    public static final int basketball_item_player_career = 2131558498;
    public static final int basketball_item_player_career_section = 2131558499;
    public static final int basketball_item_player_section = 2131558500;
    public static final int basketball_item_player_stats = 2131558501;
    public static final int basketball_item_player_total = 2131558502;
    /**
     * These three columns_ fields have no sport prefix. In sort order they fall between the
     * basketball_ and content_ names, with values 2131558505 to 2131558507.
     */
    public static final int columns_mvp = 2131558505;
    public static final int columns_player_career_short = 2131558506;
    public static final int columns_team_stat_player_short = 2131558507;
    public static final int content_scrolling = 2131558515;
    public static final int dialog_calendar = 2131558537;
    /**
     * favourite_zero_view is spelled differently from the adapter_favorites_ fields above. Java
     * resolves a field only by its exact name, so a reference spelled the other way fails to
     * compile.
     */
    public static final int favourite_zero_view = 2131558542;
    /**
     * The football_ fields run from 2131558544 to 2131558563. Several names differ only in a full
     * or short suffix, for example football_columns_team_stat_goalkeeper_full (2131558549) and
     * football_columns_team_stat_goalkeeper_short (2131558550). Each of these has its own value,
     * so choosing between them is an explicit choice of field at the call site.
     */
    public static final int football_columns_match_lineup_player = 2131558544;
    public static final int football_columns_player_career_full = 2131558546;
    public static final int football_columns_player_stats = 2131558547;
    public static final int football_columns_team_stat_goalkeeper_full = 2131558549;
    public static final int football_columns_team_stat_goalkeeper_short = 2131558550;
    public static final int football_columns_team_stat_player_full = 2131558552;
    public static final int football_ground_layout = 2131558553;
    public static final int football_item_match_lineup_player = 2131558554;
    public static final int football_item_player_career = 2131558555;
    /**
     * football_item_player_career (2131558555) and football_item_player_career_new (2131558556)
     * are separate constants. Replacing one with the other at a call site changes which layout
     * gets inflated, and every view lookup in that caller must then fit the newly chosen layout.
     */
    public static final int football_item_player_career_new = 2131558556;
    public static final int football_item_player_career_section = 2131558557;
    public static final int football_item_player_stats = 2131558558;
    public static final int football_item_player_stats_section = 2131558559;
    public static final int football_item_team_stat_goalkeeper = 2131558560;
    public static final int football_item_team_stat_goalkeeper_section = 2131558561;
    public static final int football_item_team_stat_player = 2131558562;
    public static final int football_item_team_stat_player_section = 2131558563;
    /**
     * fragment_2spiners_and_list is used with its spelling exactly as it stands. Renaming any
     * field in this class breaks every caller that still uses the old name, and the error shows at
     * compile time, not at run time.
     */
    public static final int fragment_2spiners_and_list = 2131558564;
    public static final int fragment_favourites = 2131558579;
    public static final int fragment_games = 2131558583;
    public static final int fragment_list_no_refresh = 2131558588;
    public static final int fragment_match_bookmaker_coefs = 2131558593;
    public static final int fragment_match_calendar = 2131558594;
    public static final int fragment_match_chat = 2131558598;
    public static final int fragment_match_online_bottom_sheet = 2131558599;
    public static final int fragment_match_setup = 2131558600;
    /**
     * fragment_match_setup (2131558600) and fragment_match_setup_football (2131558601) are
     * adjacent values. The same is true of fragment_refreshable_list (2131558630) and
     * fragment_refreshable_list_football (2131558631) further down. The adjacency comes only from
     * sort order, so code that picks the football form must name that field directly.
     */
    public static final int fragment_match_setup_football = 2131558601;
    public static final int fragment_match_stats = 2131558602;
    public static final int fragment_pager_with_tabs = 2131558612;
    public static final int fragment_player_career = 2131558618;
    public static final int fragment_player_stats = 2131558619;
    public static final int fragment_recyclerview = 2131558629;
    public static final int fragment_refreshable_list = 2131558630;
    public static final int fragment_refreshable_list_football = 2131558631;
    public static final int fragment_statistics = 2131558636;
    public static final int fragment_table = 2131558638;
    public static final int fragment_team_stats = 2131558640;
    public static final int fragment_tournament_group_stage = 2131558653;
    public static final int fragment_tournament_stats = 2131558654;
    public static final int fragment_tournament_table = 2131558655;
    /**
     * The hockey_ fields cover 2131558667 to 2131558709. The goalkeeper and player variants are
     * separate constants, for example hockey_columns_match_lineup_goalkeeper (2131558667) and
     * hockey_columns_match_lineup_player (2131558668). The caller selects which one applies.
     */
    public static final int hockey_columns_match_lineup_goalkeeper = 2131558667;
    public static final int hockey_columns_match_lineup_player = 2131558668;
    public static final int hockey_columns_player_career_full = 2131558670;
    public static final int hockey_columns_player_career_goalkeeper = 2131558671;
    public static final int hockey_columns_player_stats_full = 2131558673;
    public static final int hockey_columns_player_stats_short = 2131558674;
    public static final int hockey_columns_team_stat_goalkeeper_full = 2131558676;
    public static final int hockey_columns_team_stat_goalkeeper_short = 2131558677;
    public static final int hockey_columns_team_stat_player_full = 2131558679;
    /**
     * Each tournament-stat suffix (save, scorer, time, utility, violation, whitewash) has three
     * fields: hockey_columns_tournament_stat_<suffix>_short,
     * hockey_item_tournament_stat_header_<suffix> and hockey_item_tournament_stat_<suffix>. For
     * save, these are 2131558680, 2131558698 and 2131558704. Adding a suffix means adding all
     * three fields with new values.
     */
    public static final int hockey_columns_tournament_stat_save_short = 2131558680;
    public static final int hockey_columns_tournament_stat_scorer_short = 2131558681;
    public static final int hockey_columns_tournament_stat_time_short = 2131558682;
    public static final int hockey_columns_tournament_stat_utility_short = 2131558683;
    public static final int hockey_columns_tournament_stat_violation_short = 2131558684;
    public static final int hockey_columns_tournament_stat_whitewash_short = 2131558685;
    public static final int hockey_item_match_lineup_goalkeeper = 2131558686;
    public static final int hockey_item_match_lineup_player = 2131558687;
    public static final int hockey_item_player_career = 2131558688;
    public static final int hockey_item_player_career_goalkeeper = 2131558689;
    public static final int hockey_item_player_career_section = 2131558690;
    public static final int hockey_item_player_career_section_goalkeeper = 2131558691;
    public static final int hockey_item_player_stats = 2131558692;
    public static final int hockey_item_player_stats_section = 2131558693;
    public static final int hockey_item_team_stat_goalkeeper = 2131558694;
    public static final int hockey_item_team_stat_goalkeeper_section = 2131558695;
    public static final int hockey_item_team_stat_player = 2131558696;
    public static final int hockey_item_team_stat_player_section = 2131558697;
    public static final int hockey_item_tournament_stat_header_save = 2131558698;
    public static final int hockey_item_tournament_stat_header_scorer = 2131558699;
    public static final int hockey_item_tournament_stat_header_time = 2131558700;
    public static final int hockey_item_tournament_stat_header_utility = 2131558701;
    public static final int hockey_item_tournament_stat_header_violation = 2131558702;
    public static final int hockey_item_tournament_stat_header_whitewash = 2131558703;
    public static final int hockey_item_tournament_stat_save = 2131558704;
    public static final int hockey_item_tournament_stat_scorer = 2131558705;
    public static final int hockey_item_tournament_stat_time = 2131558706;
    public static final int hockey_item_tournament_stat_utility = 2131558707;
    public static final int hockey_item_tournament_stat_violation = 2131558708;
    public static final int hockey_item_tournament_stat_whitewash = 2131558709;
    /**
     * The include_ fields start at 2131558714. include_stub_view (2131558727) and
     * include_stub_view_default (2131558728) are distinct constants; to choose between them, name
     * the field rather than adding 1 to the other.
     */
    public static final int include_chat_action = 2131558714;
    public static final int include_chat_event_vote = 2131558715;
    public static final int include_fragment_match_setup = 2131558716;
    public static final int include_item_player_stat = 2131558717;
    public static final int include_item_tournament_stat_player = 2131558718;
    public static final int include_match_goal_share = 2131558719;
    public static final int include_match_teaser_footer = 2131558720;
    public static final int include_match_vote_bar = 2131558721;
    public static final int include_network_fragment = 2131558722;
    public static final int include_network_fragment_football = 2131558723;
    public static final int include_player_career_season = 2131558724;
    public static final int include_player_item = 2131558725;
    public static final int include_player_view = 2131558726;
    public static final int include_stub_view = 2131558727;
    public static final int include_stub_view_default = 2131558728;
    public static final int include_stubs = 2131558729;
    public static final int include_stubs_games = 2131558730;
    public static final int include_tournament_header_base = 2131558731;
    public static final int include_tournament_row_base = 2131558732;
    public static final int include_view_match_stat = 2131558733;
    public static final int include_zero_view = 2131558734;
    /**
     * The item_ fields are the largest prefix group here, spanning 2131558736 to 2131559021. Some
     * pairs differ by a single word, such as item_chat_message_other (2131558775) and
     * item_chat_message_own (2131558776). Since both are ints, code that chooses between them can
     * hold the choice in one int variable.
     */
    public static final int item_ad_banner = 2131558736;
    public static final int item_basketball_table = 2131558755;
    public static final int item_bookmaker_coefs = 2131558759;
    public static final int item_bookmaker_coefs_header = 2131558761;
    public static final int item_bookmaker_fonbet_block_new = 2131558762;
    public static final int item_bookmaker_small_block_fonbet = 2131558764;
    public static final int item_bookmaker_winline_block_new = 2131558767;
    public static final int item_calendar_match = 2131558769;
    public static final int item_calendar_section = 2131558770;
    public static final int item_chat_event_action = 2131558771;
    public static final int item_chat_event_finished = 2131558772;
    public static final int item_chat_event_goal = 2131558773;
    public static final int item_chat_event_text = 2131558774;
    public static final int item_chat_message_other = 2131558775;
    public static final int item_chat_message_own = 2131558776;
    /**
     * item_empty_favourite and item_favourite_tags keep the favourite spelling, unlike the
     * adapter_favorites_ fields. References must match each field's own spelling.
     */
    public static final int item_empty_favourite = 2131558790;
    public static final int item_favourite_tags = 2131558795;
    public static final int item_football_table = 2131558808;
    public static final int item_games_head = 2131558811;
    public static final int item_games_header = 2131558812;
    public static final int item_games_match = 2131558813;
    public static final int item_games_match_betting = 2131558814;
    public static final int item_games_score = 2131558815;
    public static final int item_games_tournament = 2131558816;
    public static final int item_games_tournament_match_of_day = 2131558817;
    public static final int item_header_spinner_dropdown = 2131558818;
    public static final int item_hockey_table = 2131558820;
    public static final int item_legend = 2131558829;
    public static final int item_legend_team_stat_player = 2131558830;
    public static final int item_legend_team_stat_player_full = 2131558831;
    public static final int item_legend_team_stat_player_short = 2131558832;
    public static final int item_match_arrangement = 2131558838;
    public static final int item_match_index_page = 2131558848;
    public static final int item_match_inline_broadcast = 2131558849;
    public static final int item_match_instagram_gallery = 2131558850;
    public static final int item_match_lineup_section_basketball_player = 2131558851;
    public static final int item_match_lineup_section_football = 2131558852;
    public static final int item_match_lineup_section_hockey_goalkeeper = 2131558853;
    public static final int item_match_lineup_section_hockey_player = 2131558854;
    public static final int item_match_lineup_team = 2131558855;
    public static final int item_match_live_gif = 2131558856;
    public static final int item_match_live_image = 2131558857;
    public static final int item_match_live_message = 2131558858;
    public static final int item_match_live_video = 2131558859;
    public static final int item_match_livebroadcast = 2131558860;
    public static final int item_match_stats = 2131558866;
    public static final int item_match_tournament = 2131558867;
    public static final int item_match_tournament_legend = 2131558868;
    public static final int item_match_tournament_section = 2131558869;
    /**
     * Each _khl_nhl field sits directly after its plain counterpart: 2131558869 then 2131558870
     * for the section, and 2131558871 then 2131558872 for the team. These are distinct layouts as
     * far as the ids show.
     */
    public static final int item_match_tournament_section_khl_nhl = 2131558870;
    public static final int item_match_tournament_team = 2131558871;
    public static final int item_match_tournament_team_khl_nhl = 2131558872;
    public static final int item_message_selector_drop_down_item = 2131558876;
    public static final int item_mvp = 2131558878;
    public static final int item_mvp_full = 2131558879;
    public static final int item_player_career = 2131558891;
    public static final int item_player_info = 2131558892;
    public static final int item_player_stats_header = 2131558893;
    public static final int item_progress = 2131558908;
    public static final int item_progress_feed = 2131558909;
    public static final int item_search_tag = 2131558925;
    public static final int item_search_tag_tournament = 2131558926;
    public static final int item_sidebar_tag = 2131558939;
    public static final int item_space = 2131558940;
    public static final int item_spinner = 2131558941;
    public static final int item_stats_child = 2131558943;
    public static final int item_stats_group = 2131558944;
    public static final int item_stats_header = 2131558945;
    public static final int item_stats_spinners = 2131558946;
    /**
     * The footer and header fields come in plain and suffixed forms, such as item_table_footer
     * (2131558953) and item_table_footer_khl_nhl (2131558954). Each value is fixed per field, and
     * no value here is shared between two names.
     */
    public static final int item_table_footer = 2131558953;
    public static final int item_table_footer_khl_nhl = 2131558954;
    public static final int item_table_group_header = 2131558955;
    public static final int item_table_header = 2131558956;
    public static final int item_table_header_groups = 2131558957;
    public static final int item_table_team = 2131558958;
    public static final int item_table_tournament = 2131558959;
    public static final int item_team_feed_match = 2131558960;
    public static final int item_team_feed_match_flagman = 2131558961;
    public static final int item_team_lineup_header = 2131558962;
    public static final int item_team_lineup_player = 2131558963;
    public static final int item_team_lineup_section = 2131558964;
    public static final int item_team_lineup_trainer = 2131558965;
    public static final int item_team_matches_match = 2131558966;
    public static final int item_team_stats_basketball_header = 2131558968;
    public static final int item_team_stats_basketball_player = 2131558969;
    public static final int item_team_stats_football_header = 2131558970;
    public static final int item_team_stats_football_player = 2131558971;
    public static final int item_team_stats_footer = 2131558972;
    public static final int item_team_stats_gk_header = 2131558973;
    public static final int item_team_stats_goalkeeper = 2131558974;
    public static final int item_team_stats_header = 2131558975;
    public static final int item_team_stats_hockey_header = 2131558976;
    public static final int item_team_stats_hockey_player = 2131558977;
    public static final int item_team_stats_mvp_basketball_player = 2131558978;
    public static final int item_team_stats_mvp_player = 2131558979;
    public static final int item_team_stats_player = 2131558980;
    public static final int item_team_stats_section = 2131558981;
    public static final int item_team_stats_summary = 2131558982;
    public static final int item_teams_matches_stat = 2131558983;
    public static final int item_teams_matches_teams = 2131558984;
    public static final int item_tournament_feed_match = 2131558999;
    public static final int item_tournament_header = 2131559000;
    public static final int item_tournament_header_compact = 2131559001;
    public static final int item_tournament_header_full = 2131559002;
    public static final int item_tournament_matches = 2131559003;
    public static final int item_tournament_row = 2131559004;
    public static final int item_tournament_row_compact = 2131559005;
    public static final int item_tournament_row_full = 2131559006;
    public static final int item_tournament_stat_header = 2131559007;
    public static final int item_tournament_stat_header_fouls = 2131559008;
    public static final int item_tournament_stat_header_time = 2131559009;
    public static final int item_tournament_stat_player_fouls = 2131559010;
    public static final int item_tournament_stats_player = 2131559011;
    public static final int item_tournament_table_footer = 2131559012;
    public static final int item_tournament_table_header_basketball = 2131559014;
    public static final int item_tournament_table_header_football = 2131559015;
    public static final int item_tournament_table_header_hockey = 2131559016;
    public static final int item_video = 2131559021;
    /**
     * The layout_ fields run from 2131559041 to 2131559052. layout_match_betting_promo
     * (2131559042) and view_match_betting_promo (2131559300) differ in prefix and value, so they
     * are not interchangeable.
     */
    public static final int layout_games_favorite_team = 2131559041;
    public static final int layout_match_betting_promo = 2131559042;
    public static final int layout_player_flag = 2131559051;
    public static final int layout_player_stat = 2131559052;
    /**
     * The legacy_ fields sit alongside unprefixed names, for example legacy_item_legend
     * (2131559067) next to item_legend (2131558829). Both are valid constants. Deleting either one
     * breaks, at compile time, every caller that names it.
     */
    public static final int legacy_football_item_player_career_section = 2131559059;
    public static final int legacy_football_item_player_stats = 2131559060;
    public static final int legacy_football_item_player_stats_section = 2131559061;
    public static final int legacy_hockey_item_player_career = 2131559062;
    public static final int legacy_hockey_item_player_career_section = 2131559063;
    public static final int legacy_hockey_item_player_stats = 2131559064;
    public static final int legacy_hockey_item_player_stats_section = 2131559065;
    public static final int legacy_item_calendar_match = 2131559066;
    public static final int legacy_item_legend = 2131559067;
    /**
     * The mbridge_ fields span 2131559122 to 2131559158 and belong to this class like the rest.
     * Digits in names such as mbridge_reward_layer_floor_302, _802 and _904 are part of the
     * identifiers and are used exactly as written.
     */
    public static final int mbridge_bt_container = 2131559122;
    public static final int mbridge_cm_alertview = 2131559123;
    public static final int mbridge_cm_feedback_notice_layout = 2131559124;
    public static final int mbridge_cm_feedbackview = 2131559125;
    public static final int mbridge_cm_loading_layout = 2131559126;
    public static final int mbridge_more_offer_activity = 2131559127;
    public static final int mbridge_nativex_fullbasescreen = 2131559128;
    public static final int mbridge_nativex_fullscreen_top = 2131559129;
    public static final int mbridge_nativex_mbmediaview = 2131559130;
    public static final int mbridge_nativex_playerview = 2131559131;
    public static final int mbridge_order_layout_item = 2131559132;
    public static final int mbridge_order_layout_list_landscape = 2131559133;
    public static final int mbridge_order_layout_list_portrait = 2131559134;
    public static final int mbridge_playercommon_player_view = 2131559135;
    public static final int mbridge_reward_activity_video_templete = 2131559136;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131559137;
    public static final int mbridge_reward_clickable_cta = 2131559138;
    public static final int mbridge_reward_end_card_layout_landscape = 2131559139;
    public static final int mbridge_reward_end_card_layout_portrait = 2131559140;
    public static final int mbridge_reward_end_card_more_offer_item = 2131559141;
    public static final int mbridge_reward_endcard_h5 = 2131559142;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131559143;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131559144;
    public static final int mbridge_reward_endcard_native_hor = 2131559145;
    public static final int mbridge_reward_endcard_native_land = 2131559146;
    public static final int mbridge_reward_endcard_vast = 2131559147;
    public static final int mbridge_reward_layer_floor = 2131559148;
    public static final int mbridge_reward_layer_floor_302 = 2131559149;
    public static final int mbridge_reward_layer_floor_802 = 2131559150;
    public static final int mbridge_reward_layer_floor_904 = 2131559151;
    public static final int mbridge_reward_layer_floor_bottom = 2131559152;
    public static final int mbridge_reward_more_offer_view = 2131559153;
    public static final int mbridge_reward_videoend_cover = 2131559154;
    public static final int mbridge_reward_videoview_item = 2131559155;
    public static final int mbridge_reward_view_tag_item = 2131559156;
    public static final int mbridge_same_choice_one_layout_landscape = 2131559157;
    public static final int mbridge_same_choice_one_layout_portrait = 2131559158;
    public static final int motion_tag_activity_header = 2131559192;
    public static final int tab_match = 2131559273;
    /**
     * The view_ fields run from 2131559279 to the last value, 2131559387. Size variants such as
     * view_online_score_view_big (2131559329) and view_online_score_view_small (2131559330) are
     * separate constants.
     */
    public static final int view_all_matches_button = 2131559279;
    public static final int view_chat_message = 2131559288;
    /**
     * view_error (2131559292) and view_error_v2 (2131559293) are distinct ids. Switching a caller
     * between them changes the inflated layout, so any view ids that the caller reads from it must
     * exist in the chosen one.
     */
    public static final int view_error = 2131559292;
    public static final int view_error_v2 = 2131559293;
    public static final int view_games_popup = 2131559294;
    public static final int view_games_selectors = 2131559295;
    public static final int view_goal_assistant = 2131559297;
    public static final int view_header_spinners = 2131559298;
    public static final int view_match_betting_promo = 2131559300;
    public static final int view_match_board = 2131559301;
    public static final int view_match_event_message = 2131559305;
    public static final int view_match_event_message_text = 2131559306;
    public static final int view_match_game = 2131559307;
    public static final int view_match_instagram_gallery = 2131559308;
    public static final int view_match_live_gif = 2131559309;
    public static final int view_match_live_image = 2131559310;
    public static final int view_match_live_message = 2131559311;
    public static final int view_match_live_video = 2131559312;
    public static final int view_match_message_selector = 2131559313;
    public static final int view_match_online_footer = 2131559314;
    public static final int view_match_online_goal_guest = 2131559315;
    public static final int view_match_online_goal_home = 2131559316;
    public static final int view_match_online_goals = 2131559317;
    public static final int view_match_result = 2131559318;
    public static final int view_match_set_up_player = 2131559319;
    public static final int view_match_set_up_row = 2131559320;
    public static final int view_match_setup = 2131559321;
    public static final int view_match_stat_pie_chart = 2131559322;
    public static final int view_match_stats_header = 2131559323;
    public static final int view_match_vote_bar = 2131559324;
    public static final int view_month = 2131559325;
    public static final int view_mvp_rating = 2131559326;
    public static final int view_mvp_voting_panel = 2131559327;
    public static final int view_online_score_view_big = 2131559329;
    public static final int view_online_score_view_small = 2131559330;
    public static final int view_other_chat_message = 2131559331;
    public static final int view_own_chat_message = 2131559332;
    public static final int view_player_pop_up = 2131559334;
    public static final int view_search = 2131559356;
    public static final int view_selector = 2131559360;
    public static final int view_send_message = 2131559361;
    public static final int view_team = 2131559374;
    public static final int view_winline_coeff = 2131559381;
    public static final int view_zero = 2131559383;
    public static final int view_zero_chat = 2131559384;
    public static final int view_zero_match = 2131559387;

    /**
     * This empty private constructor is the only constructor, so no code outside the class can
     * create an instance. Callers only ever read the static fields.
     */
    private R$layout() {
    }
}
