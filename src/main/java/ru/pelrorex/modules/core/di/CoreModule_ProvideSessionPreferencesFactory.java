/*
 * Supplies the SharedPreferences bound through CoreModule.provideSessionPreferences. get()
 * resolves a Context through ctxProvider and passes it with the stored module to the static
 * provideSessionPreferences, which calls the module method with that Context and checks the result
 * for null.
 */
package ru.pelrorex.modules.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for CoreModule.provideSessionPreferences; each get() asks the providers again, so
 * it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideSessionPreferencesFactory implements Factory<SharedPreferences> {
  private final CoreModule module;

  /**
   * The Context comes from whichever Context binding the graph supplies for this provider; it is
   * looked up on each get().
   */
  private final Provider<Context> ctxProvider;

  public CoreModule_ProvideSessionPreferencesFactory(
      CoreModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved first because the module method needs it as its argument.
    return provideSessionPreferences(module, ctxProvider.get());
  }

  public static CoreModule_ProvideSessionPreferencesFactory create(
      CoreModule module, Provider<Context> ctxProvider) {
    return new CoreModule_ProvideSessionPreferencesFactory(module, ctxProvider);
  }

  public static SharedPreferences provideSessionPreferences(CoreModule instance, Context ctx) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionPreferences(ctx));
  }
}
