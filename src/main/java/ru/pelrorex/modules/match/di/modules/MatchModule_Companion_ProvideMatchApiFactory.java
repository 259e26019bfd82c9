/*
 * Supplies the MatchApi service to the Dagger graph. get pulls a Retrofit from its provider, and
 * the static provideMatchApi delegates to MatchModule.Companion and refuses a null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.pelrorex.modules.match.api.MatchApi;

/**
 * Builds the MatchApi service from the injected Retrofit instance each time get is called.
 */
public final class MatchModule_Companion_ProvideMatchApiFactory implements Factory<MatchApi> {
  /**
   * The Retrofit is obtained lazily through this provider, once per get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_Companion_ProvideMatchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MatchApi get() {
    return provideMatchApi(retrofitProvider.get());
  }

  public static MatchModule_Companion_ProvideMatchApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_Companion_ProvideMatchApiFactory(retrofitProvider);
  }

  public static MatchApi provideMatchApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null MatchApi.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideMatchApi(retrofit));
  }
}
