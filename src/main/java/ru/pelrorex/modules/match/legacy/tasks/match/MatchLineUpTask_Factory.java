/*
 * Assembles MatchLineUpTask for Dagger from four dependencies: a MatchRepository plus football,
 * hockey and basketball line-up builders. Each is held as a separate Provider, and get() resolves
 * all four before calling the task constructor through newInstance.
 */
package ru.pelrorex.modules.match.legacy.tasks.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.ui.builders.BasketballMatchLineUpBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.FootballMatchLineUpBuilder;
import ru.pelrorex.modules.match.legacy.ui.builders.HockeyMatchLineUpBuilder;
import ru.pelrorex.modules.match.repository.MatchRepository;

public final class MatchLineUpTask_Factory implements Factory<MatchLineUpTask> {
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<FootballMatchLineUpBuilder> footballBuilderProvider;

  private final Provider<HockeyMatchLineUpBuilder> hockeyBuilderProvider;

  private final Provider<BasketballMatchLineUpBuilder> basketballBuilderProvider;

  public MatchLineUpTask_Factory(Provider<MatchRepository> repositoryProvider,
      Provider<FootballMatchLineUpBuilder> footballBuilderProvider,
      Provider<HockeyMatchLineUpBuilder> hockeyBuilderProvider,
      Provider<BasketballMatchLineUpBuilder> basketballBuilderProvider) {
    // Providers are stored unresolved, so nothing is fetched until get() runs.
    this.repositoryProvider = repositoryProvider;
    this.footballBuilderProvider = footballBuilderProvider;
    this.hockeyBuilderProvider = hockeyBuilderProvider;
    this.basketballBuilderProvider = basketballBuilderProvider;
  }

  @Override
  public MatchLineUpTask get() {
    // Java evaluates the arguments left to right, so the repository is resolved first, then the
    // football, hockey and basketball builders; if one provider throws, the later ones are not
    // asked and no task is created.
    return newInstance(repositoryProvider.get(), footballBuilderProvider.get(), hockeyBuilderProvider.get(), basketballBuilderProvider.get());
  }

  public static MatchLineUpTask_Factory create(Provider<MatchRepository> repositoryProvider,
      Provider<FootballMatchLineUpBuilder> footballBuilderProvider,
      Provider<HockeyMatchLineUpBuilder> hockeyBuilderProvider,
      Provider<BasketballMatchLineUpBuilder> basketballBuilderProvider) {
    return new MatchLineUpTask_Factory(repositoryProvider, footballBuilderProvider, hockeyBuilderProvider, basketballBuilderProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the task directly, without going
   * through any Provider.
   */
  public static MatchLineUpTask newInstance(MatchRepository repository,
      FootballMatchLineUpBuilder footballBuilder, HockeyMatchLineUpBuilder hockeyBuilder,
      BasketballMatchLineUpBuilder basketballBuilder) {
    return new MatchLineUpTask(repository, footballBuilder, hockeyBuilder, basketballBuilder);
  }
}
