/*
 * Dagger factory for RuTubeThumbLoader. It keeps the RutubeApi provider passed to create or to the
 * constructor. Each get call asks that provider for an API instance and builds a new loader with
 * it, while newInstance builds one directly from a given API.
 */
package ru.pelrorex.modules.match.legacy.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.RutubeApi;

public final class RuTubeThumbLoader_Factory implements Factory<RuTubeThumbLoader> {
  private final Provider<RutubeApi> apiProvider;

  public RuTubeThumbLoader_Factory(Provider<RutubeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RuTubeThumbLoader get() {
    return newInstance(apiProvider.get());
  }

  public static RuTubeThumbLoader_Factory create(Provider<RutubeApi> apiProvider) {
    return new RuTubeThumbLoader_Factory(apiProvider);
  }

  public static RuTubeThumbLoader newInstance(RutubeApi api) {
    return new RuTubeThumbLoader(api);
  }
}
