/*
 * Builds analytics screen names from format patterns. getTagScreen chooses the player, tournament
 * or team builder by tag type. Each builder then picks a pattern by tab number and fills in the
 * item id. getAddFavoriteScreen maps picker type codes to favourites screen names.
 */
package ru.pelrorex.modules.match.legacy.analytics;

public class Screens {

    /**
     * The id fills the pattern's placeholder, so the pattern "x/%d" with id 12 gives "x/12".
     */
    public static String withId(final String format, long id) {
        return String.format(format, id);
    }

    /**
     * type must be non-null, because a switch on a null enum throws NullPointerException.
     */
    public static String getTagScreen(TagScreenType type, int tabNumber, long itemId) {
        switch (type) {
            case PLAYER:
                return getPlayerScreen(tabNumber, itemId);
            case TOURNAMENT:
                return getTournamentScreen(tabNumber, itemId);
            case TEAM:
                return getTeamScreen(tabNumber, itemId);
        }
        return null;
    }

    private static String getPlayerScreen(int tabNumber, long itemId) {
        final String format;
        // Tab 1 gives stats and tab 2 gives career. Every other number, including 0 and negatives,
        // falls to lenta; tab 2 with id 10 yields "player/10/career".
        switch (tabNumber) {
            case 1:
                format = "player/%d/stats";
                break;
            case 2:
                format = "player/%d/career";
                break;
            default:
                format = "player/%d/lenta";
                break;
        }
        return String.format(format, itemId);
    }

    private static String getTournamentScreen(int tabNumber, long itemId) {
        final String format;
        // Tabs 1 to 3 map to table, fixtures and stats; any other tab gives lenta.
        switch (tabNumber) {
            case 1:
                format = "tourn/%d/table";
                break;
            case 2:
                format = "tourn/%d/fixtures";
                break;
            case 3:
                format = "tourn/%d/stats";
                break;
            default:
                format = "tourn/%d/lenta";
                break;
        }
        return String.format(format, itemId);
    }

    private static String getTeamScreen(int tabNumber, long itemId) {
        final String format;
        // Tabs 1 to 3 map to squad, games and stats; any other tab gives profile, so tab 0 with id
        // 3 yields "team/3/profile".
        switch (tabNumber) {
            case 1:
                format = "team/%d/squad";
                break;
            case 2:
                format = "team/%d/games";
                break;
            case 3:
                format = "team/%d/stats";
                break;
            default:
                format = "team/%d/profile";
                break;
        }
        return String.format(format, itemId);
    }

    public static String getAddFavoriteScreen(int pickerType) {
        // Codes 2, 3 and 4 map to the team, tourn and player favourites screens, the same codes
        // Events uses for favourite events. Other codes return null.
        switch (pickerType) {
            case 2:
                return String.format("favourites/add/%s", "team");
            case 3:
                return String.format("favourites/add/%s", "tourn");
            case 4:
                return String.format("favourites/add/%s", "player");
        }
        return null;
    }

    public static enum TagScreenType {
        TEAM, PLAYER, TOURNAMENT;
    }
}
