package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feed.api.PersonalDigestApi;

/**
 * Dagger factory for FeedModule.providePersonalDigestApi (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvidePersonalDigestApiFactory implements Factory<PersonalDigestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FeedModule_ProvidePersonalDigestApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalDigestApi get() {
    return providePersonalDigestApi(retrofitProvider.get());
  }

  public static FeedModule_ProvidePersonalDigestApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FeedModule_ProvidePersonalDigestApiFactory(retrofitProvider);
  }

  public static PersonalDigestApi providePersonalDigestApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providePersonalDigestApi(retrofit));
  }
}
