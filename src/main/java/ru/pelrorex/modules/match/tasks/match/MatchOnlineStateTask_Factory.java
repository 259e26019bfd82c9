/*
 * Dagger factory for MatchOnlineStateTask. It stores a provider for MatchApi and one for
 * MatchOnlineStateBuilder. Each get builds a new task from fresh provider values, then passes it
 * through the members injector before returning it. create is a static shortcut that takes the
 * same three arguments as the constructor.
 */
package ru.pelrorex.modules.match.tasks.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.match.ui.builders.MatchOnlineStateBuilder;

public final class MatchOnlineStateTask_Factory implements Factory<MatchOnlineStateTask> {
  private final MembersInjector<MatchOnlineStateTask> matchOnlineStateTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;
  private final Provider<MatchOnlineStateBuilder> builderProvider;

  public MatchOnlineStateTask_Factory(
      MembersInjector<MatchOnlineStateTask> matchOnlineStateTaskMembersInjector,
      Provider<MatchApi> apiProvider,
      Provider<MatchOnlineStateBuilder> builderProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider fails on its
    // first use in get.
    assert matchOnlineStateTaskMembersInjector != null;
    this.matchOnlineStateTaskMembersInjector = matchOnlineStateTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public MatchOnlineStateTask get() {
    // The API provider is asked before the builder provider, matching the constructor's parameter
    // order. A new task is made on every call, so the match given to one task through withParams
    // stays with that task.
    return MembersInjectors.injectMembers(
        matchOnlineStateTaskMembersInjector,
        new MatchOnlineStateTask(apiProvider.get(), builderProvider.get()));
  }

  public static Factory<MatchOnlineStateTask> create(
      MembersInjector<MatchOnlineStateTask> matchOnlineStateTaskMembersInjector,
      Provider<MatchApi> apiProvider,
      Provider<MatchOnlineStateBuilder> builderProvider) {
    return new MatchOnlineStateTask_Factory(
        matchOnlineStateTaskMembersInjector, apiProvider, builderProvider);
  }
}
