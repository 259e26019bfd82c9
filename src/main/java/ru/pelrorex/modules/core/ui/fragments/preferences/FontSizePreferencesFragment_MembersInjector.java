package ru.pelrorex.modules.core.ui.fragments.preferences;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.user.UIPreferences;

/**
 * Member injector for FontSizePreferencesFragment; it assigns only the uiPrefs field.
 */
public final class FontSizePreferencesFragment_MembersInjector implements MembersInjector<FontSizePreferencesFragment> {
  public static void injectUiPrefs(FontSizePreferencesFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }
}
