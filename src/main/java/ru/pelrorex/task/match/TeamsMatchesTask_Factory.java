/*
 * Dagger factory for TeamsMatchesTask. Each get call builds a new task from a fresh
 * apiProvider.get() result, then runs the members injector on it before returning it.
 */
package ru.pelrorex.task.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;

public final class TeamsMatchesTask_Factory implements Factory<TeamsMatchesTask> {
  private final MembersInjector<TeamsMatchesTask> membersInjector;
  private final Provider<MatchApi> apiProvider;

  public TeamsMatchesTask_Factory(
      MembersInjector<TeamsMatchesTask> membersInjector, Provider<MatchApi> apiProvider) {
    // These asserts only fire when JVM assertions are enabled; otherwise a null argument is stored
    // and only fails when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamsMatchesTask get() {
    TeamsMatchesTask instance = new TeamsMatchesTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamsMatchesTask> create(
      MembersInjector<TeamsMatchesTask> membersInjector, Provider<MatchApi> apiProvider) {
    return new TeamsMatchesTask_Factory(membersInjector, apiProvider);
  }
}
