/*
 * Supplies a CommentsApi to the dependency graph. Each get call pulls a Retrofit from the injected
 * provider and passes it to the companion module method, whose result is checked for null before
 * it is returned.
 */
package ru.pelrorex.modules.comments.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.comments.api.services.CommentsApi;

public final class CommentsModule_Companion_ProvideCommentsApiFactory implements Factory<CommentsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CommentsModule_Companion_ProvideCommentsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsApi get() {
    // The provider is resolved on every get, so this factory itself keeps no CommentsApi between
    // calls.
    return provideCommentsApi(retrofitProvider.get());
  }

  public static CommentsModule_Companion_ProvideCommentsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CommentsModule_Companion_ProvideCommentsApiFactory(retrofitProvider);
  }

  public static CommentsApi provideCommentsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(CommentsModule.Companion.provideCommentsApi(retrofit));
  }
}
