/*
 * Supplies RuTubeThumbLoader instances for dependency injection, building a new loader from the
 * provider's RutubeApi on every get; create wraps the constructor, and the assert runs only with
 * assertions enabled.
 */
package ru.pelrorex.modules.match.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.RutubeApi;

public final class RuTubeThumbLoader_Factory implements Factory<RuTubeThumbLoader> {
  private final Provider<RutubeApi> apiProvider;

  public RuTubeThumbLoader_Factory(Provider<RutubeApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RuTubeThumbLoader get() { return new RuTubeThumbLoader(apiProvider.get()); }

  public static Factory<RuTubeThumbLoader> create(Provider<RutubeApi> apiProvider) {
    return new RuTubeThumbLoader_Factory(apiProvider);
  }
}
