/*
 * Creates BuildContentTask instances for dependency injection. Each get call takes a
 * FeedContentBuilder from the provider, constructs a new task with it, and then passes the task
 * through the members injector before returning it. The static create method only wraps the
 * constructor.
 */
package ru.pelrorex.modules.feed.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.ui.builders.FeedContentBuilder;

public final class BuildContentTask_Factory implements Factory<BuildContentTask> {

    private final MembersInjector<BuildContentTask> buildContentTaskMembersInjector;

    private final Provider<FeedContentBuilder> contentItemBuilderProvider;

    public BuildContentTask_Factory(MembersInjector<BuildContentTask> buildContentTaskMembersInjector,
            Provider<FeedContentBuilder> contentItemBuilderProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored here and fails later, inside get.
        assert buildContentTaskMembersInjector != null;
        this.buildContentTaskMembersInjector = buildContentTaskMembersInjector;
        assert contentItemBuilderProvider != null;
        this.contentItemBuilderProvider = contentItemBuilderProvider;
    }

    @Override
    public BuildContentTask get() {
        // A new task is built on every call, so params set through withParams on one instance
        // never reach another caller's task.
        return MembersInjectors.injectMembers(
                buildContentTaskMembersInjector,
                new BuildContentTask(contentItemBuilderProvider.get()));
    }

    public static Factory<BuildContentTask> create(
            MembersInjector<BuildContentTask> buildContentTaskMembersInjector,
            Provider<FeedContentBuilder> contentItemBuilderProvider) {
        return new BuildContentTask_Factory(buildContentTaskMembersInjector, contentItemBuilderProvider);
    }
}
