/*
 * Supplies PlayerRetrofitSource instances to Dagger from a PlayerApi provider and an Android
 * Context provider. create stores the providers, get resolves them and delegates to newInstance,
 * which can also be called directly with values already in hand.
 */
package ru.pelrorex.modules.match.api.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.PlayerApi;

public final class PlayerRetrofitSource_Factory implements Factory<PlayerRetrofitSource> {
  private final Provider<PlayerApi> apiProvider;

  private final Provider<Context> appContextProvider;

  public PlayerRetrofitSource_Factory(Provider<PlayerApi> apiProvider,
      Provider<Context> appContextProvider) {
    this.apiProvider = apiProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PlayerRetrofitSource get() {
    // Arguments are resolved in constructor order, api before context, and each call builds a
    // fresh source.
    return newInstance(apiProvider.get(), appContextProvider.get());
  }

  public static PlayerRetrofitSource_Factory create(Provider<PlayerApi> apiProvider,
      Provider<Context> appContextProvider) {
    return new PlayerRetrofitSource_Factory(apiProvider, appContextProvider);
  }

  public static PlayerRetrofitSource newInstance(PlayerApi api, Context appContext) {
    return new PlayerRetrofitSource(api, appContext);
  }
}
