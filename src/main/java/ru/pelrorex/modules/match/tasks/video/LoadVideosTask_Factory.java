/*
 * Creates LoadVideosTask instances for dependency injection: get() builds the task with a
 * MatchVideoApi and a VideoBuilder taken from their providers, then hands it to the members
 * injector. create is a static entry point taking the same three dependencies.
 */
package ru.pelrorex.modules.match.tasks.video;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchVideoApi;
import ru.pelrorex.modules.match.ui.builders.VideoBuilder;

public final class LoadVideosTask_Factory implements Factory<LoadVideosTask> {
  private final MembersInjector<LoadVideosTask> loadVideosTaskMembersInjector;
  private final Provider<MatchVideoApi> apiProvider;
  private final Provider<VideoBuilder> videoBuilderProvider;

  public LoadVideosTask_Factory(
      MembersInjector<LoadVideosTask> loadVideosTaskMembersInjector,
      Provider<MatchVideoApi> apiProvider,
      Provider<VideoBuilder> videoBuilderProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise null providers pass
    // through silently.
    assert loadVideosTaskMembersInjector != null;
    this.loadVideosTaskMembersInjector = loadVideosTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert videoBuilderProvider != null;
    this.videoBuilderProvider = videoBuilderProvider;
  }

  @Override
  public LoadVideosTask get() {  
    // Constructor injection happens first, then members injection runs on the finished object, so
    // injected fields and methods see a fully constructed task.
    return MembersInjectors.injectMembers(loadVideosTaskMembersInjector, new LoadVideosTask(apiProvider.get(), videoBuilderProvider.get()));
  }

  public static Factory<LoadVideosTask> create(
      MembersInjector<LoadVideosTask> loadVideosTaskMembersInjector,
      Provider<MatchVideoApi> apiProvider,
      Provider<VideoBuilder> videoBuilderProvider) {  
    return new LoadVideosTask_Factory(loadVideosTaskMembersInjector, apiProvider, videoBuilderProvider);
  }
}
