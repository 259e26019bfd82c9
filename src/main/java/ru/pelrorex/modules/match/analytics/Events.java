/*
 * Holds the analytics event names for match screens as static strings. It also builds the
 * add-to-favorite event name from a picker type code.
 */
package ru.pelrorex.modules.match.analytics;

public final class Events {
    public static String MATCH_RESULT_VOTE = "match_result_vote";
    public static String SUBSCRIBE_TO_MATCH = "match_subscription";
    public static String BEST_PLAYER_CHOOSEN = "match_choose_best";
    public static String WORST_PLAYER_CHOOSEN = "match_choose_worst";
    public static String BEST_WORST_PANEL_CLOSED = "match_choose_remove";
    public static String MATCH_VIDEO_LIKE = "match_video_like";
    public static String MATCH_VIDEO_WATCHED = "match_video_watch";
    public static String POST_MESSAGE_TO_CHAT = "match_chat_post";
    public static String SHARE_MATCH_CLICKED = "match_share_navbar";
    public static String ADD_MATCH_TO_CALENDAR = "match_add_to_calendar";

    /**
     * Fills the "%s_fav" pattern from the picker type: 2 gives "team_fav", 3 gives
     * "tournament_fav" and 4 gives "players_fav". Any other code returns null, so callers must
     * check the result before logging it.
     */
    public static String getAddFavoriteEvent(int pickerType) {
        final String format = "%s_fav";
        switch (pickerType) {
            case 2:
                return String.format(format, "team");
            case 3:
                return String.format(format, "tournament");
            case 4:
                return String.format(format, "players");
        }
        return null;
    }
}
