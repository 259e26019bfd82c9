/*
 * A Dagger Factory for LiveMessageBuilder. Each get() builds a new instance, resolving the
 * executor and content builder immediately.
 */
package ru.pelrorex.ui.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.match.LoadLiveVideosTask;

public final class LiveMessageBuilder_Factory implements Factory<LiveMessageBuilder> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<LiveMessageContentBuilder> contentBuilderProvider;

  private final Provider<LoadLiveVideosTask> liveVideoProvider;

  public LiveMessageBuilder_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<LiveMessageContentBuilder> contentBuilderProvider,
      Provider<LoadLiveVideosTask> liveVideoProvider) {
    // These null checks fire only when JVM assertions are enabled.
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert contentBuilderProvider != null;
    this.contentBuilderProvider = contentBuilderProvider;
    assert liveVideoProvider != null;
    this.liveVideoProvider = liveVideoProvider;
  }

  @Override
  public LiveMessageBuilder get() {
    // The video task provider is passed through unresolved, because LiveMessageBuilder asks it for
    // a new LoadLiveVideosTask on each build that finds videos.
    return new LiveMessageBuilder(
        taskExecutorProvider.get(), contentBuilderProvider.get(), liveVideoProvider);
  }

  /**
   * Static creation method that mirrors the constructor's three providers.
   */
  public static Factory<LiveMessageBuilder> create(Provider<TaskExecutor> taskExecutorProvider,
      Provider<LiveMessageContentBuilder> contentBuilderProvider,
      Provider<LoadLiveVideosTask> liveVideoProvider) {
    return new LiveMessageBuilder_Factory(
        taskExecutorProvider, contentBuilderProvider, liveVideoProvider);
  }
}
