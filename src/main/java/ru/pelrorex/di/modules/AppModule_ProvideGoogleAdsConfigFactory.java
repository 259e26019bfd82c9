package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.app.GoogleAdsConfig;

/**
 * Dagger factory for AppModule.provideGoogleAdsConfig; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideGoogleAdsConfigFactory implements Factory<GoogleAdsConfig> {
  private final AppModule module;

  public AppModule_ProvideGoogleAdsConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GoogleAdsConfig get() {
    return provideGoogleAdsConfig(module);
  }

  public static AppModule_ProvideGoogleAdsConfigFactory create(AppModule module) {
    return new AppModule_ProvideGoogleAdsConfigFactory(module);
  }

  public static GoogleAdsConfig provideGoogleAdsConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAdsConfig());
  }
}
