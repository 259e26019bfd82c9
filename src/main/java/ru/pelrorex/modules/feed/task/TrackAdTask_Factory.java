/*
 * Creates TrackAdTask instances for dependency injection. Each get call takes a FeedApi from the
 * provider, constructs a new task with it, and passes the task through the members injector before
 * returning it. The static create method only wraps the constructor.
 */
package ru.pelrorex.modules.feed.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;

public final class TrackAdTask_Factory implements Factory<TrackAdTask> {

    private final MembersInjector<TrackAdTask> trackAdTaskMembersInjector;

    private final Provider<FeedApi> apiProvider;

    public TrackAdTask_Factory(MembersInjector<TrackAdTask> trackAdTaskMembersInjector,
            Provider<FeedApi> apiProvider) {
        // With assertions off, these checks do nothing and a null provider fails on the first get.
        assert trackAdTaskMembersInjector != null;
        this.trackAdTaskMembersInjector = trackAdTaskMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public TrackAdTask get() {
        // A separate task per call keeps each stored ad URL apart.
        return MembersInjectors.injectMembers(
                trackAdTaskMembersInjector, new TrackAdTask(apiProvider.get()));
    }

    public static Factory<TrackAdTask> create(
            MembersInjector<TrackAdTask> trackAdTaskMembersInjector,
            Provider<FeedApi> apiProvider) {
        return new TrackAdTask_Factory(trackAdTaskMembersInjector, apiProvider);
    }
}
