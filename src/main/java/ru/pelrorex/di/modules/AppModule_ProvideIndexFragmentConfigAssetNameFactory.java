/*
 * Supplies the String asset name that AppModule.provideIndexFragmentConfigAssetName derives from
 * an ApplicationConfig and a SportEtalonConfig. get() resolves both configs from their providers,
 * then the static provide method passes them to the module and checks the name for null. The
 * SportEtalonConfig input is the type that AppModule_ProvideSportEtalonConigFactory yields.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;

/**
 * Dagger factory for AppModule.provideIndexFragmentConfigAssetName; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideIndexFragmentConfigAssetNameFactory implements Factory<String> {
  private final AppModule module;

  /**
   * Both config providers are consulted again on every get(), so the name is recomputed from their
   * current results each time.
   */
  private final Provider<ApplicationConfig> configProvider;

  private final Provider<SportEtalonConfig> etalonSportConfigProvider;

  public AppModule_ProvideIndexFragmentConfigAssetNameFactory(
      AppModule module, Provider<ApplicationConfig> configProvider,
      Provider<SportEtalonConfig> etalonSportConfigProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.etalonSportConfigProvider = etalonSportConfigProvider;
  }

  @Override
  public String get() {
    // Arguments are evaluated left to right, so ApplicationConfig is resolved before
    // SportEtalonConfig, and both are resolved before the module picks the name.
    return provideIndexFragmentConfigAssetName(
        module, configProvider.get(), etalonSportConfigProvider.get());
  }

  public static AppModule_ProvideIndexFragmentConfigAssetNameFactory create(
      AppModule module, Provider<ApplicationConfig> configProvider,
      Provider<SportEtalonConfig> etalonSportConfigProvider) {
    return new AppModule_ProvideIndexFragmentConfigAssetNameFactory(
        module, configProvider, etalonSportConfigProvider);
  }

  public static String provideIndexFragmentConfigAssetName(
      AppModule instance, ApplicationConfig config, SportEtalonConfig etalonSportConfig) {
    // A null asset name from the module raises a NullPointerException here rather than reaching
    // code that opens the asset.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIndexFragmentConfigAssetName(config, etalonSportConfig));
  }
}
