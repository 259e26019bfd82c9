/*
 * Dagger MembersInjector for FontPreferencesFragment. injectMembers runs the BaseFragment injector
 * first, then sets prefs and eventManager from their providers. The providers are kept and queried
 * on every injectMembers call, so whether an instance is shared or new depends on their bindings.
 */
package ru.pelrorex.ui.fragments.preferences.fonts;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.events.EventManager;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class FontPreferencesFragment_MembersInjector implements MembersInjector<FontPreferencesFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AppPreferences> prefsProvider;
  private final Provider<EventManager> eventManagerProvider;

  public FontPreferencesFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<AppPreferences> prefsProvider, Provider<EventManager> eventManagerProvider) {  
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(FontPreferencesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so fields inherited from BaseFragment are set before this class's
    // own.
    supertypeInjector.injectMembers(instance);
    instance.prefs = prefsProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<FontPreferencesFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<AppPreferences> prefsProvider, Provider<EventManager> eventManagerProvider) {  
      return new FontPreferencesFragment_MembersInjector(supertypeInjector, prefsProvider, eventManagerProvider);
  }
}
