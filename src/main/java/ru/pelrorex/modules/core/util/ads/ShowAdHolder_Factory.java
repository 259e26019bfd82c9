/*
 * Builds ShowAdHolder objects for Dagger from an AppPreferences provider and an ILocaleHolder
 * provider, and reads both only when get() is called. newInstance constructs directly from ready
 * values, and create wraps the constructor.
 */
package ru.pelrorex.modules.core.util.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class ShowAdHolder_Factory implements Factory<ShowAdHolder> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  public ShowAdHolder_Factory(Provider<AppPreferences> prefsProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    this.prefsProvider = prefsProvider;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public ShowAdHolder get() {
    // Both providers are resolved in argument order, preferences before the locale holder, and
    // each call yields a new ShowAdHolder.
    return newInstance(prefsProvider.get(), localeHolderProvider.get());
  }

  public static ShowAdHolder_Factory create(Provider<AppPreferences> prefsProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    return new ShowAdHolder_Factory(prefsProvider, localeHolderProvider);
  }

  public static ShowAdHolder newInstance(AppPreferences prefs, ILocaleHolder localeHolder) {
    return new ShowAdHolder(prefs, localeHolder);
  }
}
