/*
 * Dagger factory for PushApi that holds one provider per constructor argument. get asks each
 * provider anew and passes the OkHttpClient, Gson and PushRequestSerializer to a new PushApi.
 * create is the static entry point that wraps the three providers.
 */
package ru.pelrorex.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.pelrorex.push.PushRequestSerializer;

public final class PushApi_Factory implements Factory<PushApi> {
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<PushRequestSerializer> serializerProvider;

  public PushApi_Factory(Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider, Provider<PushRequestSerializer> serializerProvider) {  
    // These checks take effect only with assertions enabled; otherwise a null provider fails
    // later, inside get.
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public PushApi get() {  
    return new PushApi(httpClientProvider.get(), gsonProvider.get(), serializerProvider.get());
  }

  public static Factory<PushApi> create(Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider, Provider<PushRequestSerializer> serializerProvider) {  
    return new PushApi_Factory(httpClientProvider, gsonProvider, serializerProvider);
  }
}
