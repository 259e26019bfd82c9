/*
 * Turns an already loaded TournamentTable into display items without a network call: withParams
 * stores the table and two layout flags, and run hands all three to TournamentTableBuilder. The
 * items reach listeners through the task's Event.
 */
package ru.pelrorex.task.tournament;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.model.tournament.TournamentTable;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.TournamentTableBuilder;
import ru.pelrorex.ui.items.Item;

public class BuildTableTask extends TaskBase<List<Item>> {

    public static class Event extends BaseEvent<List<Item>> { }

    private TournamentTable table;
    private boolean byConference;
    private boolean isWide;

    private final TournamentTableBuilder builder;

    @Inject
    public BuildTableTask(TournamentTableBuilder builder) {
        this.builder = builder;
    }

    /**
     * Must be called before run. The table is kept by reference, so changes made to it before run
     * show up in the build.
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
}
