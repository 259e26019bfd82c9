/*
 * Lists tracked screens, each with two format patterns: a path-like gaPattern and a JSON-shaped
 * appmetricaPattern. Callers pass the same positional params to both getters, which run
 * String.format under Locale.US. The number and order of arguments a caller supplies must
 * therefore fit what each pattern reads.
 */
package ru.pelrorex.modules.match.analytics;

import java.util.Locale;

public enum Screen {
    MATCH_ONLINE("match/%1$s/%2$s", "{\"match\": {\"id\": \"%1$s\", \"type\": \"%2$s\"}}"),
    PICK_MVP("match/%1$s/player/%2$s", "{\"match\": {\"id\": \"%1$s\", \"type\": {\"player\": \"%2$s\"}}} "),

    MAIN_FEED("main/%s", "{\"main\": {\"type\": \"etalon\", \"team_id\": \"%s\"}}"),

    TEAM_FEED("team/%s", "{\"team\": {\"id\": \"%1$s\", \"type\": \"%2$s\"}}"),

    /**
     * With params ("date", "5", "7"), the ga name uses only the first and becomes
     * "match/list/date", while the JSON fills sort, season and tournament in that order.
     */
    TEAM_MATCHES_SIDEBAR("match/list/%s", "{\"match\": {\"list\": {\"sort\": \"%1$s\", \"season\": \"%2$s\", \"tournament\": \"%3$s\"}}}"),
    TEAM_MATCHES("team/matches", "{\"team\": {\"id\": \"%1$s\", \"type\": {\"matches\"}}}"),

    TEAM_TABLE("table/%s", "{\"table\": {\"%1$s\": \"%2$s\"}}"),

    TEAM_LINEUP_SIDEBAR("squad/%s", "{\"lineup\": \"%s\"}"),
    TEAM_LINEUP("team/squad", "{\"team\": {\"id\": \"%1$s\", \"type\": {\"squad\"}}}"),

    TEAM_STATS_SIDEBAR("stats/%s", "{\"stats\": {\"%1$s\": {\"season\": \"%2$s\", \"tournament\": \"%3$s\"}}}"),
    TEAM_STATS("team/stats", "{\"team\": {\"id\": \"%1$s\", \"type\": {\"stats\"}}}"),

    TOURNAMENT_SCREEN("tourn/%s", "{\"tourn\": {\"id\" : \"%1$s\", \"type\": {\"%2$s\"}}}"),

    PLAYER("player/%s", "{\"player\": {\"id\" : \"%1$s\", \"type\": {\"%2$s\"}}}"),
    PLAYER_CAREER("player/profile/career", "{\"player\": {\"id\" : \"%1$s\", \"type\": {\"career\" : \"%2$s\"}}}");

    private String gaPattern;
    private String appmetricaPattern;

    Screen(String gaPattern, String appmetricaPattern) {
        this.gaPattern = gaPattern;
        this.appmetricaPattern = appmetricaPattern;
    }

    /**
     * String.format ignores params beyond those a pattern references and throws
     * MissingFormatArgumentException when there are too few.
     */
    public String getGaScreenName(String... params) {
        return String.format(Locale.US, gaPattern, (Object[]) params);
    }

    public String getAppmetricaScreenName(String... params) {
        return String.format(Locale.US, appmetricaPattern, (Object[]) params);
    }

}
