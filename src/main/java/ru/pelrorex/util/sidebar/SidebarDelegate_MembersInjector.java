/*
 * Dagger members injector that fills SidebarDelegate's sidebarContext and preferences fields from
 * the two providers given at construction. injectMembers must be called on an instance before its
 * init runs, and it calls each provider's get once per injection; a null instance raises
 * NullPointerException.
 */
package ru.pelrorex.util.sidebar;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.base.SidebarContext;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class SidebarDelegate_MembersInjector implements MembersInjector<SidebarDelegate> {
  private final Provider<SidebarContext> sidebarContextProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public SidebarDelegate_MembersInjector(
      Provider<SidebarContext> sidebarContextProvider,
      Provider<AppPreferences> preferencesProvider) {
    // These asserts check for null providers only when Java assertions are enabled.
    assert sidebarContextProvider != null;
    this.sidebarContextProvider = sidebarContextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SidebarDelegate> create(
      Provider<SidebarContext> sidebarContextProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SidebarDelegate_MembersInjector(sidebarContextProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SidebarDelegate instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sidebarContext = sidebarContextProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
