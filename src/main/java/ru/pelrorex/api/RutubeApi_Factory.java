/*
 * Dagger factory that builds a new RutubeApi from the Gson provider on each get, so each instance
 * creates its own OkHttpClient.
 */
package ru.pelrorex.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RutubeApi_Factory implements Factory<RutubeApi> {
  private final Provider<Gson> gsonProvider;

  public RutubeApi_Factory(Provider<Gson> gsonProvider) {  
    // Active only with assertions enabled.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RutubeApi get() {  
    return new RutubeApi(gsonProvider.get());
  }

  public static Factory<RutubeApi> create(Provider<Gson> gsonProvider) {  
    return new RutubeApi_Factory(gsonProvider);
  }
}
