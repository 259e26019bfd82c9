/*
 * Supplies the legacy CommentsApi by passing a Retrofit from the injected provider to the
 * LegacyCommentsModule object. Its result is checked for null before it is returned.
 */
package ru.pelrorex.modules.comments.legacy.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.comments.legacy.api.services.CommentsApi;

public final class LegacyCommentsModule_ProvideCommentsApiFactory implements Factory<CommentsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LegacyCommentsModule_ProvideCommentsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsApi get() {
    // A Retrofit is taken from the provider on every get, and the result is not cached here.
    return provideCommentsApi(retrofitProvider.get());
  }

  public static LegacyCommentsModule_ProvideCommentsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LegacyCommentsModule_ProvideCommentsApiFactory(retrofitProvider);
  }

  public static CommentsApi provideCommentsApi(Retrofit retrofit) {
    // Throws if LegacyCommentsModule returns null, so a broken binding surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(LegacyCommentsModule.INSTANCE.provideCommentsApi(retrofit));
  }
}
