/*
 * Supplies TeamRetrofitSource instances to Dagger from a single TeamApi provider; create keeps the
 * provider and get resolves it before calling newInstance.
 */
package ru.pelrorex.modules.match.api.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.TeamApi;

public final class TeamRetrofitSource_Factory implements Factory<TeamRetrofitSource> {
  private final Provider<TeamApi> apiProvider;

  public TeamRetrofitSource_Factory(Provider<TeamApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamRetrofitSource get() {
    // Each call constructs a separate TeamRetrofitSource; whether the TeamApi inside is shared
    // depends only on the provider.
    return newInstance(apiProvider.get());
  }

  public static TeamRetrofitSource_Factory create(Provider<TeamApi> apiProvider) {
    return new TeamRetrofitSource_Factory(apiProvider);
  }

  public static TeamRetrofitSource newInstance(TeamApi api) {
    return new TeamRetrofitSource(api);
  }
}
