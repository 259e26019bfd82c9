package ru.pelrorex.modules.match;

public final class R {

    public static final class anim {

        public static final int anim_progress_blink = 0x7f010014;
        public static final int mbridge_reward_activity_open = 0x7f010044;
        public static final int mbridge_reward_activity_stay = 0x7f010045;

        private anim() {}
    }

    public static final class animator {

        private animator() {}
    }

    public static final class array {

        public static final int basketball_columns_match_lineup_player = 0x7f030002;
        public static final int football_columns_match_lineup = 0x7f030005;
        public static final int football_legend_match_lineup = 0x7f030009;
        public static final int hockey_columns_match_lineup_goalkeeper = 0x7f030010;
        public static final int hockey_columns_match_lineup_player = 0x7f030011;
        public static final int hockey_legend_match_lineup = 0x7f030015;
        public static final int legend_match_stats_basketball = 0x7f030028;
        public static final int legend_match_stats_land = 0x7f030029;
        public static final int legend_match_stats_port = 0x7f03002a;
        public static final int months = 0x7f03002d;
        public static final int table_match_stats_basketball = 0x7f030034;
        public static final int table_match_stats_land = 0x7f030035;
        public static final int table_match_stats_port = 0x7f030036;

        private array() {}
    }

    public static final class attr {

        public static final int mbridge_click = 0x7f0403dc;
        public static final int mbridge_data = 0x7f0403dd;
        public static final int mbridge_effect = 0x7f0403de;
        public static final int mbridge_effect_strategy = 0x7f0403df;
        public static final int mbridge_report = 0x7f0403e0;
        public static final int mbridge_strategy = 0x7f0403e1;

        private attr() {}
    }

    public static final class color {

