/*
 * Dagger factory that builds a new RuTubeThumbLoader on every get call, taking a RutubeApi from
 * the stored provider at that moment rather than at construction.
 */
package ru.pelrorex.ui.builders.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.RutubeApi;

public final class RuTubeThumbLoader_Factory implements Factory<RuTubeThumbLoader> {
  private final Provider<RutubeApi> apiProvider;

  public RuTubeThumbLoader_Factory(Provider<RutubeApi> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RuTubeThumbLoader get() {  
    return new RuTubeThumbLoader(apiProvider.get());
  }

  public static Factory<RuTubeThumbLoader> create(Provider<RutubeApi> apiProvider) {
    return new RuTubeThumbLoader_Factory(apiProvider);
  }
}
