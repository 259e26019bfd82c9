/*
 * Fills the two injected fields of a DebugBaseUrlDialogFragment from Dagger providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which writes the fragment field directly.
 */
package ru.pelrorex.modules.core.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.util.HostChangeFacade;

public final class DebugBaseUrlDialogFragment_MembersInjector implements MembersInjector<DebugBaseUrlDialogFragment> {
  private final Provider<AppPreferences> prefsProvider;
  private final Provider<HostChangeFacade> hostChangeFacadeProvider;

  public DebugBaseUrlDialogFragment_MembersInjector(Provider<AppPreferences> prefsProvider,
      Provider<HostChangeFacade> hostChangeFacadeProvider) {
    this.prefsProvider = prefsProvider;
    this.hostChangeFacadeProvider = hostChangeFacadeProvider;
  }

  @Override
  public void injectMembers(DebugBaseUrlDialogFragment instance) {
    // The value for prefs is assigned before the one for hostChangeFacade. Whether get() returns a
    // shared or a fresh instance depends on how each provider is scoped.
    injectPrefs(instance, prefsProvider.get());
    injectHostChangeFacade(instance, hostChangeFacadeProvider.get());
  }

  public static void injectPrefs(DebugBaseUrlDialogFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectHostChangeFacade(DebugBaseUrlDialogFragment instance,
      HostChangeFacade hostChangeFacade) {
    instance.hostChangeFacade = hostChangeFacade;
  }
}
