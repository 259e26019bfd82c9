/*
 * Maps the type string of a live match event to an event kind that carries the drawable resource
 * used as its icon.
 */
package ru.pelrorex.modules.match.legacy.entities.live;

import androidx.annotation.DrawableRes;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.text.StringUtils;

public enum LiveMessageType {

    /**
     * NONE holds 0 instead of a drawable resource, which marks an event that has no icon.
     */
    NONE(0),
    ATTENTION(R.drawable.ic_match_event_attention),
    GOAL(R.drawable.ic_ball),
    RED_CARD(R.drawable.ic_match_event_red_card),
    YELLOW_CARD(R.drawable.ic_match_event_yellow_card),
    SUBSTITUTION(R.drawable.ic_match_event_substitution),
    PUCK(R.drawable.ic_puck),
    FIGHT(R.drawable.ic_fight);

    public final int iconId;

    LiveMessageType(@DrawableRes int iconId) {
        this.iconId = iconId;
    }

    /**
     * Empty input returns NONE before the switch is reached; a null reaching a String switch would
     * throw. Matching is case-sensitive, so "ball" gives GOAL but "Ball" falls to default and
     * gives NONE. The result is never null.
     */
    public static LiveMessageType typeOf(String type) {
        if (StringUtils.emptyOrNull(type)) {
            return NONE;
        }
        switch (type) {
            case "attention":
                return ATTENTION;
            case "ball":
                return GOAL;
            case "redcard":
                return RED_CARD;
            case "yellowcard":
                return YELLOW_CARD;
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
