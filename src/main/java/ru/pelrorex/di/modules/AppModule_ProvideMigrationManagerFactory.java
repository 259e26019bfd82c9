/*
 * Provides an IMigrationManager through AppModule.provideMigrationManager, which receives the
 * Injector. get() resolves the Injector from its provider and hands it, together with the stored
 * module, to the static provide method. That method null-checks the manager the module returns.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.tasks.update.IMigrationManager;

/**
 * Dagger factory for AppModule.provideMigrationManager; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideMigrationManagerFactory implements Factory<IMigrationManager> {
  private final AppModule module;

  /**
   * The Injector is obtained only when get() runs, so constructing this Factory does not require
   * one yet.
   */
  private final Provider<Injector> injectorProvider;

  public AppModule_ProvideMigrationManagerFactory(
      AppModule module, Provider<Injector> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public IMigrationManager get() {
    return provideMigrationManager(module, injectorProvider.get());
  }

  public static AppModule_ProvideMigrationManagerFactory create(
      AppModule module, Provider<Injector> injectorProvider) {
    return new AppModule_ProvideMigrationManagerFactory(module, injectorProvider);
  }

  public static IMigrationManager provideMigrationManager(AppModule instance, Injector injector) {
    // The module must return a non-null manager; a null causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationManager(injector));
  }
}
