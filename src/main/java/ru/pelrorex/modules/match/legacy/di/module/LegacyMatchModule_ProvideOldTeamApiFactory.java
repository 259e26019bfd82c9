/*
 * Dagger Factory for OldTeamApi. get() takes a Retrofit from the injected provider, passes it to
 * LegacyMatchModule.provideOldTeamApi and throws with the given message if that returns null.
 */
package ru.pelrorex.modules.match.legacy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

public final class LegacyMatchModule_ProvideOldTeamApiFactory implements Factory<OldTeamApi> {
  /**
   * Queried on every get() call, not at construction. Whether each OldTeamApi is built on the same
   * Retrofit therefore depends on how the provider is scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LegacyMatchModule_ProvideOldTeamApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OldTeamApi get() {
    return provideOldTeamApi(retrofitProvider.get());
  }

  public static LegacyMatchModule_ProvideOldTeamApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyMatchModule_ProvideOldTeamApiFactory(retrofitProvider);
  }

  /**
   * Static entry point that needs no factory instance, only a Retrofit supplied directly. It
   * applies the same null check as get().
   */
  public static OldTeamApi provideOldTeamApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        LegacyMatchModule.provideOldTeamApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
