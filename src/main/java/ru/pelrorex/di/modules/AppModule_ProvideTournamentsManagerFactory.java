/*
 * Supplies a TournamentsManager to the Dagger graph by calling AppModule.provideTournamentsManager
 * with an Injector taken from injectorProvider. The instance method get and the static
 * provideTournamentsManager both end in the same module call, so a component can use either path:
 * hold this factory as a provider, or call the static method with values it already has.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.cache.TournamentsManager;
import ru.pelrorex.modules.core.di.Injector;

/**
 * Dagger factory for AppModule.provideTournamentsManager; each get() asks the providers again, so
 * it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideTournamentsManagerFactory implements Factory<TournamentsManager> {
  private final AppModule module;

  private final Provider<Injector> injectorProvider;

  public AppModule_ProvideTournamentsManagerFactory(
      AppModule module, Provider<Injector> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public TournamentsManager get() {
    return provideTournamentsManager(module, injectorProvider.get());
  }

  public static AppModule_ProvideTournamentsManagerFactory create(
      AppModule module, Provider<Injector> injectorProvider) {
    return new AppModule_ProvideTournamentsManagerFactory(module, injectorProvider);
  }

  public static TournamentsManager provideTournamentsManager(
      AppModule instance, Injector injector) {
    // checkNotNullFromProvides throws if the module method returns null, so no null
    // TournamentsManager reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentsManager(injector));
  }
}
