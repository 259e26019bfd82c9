/*
 * Dagger factory that builds an AssetHelper from a Context provider and a Gson provider. create
 * wraps both providers. Each get pulls one value from each provider and passes them to
 * newInstance, which calls the injected constructor, so every get returns a separate helper with
 * its own cache.
 */
package ru.pelrorex.modules.match.legacy.util;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetHelper_Factory implements Factory<AssetHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> jsonProvider;

  public AssetHelper_Factory(Provider<Context> contextProvider,
      Provider<Gson> jsonProvider) {
    this.contextProvider = contextProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AssetHelper get() {
    return newInstance(contextProvider.get(), jsonProvider.get());
  }

  public static AssetHelper_Factory create(Provider<Context> contextProvider,
      Provider<Gson> jsonProvider) {
    return new AssetHelper_Factory(contextProvider, jsonProvider);
  }

  public static AssetHelper newInstance(Context context, Gson json) {
    return new AssetHelper(context, json);
  }
}
