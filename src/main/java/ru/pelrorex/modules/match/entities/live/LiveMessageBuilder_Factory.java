/*
 * Factory that builds a LiveMessageBuilder from three providers. create wraps the providers in a
 * new factory. Each get call resolves the executor and content builder providers and constructs a
 * new LiveMessageBuilder.
 */
package ru.pelrorex.modules.match.entities.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.match.entities.live.content.LiveMessageContentBuilder;
import ru.pelrorex.modules.match.tasks.LoadLiveVideosTask;

public final class LiveMessageBuilder_Factory implements Factory<LiveMessageBuilder> {

    private final Provider<TaskExecutor> taskExecutorProvider;
    private final Provider<LiveMessageContentBuilder> contentBuilderProvider;
    private final Provider<LoadLiveVideosTask> liveVideoProvider;

    public LiveMessageBuilder_Factory(Provider<TaskExecutor> taskExecutorProvider, Provider<LiveMessageContentBuilder> contentBuilderProvider,
                                      Provider<LoadLiveVideosTask> liveVideoProvider) {
        // These checks take effect only when JVM assertions are enabled.
        assert taskExecutorProvider != null;
        this.taskExecutorProvider = taskExecutorProvider;
        assert contentBuilderProvider != null;
        this.contentBuilderProvider = contentBuilderProvider;
        assert liveVideoProvider != null;
        this.liveVideoProvider = liveVideoProvider;
    }

    @Override
    public LiveMessageBuilder get() {
        // The task provider itself is passed on, not a resolved task, because the constructor
        // takes a Provider and asks it for tasks later.
        return new LiveMessageBuilder(
                taskExecutorProvider.get(),
                contentBuilderProvider.get(),
                liveVideoProvider
        );
    }

    /**
     * Static shortcut equivalent to calling the constructor with the same three providers.
     */
    public static Factory<LiveMessageBuilder> create(Provider<TaskExecutor> taskExecutorProvider,
                                                     Provider<LiveMessageContentBuilder> contentBuilderProvider,
                                                     Provider<LoadLiveVideosTask> liveVideoProvider) {
        return new LiveMessageBuilder_Factory(taskExecutorProvider, contentBuilderProvider, liveVideoProvider);
    }
}
