package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feed.snippet.api.MatchSnippetApi;

/**
 * Dagger factory for FeedModule.provideMatchSnippetApi (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideMatchSnippetApiFactory implements Factory<MatchSnippetApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FeedModule_ProvideMatchSnippetApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchSnippetApi get() {
    return provideMatchSnippetApi(retrofitProvider.get());
  }

  public static FeedModule_ProvideMatchSnippetApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FeedModule_ProvideMatchSnippetApiFactory(retrofitProvider);
  }

  public static MatchSnippetApi provideMatchSnippetApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideMatchSnippetApi(retrofit));
  }
}
