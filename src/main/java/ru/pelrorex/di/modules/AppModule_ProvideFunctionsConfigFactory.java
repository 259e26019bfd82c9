package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.app.FunctionsConfig;

/**
 * Dagger factory for AppModule.provideFunctionsConfig; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideFunctionsConfigFactory implements Factory<FunctionsConfig> {
  private final AppModule module;

  public AppModule_ProvideFunctionsConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FunctionsConfig get() {
    return provideFunctionsConfig(module);
  }

  public static AppModule_ProvideFunctionsConfigFactory create(AppModule module) {
    return new AppModule_ProvideFunctionsConfigFactory(module);
  }

  public static FunctionsConfig provideFunctionsConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFunctionsConfig());
  }
}
