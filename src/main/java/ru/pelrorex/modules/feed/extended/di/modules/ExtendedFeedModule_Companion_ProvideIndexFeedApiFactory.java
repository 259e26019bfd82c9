package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feed.extended.api.IndexFeedApi;

/**
 * Dagger factory for ExtendedFeedModule.provideIndexFeedApi (on ExtendedFeedModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class ExtendedFeedModule_Companion_ProvideIndexFeedApiFactory implements Factory<IndexFeedApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ExtendedFeedModule_Companion_ProvideIndexFeedApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IndexFeedApi get() {
    return provideIndexFeedApi(retrofitProvider.get());
  }

  public static ExtendedFeedModule_Companion_ProvideIndexFeedApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ExtendedFeedModule_Companion_ProvideIndexFeedApiFactory(retrofitProvider);
  }

  public static IndexFeedApi provideIndexFeedApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideIndexFeedApi(retrofit));
  }
}
