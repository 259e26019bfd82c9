/*
 * Loads the matches of several tournaments in one category for a date with one MatchApi call,
 * splits them by tournament, and posts one MatchesTask.Event per requested tournament id through
 * the task context. Each match is built by MatchBuilder, and the match, its tournament and its
 * teams are flagged as favorite by looking their ids up in the category's favorites. run itself
 * returns null, so results reach listeners only through the posted events.
 */
package ru.pelrorex.modules.match.tasks.center;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.Match;
import ru.pelrorex.modules.match.api.model.MatchDTO;
import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.match.ui.builders.MatchBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;

public class MatchesTask implements ITask<List<Match>> {
    private final MatchApi api;
    private final MatchBuilder builder;
    private final FavoritesManager favManager;
    /**
     * One comparator instance reused for every per-tournament sort.
     */
    private final Match.Comparator comparator = new Match.Comparator();
    private long[] tournamentIds;
    private long categoryId;
    private Date date;

    @Inject
    public MatchesTask(MatchApi api, FavoritesManager favManager, MatchBuilder builder) {
        this.api = api;
        this.builder = builder;
        this.favManager = favManager;
    }

    public MatchesTask withParams(long categoryId, long[] tournamentIds, Date date) {
        this.tournamentIds = tournamentIds;
        this.categoryId = categoryId;
        this.date = date;

        return this;
    }

    @Override
    public List<Match> run(TaskContext context) throws Exception {
        MatchDTO[] matches = api.getByTournaments(categoryId, this.tournamentIds, date);

        if (matches == null) {
            matches = new MatchDTO[0];
        }

        Map<Long, List<MatchDTO>> groups;

        // With several ids the matches are grouped by their tournament id; with exactly one id the
        // whole array becomes that tournament's list without grouping.
        if (this.tournamentIds.length > 1) {
            groups = groupByTournament(matches);
        } else {
            groups = Collections.singletonMap(this.tournamentIds[0], Arrays.asList(matches));
        }

        List<Match> list;
        // An event is posted for each requested id in request order, with an empty list when the
        // response had no matches for it, so a listener waiting on a tournament still gets an
        // answer when it has none.
        for (long id : tournamentIds) {
            list = Collections.emptyList();
            List<MatchDTO> dtoList = groups.get(id);

            if (!CollectionUtils.isEmpty(dtoList)) {
                list = toMatches(dtoList);

                Collections.sort(list, comparator);
            }

            Event event = newEvent(id);
            event.setValue(list);

            context.post(event);
        }

        return null;
    }

    @Override
    public void onSuccess(TaskContext context, List<Match> result) {
    }

    @Override
    public void onFailure(TaskContext context, Throwable throwable) {
        // Failure is reported once, with tournament id -1, since it cannot be tied to one
        // tournament.
        Event event = newEvent(-1);
        event.setThrowable(throwable);

        context.post(event);
    }

    private Event newEvent(long tournamentId) {
        return new Event(date, tournamentId);
    }

    private Map<Long, List<MatchDTO>> groupByTournament(MatchDTO[] matches) {
        Map<Long, List<MatchDTO>> result = new HashMap<>();
        List<MatchDTO> list;

        for (MatchDTO match : matches) {
            // Keys are boxed Long values; run looks them up with primitive ids, which autobox to
            // equal keys.
            Long key = match.getTournamentId();
            list = result.get(key);

            if (list == null) {
                list = new ArrayList<>(10);
                result.put(key, list);
            }

            list.add(match);
        }

        return result;
    }

    private List<Match> toMatches(List<MatchDTO> dtoList) {
        List<Match> result = new ArrayList<>(dtoList.size());
        // favorite types: 1 - matches, 2 - teams, 3 - tournaments
        long[] favMatchIds = this.favManager.getIds(1, this.categoryId, false);
        // Team favorites are fetched with the third argument true and compared against each team's
        // tag id, whereas match and tournament favorites are compared against plain ids.
        long[] favTeamTagIds = this.favManager.getIds(2, this.categoryId, true);
        long[] favTrnIds = this.favManager.getIds(3, this.categoryId, false);
        // binarySearch below needs sorted arrays; e.g. favorite match ids {7, 3} sort to {3, 7},
        // so a match with id 7 is found at index 1 and flagged, while id 5 gives a negative
        // result.
        Arrays.sort(favTrnIds);
        Arrays.sort(favMatchIds);
        Arrays.sort(favTeamTagIds);

        for (MatchDTO dto : dtoList) {
            Match match = this.builder.build(dto);
            match.setFavorite(Arrays.binarySearch(favMatchIds, match.getId()) >= 0);

            Match.Tournament tournament = match.getTournament();
            tournament.setFavorite(Arrays.binarySearch(favTrnIds, tournament.getId()) >= 0);

            Match.Team homeTeam = match.getHomeTeam();
            Match.Team guestTeam = match.getGuestTeam();
            homeTeam.setFavorite(Arrays.binarySearch(favTeamTagIds, homeTeam.getTagId()) >= 0);
            guestTeam.setFavorite(Arrays.binarySearch(favTeamTagIds, guestTeam.getTagId()) >= 0);

            result.add(match);
        }

        return result;
    }

    public static class Event extends BaseEvent<List<Match>> {
        public final Date date;
        public final long tournamentId;

        public Event(Date date, long tournamentId) {
            this.date = date;
            this.tournamentId = tournamentId;
        }
    }
}
