/*
 * Dagger factory that constructs a LoadLiveVideosTask on each get call, using a RuTubeThumbLoader
 * and an ILocaleHolder from their providers, and then runs the members injector on it. The
 * returned task has no URLs yet, so callers must still call withParams before it runs.
 */
package ru.pelrorex.modules.match.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.match.util.RuTubeThumbLoader;

public final class LoadLiveVideosTask_Factory implements Factory<LoadLiveVideosTask> {
  private final MembersInjector<LoadLiveVideosTask> loadLiveVideosTaskMembersInjector;
  private final Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider;
  private final Provider<ILocaleHolder> localeHolderProvider;

  public LoadLiveVideosTask_Factory(
      MembersInjector<LoadLiveVideosTask> loadLiveVideosTaskMembersInjector,
      Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    // These null checks take effect only with assertions enabled.
    assert loadLiveVideosTaskMembersInjector != null;
    this.loadLiveVideosTaskMembersInjector = loadLiveVideosTaskMembersInjector;
    assert rutubeThumbLoaderProvider != null;
    this.rutubeThumbLoaderProvider = rutubeThumbLoaderProvider;
    assert localeHolderProvider != null;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public LoadLiveVideosTask get() {
    // Each call builds a fresh task, so URLs set on one instance do not carry over to another.
    return MembersInjectors.injectMembers(
        loadLiveVideosTaskMembersInjector,
        new LoadLiveVideosTask(rutubeThumbLoaderProvider.get(), localeHolderProvider.get()));
  }

  /**
   * Static helper that wraps the three providers and goes through the same constructor checks.
   */
  public static Factory<LoadLiveVideosTask> create(
      MembersInjector<LoadLiveVideosTask> loadLiveVideosTaskMembersInjector,
      Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    return new LoadLiveVideosTask_Factory(
        loadLiveVideosTaskMembersInjector, rutubeThumbLoaderProvider, localeHolderProvider);
  }
}
