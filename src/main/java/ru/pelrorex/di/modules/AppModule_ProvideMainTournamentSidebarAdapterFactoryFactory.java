/*
 * Adapts AppModule.provideMainTournamentSidebarAdapterFactory into a Dagger Factory of
 * ISidebarItemAdapterFactory for the main-tournament sidebar entry. get() resolves a
 * SportMainTournamentSidebarAdapter.Factory and passes it with the stored module to the static
 * provide method. That method calls the module and rejects a null result.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.etalon_sport.sidebar.SportMainTournamentSidebarAdapter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

/**
 * Dagger factory for AppModule.provideMainTournamentSidebarAdapterFactory; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideMainTournamentSidebarAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  /**
   * The adapter factory comes from the etalon_sport package and is resolved lazily, only when
   * get() runs.
   */
  private final Provider<SportMainTournamentSidebarAdapter.Factory> factoryProvider;

  public AppModule_ProvideMainTournamentSidebarAdapterFactoryFactory(
      AppModule module, Provider<SportMainTournamentSidebarAdapter.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    return provideMainTournamentSidebarAdapterFactory(module, factoryProvider.get());
  }

  public static AppModule_ProvideMainTournamentSidebarAdapterFactoryFactory create(
      AppModule module, Provider<SportMainTournamentSidebarAdapter.Factory> factoryProvider) {
    // Gives a static way to build this Factory with exactly the constructor's arguments.
    return new AppModule_ProvideMainTournamentSidebarAdapterFactoryFactory(module, factoryProvider);
  }

  public static ISidebarItemAdapterFactory provideMainTournamentSidebarAdapterFactory(
      AppModule instance, SportMainTournamentSidebarAdapter.Factory factory) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so the
    // sidebar never receives a null adapter factory.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMainTournamentSidebarAdapterFactory(factory));
  }
}
