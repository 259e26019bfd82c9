/*
 * Task that fetches random facts from FactApi and stores them through FactManager; it yields no
 * value. Its Event carries no payload.
 */
package ru.pelrorex.modules.match.legacy.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.legacy.api.services.FactApi;
import ru.pelrorex.modules.match.legacy.db.FactManager;
import ru.pelrorex.modules.storage.model.match.Fact;

public class CacheFactsTask extends TaskBase<Void> {
    private final FactApi api;
    private final FactManager manager;

    @Inject
    public CacheFactsTask(FactApi api, FactManager manager) {
        this.api = api;
        this.manager = manager;
    }

    @Override
    protected BaseEvent<Void> buildEvent() {
        return new Event();
    }

    @Override
    public Void run(TaskContext context) throws Exception {
        // Any exception from the request propagates out of run, and nothing is saved in that case.
        Fact[] facts = ApiHelper.execute(api.getRandom());
        // The save happens only when notEmpty reports facts, so an empty response leaves the
        // manager uncalled during this run.
        if (CollectionUtils.notEmpty(facts)) {
            manager.save(facts);
        }
        return null;
    }

    /**
     * A distinct Event subclass, likely so that listeners can tell this task's completion apart
     * from other Void tasks.
     */
    public static final class Event extends BaseEvent<Void> {}
}
