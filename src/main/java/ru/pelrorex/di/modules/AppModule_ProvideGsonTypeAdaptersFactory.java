package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.api.util.IGsonTypeAdepters;

/**
 * Dagger factory for AppModule.provideGsonTypeAdapters; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideGsonTypeAdaptersFactory implements Factory<IGsonTypeAdepters> {
  private final AppModule module;

  public AppModule_ProvideGsonTypeAdaptersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IGsonTypeAdepters get() {
    return provideGsonTypeAdapters(module);
  }

  public static AppModule_ProvideGsonTypeAdaptersFactory create(AppModule module) {
    return new AppModule_ProvideGsonTypeAdaptersFactory(module);
  }

  public static IGsonTypeAdepters provideGsonTypeAdapters(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonTypeAdapters());
  }
}
