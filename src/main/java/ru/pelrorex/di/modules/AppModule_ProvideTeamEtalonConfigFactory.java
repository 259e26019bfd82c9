package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;

/**
 * Dagger factory for AppModule.provideTeamEtalonConfig; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideTeamEtalonConfigFactory implements Factory<TeamEtalonConfig> {
  private final AppModule module;

  public AppModule_ProvideTeamEtalonConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TeamEtalonConfig get() {
    return provideTeamEtalonConfig(module);
  }

  public static AppModule_ProvideTeamEtalonConfigFactory create(AppModule module) {
    return new AppModule_ProvideTeamEtalonConfigFactory(module);
  }

  public static TeamEtalonConfig provideTeamEtalonConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTeamEtalonConfig());
  }
}
