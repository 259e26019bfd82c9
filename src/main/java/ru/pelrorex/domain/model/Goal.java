/*
 * Wraps one goal record from the live match payload and adds which side scored and a plain array
 * of assistant names. Minute, own-goal flag, scorer and tag id are read from the wrapped record on
 * each call. Assistant names are copied out once, when the goal is built.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.util.CollectionUtils;

public class Goal {
    private final MatchOnlineDTO.Goal dto;
    private final boolean isGuestTeam;
    private final String[] assistants;


    public Goal(MatchOnlineDTO.Goal dto, boolean isGuestTeam) {
        this.dto = dto;
        this.isGuestTeam = isGuestTeam;
        // Built once here, so the names stay as they were at construction.
        this.assistants = getNames(dto.getAssist());
    }

    public boolean isGuestTeam() {
        return isGuestTeam;
    }

    public int getMinute() {
        return dto.getMinute();
    }

    public boolean isAutogoal() {
        return dto.isAutogoal();
    }

    public String getPlayerName() {
        return dto.getPlayerName();
    }

    /**
     * Returns the internal array itself, so a caller that writes into it changes this goal's
     * assistants. For a goal without assists, it returns the shared empty constant.
     */
    public String[] getAssistants() {
        return assistants;
    }

    public long getTagId() {
        return dto.getTagId();
    }

    /**
     * Equality uses side, minute and tag id only, so two goals by different players in the same
     * minute with equal tag ids compare equal. hashCode uses the same fields.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result;

        if (this == obj) {
            result = true;
        } else if (obj instanceof Goal) {
            Goal other = (Goal) obj;
            result = isGuestTeam == other.isGuestTeam &&
                    getMinute() == other.getMinute() &&
                    getTagId() == other.getTagId();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        long tagId = getTagId();
        int result = isGuestTeam ? 1 : 0;
        result = 31 * result + getMinute();
        // Folds the tag id's two 32-bit halves into one int, the same folding Long.hashCode uses.
        // Together with the factor 31, this mixes side, minute and tag id.
        result = 31 * result + (int) (tagId ^ (tagId >>> 32));
        return result;
    }

    private static String[] getNames(MatchOnlineDTO.Assist[] assists) {
        String[] result;

        // Arrays that CollectionUtils reports as empty get the shared empty array rather than a
        // new zero-length one.
        if (!CollectionUtils.isEmpty(assists)) {
            result = new String[assists.length];

            // Keeps assist order: name i comes from assist i, so two assists give a two-element
            // array.
            for (int i = 0; i < assists.length; i++) {
                result[i] = assists[i].getName();
            }
        } else {
            result = CollectionUtils.EMPTY_STRING_ARRAY;
        }

        return result;
    }
}
