/*
 * Turns an already loaded TournamentTable into list items without making any request of its own.
 * withParams stores the table and two layout flags, and run forwards all three to
 * TournamentTableBuilder.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.model.TournamentTable;
import ru.pelrorex.modules.match.ui.builders.TournamentTableBuilder;

public class BuildTableTask extends TaskBase<List<Item>> {

	private final TournamentTableBuilder builder;

	/**
	 * Null until withParams sets it; run passes whatever is stored, so withParams has to come
	 * first.
	 */
	private TournamentTable table;
	private boolean byConference;
	private boolean isWide;

	@Inject
	public BuildTableTask(TournamentTableBuilder builder) {
		this.builder = builder;
	}

	/**
	 * Returns this, so the call can be chained straight onto the injected instance.
	 */
	public BuildTableTask withParams(TournamentTable table, boolean byConference, boolean isWide) {
		this.table = table;
		this.byConference = byConference;
		this.isWide = isWide;
		return this;
	}

	@Override
	protected BaseEvent<List<Item>> buildEvent() {
		return new Event();
	}

	@Override
	public List<Item> run(TaskContext context) throws Exception {
		return builder.build(table, byConference, isWide);
	}

	public static class Event extends BaseEvent<List<Item>> {}
}
