package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feed.api.NewRecommenderApi;

/**
 * Dagger factory for FeedModule.provideNewRecommenderApi (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideNewRecommenderApiFactory implements Factory<NewRecommenderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FeedModule_ProvideNewRecommenderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewRecommenderApi get() {
    return provideNewRecommenderApi(retrofitProvider.get());
  }

  public static FeedModule_ProvideNewRecommenderApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FeedModule_ProvideNewRecommenderApiFactory(retrofitProvider);
  }

  public static NewRecommenderApi provideNewRecommenderApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideNewRecommenderApi(retrofit));
  }
}
