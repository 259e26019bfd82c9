/*
 * A Dagger factory that builds a MatchCenterDelegate. The constructor stores one provider each for
 * resources, the favourites manager, the image loader and analytics. Every get() call asks each
 * provider for a value and passes the four values, in that order, to a new delegate.
 */
package ru.pelrorex.ui.delegates;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.analytics.Analytics;
import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.ui.glide.ImageLoader;

public final class MatchCenterDelegate_Factory implements Factory<MatchCenterDelegate> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AsyncFavManager> favManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public MatchCenterDelegate_Factory(
      Provider<Resources> resourcesProvider,
      Provider<AsyncFavManager> favManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null provider is
    // accepted here and only fails when get() calls it.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MatchCenterDelegate get() {
    // Each call builds a new delegate. Whether its arguments are shared objects depends on how
    // each provider is scoped.
    return new MatchCenterDelegate(
        resourcesProvider.get(),
        favManagerProvider.get(),
        imageLoaderProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static Factory<MatchCenterDelegate> create(
      Provider<Resources> resourcesProvider,
      Provider<AsyncFavManager> favManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    return new MatchCenterDelegate_Factory(resourcesProvider, favManagerProvider, imageLoaderProvider, analyticsProvider);
  }
}
