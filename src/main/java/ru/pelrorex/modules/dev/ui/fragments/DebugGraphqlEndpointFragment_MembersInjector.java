/*
 * Sets the prefs field of a DebugGraphqlEndpointFragment. injectMembers takes an AppPreferences
 * from the provider and passes it to the static injectPrefs, which writes the field directly.
 */
package ru.pelrorex.modules.dev.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppPreferences;

/**
 * A {@link MembersInjector} for {@link DebugGraphqlEndpointFragment}.
 */
public final class DebugGraphqlEndpointFragment_MembersInjector implements MembersInjector<DebugGraphqlEndpointFragment> {
  private final Provider<AppPreferences> prefsProvider;

  DebugGraphqlEndpointFragment_MembersInjector(Provider<AppPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(DebugGraphqlEndpointFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(DebugGraphqlEndpointFragment instance, AppPreferences prefs) {
    // The field is assigned directly, so prefs must not be private and must be visible from this
    // package.
    instance.prefs = prefs;
  }
}
