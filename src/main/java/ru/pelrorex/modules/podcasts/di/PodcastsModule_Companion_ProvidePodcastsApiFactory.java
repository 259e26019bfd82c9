/*
 * Provides PodcastsApi to Dagger: get pulls a Retrofit from its provider on each call and passes
 * it to PodcastsModule.Companion.providePodcastsApi.
 */
package ru.pelrorex.modules.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.podcasts.api.PodcastsApi;

public final class PodcastsModule_Companion_ProvidePodcastsApiFactory implements Factory<PodcastsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PodcastsModule_Companion_ProvidePodcastsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PodcastsApi get() {
    return providePodcastsApi(retrofitProvider.get());
  }

  public static PodcastsModule_Companion_ProvidePodcastsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PodcastsModule_Companion_ProvidePodcastsApiFactory(retrofitProvider);
  }

  public static PodcastsApi providePodcastsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null api.
    return Preconditions.checkNotNullFromProvides(PodcastsModule.Companion.providePodcastsApi(retrofit));
  }
}
