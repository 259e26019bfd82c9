/*
 * Creates a LoadVideosTask on each get call. The constructor receives the current VideoApi and
 * VideoBuilder from their providers, and then the members injector fills any injected fields. The
 * assertions reject null dependencies only when the JVM runs with assertions enabled.
 */
package ru.pelrorex.task.video;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.VideoApi;
import ru.pelrorex.ui.builders.video.VideoBuilder;

public final class LoadVideosTask_Factory implements Factory<LoadVideosTask> {
  private final MembersInjector<LoadVideosTask> membersInjector;
  private final Provider<VideoApi> apiProvider;
  private final Provider<VideoBuilder> videoBuilderProvider;

  public LoadVideosTask_Factory(
      MembersInjector<LoadVideosTask> membersInjector,
      Provider<VideoApi> apiProvider,
      Provider<VideoBuilder> videoBuilderProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert videoBuilderProvider != null;
    this.videoBuilderProvider = videoBuilderProvider;
  }

  @Override
  public LoadVideosTask get() {    
    LoadVideosTask instance = new LoadVideosTask(
        apiProvider.get(), videoBuilderProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoadVideosTask> create(
      MembersInjector<LoadVideosTask> membersInjector,
      Provider<VideoApi> apiProvider,
      Provider<VideoBuilder> videoBuilderProvider) {    
    return new LoadVideosTask_Factory(membersInjector, apiProvider, videoBuilderProvider);
  }
}
