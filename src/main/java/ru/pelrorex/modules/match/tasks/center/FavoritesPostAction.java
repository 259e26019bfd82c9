/*
 * Collects the results of several FavoriteMatchesSubtask runs and, when the last one reports,
 * merges them into one sorted list of matches marked with their favorite flags. It posts that list
 * as a FavoriteMatchesTask.Event. withParams must be called first to set the countdown to the
 * number of expected calls. Each call adds a Progress and decrements the countdown under the
 * object lock, and the call that brings it to zero runs finish.
 */
package ru.pelrorex.modules.match.tasks.center;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.match.api.model.Match;
import ru.pelrorex.modules.match.api.model.MatchDTO;
import ru.pelrorex.modules.match.ui.builders.MatchBuilder;

class FavoritesPostAction {
    private final EventManager eventManager;
    private final MatchBuilder matchBuilder;
    private List<Progress> progressList = new ArrayList<>();
    private long categoryId;
    private Date date;
    /**
     * Number of call invocations still expected; zero or below means all results are in.
     */
    private int countdown;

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
        boolean finish;

        synchronized (this) {
            progressList.add(progress);
            countdown--;
            // The countdown is read and changed inside the lock so concurrent callers see distinct
            // values; finish itself runs outside it.
            finish = countdown <= 0;
        }

        if (finish) {
            finish();
        }
    }

    private void finish() {
        // Keyed by match id so a match found through several favorite types is built once and
        // collects every flag; e.g. a match returned both as a favorite match and through a
        // favorite team gets both the match flag and that team's flag.
        Map<Long, Match> matches = new HashMap<>();

        for (Progress progress : progressList) {
            for (MatchDTO dto : progress.dtoArray) {
                long id = dto.getId();
                Match match = matches.get(id);

                if (match == null) {
                    match = matchBuilder.build(dto);
                    matches.put(id, match);
                }

                // favorite types: 1 - matches, 2 - teams, 3 - tournaments
                switch (progress.type) {
                    case 1:
                        match.setFavorite(true);
                        break;
                    case 2:
                        Match.Team homeTeam = match.getHomeTeam();
                        Match.Team guestTeam = match.getGuestTeam();

                        // Each favorite team id is compared with both sides, so a match between
                        // two favorite teams has both sides flagged.
                        for (long favoriteTeamId : progress.ids) {
                            if (favoriteTeamId == homeTeam.getId()) {
                                homeTeam.setFavorite(true);
                            } else if (favoriteTeamId == guestTeam.getId()) {
                                guestTeam.setFavorite(true);
                            }
                        }

                        break;
                    case 3:
                        match.getTournament().setFavorite(true);
                        break;
                }
            }
        }

        Collection<Match> values = matches.values();
        int size = values.size();
        List<Match> result;

        // Sorting is skipped for zero or one match, and the empty case uses the shared immutable
        // empty list.
        if (size > 0) {
            result = new ArrayList<>(values);

            if (size > 1) {
                Collections.sort(result, new Match.Comparator());
            }
        } else {
            result = Collections.emptyList();
        }

        FavoriteMatchesTask.Event event = new FavoriteMatchesTask.Event(categoryId, date);
        event.setValue(result);

        eventManager.post(event);
    }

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
