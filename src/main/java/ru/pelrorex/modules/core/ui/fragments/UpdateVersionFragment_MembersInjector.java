/*
 * Sets the single injected field of an UpdateVersionFragment: injectMembers takes an
 * AppPreferences value from its Dagger provider and writes it through the static injectPrefs
 * setter.
 */
package ru.pelrorex.modules.core.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppPreferences;

public final class UpdateVersionFragment_MembersInjector implements MembersInjector<UpdateVersionFragment> {
  private final Provider<AppPreferences> prefsProvider;

  public UpdateVersionFragment_MembersInjector(Provider<AppPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(UpdateVersionFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(UpdateVersionFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
