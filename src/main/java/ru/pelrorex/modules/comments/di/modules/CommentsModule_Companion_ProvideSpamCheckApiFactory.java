/*
 * Supplies a SpamCheckApi to the dependency graph. Each get call pulls a Retrofit from the
 * injected provider and passes it to the companion module method, whose result is checked for null
 * before it is returned.
 */
package ru.pelrorex.modules.comments.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.comments.api.services.SpamCheckApi;

public final class CommentsModule_Companion_ProvideSpamCheckApiFactory implements Factory<SpamCheckApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CommentsModule_Companion_ProvideSpamCheckApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpamCheckApi get() {
    // The Retrofit provider is read on each call, so a scoped or unscoped Retrofit binding decides
    // whether instances are shared.
    return provideSpamCheckApi(retrofitProvider.get());
  }

  public static CommentsModule_Companion_ProvideSpamCheckApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CommentsModule_Companion_ProvideSpamCheckApiFactory(retrofitProvider);
  }

  public static SpamCheckApi provideSpamCheckApi(Retrofit retrofit) {
    // A null result from the module method throws here instead of handing null to the consumer.
    return Preconditions.checkNotNullFromProvides(CommentsModule.Companion.provideSpamCheckApi(retrofit));
  }
}
