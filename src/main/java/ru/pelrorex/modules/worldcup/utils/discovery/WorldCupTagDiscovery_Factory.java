/*
 * Builds WorldCupTagDiscovery objects for a Dagger graph from four providers: Context,
 * ApplicationConfig, WorldCupRemoteConfig and FavoriteTagsManager. WorldCupTagDiscovery is in turn
 * a constructor or field dependency of the details modifier, the countries view model and the FAB
 * helper, so changes to its constructor ripple into their factories and injectors. get() resolves
 * all four providers per call and newInstance() runs the constructor.
 */
package ru.pelrorex.modules.worldcup.utils.discovery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig;

public final class WorldCupTagDiscovery_Factory implements Factory<WorldCupTagDiscovery> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  /**
   * WorldCupRemoteConfig is also built from an ApplicationConfig, so the discovery receives that
   * config type both directly and through the remote config.
   */
  private final Provider<WorldCupRemoteConfig> remoteConfigProvider;

  private final Provider<FavoriteTagsManager> favTagsManagerProvider;

  public WorldCupTagDiscovery_Factory(Provider<Context> contextProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<WorldCupRemoteConfig> remoteConfigProvider,
      Provider<FavoriteTagsManager> favTagsManagerProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.favTagsManagerProvider = favTagsManagerProvider;
  }

  @Override
  public WorldCupTagDiscovery get() {
    // Each call to get() constructs a new WorldCupTagDiscovery; this factory keeps none of the
    // instances it builds.
    return newInstance(contextProvider.get(), appConfigProvider.get(), remoteConfigProvider.get(), favTagsManagerProvider.get());
  }

  public static WorldCupTagDiscovery_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<WorldCupRemoteConfig> remoteConfigProvider,
      Provider<FavoriteTagsManager> favTagsManagerProvider) {
    return new WorldCupTagDiscovery_Factory(contextProvider, appConfigProvider, remoteConfigProvider, favTagsManagerProvider);
  }

  public static WorldCupTagDiscovery newInstance(Context context, ApplicationConfig appConfig,
      WorldCupRemoteConfig remoteConfig, FavoriteTagsManager favTagsManager) {
    return new WorldCupTagDiscovery(context, appConfig, remoteConfig, favTagsManager);
  }
}
