/*
 * Exposes AppModule.provideCleanUpManager as a Dagger Factory of ICleanUpManager built from an
 * Android Context. get() fetches the Context from its provider and passes it, together with the
 * stored module, to the static provide method. That method null-checks whatever the module
 * returns.
 */
package ru.pelrorex.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.cache.ICleanUpManager;

/**
 * Dagger factory for AppModule.provideCleanUpManager; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideCleanUpManagerFactory implements Factory<ICleanUpManager> {
  private final AppModule module;

  private final Provider<Context> ctxProvider;

  public AppModule_ProvideCleanUpManagerFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ICleanUpManager get() {
    return provideCleanUpManager(module, ctxProvider.get());
  }

  public static AppModule_ProvideCleanUpManagerFactory create(
      AppModule module, Provider<Context> ctxProvider) {
    return new AppModule_ProvideCleanUpManagerFactory(module, ctxProvider);
  }

  /**
   * The method is static, so code holding a module and a Context can build the value without a
   * Factory instance; a null from the module raises a NullPointerException.
   */
  public static ICleanUpManager provideCleanUpManager(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.provideCleanUpManager(ctx));
  }
}
