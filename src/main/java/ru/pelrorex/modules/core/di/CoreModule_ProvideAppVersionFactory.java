/*
 * Supplies the Integer app-version binding by passing an ApplicationConfig to provideAppVersion on
 * the stored CoreModule instance, with a not-null check on the boxed result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

/**
 * Dagger factory for CoreModule.provideAppVersion; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideAppVersionFactory implements Factory<Integer> {
  private final CoreModule module;

  private final Provider<ApplicationConfig> configProvider;

  public CoreModule_ProvideAppVersionFactory(
      CoreModule module, Provider<ApplicationConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Integer get() {
    // The ApplicationConfig is fetched again on every call before the module computes the version.
    return provideAppVersion(module, configProvider.get());
  }

  public static CoreModule_ProvideAppVersionFactory create(
      CoreModule module, Provider<ApplicationConfig> configProvider) {
    return new CoreModule_ProvideAppVersionFactory(module, configProvider);
  }

  public static Integer provideAppVersion(CoreModule instance, ApplicationConfig config) {
    // Because the value is a boxed Integer, a null from the module fails here with
    // NullPointerException rather than later, when a consumer unboxes it.
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersion(config));
  }
}
