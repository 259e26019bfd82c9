/*
 * Loads the matches of one or more tournaments in a category for a date with a single API call,
 * then posts one Event per requested tournament through the task context. The response is split by
 * tournament id. Each group is turned into Match objects, flagged as favorite match, tournament or
 * team from the FavoritesManager, and sorted. run() returns null, so results reach listeners only
 * through these events. On failure one Event with tournament id -1 carries the throwable.
 */
package ru.pelrorex.task.center;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.model.MatchDTO;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Match;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.MatchBuilder;
import ru.pelrorex.util.CollectionUtils;

public class MatchesTask implements ITask<List<Match>> {

    /**
     * One comparator is kept and reused for every sort in run().
     */
    private final Match.Comparator comparator = new Match.Comparator();

    private final MatchApi api;
    private final FavoritesManager favManager;
    private final MatchBuilder builder;

    private long[] tournamentIds;
    private long categoryId;
    private Date date;

    @Inject
    public MatchesTask(MatchApi api, FavoritesManager favManager, MatchBuilder builder) {
        this.api = api;
        this.favManager = favManager;
        this.builder = builder;
    }

    public MatchesTask withParams(long categoryId, long[] tournamentIds, Date date) {
        this.tournamentIds = tournamentIds;
        this.categoryId = categoryId;
        this.date = date;
        return this;
    }

    @Override
    public List<Match> run(TaskContext context) throws Exception {
        MatchDTO[] matches = api.getByTournaments(categoryId, tournamentIds, date);
        // A null response counts as empty, so every requested tournament still gets an event, with
        // an empty list.
        if (matches == null) matches = new MatchDTO[0];

        Map<Long, List<MatchDTO>> groups;

        // Если запрошено несколько турниров, делим ответ на несколько списков (по турнирам)
        if (tournamentIds.length > 1) {
            groups = groupByTournament(matches);
        } else {
            // With one tournament requested, every DTO is assigned to it without reading its
            // tournament id. tournamentIds must hold at least one id, because index 0 is read
            // here.
            groups = Collections.singletonMap(tournamentIds[0], Arrays.asList(matches));
        }

        // Loops over the requested ids, not the group keys: a tournament missing from the response
        // gets an empty list, and DTOs for tournaments that were not requested are never posted.
        for (long id : tournamentIds) {
            // Immutable empty list; it is only sorted after being replaced by a filled list.
            List<Match> list = Collections.emptyList();
            List<MatchDTO> dtoList = groups.get(id);
            if (!CollectionUtils.isEmpty(dtoList)) {
                list = toMatches(dtoList);
                Collections.sort(list, comparator);
            }

            // Постим список матчей (по нескольким событиям, если их несколько)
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
        // -1 marks a failure that is not tied to any single tournament.
        Event event = newEvent(-1L);
        event.setThrowable(throwable);
        context.post(event);
    }

    private Event newEvent(long tournamentId) {
        return new Event(date, tournamentId);
    }

    private Map<Long, List<MatchDTO>> groupByTournament(MatchDTO[] matches) {
        Map<Long, List<MatchDTO>> result = new HashMap<Long, List<MatchDTO>>();

        for (MatchDTO match : matches) {
            // The key is boxed, so the lookup in run() with a primitive long autoboxes to an equal
            // Long key.
            Long key = match.getTournamentId();
            List<MatchDTO> list = result.get(key);
            if (list == null) {
                list = new ArrayList<MatchDTO>(10);
                result.put(key, list);
            }
            list.add(match);
        }

        return result;
    }

    private List<Match> toMatches(List<MatchDTO> dtoList) {
        List<Match> result = new ArrayList<Match>(dtoList.size());

        // 1 - match, 3 - tournament, 2 - team
        long[] favMatchIds = favManager.getIds(1, categoryId, false);
        long[] favTrnIds = favManager.getIds(3, categoryId, false);
        long[] favTeamTagIds = favManager.getIds(2, categoryId, true);

        // Arrays.binarySearch needs sorted input, so each id array is sorted in place first.
        Arrays.sort(favMatchIds);
        Arrays.sort(favTeamTagIds);
        Arrays.sort(favTrnIds);

        for (MatchDTO dto : dtoList) {
            Match match = builder.build(dto);

            // Проставляем метку избранного
            match.setFavorite(Arrays.binarySearch(favMatchIds, match.getId()) >= 0);

            Match.Tournament tournament = match.getTournament();
            tournament.setFavorite(Arrays.binarySearch(favTrnIds, tournament.getId()) >= 0);

            Match.Team homeTeam = match.getHomeTeam();
            Match.Team guestTeam = match.getGuestTeam();
            // Teams are matched by tag id here, while FavoritesPostAction matches them by team id.
            homeTeam.setFavorite(Arrays.binarySearch(favTeamTagIds, homeTeam.getTagId()) >= 0);
            guestTeam.setFavorite(Arrays.binarySearch(favTeamTagIds, guestTeam.getTagId()) >= 0);

            result.add(match);
        }

        return result;
    }

    /**
     * The date and tournament id let a subscriber tell which request a posted list belongs to.
     */
    public static class Event extends BaseEvent<List<Match>> {
        public final Date date;
        public final long tournamentId;

        public Event(Date date, long tournamentId) {
            this.date = date;
            this.tournamentId = tournamentId;
        }
    }
}
