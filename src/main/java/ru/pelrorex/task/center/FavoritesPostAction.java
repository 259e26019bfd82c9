/*
 * Collects the results of several favorite lookups for one category and date, and once the
 * expected number of results has arrived, merges them into one sorted list of matches that it
 * posts as a FavoriteMatchesTask.Event. Each Progress passed to call() carries a type code, a set
 * of ids and the match DTOs found for it. withParams must run first, since it sets the countdown
 * of expected calls and the category and date used for the posted event. Only the call that takes
 * the countdown to zero or below runs finish(), on that caller's thread.
 */
package ru.pelrorex.task.center;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.api.model.MatchDTO;
import ru.pelrorex.domain.model.Match;
import ru.pelrorex.events.EventManager;
import ru.pelrorex.ui.builders.MatchBuilder;

class FavoritesPostAction {

    private final EventManager eventManager;
    private final MatchBuilder matchBuilder;

    private long categoryId;
    private Date date;
    /**
     * Number of call() invocations still awaited before the merged result is posted; lowered under
     * the object's lock.
     */
    private int countdown;

    private List<Progress> progressList = new ArrayList<Progress>();

    public FavoritesPostAction(EventManager eventManager, MatchBuilder matchBuilder) {
        this.eventManager = eventManager;
        this.matchBuilder = matchBuilder;
    }

    public FavoritesPostAction withParams(long categoryId, Date date, int countdown) {
        this.categoryId = categoryId;
        this.date = date;
        this.countdown = countdown;
        return this;
    }

    public void call(Progress progress) {
        boolean finish = false;
        synchronized (this) {
            progressList.add(progress);
            // Pre-decrement: with a countdown of 3, the third call drops it to 0 and sets finish;
            // a countdown of 0 from withParams makes the first call finish.
            if (--countdown <= 0) finish = true;
        }

        // finish() runs after the lock is released, so building and posting the matches does not
        // hold the monitor.
        if (finish) finish();
    }

    private void finish() {
        // Keyed by match id, so a match returned by several lookups becomes one Match whose
        // favorite flags build up across all Progress entries.
        Map<Long, Match> matches = new HashMap<Long, Match>();
        for (Progress progress : progressList) {
            for (MatchDTO dto : progress.dtoArray) {
                long id = dto.getId();
                Match match = matches.get(id);
                if (match == null) {
                    match = matchBuilder.build(dto);
                    matches.put(id, match);
                }
                // 1 - match, 2 - team, 3 - tournament
                switch (progress.type) {
                    // Type 1: the match itself is a favorite.
                    case 1:
                        match.setFavorite(true);
                        break;
                    case 2:
                        Match.Team homeTeam = match.getHomeTeam();
                        Match.Team guestTeam = match.getGuestTeam();
                        // Type 2: each favorite id is checked against both teams' ids; with ids
                        // {5, 9}, home 5 and guest 9, both teams are flagged, one on each pass.
                        // Because of the else-if, an id that equals the home id is not also
                        // checked against the guest id.
                        for (long favoriteTeamId : progress.ids) {
                            if (favoriteTeamId == homeTeam.getId()) {
                                homeTeam.setFavorite(true);
                            } else if (favoriteTeamId == guestTeam.getId()) {
                                guestTeam.setFavorite(true);
                            }
                        }
                        break;
                    // Type 3: the match's tournament is a favorite. Any other type code sets no
                    // flag, but the match stays in the result.
                    case 3:
                        match.getTournament().setFavorite(true);
                        break;
                }
            }
        }

        Collection<Match> values = matches.values();
        int size = values.size();
        List<Match> result;
        // An empty map gives an immutable empty list, and sorting is skipped for a single match.
        if (size > 0) {
            result = new ArrayList<Match>(values);
            if (size > 1) {
                Collections.sort(result, new Match.Comparator());
            }
        } else {
            result = Collections.emptyList();
        }

        // The event is keyed by the category and date given to withParams.
        FavoriteMatchesTask.Event event = new FavoriteMatchesTask.Event(categoryId, date);
        event.setValue(result);
        eventManager.post(event);
    }

    /**
     * Result of one favorite lookup; ids are read only for type 2.
     */
    static class Progress {
        public final int type;
        public final long[] ids;
        public final MatchDTO[] dtoArray;

        public Progress(int type, long[] ids, MatchDTO[] dtoArray) {
            this.type = type;
            this.ids = ids;
            this.dtoArray = dtoArray;
        }
    }
}
