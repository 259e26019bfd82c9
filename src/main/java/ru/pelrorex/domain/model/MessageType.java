/*
 * Maps the type strings of live commentary entries to message kinds, each carrying the drawable
 * resource of its icon. typeOf matches exact strings, and empty or unrecognised input becomes
 * NONE.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.text.StringUtils;

public enum MessageType {
    /**
     * Icon id 0 is Android's null resource id, so NONE carries no icon.
     */
    NONE(0),
    ATTENTION(R.drawable.ic_mess_attention),
    GOAL(R.drawable.ic_mess_ball),
    RED_CARD(R.drawable.ic_mess_redcard),
    YELLOW_CARD(R.drawable.ic_mess_yellowcard),
    SUBSTITUTION(R.drawable.ic_mess_zamena),
    PUCK(R.drawable.ic_puck),
    FIGHT(R.drawable.ic_fight);

    public final int iconId;

    MessageType(int iconId) {
        this.iconId = iconId;
    }

    public static MessageType typeOf(String type) {
        MessageType result;

        // Handles the empty case before the switch so that empty text maps to NONE without a
        // string match.
        if (StringUtils.isEmpty(type)) {
            result = NONE;
        } else {
            // Matching is exact and case-sensitive: "ball" gives GOAL, while "Ball" falls to the
            // default and gives NONE.
            switch (type) {
                case "attention":
                    result = ATTENTION;
                    break;
                case "ball":
                    result = GOAL;
                    break;
                case "redcard":
                    result = RED_CARD;
                    break;
                case "yellowcard":
                    result = YELLOW_CARD;
                    break;
                case "zamena":
                    result = SUBSTITUTION;
                    break;
                case "puck":
                    result = PUCK;
                    break;
                case "fight":
                    result = FIGHT;
                    break;
                default:
                    result = NONE;
                    break;
            }
        }

        return result;
    }
}
