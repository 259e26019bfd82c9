/*
 * Implements Dagger's MembersInjector for MainPreferencesActivity. injectMembers resolves a
 * SettingsNavigator and a PurchasesNavigator from the stored providers and writes them into the
 * activity through the two static setters. The setters assign the fields directly, so those fields
 * must stay visible to this package.
 */
package ru.pelrorex.modules.settings.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.PurchasesNavigator;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

public final class MainPreferencesActivity_MembersInjector implements MembersInjector<MainPreferencesActivity> {
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<PurchasesNavigator> purchasesNavigatorProvider;

  public MainPreferencesActivity_MembersInjector(Provider<SettingsNavigator> settingsNavigatorProvider, Provider<PurchasesNavigator> purchasesNavigatorProvider) {
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.purchasesNavigatorProvider = purchasesNavigatorProvider;
  }

  /**
   * Each call asks each provider for a value again; the settings navigator is assigned before the
   * purchases navigator.
   */
  @Override
  public void injectMembers(MainPreferencesActivity instance) {
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
    injectPurchasesNavigator(instance, purchasesNavigatorProvider.get());
  }

  public static void injectSettingsNavigator(MainPreferencesActivity instance,
      SettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }

  public static void injectPurchasesNavigator(MainPreferencesActivity instance,
      PurchasesNavigator purchasesNavigator) {
    instance.purchasesNavigator = purchasesNavigator;
  }
}
