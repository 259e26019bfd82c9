package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

/**
 * Dagger factory for AppModule.provideApplicationConfig; each get() asks the providers again, so
 * it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideApplicationConfigFactory implements Factory<ApplicationConfig> {
  private final AppModule module;

  public AppModule_ProvideApplicationConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationConfig get() {
    return provideApplicationConfig(module);
  }

  public static AppModule_ProvideApplicationConfigFactory create(AppModule module) {
    return new AppModule_ProvideApplicationConfigFactory(module);
  }

  public static ApplicationConfig provideApplicationConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationConfig());
  }
}
