/*
 * Provides ChatApi. get fetches a Retrofit from the stored provider and passes it through
 * provideChatApi, which calls MatchModule.provideChatApi and throws NullPointerException if that
 * returns null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.match.api.ChatApi;

public final class MatchModule_ProvideChatApiFactory implements Factory<ChatApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_ProvideChatApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi get() {
    return provideChatApi(retrofitProvider.get());
  }

  public static MatchModule_ProvideChatApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_ProvideChatApiFactory(retrofitProvider);
  }

  /**
   * Being static, this lets callers that already hold a Retrofit get the null-checked value
   * without a factory instance.
   */
  public static ChatApi provideChatApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(MatchModule.provideChatApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
