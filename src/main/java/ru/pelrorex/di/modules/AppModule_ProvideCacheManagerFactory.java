/*
 * Builds an IInitializationManager by calling AppModule.provideCacheManager with an Injector. The
 * Injector is held as a Provider and resolved only inside get(), so each get() asks the provider
 * again and calls the module again, and nothing is cached in this class. The static
 * provideCacheManager makes the call and throws if the module returns null.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.cache.IInitializationManager;
import ru.pelrorex.modules.core.di.Injector;

public final class AppModule_ProvideCacheManagerFactory implements Factory<IInitializationManager> {
  private final Provider<Injector> injectorProvider;

  private final AppModule instance;

  public AppModule_ProvideCacheManagerFactory(AppModule instance,
      Provider<Injector> injectorProvider) {
    this.injectorProvider = injectorProvider;
    this.instance = instance;
  }

  @Override
  public IInitializationManager get() {
    return provideCacheManager(instance, injectorProvider.get());
  }

  public static AppModule_ProvideCacheManagerFactory create(AppModule instance, Provider<Injector> injectorProvider) {
    return new AppModule_ProvideCacheManagerFactory(instance, injectorProvider);
  }

  public static IInitializationManager provideCacheManager(AppModule instance, Injector injector) {
    return Preconditions.checkNotNull(
        instance.provideCacheManager(injector),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
