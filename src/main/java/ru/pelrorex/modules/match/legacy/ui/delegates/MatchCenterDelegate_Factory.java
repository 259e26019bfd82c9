/*
 * Dagger factory that builds a new MatchCenterDelegate on every get. It holds one provider for
 * each of the six constructor dependencies and resolves all of them at call time. A scoped
 * provider may return a shared instance, while an unscoped one returns a fresh instance each time.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.match.ui.util.ImageLoader;

public final class MatchCenterDelegate_Factory implements Factory<MatchCenterDelegate> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<FavoritesTaskManager> favManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShowAdHolder> showAdHolderProvider;

  private final Provider<ApplicationConfig> configProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * dependencies.
   */
  public MatchCenterDelegate_Factory(Provider<Resources> resourcesProvider,
      Provider<FavoritesTaskManager> favManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<ApplicationConfig> configProvider) {
    this.resourcesProvider = resourcesProvider;
    this.favManagerProvider = favManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.showAdHolderProvider = showAdHolderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MatchCenterDelegate get() {
    // Arguments are passed in the constructor's parameter order: resources, favorites manager,
    // image loader, analytics, ad holder, config. Reordering the parameters requires changing this
    // call to match.
    return new MatchCenterDelegate(resourcesProvider.get(), favManagerProvider.get(), imageLoaderProvider.get(), analyticsProvider.get(), showAdHolderProvider.get(), configProvider.get());
  }

  /**
   * Static entry point that gives the same result as the constructor, typed as the Factory
   * interface.
   */
  public static Factory<MatchCenterDelegate> create(Provider<Resources> resourcesProvider, Provider<FavoritesTaskManager> favManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider, Provider<ShowAdHolder> showAdHolderProvider, Provider<ApplicationConfig> configProvider) {
    return new MatchCenterDelegate_Factory(resourcesProvider, favManagerProvider, imageLoaderProvider, analyticsProvider, showAdHolderProvider, configProvider);
  }
}
