/*
 * Wraps a goal record from the live match data and adds which side scored plus a precomputed list
 * of assistant names. The minute, autogoal and penalty flags, scorer name and tag id are read from
 * the wrapped DTO on each call.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class Goal {
    private final MatchOnlineDTO.Goal dto;
    private final boolean isGuestTeam;
    private final String[] assistants;

    public Goal(MatchOnlineDTO.Goal dto, boolean isGuestTeam) {
        this.dto = dto;
        this.isGuestTeam = isGuestTeam;
        // The names are copied once here, so later replacement of the DTO's assist array does not
        // show up. dto must be non-null.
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

    public boolean isPenalty() {
        return dto.isPenalty();
    }

    public String getPlayerName() {
        return dto.getPlayerName();
    }

    /**
     * Returns the stored array itself, so every caller shares it; with no assists it is
     * CollectionUtils.EMPTY_STRING_ARRAY.
     */
    public String[] getAssistants() {
        return assistants;
    }

    public long getTagId() {
        return dto.getTagId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof Goal) {
            Goal goal = (Goal) o;
            // Equality uses team side, minute and tag id; the DTO and assistants are ignored,
            // and hashCode uses the same fields.
            return isGuestTeam == goal.isGuestTeam && getMinute() == goal.getMinute()
                    && getTagId() == goal.getTagId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 31-based mix of side, minute and tag id: a guest goal at minute 10 with tag id 2 gives
        // (31 * 1 + 10) * 31 + 2 = 1273.
        long tagId = getTagId();
        int result = isGuestTeam ? 1 : 0;
        result = 31 * result + getMinute();
        result = 31 * result + (int) (tagId ^ (tagId >>> 32));
        return result;
    }

    private static String[] getNames(MatchOnlineDTO.Assist[] assists) {
        String[] tooltipAssistants;
        // When CollectionUtils.isEmpty reports no assists, the shared empty array is used instead
        // of a new one; otherwise each assist's name is copied by index.
        if (!CollectionUtils.isEmpty(assists)) {
            tooltipAssistants = new String[assists.length];
            for (int i = 0; i < assists.length; i++) {
                tooltipAssistants[i] = assists[i].getName();
            }
        } else {
            tooltipAssistants = CollectionUtils.EMPTY_STRING_ARRAY;
        }
        return tooltipAssistants;
    }
}
