/*
 * Makes TeamsMatchesTask instances for Dagger, each built around a MatchApi fetched from the
 * stored provider at get() time and passed on through newInstance.
 */
package ru.pelrorex.modules.match.legacy.tasks.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.MatchApi;

public final class TeamsMatchesTask_Factory implements Factory<TeamsMatchesTask> {
  private final Provider<MatchApi> apiProvider;

  public TeamsMatchesTask_Factory(Provider<MatchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamsMatchesTask get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps the given provider without resolving it, so no MatchApi is obtained here.
   */
  public static TeamsMatchesTask_Factory create(Provider<MatchApi> apiProvider) {
    return new TeamsMatchesTask_Factory(apiProvider);
  }

  public static TeamsMatchesTask newInstance(MatchApi api) {
    return new TeamsMatchesTask(api);
  }
}
