/*
 * Wraps a list of tournaments and answers whether a tournament id appears in it. containsId looks
 * for the first tournament whose id matches and reports whether one was found.
 */
package ru.pelrorex.modules.match.api.model.winline;

import java.util.List;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class WinlineTournamentsData {

    private List<Tournament> tournaments;

    public boolean containsId(final long tournamentId) {
        return CollectionUtils.find(tournaments, tournament -> tournament.id == tournamentId) != null;
    }

    static class Tournament {
        /**
         * Compared with == against the requested id, so the match is exact.
         */
        long id;

        private Tournament() {
        }
    }
}
