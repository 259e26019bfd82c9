/*
 * Dagger factory for MatchArrangementTask. Each get takes a MatchApi from its provider, constructs
 * a new task with it, and runs the members injector on that task before returning it. create
 * builds the factory from the same injector and provider.
 */
package ru.pelrorex.modules.match.tasks.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;

public final class MatchArrangementTask_Factory implements Factory<MatchArrangementTask> {
  private final MembersInjector<MatchArrangementTask> matchArrangementTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;

  public MatchArrangementTask_Factory(
      MembersInjector<MatchArrangementTask> matchArrangementTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    // Checked only when Java assertions are enabled; with them off, a null provider fails only on
    // the first get.
    assert matchArrangementTaskMembersInjector != null;
    this.matchArrangementTaskMembersInjector = matchArrangementTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchArrangementTask get() {
    // Returns a new task each time, so the match id and cache flag set on one task never carry
    // over to another.
    return MembersInjectors.injectMembers(
        matchArrangementTaskMembersInjector, new MatchArrangementTask(apiProvider.get()));
  }

  public static Factory<MatchArrangementTask> create(
      MembersInjector<MatchArrangementTask> matchArrangementTaskMembersInjector,
      Provider<MatchApi> apiProvider) {
    return new MatchArrangementTask_Factory(matchArrangementTaskMembersInjector, apiProvider);
  }
}
