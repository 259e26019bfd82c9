/*
 * Dagger factory that builds a new AssetHelper on each get(), taking a Context and a Gson from its
 * providers at that moment and not at construction.
 */
package ru.pelrorex.ui.util;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetHelper_Factory implements Factory<AssetHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<Gson> jsonProvider;
  
  public AssetHelper_Factory(Provider<Context> contextProvider, Provider<Gson> jsonProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert jsonProvider != null;
    this.jsonProvider = jsonProvider;
  }
  
  @Override
  public AssetHelper get() {    
    return new AssetHelper(contextProvider.get(), jsonProvider.get());
  }

  public static Factory<AssetHelper> create(Provider<Context> contextProvider, Provider<Gson> jsonProvider) {    
    return new AssetHelper_Factory(contextProvider, jsonProvider);
  }
}
