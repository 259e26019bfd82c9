/*
 * Builds the settings sidebar item adapter factory from AppModule, using a MainRouter and a
 * NewPushSettingsOnboarding. get() resolves both from their providers on every call and hands them
 * to the static provide method. That method calls the module and throws if it returns null.
 * create() is a static alias for the constructor, which only stores the module and providers.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.push.NewPushSettingsOnboarding;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

public final class AppModule_ProvideSettingsSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  private final Provider<MainRouter> routerProvider;

  private final Provider<NewPushSettingsOnboarding> pushSettingsOnboardingProvider;

  public AppModule_ProvideSettingsSidebarAdapterFactoryFactory(AppModule module,
      Provider<MainRouter> routerProvider,
      Provider<NewPushSettingsOnboarding> pushSettingsOnboardingProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.pushSettingsOnboardingProvider = pushSettingsOnboardingProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Each call takes a fresh result from the module method, so whether instances are shared
    // depends only on how the module and the providers are scoped.
    return provideSettingsSidebarAdapterFactory(module, routerProvider.get(), pushSettingsOnboardingProvider.get());
  }

  public static AppModule_ProvideSettingsSidebarAdapterFactoryFactory create(
      AppModule module, Provider<MainRouter> routerProvider,
      Provider<NewPushSettingsOnboarding> pushSettingsOnboardingProvider) {
    return new AppModule_ProvideSettingsSidebarAdapterFactoryFactory(module, routerProvider, pushSettingsOnboardingProvider);
  }

  public static ISidebarItemAdapterFactory provideSettingsSidebarAdapterFactory(AppModule instance,
      MainRouter router, NewPushSettingsOnboarding pushSettingsOnboarding) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsSidebarAdapterFactory(router, pushSettingsOnboarding));
  }
}
