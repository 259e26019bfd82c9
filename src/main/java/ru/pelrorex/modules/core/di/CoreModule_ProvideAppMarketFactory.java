/*
 * Supplies the AppMarket binding by passing a Context to provideAppMarket on the stored CoreModule
 * instance, with Dagger's not-null check on the result.
 */
package ru.pelrorex.modules.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.entities.AppMarket;

/**
 * Dagger factory for CoreModule.provideAppMarket; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideAppMarketFactory implements Factory<AppMarket> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideAppMarketFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMarket get() {
    // The Context is fetched again on each call and the stored module is reused.
    return provideAppMarket(module, contextProvider.get());
  }

  public static CoreModule_ProvideAppMarketFactory create(
      CoreModule module, Provider<Context> contextProvider) {
    return new CoreModule_ProvideAppMarketFactory(module, contextProvider);
  }

  public static AppMarket provideAppMarket(CoreModule instance, Context context) {
    // NullPointerException is thrown if the module returns a null AppMarket.
    return Preconditions.checkNotNullFromProvides(instance.provideAppMarket(context));
  }
}
