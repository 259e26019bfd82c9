/*
 * Loads the tournaments of a category for one day through a blocking Retrofit call and turns each
 * one into a TournamentItem, keeping the server's order. withParams must set a non-null date
 * before run(), because the date is formatted into the request's day string. A failed HTTP
 * response raises a NetworkException, and an empty or null tournament array yields an empty list.
 * buildEvent() supplies an Event that carries the date.
 */
package ru.pelrorex.task.center;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.api.model.Tournament;
import ru.pelrorex.api.model.Tournaments;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.TournamentItemBuilder;
import ru.pelrorex.ui.items.center.TournamentItem;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.exceptions.NetworkException;

public class TournamentsTask extends TaskBase<List<TournamentItem>> {

    /**
     * SimpleDateFormat is not thread-safe, and this static instance is shared, so run() formats
     * while holding its lock.
     */
    private static final DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");

    private final TournamentApi api;
    private final TournamentItemBuilder builder;

    private long categoryId;
    private Date date;

    @Inject
    public TournamentsTask(TournamentApi api, TournamentItemBuilder builder) {
        this.api = api;
        this.builder = builder;
    }

    public TournamentsTask withParams(long categoryId, Date date) {
        this.categoryId = categoryId;
        this.date = date;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event(date);
    }

    @Override
    public List<TournamentItem> run(TaskContext context) throws Exception {
        String day;
        synchronized (formatter) {
            // Gives a two-digit day and month and a four-digit year separated by dots, in the
            // JVM's default time zone.
            day = formatter.format(date);
        }
        // execute() blocks the calling thread until the response arrives.
        Response<Tournaments> response = api.get(categoryId, day).execute();
        // A non-2xx status fails the task with the HTTP code instead of returning an empty list.
        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to load tournaments, server code: " + response.code());
        }

        Tournament[] tournaments = response.body().get();

        // A null or empty array gives an immutable empty list, so toItems only ever sees at least
        // one tournament.
        return CollectionUtils.isEmpty(tournaments) ? Collections.<TournamentItem>emptyList() : toItems(tournaments);
    }

    private List<TournamentItem> toItems(Tournament[] tournaments) {
        List<TournamentItem> result = new ArrayList<TournamentItem>();

        for (Tournament tournament : tournaments) {
            result.add(builder.build(tournament));
        }

        return result;
    }

    public static class Event extends BaseEvent<List<TournamentItem>> {
        public final Date date;

        public Event(Date date) {
            this.date = date;
        }
    }
}
