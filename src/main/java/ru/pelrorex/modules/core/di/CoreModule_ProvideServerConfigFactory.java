/*
 * Builds the ServerConfig from a BookmakerAgeRepository and a GeoRepository, each pulled from its
 * provider inside get() and passed to CoreModule.provideServerConfig. Both providers are read on
 * every get() call, so the factory itself holds no config, and whether the config is shared
 * depends on the providers and the module. Arguments are evaluated left to right, so the bookmaker
 * age repository is obtained before the geo repository.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.ServerConfig;
import ru.pelrorex.modules.core.repositories.BookmakerAgeRepository;
import ru.pelrorex.modules.core.repositories.GeoRepository;

public final class CoreModule_ProvideServerConfigFactory implements Factory<ServerConfig> {
  private final CoreModule module;

  private final Provider<BookmakerAgeRepository> bookmakerAgeRepositoryProvider;

  private final Provider<GeoRepository> geoRepositoryProvider;

  public CoreModule_ProvideServerConfigFactory(CoreModule module,
      Provider<BookmakerAgeRepository> bookmakerAgeRepositoryProvider,
      Provider<GeoRepository> geoRepositoryProvider) {
    this.module = module;
    this.bookmakerAgeRepositoryProvider = bookmakerAgeRepositoryProvider;
    this.geoRepositoryProvider = geoRepositoryProvider;
  }

  @Override 
  public ServerConfig get() {
    return provideServerConfig(module, bookmakerAgeRepositoryProvider.get(), geoRepositoryProvider.get());
  }

  public static CoreModule_ProvideServerConfigFactory create(CoreModule module,
      Provider<BookmakerAgeRepository> bookmakerAgeRepositoryProvider,
      Provider<GeoRepository> geoRepositoryProvider) {
    return new CoreModule_ProvideServerConfigFactory(module, bookmakerAgeRepositoryProvider, geoRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so a ServerConfig consumer never
   * sees null.
   */
  public static ServerConfig provideServerConfig(CoreModule instance,
      BookmakerAgeRepository bookmakerAgeRepository, GeoRepository geoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideServerConfig(bookmakerAgeRepository, geoRepository));
  }
}
