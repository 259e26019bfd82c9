/*
 * Supplies MatchCenterDelegate instances for dependency injection from six providers. Each get
 * call pulls a fresh value from every provider and builds a new delegate. As a result, each
 * delegate reads the ad setting from ShowAdHolder at its own construction and owns its own banner,
 * adapter and list state.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.match.ui.util.ImageLoader;

public final class MatchCenterDelegate_Factory implements Factory<MatchCenterDelegate> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<FavoritesTaskManager> favManagerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ShowAdHolder> showAdHolderProvider;
  private final Provider<IConfig> configProvider;

  public MatchCenterDelegate_Factory(
      Provider<Resources> resourcesProvider, Provider<FavoritesTaskManager> favManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider, Provider<ShowAdHolder> showAdHolderProvider, Provider<IConfig> configProvider) {
    // These null checks run only with assertions enabled; without them a null provider is stored
    // and fails when get calls it.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert showAdHolderProvider != null;
    this.showAdHolderProvider = showAdHolderProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public MatchCenterDelegate get() {
    // The arguments follow the constructor's order: resources, favorites manager, image loader,
    // analytics, ad holder, config.
    return new MatchCenterDelegate(
        resourcesProvider.get(), favManagerProvider.get(), imageLoaderProvider.get(), analyticsProvider.get(), showAdHolderProvider.get(), configProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling any of them.
   */
  public static Factory<MatchCenterDelegate> create(
      Provider<Resources> resourcesProvider, Provider<FavoritesTaskManager> favManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider, Provider<ShowAdHolder> showAdHolderProvider, Provider<IConfig> configProvider) {
    return new MatchCenterDelegate_Factory(
        resourcesProvider, favManagerProvider, imageLoaderProvider, analyticsProvider, showAdHolderProvider, configProvider);
  }
}
