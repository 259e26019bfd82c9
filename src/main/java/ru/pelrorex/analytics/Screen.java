package ru.pelrorex.analytics;

import ru.pelrorex.api.params.DocType;

public final class Screen {
    /**
     * Index matches the comments tab position. Index 0 is the fallback for out-of-range positions.
     */
    private static final String[] comments_tabs = {"new", "old", "top"};

    public enum TagScreenType {
        TEAM, PLAYER, TOURNAMENT
    }

    /**
     * Internal module that bakes in id values into screen/event name
     *
     * @param screen screen/event with missing id
     * @param id     id value
     * @return formatted screen/event
     */
    public static String withId(String screen, long id) {
        // Example: withId("news/%d", 7) gives "news/7". If the pattern has no %d, the id is
        // ignored.
        return String.format(screen, id);
    }

    /**
     * Generates content screen (news/article/post):
     * format: docType/contentId
     *
     * @param docType   content type
     * @param contentId id of content
     * @return screen
     */
    public static String getContentScreen(DocType docType, long contentId) {
        // Any DocType other than MATERIAL or BLOG_POST, PHOTO included, is reported under "news/".
        String screen = "news/%d";
        switch (docType) {
            case NEWS:
                break;
            case MATERIAL:
                screen = "article/%d";
                break;
            case BLOG_POST:
                screen = "post/%d";
                break;
        }
        return withId(screen, contentId);
    }

    /**
     * Generates comments page
     *
     * @param docType  type of content
     * @param checksum id of content
     * @param position comments tab position
     * @return screen
     */
    public static String getCommentsPage(DocType docType, long checksum, int position) {
        // Example: (MATERIAL, 42, 5) gives "article/42/comments_new", since 5 is out of range.
        // Unlisted types keep the news pattern.
        String screenPattern = "news/%d/comments_%s";
        int defaultPosition = 0;
        if (position < 0 || position >= comments_tabs.length)
            position = defaultPosition;
        String tab = comments_tabs[position];
        switch (docType) {
            case NEWS:
                break;
            case MATERIAL:
                screenPattern = "article/%d/comments_%s";
                break;
            case PHOTO:
            case PHOTOGALLERY:
                screenPattern = "photo/%d/comments_%s";
                break;
            case BLOG_POST:
                screenPattern = "post/%d/comments_%s";
                break;
        }
        return String.format(screenPattern, checksum, tab);
    }

    /**
     * Generates new comment screen
     *
     * @param docType  type of content
     * @param checksum id of content
     * @return screen
     */
    public static String getNewCommentScreen(DocType docType, long checksum) {
        // Unlisted DocTypes keep the news pattern. A null docType throws at the switch.
        String screenPattern = "news/%d/add_comment";
        switch (docType) {
            case NEWS:
                break;
            case MATERIAL:
                screenPattern = "article/%d/add_comment";
                break;
            case PHOTO:
            case PHOTOGALLERY:
                screenPattern = "photo/%d/add_comment";
                break;
            case BLOG_POST:
                screenPattern = "post/%d/add_comment";
                break;
        }
        return withId(screenPattern, checksum);
    }

    /**
     * Generates tag screen:
     * format: type/tagId/tab
     *
     * @param tagType type of tag
     * @param tabId   id of tab
     * @param tagId   id of tag
     * @return screen
     */
    public static String getTagScreen(TagScreenType tagType, int tabId, long tagId) {
        // Stays null only for a TagScreenType added without a case here.
        String screen = null;
        switch (tagType) {
            case PLAYER:
                screen = getPlayerScreen(tabId, tagId);
                break;
            case TOURNAMENT:
                screen = getTournamentScreen(tabId, tagId);
                break;
            case TEAM:
                screen = getTeamScreen(tabId, tagId);
                break;
        }
        return screen;
    }

    /**
     * Generates player tag screen
     *
     * @param tabId    tab id
     * @param playerId player id
     * @return screen
     */
    public static String getPlayerScreen(int tabId, long playerId) {
        String screenPattern = null;
        switch (tabId) {
            case 0:
                screenPattern = "player/%d/lenta";
                break;
            case 1:
                screenPattern = "player/%d/stats";
                break;
            case 2:
                screenPattern = "player/%d/career";
                break;
            // Unknown tab ids fall back to the first tab, "lenta".
            default:
                screenPattern = "player/%d/lenta";
        }
        return String.format(screenPattern, playerId);
    }

    /**
     * Generates tournament tag screen
     *
     * @param tabId      tab id
     * @param tournament tournament id
     * @return screen
     */
    public static String getTournamentScreen(int tabId, long tournament) {
        String screenPattern = null;
        switch (tabId) {
            case 0:
                screenPattern = "tourn/%d/lenta";
                break;
            case 1:
                screenPattern = "tourn/%d/table";
                break;
            case 2:
                screenPattern = "tourn/%d/fixtures";
                break;
            case 3:
                screenPattern = "tourn/%d/stats";
                break;
            // Unknown tab ids fall back to "lenta".
            default:
                screenPattern = "tourn/%d/lenta";
        }
        return String.format(screenPattern, tournament);
    }

    /**
     * Generates team tag screen
     *
     * @param tabId tab id
     * @param team  team id
     * @return screen
     */
    public static String getTeamScreen(int tabId, long team) {
        String screenPattern = null;
        switch (tabId) {
            case 0:
                screenPattern = "team/%d/profile";
                break;
            case 1:
                screenPattern = "team/%d/squad";
                break;
            case 2:
                screenPattern = "team/%d/games";
                break;
            case 3:
                screenPattern = "team/%d/stats";
                break;
            // Unknown tab ids fall back to "profile".
            default:
                screenPattern = "team/%d/profile";
        }
        return String.format(screenPattern, team);
    }

    /**
     * Codes other than 2, 3 and 4 return null. The slugs ("tourn", "player") are not the ones used
     * in Event.getAddFavoriteEvent.
     */
    public static String getAddFavoriteScreen(int favoriteType) {
        String name = null;
        // 2 - team, 3 - tournament, 4 - player
        switch (favoriteType) {
            case 2:
                name = String.format("favourites/add/%s", "team");
                break;
            case 3:
                name = String.format("favourites/add/%s", "tourn");
                break;
            case 4:
                name = String.format("favourites/add/%s", "player");
                break;
        }
        return name;
    }
}
