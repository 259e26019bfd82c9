/*
 * Dagger factory that produces the ExtendedFeedApi from a Retrofit instance via the static
 * ExtendedFeedModule method. create() stores the Retrofit provider. Each get() resolves Retrofit
 * and passes it on.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;

public final class ExtendedFeedModule_ProvideExtendedFeedApiFactory implements Factory<ExtendedFeedApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ExtendedFeedModule_ProvideExtendedFeedApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExtendedFeedApi get() {
    // Retrofit is requested from its provider on every call, so repeated get() calls reach the
    // module method repeatedly.
    return provideExtendedFeedApi(retrofitProvider.get());
  }

  public static ExtendedFeedModule_ProvideExtendedFeedApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ExtendedFeedModule_ProvideExtendedFeedApiFactory(retrofitProvider);
  }

  public static ExtendedFeedApi provideExtendedFeedApi(Retrofit retrofit) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideExtendedFeedApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
