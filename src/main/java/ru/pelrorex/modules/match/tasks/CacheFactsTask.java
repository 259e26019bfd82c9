package ru.pelrorex.modules.match.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.services.FactApi;
import ru.pelrorex.modules.match.db.FactManager;
import ru.pelrorex.modules.storage.model.match.Fact;
import ru.pelrorex.modules.utils.CollectionUtils;

/**
 * Fetches a batch of random facts and stores them locally; the completion event carries no result.
 */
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
		Fact[] facts = ApiHelper.execute(api.getRandom());
		// An empty or missing response leaves the stored facts untouched.
		if (CollectionUtils.notEmpty(facts)) {
			manager.save(facts);
		}
		return null;
	}

	public static final class Event extends BaseEvent<Void> {}
}
