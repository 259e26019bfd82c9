package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feed.api.PollsApi;

/**
 * Dagger factory for FeedModule.providePollsApi (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvidePollsApiFactory implements Factory<PollsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FeedModule_ProvidePollsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollsApi get() {
    return providePollsApi(retrofitProvider.get());
  }

  public static FeedModule_ProvidePollsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FeedModule_ProvidePollsApiFactory(retrofitProvider);
  }

  public static PollsApi providePollsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePollsApi(retrofit));
  }
}
