/*
 * Dagger factory for LoadLiveVideosTask. Each get call takes a RuTubeThumbLoader from its
 * provider, passes it to the constructor, then runs the members injector on the new task before
 * returning it. create is the static way to build the factory from those two dependencies.
 */
package ru.pelrorex.task.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.ui.builders.video.RuTubeThumbLoader;

public final class LoadLiveVideosTask_Factory implements Factory<LoadLiveVideosTask> {
  private final MembersInjector<LoadLiveVideosTask> membersInjector;
  private final Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider;

  public LoadLiveVideosTask_Factory(
      MembersInjector<LoadLiveVideosTask> membersInjector,
      Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rutubeThumbLoaderProvider != null;
    this.rutubeThumbLoaderProvider = rutubeThumbLoaderProvider;
  }

  @Override
  public LoadLiveVideosTask get() {
    LoadLiveVideosTask instance =
        new LoadLiveVideosTask(rutubeThumbLoaderProvider.get());
    // Runs after the constructor has finished, so nothing it injects is available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoadLiveVideosTask> create(
      MembersInjector<LoadLiveVideosTask> membersInjector,
      Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider) {
    return new LoadLiveVideosTask_Factory(membersInjector, rutubeThumbLoaderProvider);
  }
}
