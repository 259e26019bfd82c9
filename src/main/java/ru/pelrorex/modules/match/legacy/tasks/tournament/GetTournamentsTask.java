/*
 * Loads the tournaments of one category and groups them by tournament type, returning the groups
 * as the task result. A caller sets the category and types through withParams, then run blocks on
 * a Kotlin suspend call to TournamentsApi. POPULAR as the first type fetches the popular list, and
 * any other first type fetches the whole category and filters it locally. The requested types also
 * travel in the Event, so listeners can tell which request a result answers.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.services.TournamentsApi;
import ru.pelrorex.modules.match.legacy.entities.Tournament;
import ru.pelrorex.modules.match.legacy.entities.TournamentGroups;

public class GetTournamentsTask extends TaskBase<TournamentGroups> {

	private final TournamentsApi api;

	private long categoryId;
	/**
	 * Requested types in caller order; run reads types[0], so this must be non-null with at least
	 * one entry or run throws.
	 */
	private Tournament.Type[] types;

	@Inject
	public GetTournamentsTask(TournamentsApi api) {
		this.api = api;
	}

	public GetTournamentsTask withParams(long categoryId, Tournament.Type... types) {
		this.categoryId = categoryId;
		this.types = types;
		return this;
	}

	@Override
	protected Event buildEvent() {
		return new Event(types);
	}

	@Override
	public TournamentGroups run(TaskContext context) throws Exception {
		TournamentGroups groups;
		if (types[0].equals(Tournament.Type.POPULAR)) {
			// runBlocking holds the calling thread until the suspend call returns, handing it the
			// coroutine continuation; in this branch every type after POPULAR is ignored.
			List<? extends Tournament> tournaments = BuildersKt.<List<? extends Tournament>>runBlocking(EmptyCoroutineContext.INSTANCE,
					(scope, continuation) -> api.getPopular(categoryId, continuation));
			if (tournaments == null) {
				groups = null;
			} else {
				groups = new TournamentGroups();
				groups.put(Tournament.Type.POPULAR, new ArrayList<>(tournaments));
			}
		} else {
			groups = getAll(types);
		}
		return groups;
	}

	private TournamentGroups getAll(Tournament.Type... types) throws Exception {
		TournamentGroups groups;
		List<? extends Tournament> response = BuildersKt.<List<? extends Tournament>>runBlocking(EmptyCoroutineContext.INSTANCE,
				(scope, continuation) -> api.getAll(categoryId, continuation));
		// A null response gives a null result rather than empty groups.
		if (response == null) {
			groups = null;
		} else {
			List<? extends Tournament> tournaments = response;
			groups = new TournamentGroups();
			// Each requested type gets its own list, empty when nothing matches: for types X and Y
			// and a response typed X, Z, X, the groups are X with two tournaments and Y with none,
			// and the Z tournament is dropped.
			for (Tournament.Type typeToAdd : types) {
				List<Tournament> tournamentsToAdd = new ArrayList<Tournament>();
				for (Tournament t : tournaments) {
					Tournament.Type tType = Tournament.Type.forId(t.getTypeId());
					if (typeToAdd.equals(tType)) {
						tournamentsToAdd.add(t);
					}
				}
				groups.put(typeToAdd, tournamentsToAdd);
			}
		}
		return groups;
	}

	public static class Event extends BaseEvent<TournamentGroups> {
		private Tournament.Type[] types;

		public Event(Tournament.Type[] types) {
			this.types = types;
		}

		public Tournament.Type[] getTypes() {
			return types;
		}
	}
}
