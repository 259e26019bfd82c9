/*
 * Same shape for FontSizePreferencesFragment: each injectMembers call asks the Provider for one
 * UIPreferences and stores it in the fragment's uiPrefs field, the same field the static
 * injectUiPrefs writes directly.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.user.UIPreferences;

public final class FontSizePreferencesFragment_MembersInjector implements MembersInjector<FontSizePreferencesFragment> {
  private final Provider<UIPreferences> uiPrefsProvider;

  public FontSizePreferencesFragment_MembersInjector(Provider<UIPreferences> uiPrefsProvider) {
    this.uiPrefsProvider = uiPrefsProvider;
  }

  @Override
  public void injectMembers(FontSizePreferencesFragment instance) {
    injectUiPrefs(instance, uiPrefsProvider.get());
  }
  public static void injectUiPrefs(FontSizePreferencesFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }
}
