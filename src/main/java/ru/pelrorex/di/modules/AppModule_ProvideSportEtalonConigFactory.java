package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.app.SportEtalonConfig;

/**
 * Dagger factory for AppModule.provideSportEtalonConig; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideSportEtalonConigFactory implements Factory<SportEtalonConfig> {
  private final AppModule module;

  public AppModule_ProvideSportEtalonConigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SportEtalonConfig get() {
    return provideSportEtalonConig(module);
  }

  public static AppModule_ProvideSportEtalonConigFactory create(AppModule module) {
    return new AppModule_ProvideSportEtalonConigFactory(module);
  }

  public static SportEtalonConfig provideSportEtalonConig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSportEtalonConig());
  }
}
