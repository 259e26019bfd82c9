/*
 * Dagger factory that builds a ChatApi from a Retrofit provider and a Gson provider. It asks both
 * providers again on every get, so each call returns a new ChatApi.
 */
package ru.pelrorex.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatApi_Factory implements Factory<ChatApi> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Gson> gsonProvider;

  public ChatApi_Factory(Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChatApi get() {  
    return new ChatApi(retrofitProvider.get(), gsonProvider.get());
  }

  public static Factory<ChatApi> create(Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider) {  
    return new ChatApi_Factory(retrofitProvider, gsonProvider);
  }
}
