/*
 * Kinds of live match events, each tied to a drawable used as its icon, with NONE carrying 0.
 * typeOf maps the feed's type strings onto these values.
 */
package ru.pelrorex.modules.match.entities.live;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.text.StringUtils;

public enum LiveMessageType {

    NONE(0),
    ATTENTION(R.drawable.ic_match_event_attention),
    GOAL(R.drawable.ic_ball),
    RED_CARD(R.drawable.ic_match_event_red_card),
    YELLOW_CARD(R.drawable.ic_match_event_yellow_card),
    SUBSTITUTION(R.drawable.ic_match_event_substitution),
    PUCK(R.drawable.ic_puck),
    FIGHT(R.drawable.ic_fight);

    public final int iconId;

    LiveMessageType(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Empty or unrecognised strings fall back to NONE. Matching is exact and case-sensitive, so
     * "ball" gives GOAL while "Ball" gives NONE.
     */
    public static LiveMessageType typeOf(String type) {
        if (StringUtils.isEmpty(type)) return NONE;

        switch (type) {
            case "ball":
                return GOAL;
            case "attention":
                return ATTENTION;
            case "yellowcard":
                return YELLOW_CARD;
            case "redcard":
                return RED_CARD;
            case "zamena":
                return SUBSTITUTION;
            case "puck":
                return PUCK;
            case "fight":
                return FIGHT;
            default:
                return NONE;
        }
    }
}
