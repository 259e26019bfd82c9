/*
 * Background task that fetches random facts through the API and stores them with FactManager. It
 * produces no value of its own, and its Event type carries none.
 */
package ru.pelrorex.modules.match.tasks;

import java.util.Arrays;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.services.FactApi;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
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
		Fact[] facts = ApiHelper.execute(api.getRandom());
		if (CollectionUtils.notEmpty(facts)) {
			// runBlocking holds the task thread until the suspending save completes, so run
			// returns only after the facts are stored. When notEmpty rejects the result, nothing
			// is saved.
			BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> manager.save(Arrays.asList(facts), continuation));
		}
		return null;
	}

	public static final class Event extends BaseEvent<Void> {}
}
