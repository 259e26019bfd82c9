/*
 * Binds ISidebarItemAdapterFactory in the Dagger graph to whatever
 * AppModule.provideTournamentsSidebarItemAdapterFactory builds from a
 * TournamentsSidebarAdapter.Factory. adapterProvider supplies that assisted factory, for example
 * the provider that TournamentsSidebarAdapter_Factory_Impl.create returns. The static method lets
 * a component skip this object and pass an adapter factory it already holds.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.etalon_sport.sidebar.TournamentsSidebarAdapter;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;

/**
 * Dagger factory for AppModule.provideTournamentsSidebarItemAdapterFactory; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideTournamentsSidebarItemAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  /**
   * This is typed to the assisted-injection interface, not to a built adapter, so the module gets
   * a way to build an adapter later for each SidebarItemConfig and CoroutineScope.
   */
  private final Provider<TournamentsSidebarAdapter.Factory> adapterProvider;

  public AppModule_ProvideTournamentsSidebarItemAdapterFactoryFactory(
      AppModule module, Provider<TournamentsSidebarAdapter.Factory> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // The adapter factory is fetched first, so a failure in that provider surfaces before
    // AppModule is called.
    return provideTournamentsSidebarItemAdapterFactory(module, adapterProvider.get());
  }

  public static AppModule_ProvideTournamentsSidebarItemAdapterFactoryFactory create(
      AppModule module, Provider<TournamentsSidebarAdapter.Factory> adapterProvider) {
    return new AppModule_ProvideTournamentsSidebarItemAdapterFactoryFactory(
        module, adapterProvider);
  }

  public static ISidebarItemAdapterFactory provideTournamentsSidebarItemAdapterFactory(
      AppModule instance, TournamentsSidebarAdapter.Factory adapter) {
    // A null from the module method throws here instead of being handed on as the sidebar item
    // adapter factory.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTournamentsSidebarItemAdapterFactory(adapter));
  }
}
