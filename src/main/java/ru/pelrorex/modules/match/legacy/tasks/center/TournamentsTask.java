/*
 * Fetches one day's tournaments for a category from the legacy tournament service and turns each
 * returned record into a TournamentItem. Callers set the category and date with withParams before
 * running. The list is returned from run, and buildEvent supplies an Event stamped with the
 * requested date.
 */
package ru.pelrorex.modules.match.legacy.tasks.center;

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
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.api.model.TournamentData;
import ru.pelrorex.modules.match.legacy.api.model.Tournaments;
import ru.pelrorex.modules.match.legacy.api.services.LegacyTournamentApi;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentItemBuilder;
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

public class TournamentsTask extends TaskBase<List<TournamentItem>> {
	/**
	 * All instances share one formatter, and SimpleDateFormat keeps mutable state, which is why
	 * run formats under a lock on it.
	 */
	private static final DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
	private long categoryId;
	private Date date;
	private final LegacyTournamentApi api;
	private final TournamentItemBuilder builder;
	
	@Inject
	public TournamentsTask(LegacyTournamentApi api, TournamentItemBuilder builder) {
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
		String date;
		synchronized (formatter) {
			date = formatter.format(this.date);
		}
		Response<Tournaments> response = api.get(categoryId, date).execute();
		// Any non-2xx HTTP status becomes a NetworkException carrying the status code instead of
		// an empty result.
		if (!response.isSuccessful())
			throw new NetworkException("Failed to load tournaments, server code: " + response.code());
		
		Tournaments instance = response.body();
		TournamentData[] tours = instance.get();
		// A null or empty tournament array yields an empty list rather than null.
		return CollectionUtils.emptyOrNull(tours) ? Collections.<TournamentItem>emptyList() : toItems(tours);
	}
	
	private List<TournamentItem> toItems(TournamentData[] tours) {
		List<TournamentItem> result = new ArrayList<>();
		TournamentItemBuilder bld = builder;
		for (TournamentData entity : tours) {
			// Items are added in server order, one per record.
			result.add(bld.build(entity));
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
