/*
 * Builds the Retrofit bound without extra naming in this class by passing an ILocaleHolder, an
 * OkHttpClient and a Gson to provideRetrofit on CoreApiModule.INSTANCE. It is the only Retrofit
 * factory here that takes the locale holder instead of ApplicationConfig.
 */
package ru.pelrorex.modules.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;

/**
 * Dagger factory for CoreApiModule.provideRetrofit (on CoreApiModule.INSTANCE); each get() asks
 * the providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public CoreApiModule_ProvideRetrofitFactory(
      Provider<ILocaleHolder> localeHolderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.localeHolderProvider = localeHolderProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The locale holder is requested before the client and Gson, and each is fetched again on
    // every get().
    return provideRetrofit(localeHolderProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static CoreApiModule_ProvideRetrofitFactory create(
      Provider<ILocaleHolder> localeHolderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new CoreApiModule_ProvideRetrofitFactory(
        localeHolderProvider, clientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(
      ILocaleHolder localeHolder, OkHttpClient client, Gson gson) {
    // NullPointerException is raised if provideRetrofit returns null.
    return Preconditions.checkNotNullFromProvides(
        CoreApiModule.INSTANCE.provideRetrofit(localeHolder, client, gson));
  }
}
