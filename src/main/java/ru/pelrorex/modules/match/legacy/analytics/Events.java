/*
 * Analytics event names for match screens, such as chat posts, video likes and views, votes, best
 * and worst player picks, calendar, share and subscribe. It also builds a favorite-add event name
 * from a numeric favorite type.
 */
package ru.pelrorex.modules.match.legacy.analytics;

public final class Events {

	public static String POST_MESSAGE_TO_CHAT = "match_chat_post";

	public static String MATCH_VIDEO_LIKE = "match_video_like";
	public static String MATCH_VIDEO_WATCHED = "match_video_watch";
	public static String MATCH_RESULT_VOTE = "match_result_vote";
	public static String MATCH_VOTE_POPUP_WINLINE = "match_vote_popup_winline";

	public static String WORST_PLAYER_CHOOSEN = "match_choose_worst";
	public static String BEST_PLAYER_CHOOSEN = "match_choose_best";
	public static String BEST_WORST_PANEL_CLOSED = "match_choose_remove";

	public static String ADD_MATCH_TO_CALENDAR = "match_add_to_calendar";
	public static String SHARE_MATCH_CLICKED = "match_share_navbar";
	public static String SUBSCRIBE_TO_MATCH = "match_subscription";

	/**
	 * The name is built as the type word plus "_fav": 1 gives "team_fav", 2 gives "players_fav"
	 * and 4 gives "tournament_fav". Any other value, 3 included, returns null, so callers must
	 * handle a null event name.
	 */
	public static String getAddFavoriteEvent(int favoriteType) {
		switch (favoriteType) {
			case 1: return String.format("%s_fav","team");
			case 2: return String.format("%s_fav","players");
			case 4: return String.format("%s_fav","tournament");
			default: return null;
		}
	}
}
