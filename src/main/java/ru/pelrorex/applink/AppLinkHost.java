/*
 * Lists the app link host names the app recognises, mapping each constant to its host string in
 * value. ofValue turns a parsed host back into a constant.
 */
package ru.pelrorex.applink;

public enum AppLinkHost {
    NEWS("news"),
    BLOG_POST("blog_post"),
    ARTICLE("material"),
    PHOTOGALLERY("photogallery"),
    FEED("lenta"),
    FORUM("forum"),
    MATCH("match"),
    COMMENTS_REPLY("comment_reply"),
    TEAM("team"),
    TEAM_LINEUP("team_team"),
    TEAM_CALENDAR("team_calendar"),
    TEAM_STAT("team_stat"),
    PLAYER("player"),
    PLAYER_STAT("player_stat"),
    PLAYER_CAREER("player_career"),
    TOURNAMENT("tournament"),
    TOURNAMENT_CALENDAR("tournament_calendar"),
    TOURNAMENT_STAT("tournament_stat"),
    STATUS("status");

    public final String value;

    AppLinkHost(String value) {
        this.value = value;
    }

    /**
     * Scans all constants with an exact, case-sensitive match; null or unknown input gives null.
     * For example, "lenta" gives FEED but "Lenta" gives null.
     */
    public static AppLinkHost ofValue(String urlType) {
        for(AppLinkHost type : values()) {
            if(type.value.equals(urlType)) {
                return type;
            }
        }
        return null;
    }
}
