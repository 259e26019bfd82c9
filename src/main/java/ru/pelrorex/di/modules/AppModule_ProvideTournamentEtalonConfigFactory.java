package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;

/**
 * Dagger factory for AppModule.provideTournamentEtalonConfig; each get() asks the providers again,
 * so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideTournamentEtalonConfigFactory implements Factory<TournamentEtalonConfig> {
  private final AppModule module;

  public AppModule_ProvideTournamentEtalonConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TournamentEtalonConfig get() {
    return provideTournamentEtalonConfig(module);
  }

  public static AppModule_ProvideTournamentEtalonConfigFactory create(AppModule module) {
    return new AppModule_ProvideTournamentEtalonConfigFactory(module);
  }

  public static TournamentEtalonConfig provideTournamentEtalonConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentEtalonConfig());
  }
}
