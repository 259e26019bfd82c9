/*
 * Fetches the popular tournaments of one category and turns each into a group list item, keeping
 * the order the server returned. withParams sets the category, which both the API call in run and
 * the Event from buildEvent read, so it must be called before either.
 */
package ru.pelrorex.modules.match.tasks.stats;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.services.TournamentApi;
import ru.pelrorex.modules.match.entities.Tournament;

public class PopularItemsTask extends TaskBase<List<Item>> {
	private final TournamentApi api;

	/**
	 * Stays 0 until withParams is called.
	 */
	private long categoryId;

	@Inject
	public PopularItemsTask(TournamentApi api) {
		this.api = api;
	}

	@Override
	protected BaseEvent<List<Item>> buildEvent() {
		return new Event(categoryId);
	}

	public PopularItemsTask withParams(long categoryId) {
		this.categoryId = categoryId;
		return this;
	}

	@Override
	public List<Item> run(TaskContext context) throws Exception {
		// wrap reads the array's length directly, so this step relies on ApiHelper.execute
		// returning a non-null array.
		Tournament[] tournaments = ApiHelper.execute(api.getPopular(categoryId));
		return wrap(tournaments);
	}

	/**
	 * Makes one item per tournament, in the same order. An empty array yields an empty list.
	 */
	private static List<Item> wrap(Tournament[] tournaments) {
		List<Item> result = new ArrayList<>(tournaments.length);
		for (Tournament tournament : tournaments) {
			result.add(TaskHelper.buildGroup(tournament));
		}
		return result;
	}

	/**
	 * Records the category the result was loaded for, so results for different categories can be
	 * told apart.
	 */
	public static class Event extends BaseEvent<List<Item>> {
		public final long categoryId;

		public Event(long categoryId) {
			this.categoryId = categoryId;
		}
	}
}
