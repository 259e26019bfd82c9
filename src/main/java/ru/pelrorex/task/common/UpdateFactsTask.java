/*
 * Refreshes stored facts from FactApi at most once a week. run compares the saved facts_time stamp
 * to now and calls updateFacts only when more than a week has passed. updateFacts saves a
 * non-empty array and then re-stamps. The task implements ITask directly with empty callbacks, so
 * it reports nothing.
 */
package ru.pelrorex.task.common;

import javax.inject.Inject;

import retrofit2.Call;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.FactApi;
import ru.pelrorex.api.model.Fact;
import ru.pelrorex.domain.manager.FactManager;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.PreferencesAdapter;
import ru.pelrorex.util.CollectionUtils;

public class UpdateFactsTask implements ITask {
    private final FactApi api;
    private final FactManager manager;
    private final PreferencesAdapter prefs;

    @Inject
    public UpdateFactsTask(FactApi api, FactManager manager, AppPreferences prefs) {
        this.api = api;
        this.manager = manager;
        this.prefs = prefs.getAdapter();
    }

    @Override
    public Object run(TaskContext context) throws Exception {
        long time = prefs.get("facts_time", 0L);
        long now = System.currentTimeMillis();
        // 7*24*60*60*1000 = 604,800,000 ms; a missing stamp reads as 0, so the first run updates.
        long weekMs = 7 * 24 * 60 * 60 * 1000L;

        if (now - time > weekMs) {
            updateFacts();
        }

        return null;
    }

    @Override
    public void onSuccess(TaskContext context, Object result) {}

    @Override
    public void onFailure(TaskContext context, Throwable t) {}

    private void updateFacts() throws Exception {
        Call<Fact[]> call = api.getRandom();
        Fact[] facts = ApiHelper.execute(call);

        // An empty result leaves the stamp unchanged, so the next run tries again.
        if (CollectionUtils.isEmpty(facts) == false) {
            manager.save(facts);
            prefs.put("facts_time", System.currentTimeMillis());
        }
    }
}
