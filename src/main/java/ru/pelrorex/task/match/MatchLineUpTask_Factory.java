/*
 * Dagger factory for MatchLineUpTask. Each get obtains a MatchApi and both lineup builders from
 * their providers and constructs the task with them in the constructor's order: api, football
 * builder, hockey builder. It then applies the members injector before returning the instance. The
 * static create method wraps the injector and the three providers into a new factory.
 */
package ru.pelrorex.task.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.ui.builders.FootballMatchLineUpBuilder;
import ru.pelrorex.ui.builders.HockeyMatchLineUpBuilder;

public final class MatchLineUpTask_Factory implements Factory<MatchLineUpTask> {
  private final MembersInjector<MatchLineUpTask> membersInjector;
  private final Provider<MatchApi> apiProvider;
  private final Provider<FootballMatchLineUpBuilder> footballBuilderProvider;
  private final Provider<HockeyMatchLineUpBuilder> hockeyBuilderProvider;

  public MatchLineUpTask_Factory(
      MembersInjector<MatchLineUpTask> membersInjector,
      Provider<MatchApi> apiProvider,
      Provider<FootballMatchLineUpBuilder> footballBuilderProvider,
      Provider<HockeyMatchLineUpBuilder> hockeyBuilderProvider) {
    // These null checks rely on Java assertions. With assertions disabled, a null provider is only
    // noticed when get calls it and fails.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert footballBuilderProvider != null;
    this.footballBuilderProvider = footballBuilderProvider;
    assert hockeyBuilderProvider != null;
    this.hockeyBuilderProvider = hockeyBuilderProvider;
  }

  @Override
  public MatchLineUpTask get() {
    MatchLineUpTask instance =
        new MatchLineUpTask(
            apiProvider.get(),
            footballBuilderProvider.get(),
            hockeyBuilderProvider.get());
    // Runs after the constructor, so anything it injects is not yet available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchLineUpTask> create(
      MembersInjector<MatchLineUpTask> membersInjector,
      Provider<MatchApi> apiProvider,
      Provider<FootballMatchLineUpBuilder> footballBuilderProvider,
      Provider<HockeyMatchLineUpBuilder> hockeyBuilderProvider) {
    return new MatchLineUpTask_Factory(
        membersInjector, apiProvider, footballBuilderProvider, hockeyBuilderProvider);
  }
}
