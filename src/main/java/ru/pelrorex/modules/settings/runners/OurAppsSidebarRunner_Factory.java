/*
 * Creates OurAppsSidebarRunner objects from a SettingsNavigator provider. It implements no factory
 * interface itself and serves as the delegate inside OurAppsSidebarRunner_Factory_Impl.
 */
package ru.pelrorex.modules.settings.runners;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

public final class OurAppsSidebarRunner_Factory {
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  public OurAppsSidebarRunner_Factory(Provider<SettingsNavigator> settingsNavigatorProvider) {
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  public OurAppsSidebarRunner get() {
    // Each call resolves the navigator afresh and builds a new runner, so two get calls never
    // return the same runner.
    return newInstance(settingsNavigatorProvider.get());
  }

  public static OurAppsSidebarRunner_Factory create(
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    return new OurAppsSidebarRunner_Factory(settingsNavigatorProvider);
  }

  public static OurAppsSidebarRunner newInstance(SettingsNavigator settingsNavigator) {
    return new OurAppsSidebarRunner(settingsNavigator);
  }
}
