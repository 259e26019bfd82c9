/*
 * Lists every push event kind with two keys: apiKey names it in the server's "types" map, and
 * preferenceKey names its stored on/off flag in PushPreferences. Events with isMatchEvent true are
 * also gated by the match-pushes switch.
 */
package ru.pelrorex.modules.core.push

enum class PushEventType(val apiKey: String, val preferenceKey: String, val isMatchEvent: Boolean) {
    BREAKING_NEWS("BREAKING_NEWS", "breaking_news", false),
    COMMENT_REPLIES("COMMENT_REPLY_NEW", "comment_reply_enabled", false),
    FAV_TAGS("FAV_TAGS", "fav_tags", false),
    /**
     * The preference key fav_sections is the same key that PushPreferences.isFavoriteSportsEnabled
     * uses, so both read and write one stored flag.
     */
    FAV_SPORTS("FAV_SECTIONS", "fav_sections", false),
    GOAL("GOAL", "match_goal", true),
    BREAK("BREAK", "match_break", true),
    MATCH_START("MATCH_START", "match_start", true),
    MATCH_END("MATCH_END", "match_end", true),
    YELLOW_CARD("YELLOW_CARD", "match_yellow_card", true),
    RED_CARD("RED_CARD", "match_red_card", true),
    VIDEO("VIDEO", "match_video", true),
    TEAM_PLAYER("TEAM_PLAYER", "match_team_player", true),
    BEFORE_MATCH_START("BEFORE_MATCH_START", "before_match_start", true),
    HOCKEY_GOAL("HOCKEY_GOAL", "hockey_match_goal", true),
    HOCKEY_BREAK("HOCKEY_BREAK", "hockey_match_break", true),
    HOCKEY_MATCH_END("HOCKEY_MATCH_END", "hockey_match_end", true),
    HOCKEY_MATCH_START("HOCKEY_MATCH_START", "hockey_match_start", true),
    HOCKEY_PERIOD_START("HOCKEY_PERIOD_START", "hockey_period_start", true),
    HOCKEY_BEFORE_MATCH_START("HOCKEY_BEFORE_MATCH_START", "hockey_before_match_start", true);
}
