/*
 * Maps the event type strings sent by the server onto enum constants, each paired with a drawable
 * id for its icon.
 */
package ru.pelrorex.modules.match.entities;

import androidx.annotation.DrawableRes;

import ru.pelrorex.modules.match.R;

public enum ChatMessageType {
    /**
     * NONE and FINISHED carry 0 in place of a drawable id.
     */
    NONE("", 0),
    FINISHED("finished", 0),
    ATTENTION("attention", R.drawable.ic_match_event_attention),
    GOAL("ball", R.drawable.ic_ball),
    RED_CARD("redcard", R.drawable.ic_match_event_red_card),
    YELLOW_CARD("yellowcard", R.drawable.ic_match_event_yellow_card),
    SUBSTITUTION("zamena", R.drawable.ic_match_event_substitution);

    private final String serverName;
    private final int iconId;

    ChatMessageType(String serverName, @DrawableRes int iconId) {
        this.serverName = serverName;
        this.iconId = iconId;
    }

    public String getServerName() {
        return serverName;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Matches without regard to case, in declaration order, so "BALL" yields GOAL. Any unmatched
     * value, including null, falls back to NONE, and an empty string matches NONE directly.
     */
    public static ChatMessageType typeOf(String serverName) {
        for (ChatMessageType messageType : values()) {
            if (messageType.getServerName()
                    .equalsIgnoreCase(serverName))
                return messageType;
        }
        return NONE;
    }
}
