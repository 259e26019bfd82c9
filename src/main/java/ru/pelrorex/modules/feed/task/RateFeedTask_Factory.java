/*
 * Creates RateFeedTask instances for dependency injection. Each get call takes a CoreApi from the
 * provider, builds a new task with it, and passes that task through the members injector. The
 * static create method simply calls the constructor.
 */
package ru.pelrorex.modules.feed.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.CoreApi;

public final class RateFeedTask_Factory implements Factory<RateFeedTask> {

    private final MembersInjector<RateFeedTask> rateFeedTaskMembersInjector;

    private final Provider<CoreApi> apiProvider;

    public RateFeedTask_Factory(MembersInjector<RateFeedTask> rateFeedTaskMembersInjector,
            Provider<CoreApi> apiProvider) {
        // The asserts check for null only when JVM assertions are enabled.
        assert rateFeedTaskMembersInjector != null;
        this.rateFeedTaskMembersInjector = rateFeedTaskMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public RateFeedTask get() {
        // A new task per call keeps each rating's params and callback separate.
        return MembersInjectors.injectMembers(
                rateFeedTaskMembersInjector,
                new RateFeedTask(apiProvider.get()));
    }

    public static Factory<RateFeedTask> create(
            MembersInjector<RateFeedTask> rateFeedTaskMembersInjector,
            Provider<CoreApi> apiProvider) {
        return new RateFeedTask_Factory(rateFeedTaskMembersInjector, apiProvider);
    }
}
