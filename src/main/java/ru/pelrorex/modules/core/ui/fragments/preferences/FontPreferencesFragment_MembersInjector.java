package ru.pelrorex.modules.core.ui.fragments.preferences;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.user.UIPreferences;

/**
 * Member injector for FontPreferencesFragment; it writes uiPrefs, which onViewCreated reads.
 */
public final class FontPreferencesFragment_MembersInjector implements MembersInjector<FontPreferencesFragment> {
  public static void injectUiPrefs(FontPreferencesFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }
}
