/*
 * Exposes the OldMatchCenterApi that MatchCenterModule.Companion builds from a Retrofit instance
 * as a Dagger Factory. The Retrofit provider is stored at construction and read only in get, which
 * passes the result to the module method through provideOldMatchCenterApi.
 */
package ru.pelrorex.modules.matchcenter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.matchcenter.old.data.api.OldMatchCenterApi;

public final class MatchCenterModule_Companion_ProvideOldMatchCenterApiFactory implements Factory<OldMatchCenterApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchCenterModule_Companion_ProvideOldMatchCenterApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OldMatchCenterApi get() {
    return provideOldMatchCenterApi(retrofitProvider.get());
  }

  public static MatchCenterModule_Companion_ProvideOldMatchCenterApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MatchCenterModule_Companion_ProvideOldMatchCenterApiFactory(retrofitProvider);
  }

  public static OldMatchCenterApi provideOldMatchCenterApi(Retrofit retrofit) {
    // A null result from the module method raises NullPointerException here, so consumers of the
    // API are never handed a null.
    return Preconditions.checkNotNullFromProvides(MatchCenterModule.Companion.provideOldMatchCenterApi(retrofit));
  }
}
