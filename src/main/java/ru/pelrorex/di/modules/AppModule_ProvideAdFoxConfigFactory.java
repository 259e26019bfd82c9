package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.app.AdFoxConfig;

/**
 * Dagger factory for AppModule.provideAdFoxConfig; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideAdFoxConfigFactory implements Factory<AdFoxConfig> {
  private final AppModule module;

  public AppModule_ProvideAdFoxConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdFoxConfig get() {
    return provideAdFoxConfig(module);
  }

  public static AppModule_ProvideAdFoxConfigFactory create(AppModule module) {
    return new AppModule_ProvideAdFoxConfigFactory(module);
  }

  public static AdFoxConfig provideAdFoxConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdFoxConfig());
  }
}
