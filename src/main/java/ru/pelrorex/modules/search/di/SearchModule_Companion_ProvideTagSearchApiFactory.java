package ru.pelrorex.modules.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.search.data.api.services.UniversalSearchApi;

/**
 * Dagger factory for SearchModule.provideTagSearchApi (on SearchModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class SearchModule_Companion_ProvideTagSearchApiFactory implements Factory<UniversalSearchApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchModule_Companion_ProvideTagSearchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UniversalSearchApi get() {
    return provideTagSearchApi(retrofitProvider.get());
  }

  public static SearchModule_Companion_ProvideTagSearchApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SearchModule_Companion_ProvideTagSearchApiFactory(retrofitProvider);
  }

  public static UniversalSearchApi provideTagSearchApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(SearchModule.Companion.provideTagSearchApi(retrofit));
  }
}
