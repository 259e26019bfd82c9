/*
 * Searches players or teams within a category by query text, picks the API call from the type code
 * set by withParams, and returns the matches as a list.
 */
package ru.pelrorex.modules.match.tasks;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.SearchTagResult;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.SearchTagsApi;

public class SearchTagsTask extends TaskBase<List<SearchTagResult>> {
	private int type;
	private String query;
	private long categoryId;

	private final SearchTagsApi api;

	@Inject
	public SearchTagsTask(SearchTagsApi api) {
		this.api = api;
	}

	public SearchTagsTask withParams(int type, long categoryId, String query) {
		this.type = type;
		this.query = query;
		this.categoryId = categoryId;
		return this;
	}

	@Override
	protected Event buildEvent() {
		return new Event();
	}

	@Override
	public List<SearchTagResult> run(TaskContext context) throws Exception {
		// Any other type keeps this empty array, so for example type 1 gives an empty list without
		// calling the API.
		SearchTagResult[] found = new SearchTagResult[0];
		// 4 - players, 2 - teams
		if (type == 4) {
			found = api.searchPlayers(categoryId, query);
		} else if (type == 2) {
			found = api.searchTeams(categoryId, query);
		}

		// Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
		// remove items.
		return Arrays.asList(found);
	}

	public static class Event extends BaseEvent<List<SearchTagResult>> {
	}
}
