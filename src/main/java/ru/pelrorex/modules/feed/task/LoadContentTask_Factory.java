/*
 * Creates LoadContentTask instances for dependency injection. Each get call asks both providers
 * for an instance, passes them to the task constructor in its parameter order (API first, content
 * builder second), and then passes the new task through the members injector. The static create
 * method only forwards its arguments to the constructor.
 */
package ru.pelrorex.modules.feed.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.ui.builders.FeedContentBuilder;

public final class LoadContentTask_Factory implements Factory<LoadContentTask> {

    private final MembersInjector<LoadContentTask> loadContentTaskMembersInjector;

    private final Provider<FeedApi> apiProvider;

    private final Provider<FeedContentBuilder> contentItemBuilderProvider;

    public LoadContentTask_Factory(MembersInjector<LoadContentTask> loadContentTaskMembersInjector,
            Provider<FeedApi> apiProvider,
            Provider<FeedContentBuilder> contentItemBuilderProvider) {
        // These null checks only take effect with JVM assertions on. Without them, a missing
        // provider surfaces as an exception on the first get call.
        assert loadContentTaskMembersInjector != null;
        this.loadContentTaskMembersInjector = loadContentTaskMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contentItemBuilderProvider != null;
        this.contentItemBuilderProvider = contentItemBuilderProvider;
    }

    @Override
    public LoadContentTask get() {
        // Both providers are queried on every call, so each task receives whatever instance a
        // provider returns at that moment.
        return MembersInjectors.injectMembers(
                loadContentTaskMembersInjector,
                new LoadContentTask(apiProvider.get(), contentItemBuilderProvider.get()));
    }

    /**
     * Arguments must follow the same order as the constructor: injector, API provider, builder
     * provider.
     */
    public static Factory<LoadContentTask> create(
            MembersInjector<LoadContentTask> loadContentTaskMembersInjector,
            Provider<FeedApi> apiProvider,
            Provider<FeedContentBuilder> contentItemBuilderProvider) {
        return new LoadContentTask_Factory(
                loadContentTaskMembersInjector, apiProvider, contentItemBuilderProvider);
    }
}
