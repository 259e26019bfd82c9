/*
 * Fetches the tournaments of a category for one date over a Retrofit call and turns each into a
 * TournamentItem with TournamentItemBuilder. It extends TaskBase, which uses buildEvent to create
 * the TournamentsTask.Event tagged with the requested date. withParams must set the date before
 * run, because run formats that date into the request.
 */
package ru.pelrorex.modules.match.tasks.center;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.TournamentData;
import ru.pelrorex.modules.match.api.model.Tournaments;
import ru.pelrorex.modules.match.api.services.TournamentApi;
import ru.pelrorex.modules.match.ui.builders.TournamentItemBuilder;
import ru.pelrorex.modules.match.ui.items.center.TournamentItem;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

public class TournamentsTask extends TaskBase<List<TournamentItem>> {
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is used only under a lock on
     * itself; it writes day, month and four-digit year separated by dots, zero-padded.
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
        String formattedDate;
        synchronized (formatter) {
            formattedDate = formatter.format(date);
        }
        // execute() performs the request synchronously on the task's thread.
        Response<Tournaments> response = api.get(categoryId, formattedDate).execute();

        // A non-2xx HTTP status becomes a NetworkException that carries the status code.
        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to load tournaments, server code: " + response.code());
        }

        TournamentData[] tournaments = response.body().get();

        // When CollectionUtils reports the array empty, an immutable empty list is returned
        // instead of building one.
        return CollectionUtils.isEmpty(tournaments) ? Collections.<TournamentItem>emptyList() : toItems(tournaments);
    }

    private List<TournamentItem> toItems(TournamentData[] tournaments) {
        List<TournamentItem> result = new ArrayList<>();

        for (TournamentData tournament : tournaments) {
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
