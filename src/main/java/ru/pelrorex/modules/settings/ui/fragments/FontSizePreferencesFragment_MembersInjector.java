/*
 * Writes a UIPreferences value into the uiPrefs field of a FontSizePreferencesFragment. On each
 * call, injectMembers takes one value from the stored provider and passes it to the static setter,
 * which assigns the field directly.
 */
package ru.pelrorex.modules.settings.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.UIPreferences;

public final class FontSizePreferencesFragment_MembersInjector implements MembersInjector<FontSizePreferencesFragment> {
  private final Provider<UIPreferences> uiPrefsProvider;

  public FontSizePreferencesFragment_MembersInjector(Provider<UIPreferences> uiPrefsProvider) {
    this.uiPrefsProvider = uiPrefsProvider;
  }

  public static MembersInjector<FontSizePreferencesFragment> create(
      Provider<UIPreferences> uiPrefsProvider) {
    return new FontSizePreferencesFragment_MembersInjector(uiPrefsProvider);}

  @Override
  public void injectMembers(FontSizePreferencesFragment instance) {
    // get is called again on every injection. Reinjecting the same fragment replaces uiPrefs with
    // whatever the provider returns at that moment.
    injectUiPrefs(instance, uiPrefsProvider.get());
  }

  @InjectedFieldSignature("ru.pelrorex.modules.settings.ui.fragments.FontSizePreferencesFragment.uiPrefs")
  public static void injectUiPrefs(FontSizePreferencesFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }
}
