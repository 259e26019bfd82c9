/*
 * Holds the analytics event names and builds per-content event names from format templates. The
 * content builders take a type prefix from getTypeConstant, which maps a DocType to a short name.
 * When the type has no prefix, they return null instead of an event name.
 */
package ru.pelrorex.analytics;

import ru.pelrorex.api.params.DocType;
import ru.pelrorex.ui.util.RateHelper;

/**
 * A final class to hold all event names, shared between engines
 */
public final class Event {
    public static String LOGIN = "sign_in";
    public static String LOGOUT = "sign_out";
    public static String SIGN_UP = "sign_up";
    public static String SHARE_APP = "app_share";
    public static String VOTE_IN_POLL = "poll_vote";
    /**
     * The %s placeholder receives a content type name; for example, NEWS gives news_share.
     */
    public static String SHARE_CONTENT = "%s_share";
    public static String ADD_COMMENT = "%s_add_comment";
    /**
     * This template uses positional arguments: first the content type, then plus or minus. For
     * example, MATERIAL with GOOD gives article_rate_plus.
     */
    public static String RATE_CONTENT = "%1$s_rate_%2$s";
    public static String ADD_TO_FAVORITES = "%s_fav";
    public static String ADD_TO_BOOKMARKS = "%s_add_to_bookmarks";
    public static String SUBSCRIBE_TO_MATCH = "match_subscription";
    public static String ADD_MATCH_TO_CALENDAR = "match_add_to_calendar";
    public static String SHARE_MATCH_CLICKED = "match_share_navbar";
    public static String BEST_PLAYER_CHOOSEN = "match_choose_best";
    public static String WORST_PLAYER_CHOOSEN = "match_choose_worst";
    public static String BEST_WORST_PANEL_CLOSED = "match_choose_remove";
    public static String POST_MESSAGE_TO_CHAT = "match_chat_post";
    public static String MATCH_VIDEO_WATCHED = "match_video_watch";
    public static String MATCH_VIDEO_LIKE = "match_video_like";
    public static String MATCH_RESULT_VOTE = "match_result_vote";

    public static String PUSH_RECEIVED = "push_get";
    public static String PUSH_OPEN = "push_open";

    public static String OTHER = "other";

    /**
     * Gives null for any DocType other than NEWS, MATERIAL and BLOG_POST. A null docType throws
     * NullPointerException at the switch.
     */
    private static String getTypeConstant(DocType docType) {
        String typeName = null;
        switch (docType) {
            case NEWS:
                typeName = "news";
                break;
            case MATERIAL:
                typeName = "article";
                break;
            case BLOG_POST:
                typeName = "blog_post";
                break;
        }
        return typeName;
    }

    public static String getShareEvent(DocType docType) {
        String typeName = getTypeConstant(docType);
        // The null check keeps String.format from producing an event such as null_share.
        return typeName != null ? String.format(SHARE_CONTENT, typeName) : null;
    }

    public static String getCommentEvent(DocType docType) {
        String typeName = getTypeConstant(docType);
        return typeName != null ? String.format(ADD_COMMENT, typeName) : null;
    }

    public static String getBookmarkEvent(DocType docType) {
        String typeName = getTypeConstant(docType);
        return typeName != null ? String.format(ADD_TO_BOOKMARKS, typeName) : null;
    }

    public static String getRateEvent(DocType docType, RateHelper.Direction rateDirection) {
        String typeName = getTypeConstant(docType);
        // Compared with ==, so any direction other than GOOD, including null, maps to minus.
        String directionValue = rateDirection == RateHelper.Direction.GOOD ? "plus" : "minus";
        // The direction is computed before the type check, but for an unknown type it is discarded
        // and null is returned.
        return typeName != null ? String.format(RATE_CONTENT, typeName, directionValue) : null;
    }

    public static String getAddFavoriteEvent(int favoritesType) {
        // Stays null for any favourites type outside 2 to 4.
        String name = null;
        // 2 - team, 3 - tournament, 4 - player
        switch (favoritesType) {
            case 2:
                name = String.format(ADD_TO_FAVORITES, "team");
                break;
            case 3:
                name = String.format(ADD_TO_FAVORITES, "tournament");
                break;
            case 4:
                // The player case uses the plural form, so type 4 yields players_fav.
                name = String.format(ADD_TO_FAVORITES, "players");
                break;
        }
        return name;
    }
}
