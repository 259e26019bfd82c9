/*
 * Produces an IRemoteConfigInitializer for sidebar news through
 * AppModule.provideSidebarNewsRemoteConfigInitializer, which takes no arguments. get() simply
 * calls the static provide method with the stored module, which null-checks the result.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for AppModule.provideSidebarNewsRemoteConfigInitializer; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideSidebarNewsRemoteConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  /**
   * The module is the only state, because this binding depends on nothing else in the graph.
   */
  private final AppModule module;

  public AppModule_ProvideSidebarNewsRemoteConfigInitializerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideSidebarNewsRemoteConfigInitializer(module);
  }

  public static AppModule_ProvideSidebarNewsRemoteConfigInitializerFactory create(AppModule module) {
    return new AppModule_ProvideSidebarNewsRemoteConfigInitializerFactory(module);
  }

  public static IRemoteConfigInitializer provideSidebarNewsRemoteConfigInitializer(AppModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null to the code that uses the initializer.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSidebarNewsRemoteConfigInitializer());
  }
}
