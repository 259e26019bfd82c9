/*
 * Builds an AppLinkProcessor by fetching ApplicationConfig from its provider and passing it, with
 * the stored CoreModule, to the module's provideAppLinkProcessor. The config is resolved on each
 * get(), not when the factory is built, so calling create() does not force the config to be
 * created.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.AppLinkProcessor;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class CoreModule_ProvideAppLinkProcessorFactory implements Factory<AppLinkProcessor> {
  private final CoreModule module;

  private final Provider<ApplicationConfig> appConfigProvider;

  public CoreModule_ProvideAppLinkProcessorFactory(CoreModule module,
      Provider<ApplicationConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override 
  public AppLinkProcessor get() {
    return provideAppLinkProcessor(module, appConfigProvider.get());
  }

  public static CoreModule_ProvideAppLinkProcessorFactory create(CoreModule module,
      Provider<ApplicationConfig> appConfigProvider) {
    return new CoreModule_ProvideAppLinkProcessorFactory(module, appConfigProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static AppLinkProcessor provideAppLinkProcessor(CoreModule instance,
      ApplicationConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLinkProcessor(appConfig));
  }
}
