/*
 * Builds BirthdaySwitchDiscovery objects for Dagger. get() asks the stored AppPreferences provider
 * for a value on each call and passes it to newInstance, which constructs a new
 * BirthdaySwitchDiscovery. create wraps a provider, and newInstance takes the preferences
 * directly.
 */
package ru.pelrorex.modules.core.birthdayspecial.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppPreferences;

public final class BirthdaySwitchDiscovery_Factory implements Factory<BirthdaySwitchDiscovery> {
  private final Provider<AppPreferences> prefsProvider;

  public BirthdaySwitchDiscovery_Factory(Provider<AppPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BirthdaySwitchDiscovery get() {
    return newInstance(prefsProvider.get());
  }

  public static BirthdaySwitchDiscovery_Factory create(Provider<AppPreferences> prefsProvider) {
    return new BirthdaySwitchDiscovery_Factory(prefsProvider);
  }

  public static BirthdaySwitchDiscovery newInstance(AppPreferences prefs) {
    return new BirthdaySwitchDiscovery(prefs);
  }
}
