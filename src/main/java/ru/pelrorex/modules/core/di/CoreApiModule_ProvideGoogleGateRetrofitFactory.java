/*
 * Builds a Retrofit through provideGoogleGateRetrofit from just an OkHttpClient and a Gson. Unlike
 * the recommender and main Retrofit factories it takes no ApplicationConfig or ILocaleHolder, so
 * nothing config- or locale-dependent reaches it through this factory.
 */
package ru.pelrorex.modules.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for CoreApiModule.provideGoogleGateRetrofit (on CoreApiModule.INSTANCE); each
 * get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreApiModule_ProvideGoogleGateRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public CoreApiModule_ProvideGoogleGateRetrofitFactory(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before Gson; both come from their providers on each get().
    return provideGoogleGateRetrofit(clientProvider.get(), gsonProvider.get());
  }

  public static CoreApiModule_ProvideGoogleGateRetrofitFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new CoreApiModule_ProvideGoogleGateRetrofitFactory(clientProvider, gsonProvider);
  }

  public static Retrofit provideGoogleGateRetrofit(OkHttpClient client, Gson gson) {
    // NullPointerException is thrown if the module method yields null.
    return Preconditions.checkNotNullFromProvides(
        CoreApiModule.INSTANCE.provideGoogleGateRetrofit(client, gson));
  }
}
