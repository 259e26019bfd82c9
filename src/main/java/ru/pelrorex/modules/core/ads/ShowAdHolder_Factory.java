/*
 * Builds ShowAdHolder instances for Dagger from three providers: app preferences, the locale
 * holder and the core remote config. There are two ways in. A factory made by create can have get
 * called on it, which reads each provider once, in constructor order, and passes the values to
 * newInstance. Callers that already hold the three values can call newInstance directly. The
 * factory keeps no state besides the providers, so each get call constructs a new holder.
 */
package ru.pelrorex.modules.core.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class ShowAdHolder_Factory implements Factory<ShowAdHolder> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<CoreRemoteConfig> remoteConfigProvider;

  public ShowAdHolder_Factory(Provider<AppPreferences> prefsProvider,
      Provider<ILocaleHolder> localeHolderProvider, Provider<CoreRemoteConfig> remoteConfigProvider) {
    this.prefsProvider = prefsProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ShowAdHolder get() {
    return newInstance(prefsProvider.get(), localeHolderProvider.get(), remoteConfigProvider.get());
  }

  public static ShowAdHolder_Factory create(Provider<AppPreferences> prefsProvider,
      Provider<ILocaleHolder> localeHolderProvider, Provider<CoreRemoteConfig> remoteConfigProvider) {
    return new ShowAdHolder_Factory(prefsProvider, localeHolderProvider, remoteConfigProvider);
  }

  public static ShowAdHolder newInstance(AppPreferences prefs, ILocaleHolder localeHolder,
      CoreRemoteConfig remoteConfig) {
    return new ShowAdHolder(prefs, localeHolder, remoteConfig);
  }
}
