/*
 * Creates PollSelectionTask instances for dependency injection. Each get call takes a FeedApi from
 * the provider, constructs a new task with it, and passes that task through the members injector.
 * The static create method simply calls the constructor.
 */
package ru.pelrorex.modules.feed.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;

public final class PollSelectionTask_Factory implements Factory<PollSelectionTask> {

    private final MembersInjector<PollSelectionTask> pollSelectionTaskMembersInjector;

    private final Provider<FeedApi> apiProvider;

    public PollSelectionTask_Factory(MembersInjector<PollSelectionTask> pollSelectionTaskMembersInjector,
            Provider<FeedApi> apiProvider) {
        // These asserts run only with JVM assertions on. Without them, nulls are stored and fail
        // later in get.
        assert pollSelectionTaskMembersInjector != null;
        this.pollSelectionTaskMembersInjector = pollSelectionTaskMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public PollSelectionTask get() {
        // Every call yields a separate task, so poll ids set on one task are never shared with
        // another.
        return MembersInjectors.injectMembers(
                pollSelectionTaskMembersInjector,
                new PollSelectionTask(apiProvider.get()));
    }

    public static Factory<PollSelectionTask> create(
            MembersInjector<PollSelectionTask> pollSelectionTaskMembersInjector,
            Provider<FeedApi> apiProvider) {
        return new PollSelectionTask_Factory(pollSelectionTaskMembersInjector, apiProvider);
    }
}
