/*
 * Dagger factory that derives the main team feed Section from a TeamEtalonConfig through the
 * static ExtendedFeedModule method. create() stores the config provider. Each get() resolves a
 * config and passes it to the static provide method, which delegates to the module and rejects
 * null.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.entities.Section;

public final class ExtendedFeedModule_ProvideMainTeamFeedSectionFactory implements Factory<Section> {
  private final Provider<TeamEtalonConfig> configProvider;

  public ExtendedFeedModule_ProvideMainTeamFeedSectionFactory(
      Provider<TeamEtalonConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Section get() {
    // The config is re-read on every call, so the Section reflects whatever config the provider
    // returns at that moment.
    return provideMainTeamFeedSection(configProvider.get());
  }

  public static ExtendedFeedModule_ProvideMainTeamFeedSectionFactory create(
      Provider<TeamEtalonConfig> configProvider) {
    return new ExtendedFeedModule_ProvideMainTeamFeedSectionFactory(configProvider);
  }

  public static Section provideMainTeamFeedSection(TeamEtalonConfig config) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideMainTeamFeedSection(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
