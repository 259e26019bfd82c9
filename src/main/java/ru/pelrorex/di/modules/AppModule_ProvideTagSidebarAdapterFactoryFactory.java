/*
 * Dagger Factory that builds the tag sidebar ISidebarItemAdapterFactory from a TagRepository, a
 * MainRouter and a WorldCupRemoteConfig. get() resolves all three from their providers on every
 * call, in the order repository, router, config, and passes them with the module to
 * provideTagSidebarAdapterFactory. The module and the providers are fixed once in the constructor,
 * and create() is a static shortcut to it.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.match.repository.TagRepository;
import ru.pelrorex.modules.worldcup.config.remoteconfig.WorldCupRemoteConfig;

public final class AppModule_ProvideTagSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<WorldCupRemoteConfig> worldCupRemoteConfigProvider;

  public AppModule_ProvideTagSidebarAdapterFactoryFactory(AppModule module,
      Provider<TagRepository> tagRepositoryProvider, Provider<MainRouter> routerProvider,
      Provider<WorldCupRemoteConfig> worldCupRemoteConfigProvider) {
    this.module = module;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.routerProvider = routerProvider;
    this.worldCupRemoteConfigProvider = worldCupRemoteConfigProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Each provider is called once per get(), so a dependency whose provider is not scoped gives a
    // new object to every adapter factory built here.
    return provideTagSidebarAdapterFactory(module, tagRepositoryProvider.get(), routerProvider.get(), worldCupRemoteConfigProvider.get());
  }

  public static AppModule_ProvideTagSidebarAdapterFactoryFactory create(AppModule module,
      Provider<TagRepository> tagRepositoryProvider, Provider<MainRouter> routerProvider,
      Provider<WorldCupRemoteConfig> worldCupRemoteConfigProvider) {
    return new AppModule_ProvideTagSidebarAdapterFactoryFactory(module, tagRepositoryProvider, routerProvider, worldCupRemoteConfigProvider);
  }

  public static ISidebarItemAdapterFactory provideTagSidebarAdapterFactory(AppModule instance,
      TagRepository tagRepository, MainRouter router, WorldCupRemoteConfig worldCupRemoteConfig) {
    // Throws a NullPointerException if the module method returns null, so the sidebar never
    // receives a null adapter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideTagSidebarAdapterFactory(tagRepository, router, worldCupRemoteConfig));
  }
}
