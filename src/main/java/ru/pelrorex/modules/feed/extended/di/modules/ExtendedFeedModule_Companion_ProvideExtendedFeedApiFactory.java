/*
 * Supplies the ExtendedFeedApi: get takes a Retrofit instance from the provider and passes it to
 * ExtendedFeedModule.Companion.provideExtendedFeedApi, and checkNotNullFromProvides throws if that
 * returns null. Each get fetches Retrofit and calls the module afresh, so reuse of the API object
 * is up to them.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;

public final class ExtendedFeedModule_Companion_ProvideExtendedFeedApiFactory implements Factory<ExtendedFeedApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ExtendedFeedModule_Companion_ProvideExtendedFeedApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExtendedFeedApi get() {
    return provideExtendedFeedApi(retrofitProvider.get());
  }

  public static ExtendedFeedModule_Companion_ProvideExtendedFeedApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ExtendedFeedModule_Companion_ProvideExtendedFeedApiFactory(retrofitProvider);
  }

  public static ExtendedFeedApi provideExtendedFeedApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideExtendedFeedApi(retrofit));
  }
}
