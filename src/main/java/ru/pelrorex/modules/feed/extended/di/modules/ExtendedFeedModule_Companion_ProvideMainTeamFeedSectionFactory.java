/*
 * Exposes the team feed Section that ExtendedFeedModule.Companion builds from a team config and a
 * team feed navigator. get resolves both inputs and passes them to the static provide method,
 * which rejects a null result.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.entities.Section;
import ru.pelrorex.modules.match.navigator.TeamFeedNavigator;

/**
 * The provider index of team feed.
 */
public final class ExtendedFeedModule_Companion_ProvideMainTeamFeedSectionFactory implements Factory<Section> {
  private final Provider<TeamEtalonConfig> configProvider;

  private final Provider<TeamFeedNavigator> teamFeedNavigatorProvider;

  public ExtendedFeedModule_Companion_ProvideMainTeamFeedSectionFactory(
      Provider<TeamEtalonConfig> configProvider,
      Provider<TeamFeedNavigator> teamFeedNavigatorProvider) {
    this.configProvider = configProvider;
    this.teamFeedNavigatorProvider = teamFeedNavigatorProvider;
  }

  @Override
  public Section get() {
    // Both providers are called on every get. Unlike the runner factories, the navigator is
    // resolved eagerly rather than wrapped in a Lazy, so building the section obtains the
    // navigator immediately.
    return provideMainTeamFeedSection(configProvider.get(), teamFeedNavigatorProvider.get());
  }

  public static ExtendedFeedModule_Companion_ProvideMainTeamFeedSectionFactory create(
      Provider<TeamEtalonConfig> configProvider,
      Provider<TeamFeedNavigator> teamFeedNavigatorProvider) {
    return new ExtendedFeedModule_Companion_ProvideMainTeamFeedSectionFactory(configProvider, teamFeedNavigatorProvider);
  }

  /**
   * The provider index of team feed.
   */
  public static Section provideMainTeamFeedSection(TeamEtalonConfig config,
      TeamFeedNavigator teamFeedNavigator) {
    // A null Section from the module method raises a NullPointerException here rather than being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideMainTeamFeedSection(config, teamFeedNavigator));
  }
}
