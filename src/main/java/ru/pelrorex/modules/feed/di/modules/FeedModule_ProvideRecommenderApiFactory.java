package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feed.api.RecommenderApi;

/**
 * Dagger factory for FeedModule.provideRecommenderApi (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideRecommenderApiFactory implements Factory<RecommenderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FeedModule_ProvideRecommenderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommenderApi get() {
    return provideRecommenderApi(retrofitProvider.get());
  }

  public static FeedModule_ProvideRecommenderApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FeedModule_ProvideRecommenderApiFactory(retrofitProvider);
  }

  public static RecommenderApi provideRecommenderApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideRecommenderApi(retrofit));
  }
}
