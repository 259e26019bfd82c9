/*
 * Builds a Retrofit through provideNewRecommenderRetrofit from an ApplicationConfig, an
 * OkHttpClient and a Gson. Its inputs match CoreApiModule_ProvideRecommenderRetrofitFactory
 * exactly, so the two Retrofit instances can only differ by what each CoreApiModule method does
 * with them.
 */
package ru.pelrorex.modules.core.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

/**
 * Dagger factory for CoreApiModule.provideNewRecommenderRetrofit (on CoreApiModule.INSTANCE); each
 * get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreApiModule_ProvideNewRecommenderRetrofitFactory implements Factory<Retrofit> {
  private final Provider<ApplicationConfig> configProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public CoreApiModule_ProvideNewRecommenderRetrofitFactory(
      Provider<ApplicationConfig> configProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in the order config, client, Gson, because Java evaluates arguments left
    // to right.
    return provideNewRecommenderRetrofit(
        configProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static CoreApiModule_ProvideNewRecommenderRetrofitFactory create(
      Provider<ApplicationConfig> configProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new CoreApiModule_ProvideNewRecommenderRetrofitFactory(
        configProvider, clientProvider, gsonProvider);
  }

  public static Retrofit provideNewRecommenderRetrofit(
      ApplicationConfig config, OkHttpClient client, Gson gson) {
    // A null Retrofit from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        CoreApiModule.INSTANCE.provideNewRecommenderRetrofit(config, client, gson));
  }
}
