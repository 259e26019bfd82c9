/*
 * Dagger factory that supplies TagSearchApi from a Retrofit instance through
 * CoreApiModule.provideTagSearchApi. It throws if that method returns null.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.TagSearchApi;

public final class CoreApiModule_ProvideTagSearchApiFactory implements Factory<TagSearchApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_ProvideTagSearchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TagSearchApi get() {
    // Every get() asks for a Retrofit instance again and calls the module method again, so this
    // factory caches nothing.
    return provideTagSearchApi(retrofitProvider.get());
  }

  public static CoreApiModule_ProvideTagSearchApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_ProvideTagSearchApiFactory(retrofitProvider);
  }

  public static TagSearchApi provideTagSearchApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        CoreApiModule.provideTagSearchApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
