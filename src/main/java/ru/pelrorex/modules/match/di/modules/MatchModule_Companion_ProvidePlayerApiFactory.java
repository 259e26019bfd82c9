/*
 * Supplies the PlayerApi service to the Dagger graph. get takes a Retrofit from the stored
 * provider and passes it to the static providePlayerApi, which calls MatchModule.Companion and
 * rejects a null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.pelrorex.modules.match.api.PlayerApi;

/**
 * Builds the PlayerApi service from the injected Retrofit instance each time get is called.
 */
public final class MatchModule_Companion_ProvidePlayerApiFactory implements Factory<PlayerApi> {
  /**
   * A provider, so the Retrofit instance is requested only when get is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_Companion_ProvidePlayerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayerApi get() {
    return providePlayerApi(retrofitProvider.get());
  }

  public static MatchModule_Companion_ProvidePlayerApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_Companion_ProvidePlayerApiFactory(retrofitProvider);
  }

  public static PlayerApi providePlayerApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so the error appears at
    // injection instead of at the first PlayerApi call.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.providePlayerApi(retrofit));
  }
}
