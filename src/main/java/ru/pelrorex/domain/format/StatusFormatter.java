/*
 * Picks the status text shown for a match. Ended hockey matches and ended penalty wins get special
 * strings, and every other case falls back to the string resource named by the match's Status.
 */
package ru.pelrorex.domain.format;

import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.internal.Categories;
import ru.pelrorex.domain.model.BaseMatch;
import ru.pelrorex.domain.model.Status;

public class StatusFormatter extends BaseFormatter {

    @Inject
    public StatusFormatter(final Resources res) {
        super(res);
    }

    /**
     * The status is read up front but used only when no special text was chosen.
     */
    public String format(final BaseMatch match) {
        final Status status = match.getStatus();
        String result = null;
        if (match.isEnded()) {
            // The hockey check compares category ids. The final type "bullet" or "overtime" picks
            // its own string, and any other type leaves result null for the fallback.
            if (match.getCategoryId() == Categories.HOCKEY.id) {
                final String type = match.getFinalType();
                if ("bullet".equals(type)) {
                    result = res.getString(2131165812);
                } else if ("overtime".equals(type)) {
                    result = res.getString(2131165814);
                }
            } else if (match.isPenaltyWin()) {
                final BaseMatch.Team homeTeam = match.getHomeTeam();
                if (homeTeam.hasPenaltyScore()) {
                    final int homePenaltyScore = homeTeam.getPenaltyScore();
                    final int guestPenaltyScore = match.getGuestTeam().getPenaltyScore();
                    result = res.getString(2131165861, homePenaltyScore, guestPenaltyScore);
                } else {
                    result = res.getString(2131165813);
                }
            }
        }
        // This fallback covers matches that are not ended, as well as ended ones where no special
        // rule matched.
        if (result == null) {
            result = res.getString(status.getNameResId());
        }
        return result;
    }
}
