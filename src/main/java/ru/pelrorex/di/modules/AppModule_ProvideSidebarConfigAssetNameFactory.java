/*
 * Supplies the String asset name that AppModule.provideSidebarConfigAssetName derives from an
 * ApplicationConfig and a SportEtalonConfig. It takes the same two inputs as
 * AppModule_ProvideIndexFragmentConfigAssetNameFactory but calls a different module method. get()
 * resolves both configs, and the static provide method lets the module choose the name and rejects
 * null.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;

/**
 * Dagger factory for AppModule.provideSidebarConfigAssetName; each get() asks the providers again,
 * so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideSidebarConfigAssetNameFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<ApplicationConfig> configProvider;

  /**
   * Its SportEtalonConfig type is the one AppModule_ProvideSportEtalonConigFactory yields.
   */
  private final Provider<SportEtalonConfig> etalonSportConfigProvider;

  public AppModule_ProvideSidebarConfigAssetNameFactory(
      AppModule module, Provider<ApplicationConfig> configProvider,
      Provider<SportEtalonConfig> etalonSportConfigProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.etalonSportConfigProvider = etalonSportConfigProvider;
  }

  @Override
  public String get() {
    // Left-to-right evaluation resolves ApplicationConfig, then SportEtalonConfig, and only after
    // both does the module method run.
    return provideSidebarConfigAssetName(
        module, configProvider.get(), etalonSportConfigProvider.get());
  }

  public static AppModule_ProvideSidebarConfigAssetNameFactory create(
      AppModule module, Provider<ApplicationConfig> configProvider,
      Provider<SportEtalonConfig> etalonSportConfigProvider) {
    // The argument order must match the constructor, since create passes them straight through.
    return new AppModule_ProvideSidebarConfigAssetNameFactory(
        module, configProvider, etalonSportConfigProvider);
  }

  public static String provideSidebarConfigAssetName(
      AppModule instance, ApplicationConfig config, SportEtalonConfig etalonSportConfig) {
    // A null name from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSidebarConfigAssetName(config, etalonSportConfig));
  }
}
