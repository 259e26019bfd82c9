/*
 * Dagger factory that builds a new ChatService on each get call, taking the HTTP client and Gson
 * from their providers at that moment. The asserts reject null providers only when assertions are
 * enabled.
 */
package ru.pelrorex.modules.match.services;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ChatService_Factory implements Factory<ChatService> {
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Gson> gsonProvider;

  public ChatService_Factory(
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Nothing is cached, so each call yields a separate instance with its own packet queue and
   * worker thread.
   */
  @Override
  public ChatService get() {
    return new ChatService(httpClientProvider.get(), gsonProvider.get());
  }

  public static Factory<ChatService> create(
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    return new ChatService_Factory(httpClientProvider, gsonProvider);
  }
}
