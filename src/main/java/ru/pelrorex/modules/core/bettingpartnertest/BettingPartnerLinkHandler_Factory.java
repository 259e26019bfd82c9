/*
 * Dagger factory for BettingPartnerLinkHandler that holds providers for the install source, its
 * remote config, the application config and app preferences. It resolves all four in get and
 * builds a fresh handler on each call.
 */
package ru.pelrorex.modules.core.bettingpartnertest;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.referrer.InstallSourceProvider;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class BettingPartnerLinkHandler_Factory implements Factory<BettingPartnerLinkHandler> {
  /**
   * This field is a javax Provider that wraps an InstallSourceProvider, not the
   * InstallSourceProvider itself.
   */
  private final Provider<InstallSourceProvider> installSourceProvider;

  private final Provider<BettingPartnerLinkRemoteConfig> remoteConfigProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<AppPreferences> prefsProvider;

  public BettingPartnerLinkHandler_Factory(Provider<InstallSourceProvider> installSourceProvider,
      Provider<BettingPartnerLinkRemoteConfig> remoteConfigProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<AppPreferences> prefsProvider) {
    this.installSourceProvider = installSourceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.appConfigProvider = appConfigProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BettingPartnerLinkHandler get() {
    // The four providers are queried in constructor order; none is wrapped lazily, so each
    // dependency is created or looked up before the handler.
    return newInstance(installSourceProvider.get(), remoteConfigProvider.get(), appConfigProvider.get(), prefsProvider.get());
  }

  public static BettingPartnerLinkHandler_Factory create(
      Provider<InstallSourceProvider> installSourceProvider,
      Provider<BettingPartnerLinkRemoteConfig> remoteConfigProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<AppPreferences> prefsProvider) {
    return new BettingPartnerLinkHandler_Factory(installSourceProvider, remoteConfigProvider, appConfigProvider, prefsProvider);
  }

  /**
   * Here installSourceProvider is the resolved InstallSourceProvider instance, unlike the field of
   * the same name.
   */
  public static BettingPartnerLinkHandler newInstance(InstallSourceProvider installSourceProvider,
      BettingPartnerLinkRemoteConfig remoteConfig, ApplicationConfig appConfig,
      AppPreferences prefs) {
    return new BettingPartnerLinkHandler(installSourceProvider, remoteConfig, appConfig, prefs);
  }
}
