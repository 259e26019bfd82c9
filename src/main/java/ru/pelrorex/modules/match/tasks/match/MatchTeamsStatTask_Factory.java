/*
 * Dagger factory for MatchTeamsStatTask. get takes a MatchApi from its provider, builds a new task
 * with it, and runs the members injector on that task before returning it. create builds a factory
 * from the same two arguments.
 */
package ru.pelrorex.modules.match.tasks.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;

public final class MatchTeamsStatTask_Factory implements Factory<MatchTeamsStatTask> {
  private final MembersInjector<MatchTeamsStatTask> matchTeamsStatTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;

  public MatchTeamsStatTask_Factory(
      MembersInjector<MatchTeamsStatTask> matchTeamsStatTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    // Checked only when Java assertions are enabled; with them off, nulls are kept until get uses
    // them.
    assert matchTeamsStatTaskMembersInjector != null;
    this.matchTeamsStatTaskMembersInjector = matchTeamsStatTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchTeamsStatTask get() {
    // Each call returns a new task, so match ids set on earlier tasks never affect it.
    return MembersInjectors.injectMembers(
        matchTeamsStatTaskMembersInjector, new MatchTeamsStatTask(apiProvider.get()));
  }

  public static Factory<MatchTeamsStatTask> create(
      MembersInjector<MatchTeamsStatTask> matchTeamsStatTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    return new MatchTeamsStatTask_Factory(matchTeamsStatTaskMembersInjector, apiProvider);
  }
}
