/*
 * String keys for analytics events on a match screen. They cover sharing from the navigation bar,
 * video likes and views, result voting with a popup for each named bookmaker, and picking or
 * removing best and worst players.
 */
package ru.pelrorex.modules.match.legacy.analytics;

public final class LegacyEvents {
	public static String SHARE_MATCH_CLICKED = "match_share_navbar";
	public static String MATCH_VIDEO_LIKE = "match_video_like";
	public static String MATCH_VIDEO_WATCHED = "match_video_watch";
	public static String MATCH_RESULT_VOTE = "match_result_vote";
	public static String MATCH_VOTE_POPUP_OLYMP = "match_vote_popup_olimp";
	public static String MATCH_VOTE_POPUP_WINLINE = "match_vote_popup_winline";
	public static String MATCH_VOTE_POPUP_FONBET = "match_vote_popup_fonbet";
	public static String BEST_PLAYER_CHOOSEN = "match_choose_best";
	public static String WORST_PLAYER_CHOOSEN = "match_choose_worst";
	public static String BEST_WORST_PANEL_CLOSED = "match_choose_remove";
}
