/*
 * Writes a UIPreferences from the stored Provider into FontPreferencesFragment.uiPrefs, calling
 * get() once per injectMembers call; injectUiPrefs does the same assignment for a caller that
 * already holds the value.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.user.UIPreferences;

public final class FontPreferencesFragment_MembersInjector implements MembersInjector<FontPreferencesFragment> {
  private final Provider<UIPreferences> uiPrefsProvider;

  public FontPreferencesFragment_MembersInjector(Provider<UIPreferences> uiPrefsProvider) {
    this.uiPrefsProvider = uiPrefsProvider;
  }

  @Override
  public void injectMembers(FontPreferencesFragment instance) {
    injectUiPrefs(instance, uiPrefsProvider.get());
  }

  public static void injectUiPrefs(FontPreferencesFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }
}
