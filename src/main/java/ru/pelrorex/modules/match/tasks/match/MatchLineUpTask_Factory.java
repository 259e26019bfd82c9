/*
 * Dagger factory for MatchLineUpTask. It keeps a provider for MatchApi and one for each of the two
 * line-up builders. On each get it builds a new task from fresh provider values and then runs the
 * members injector on it, so every task gets its own withParams state. The static create method
 * bundles the same members injector and providers into a new factory instance.
 */
package ru.pelrorex.modules.match.tasks.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.match.ui.builders.FootballMatchLineUpBuilder;
import ru.pelrorex.modules.match.ui.builders.HockeyMatchLineUpBuilder;

public final class MatchLineUpTask_Factory implements Factory<MatchLineUpTask> {
  private final MembersInjector<MatchLineUpTask> matchLineUpTaskMembersInjector;
  private final Provider<MatchApi> apiProvider;
  private final Provider<FootballMatchLineUpBuilder> footballBuilderProvider;
  private final Provider<HockeyMatchLineUpBuilder> hockeyBuilderProvider;

  public MatchLineUpTask_Factory(
      MembersInjector<MatchLineUpTask> matchLineUpTaskMembersInjector,
      Provider<MatchApi> apiProvider,
      Provider<FootballMatchLineUpBuilder> footballBuilderProvider,
      Provider<HockeyMatchLineUpBuilder> hockeyBuilderProvider) {
    // Each null check runs only when the JVM has assertions enabled. With assertions off, a null
    // provider is stored and the failure appears later, when get calls it.
    assert matchLineUpTaskMembersInjector != null;
    this.matchLineUpTaskMembersInjector = matchLineUpTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert footballBuilderProvider != null;
    this.footballBuilderProvider = footballBuilderProvider;
    assert hockeyBuilderProvider != null;
    this.hockeyBuilderProvider = hockeyBuilderProvider;
  }

  @Override
  public MatchLineUpTask get() {
    // The arguments are taken in constructor order, API first, then football builder, then hockey
    // builder. A provider that throws stops construction before the later ones are asked.
    return MembersInjectors.injectMembers(
        matchLineUpTaskMembersInjector,
        new MatchLineUpTask(
            apiProvider.get(), footballBuilderProvider.get(), hockeyBuilderProvider.get()));
  }

  public static Factory<MatchLineUpTask> create(
      MembersInjector<MatchLineUpTask> matchLineUpTaskMembersInjector,
      Provider<MatchApi> apiProvider,
      Provider<FootballMatchLineUpBuilder> footballBuilderProvider,
      Provider<HockeyMatchLineUpBuilder> hockeyBuilderProvider) {
    // Takes the same arguments as the constructor and forwards them unchanged.
    return new MatchLineUpTask_Factory(
        matchLineUpTaskMembersInjector, apiProvider, footballBuilderProvider, hockeyBuilderProvider);
  }
}
