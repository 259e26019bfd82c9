/*
 * Dagger factory that builds a chat service from the provided HTTP client and Gson, then runs the
 * members injector on it.
 */
package ru.pelrorex.service;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ChatService_Factory implements Factory<ChatService> {
  private final MembersInjector<ChatService> membersInjector;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Gson> gsonProvider;

  public ChatService_Factory(
      MembersInjector<ChatService> membersInjector,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChatService get() {
    // Every get call constructs a new service from fresh provider values. Constructor injection
    // comes first, then field injection.
    ChatService instance =
        new ChatService(httpClientProvider.get(), gsonProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<ChatService> create(
      MembersInjector<ChatService> membersInjector,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ChatService_Factory(membersInjector, httpClientProvider, gsonProvider);
  }
}