        public static final int Grey1 = 0x7f050001;
        public static final int accent = 0x7f050021;
        public static final int almost_drop_out_marker = 0x7f050035;
        public static final int bg_favorites_empty_cell = 0x7f050067;
        public static final int bg_favorites_empty_cell_border = 0x7f050068;
        public static final int bg_favorites_top_zone = 0x7f050069;
        public static final int bg_score_draw = 0x7f05006c;
        public static final int bg_score_draw_foreground = 0x7f05006d;
        public static final int bg_score_lose = 0x7f05006e;
        public static final int bg_score_lose_foreground = 0x7f05006f;
        public static final int bg_score_penalty_lose = 0x7f050070;
        public static final int bg_score_penalty_win = 0x7f050071;
        public static final int bg_score_win = 0x7f050072;
        public static final int bg_score_win_foreground = 0x7f050073;
        public static final int black = 0x7f050076;
        public static final int black07 = 0x7f050077;
        public static final int black20 = 0x7f050078;
        public static final int black26 = 0x7f050079;
        public static final int brown = 0x7f05008c;
        public static final int calendar = 0x7f050095;
        public static final int calendar_arrow = 0x7f050096;
        public static final int caution_text = 0x7f0500a0;
        public static final int chemp_league_marker = 0x7f0500a5;
        public static final int coef_color_best = 0x7f0500a7;
        public static final int coef_color_normal = 0x7f0500a8;
        public static final int coefs_divier_color = 0x7f0500a9;
        public static final int column_text_selector = 0x7f0500af;
        public static final int command_position1 = 0x7f0500c1;
        public static final int command_position2 = 0x7f0500c2;
        public static final int command_position3 = 0x7f0500c3;
        public static final int command_position4 = 0x7f0500c4;
        public static final int divider = 0x7f050110;
        public static final int drop_out_marker = 0x7f050118;
        public static final int europe_league_marker = 0x7f05011b;
        public static final int favorite = 0x7f05011d;
        public static final int fonbet_color = 0x7f050120;
        public static final int gray_75 = 0x7f050127;
        public static final int gray_E0 = 0x7f05012b;
        public static final int match_of_day_fonbet_bonus = 0x7f05030f;
        public static final int match_stats_line = 0x7f050321;
        public static final int match_voting_draw = 0x7f050326;
        public static final int mbridge_black = 0x7f0503eb;
        public static final int mbridge_black_66 = 0x7f0503ec;
        public static final int mbridge_black_alpha_50 = 0x7f0503ed;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0503ee;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0503ef;
        public static final int mbridge_color_999999 = 0x7f0503f0;
        public static final int mbridge_color_cc000000 = 0x7f0503f1;
        public static final int mbridge_common_white = 0x7f0503f2;
        public static final int mbridge_cpb_blue = 0x7f0503f3;
        public static final int mbridge_cpb_blue_dark = 0x7f0503f4;
        public static final int mbridge_cpb_green = 0x7f0503f5;
        public static final int mbridge_cpb_green_dark = 0x7f0503f6;
        public static final int mbridge_cpb_grey = 0x7f0503f7;
        public static final int mbridge_cpb_red = 0x7f0503f8;
        public static final int mbridge_cpb_red_dark = 0x7f0503f9;
        public static final int mbridge_cpb_white = 0x7f0503fa;
        public static final int mbridge_dd_grey = 0x7f0503fb;
        public static final int mbridge_ee_grey = 0x7f0503fc;
        public static final int mbridge_more_offer_list_bg = 0x7f0503fd;
        public static final int mbridge_nativex_cta_txt_nor = 0x7f0503fe;
        public static final int mbridge_nativex_cta_txt_pre = 0x7f0503ff;
        public static final int mbridge_nativex_land_cta_bg_nor = 0x7f050400;
        public static final int mbridge_nativex_por_cta_bg_nor = 0x7f050401;
        public static final int mbridge_nativex_por_cta_bg_pre = 0x7f050402;
        public static final int mbridge_nativex_sound_bg = 0x7f050403;
        public static final int mbridge_purple_200 = 0x7f050404;
        public static final int mbridge_purple_500 = 0x7f050405;
        public static final int mbridge_purple_700 = 0x7f050406;
        public static final int mbridge_reward_black = 0x7f050407;
        public static final int mbridge_reward_cta_bg = 0x7f050408;
        public static final int mbridge_reward_desc_textcolor = 0x7f050409;
        public static final int mbridge_reward_endcard_hor_bg = 0x7f05040a;
        public static final int mbridge_reward_endcard_land_bg = 0x7f05040b;
        public static final int mbridge_reward_endcard_line_bg = 0x7f05040c;
        public static final int mbridge_reward_endcard_vast_bg = 0x7f05040d;
        public static final int mbridge_reward_kiloo_background = 0x7f05040e;
        public static final int mbridge_reward_layer_text_bg = 0x7f05040f;
        public static final int mbridge_reward_minicard_bg = 0x7f050410;
        public static final int mbridge_reward_six_black_transparent = 0x7f050411;
        public static final int mbridge_reward_six_black_transparent1 = 0x7f050412;
        public static final int mbridge_reward_six_black_transparent2 = 0x7f050413;
        public static final int mbridge_reward_title_textcolor = 0x7f050414;
        public static final int mbridge_reward_white = 0x7f050415;
        public static final int mbridge_teal_200 = 0x7f050416;
        public static final int mbridge_teal_700 = 0x7f050417;
        public static final int mbridge_video_common_alertview_bg = 0x7f050418;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f050419;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f05041a;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f05041b;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f05041c;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f05041d;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f05041e;
        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f05041f;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f050420;
        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f050421;
        public static final int mbridge_white = 0x7f050422;
        public static final int popup_background = 0x7f05059e;
        public static final int primary = 0x7f0505a0;
        public static final int rate_non_zero = 0x7f0505b4;
        public static final int rate_zero = 0x7f0505b7;
        public static final int row_odd = 0x7f0505bd;
        public static final int sel_accent_accent = 0x7f0505cc;
        public static final int set_up_center = 0x7f0505ce;
        public static final int set_up_even = 0x7f0505cf;
        public static final int set_up_line = 0x7f0505d0;
        public static final int set_up_odd = 0x7f0505d1;
        public static final int star_grey = 0x7f0505e4;
        public static final int star_yellow = 0x7f0505e5;
        public static final int table_section_header = 0x7f0505fd;
        public static final int table_section_total = 0x7f0505fe;
        public static final int tabs_divider_grey = 0x7f0505ff;
        public static final int team_favorite = 0x7f050603;
        public static final int team_guest = 0x7f050604;
        public static final int team_guest70 = 0x7f050605;
        public static final int team_home = 0x7f050606;
        public static final int team_home70 = 0x7f050607;
        public static final int text_black = 0x7f05060c;
        public static final int text_gray = 0x7f050612;
        public static final int text_link = 0x7f050615;
        public static final int text_link_press = 0x7f050617;
        public static final int text_matches_draw = 0x7f050618;
        public static final int text_matches_lost = 0x7f050619;
        public static final int text_matches_won = 0x7f05061a;
        public static final int text_primary_sv = 0x7f050620;
        public static final int text_secondary_sv = 0x7f050621;
        public static final int transparent = 0x7f050643;
        public static final int white = 0x7f050658;
        public static final int white20 = 0x7f050659;
        public static final int winline_color = 0x7f050664;
        public static final int zero_value = 0x7f05066b;

