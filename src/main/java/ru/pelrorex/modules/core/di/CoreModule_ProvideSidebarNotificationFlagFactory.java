/*
 * Builds the sidebar notification flag for Dagger from four configs. get() pulls an
 * ApplicationConfig, TournamentEtalonConfig, SportEtalonConfig and TeamEtalonConfig from their
 * providers and passes them, with the module, to the static provideSidebarNotificationFlag. That
 * method calls the module and rejects a null result. create() only wraps the constructor.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;

/**
 * Dagger factory for CoreModule.provideSidebarNotificationFlag; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideSidebarNotificationFlagFactory implements Factory<Boolean> {
  /**
   * The module whose provideSidebarNotificationFlag holds the real logic; this factory only
   * gathers the arguments for it.
   */
  private final CoreModule module;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider;

  private final Provider<SportEtalonConfig> sportEtalonConfigProvider;

  private final Provider<TeamEtalonConfig> teamEtalonConfigProvider;

  /**
   * Only stores the providers, so no config is resolved until get() runs.
   */
  public CoreModule_ProvideSidebarNotificationFlagFactory(
      CoreModule module, Provider<ApplicationConfig> appConfigProvider,
      Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider,
      Provider<TeamEtalonConfig> teamEtalonConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.tournamentEtalonConfigProvider = tournamentEtalonConfigProvider;
    this.sportEtalonConfigProvider = sportEtalonConfigProvider;
    this.teamEtalonConfigProvider = teamEtalonConfigProvider;
  }

  @Override
  public Boolean get() {
    // The providers are asked in argument order: app config first, then tournament, sport and
    // team. All four are asked again on every call.
    return provideSidebarNotificationFlag(
        module, appConfigProvider.get(), tournamentEtalonConfigProvider.get(), sportEtalonConfigProvider.get(), teamEtalonConfigProvider.get());
  }

  public static CoreModule_ProvideSidebarNotificationFlagFactory create(
      CoreModule module, Provider<ApplicationConfig> appConfigProvider,
      Provider<TournamentEtalonConfig> tournamentEtalonConfigProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider,
      Provider<TeamEtalonConfig> teamEtalonConfigProvider) {
    return new CoreModule_ProvideSidebarNotificationFlagFactory(
        module, appConfigProvider, tournamentEtalonConfigProvider, sportEtalonConfigProvider, teamEtalonConfigProvider);
  }

  /**
   * Static so that code that already holds the four configs can reach the module method, with the
   * same null check, without going through providers.
   */
  public static Boolean provideSidebarNotificationFlag(
      CoreModule instance, ApplicationConfig appConfig,
      TournamentEtalonConfig tournamentEtalonConfig, SportEtalonConfig sportEtalonConfig,
      TeamEtalonConfig teamEtalonConfig) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // Boolean from this factory is never null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSidebarNotificationFlag(appConfig, tournamentEtalonConfig, sportEtalonConfig, teamEtalonConfig));
  }
}
