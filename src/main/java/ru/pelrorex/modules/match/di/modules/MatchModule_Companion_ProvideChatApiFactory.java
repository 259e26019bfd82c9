/*
 * Supplies the ChatApi service to the Dagger graph. get takes a Retrofit from the stored provider
 * and hands it to the static provideChatApi, which delegates to MatchModule.Companion and rejects
 * a null result.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.pelrorex.modules.match.api.ChatApi;

/**
 * Builds the ChatApi service from the injected Retrofit instance each time get is called.
 */
public final class MatchModule_Companion_ProvideChatApiFactory implements Factory<ChatApi> {
  /**
   * Asked for the Retrofit only inside get, so building the factory does not build Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_Companion_ProvideChatApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi get() {
    return provideChatApi(retrofitProvider.get());
  }

  public static MatchModule_Companion_ProvideChatApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_Companion_ProvideChatApiFactory(retrofitProvider);
  }

  public static ChatApi provideChatApi(Retrofit retrofit) {
    // The check throws if the module method returns null, so the failure shows here and not at a
    // later use of ChatApi.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideChatApi(retrofit));
  }
}