        private color() {}
    }

    public static final class dimen {

        public static final int button_corner_radius = 0x7f0600ab;
        public static final int default_margin_hor = 0x7f0600e5;
        public static final int default_margin_ver = 0x7f0600e8;
        public static final int games_popup_width = 0x7f060163;
        public static final int ground_horizontal_offset = 0x7f060164;
        public static final int ground_vertical_offset = 0x7f060165;
        public static final int header_flag_divider_width = 0x7f060166;
        public static final int header_flag_size = 0x7f060167;
        public static final int header_spinner_season_min_width = 0x7f060169;
        public static final int header_spinner_top_and_bottom_padding = 0x7f06016a;
        public static final int header_spinner_tournament_min_width = 0x7f06016b;
        public static final int match_chat_send_view_height = 0x7f060318;
        public static final int match_event_height_one_line = 0x7f060319;
        public static final int match_event_height_two_line = 0x7f06031a;
        public static final int match_event_icon_offset_x = 0x7f06031b;
        public static final int match_event_icon_offset_y = 0x7f06031c;
        public static final int match_event_text_offset_x = 0x7f06031d;
        public static final int match_stats_line_rect_height = 0x7f060327;
        public static final int match_stats_line_to_pie_offset = 0x7f060328;
        public static final int match_stats_line_to_text_offset = 0x7f060329;
        public static final int match_stats_pie_width = 0x7f06032a;
        public static final int match_timer_view_size = 0x7f06032b;
        public static final int mbridge_video_common_alertview_bg_padding = 0x7f0603a3;
        public static final int mbridge_video_common_alertview_button_height = 0x7f0603a4;
        public static final int mbridge_video_common_alertview_button_margintop = 0x7f0603a5;
        public static final int mbridge_video_common_alertview_button_radius = 0x7f0603a6;
        public static final int mbridge_video_common_alertview_button_textsize = 0x7f0603a7;
        public static final int mbridge_video_common_alertview_button_width = 0x7f0603a8;
        public static final int mbridge_video_common_alertview_content_margintop = 0x7f0603a9;
        public static final int mbridge_video_common_alertview_content_size = 0x7f0603aa;
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0603ab;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f0603ac;
        public static final int mbridge_video_common_alertview_title_size = 0x7f0603ad;
        public static final int mvp_icon_y_offset = 0x7f0604f3;
        public static final int one_dp = 0x7f060507;
        public static final int player_cell_vertical_offset = 0x7f06050f;
        public static final int player_pop_up_arrow_width = 0x7f060510;
        public static final int player_pop_up_width = 0x7f060511;
        public static final int popup_arrow_height = 0x7f060518;
        public static final int set_up_center_radius_big = 0x7f06052a;
        public static final int set_up_center_radius_small = 0x7f06052b;
        public static final int set_up_corner_radius = 0x7f06052c;
        public static final int set_up_line_width = 0x7f06052d;
        public static final int set_up_player_goals_vertical_offset = 0x7f06052e;
        public static final int set_up_stripe_width = 0x7f06052f;
        public static final int set_up_zone1_height = 0x7f060530;
        public static final int set_up_zone1_width = 0x7f060531;
        public static final int set_up_zone2_height = 0x7f060532;
        public static final int set_up_zone2_width = 0x7f060533;
        public static final int set_up_zone_arc_offset = 0x7f060534;
        public static final int set_up_zone_arc_radius = 0x7f060535;
        public static final int shadow_width = 0x7f060536;
        public static final int text_primary = 0x7f060562;
        public static final int text_secondary = 0x7f060563;
        public static final int vote_dashboard_drawable_padding = 0x7f060585;
        public static final int vote_dashboard_height = 0x7f060586;
        public static final int vote_dashboard_min_bar_width = 0x7f060587;
        public static final int vote_dashboard_text_size = 0x7f060588;

        private dimen() {}
    }
}
