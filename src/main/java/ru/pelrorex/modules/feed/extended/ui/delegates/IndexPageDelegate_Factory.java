/*
 * Builds IndexPageDelegate for dependency injection. Each call to get takes one instance from each
 * of six providers and passes them to the injected constructor in its parameter order. It then
 * runs the members injector on the new object and returns that object. Every call to get creates a
 * new delegate, and any scoping belongs to whatever uses this factory. The static create method
 * only wraps the constructor.
 */
package ru.pelrorex.modules.feed.extended.ui.delegates;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.sidebar.ISidebarSwitcher;
import ru.pelrorex.modules.core.user.UIPreferences;

public final class IndexPageDelegate_Factory implements Factory<IndexPageDelegate> {
  /**
   * Applied after construction, covering any injected members the delegate or its supertypes
   * declare.
   */
  private final MembersInjector<IndexPageDelegate> indexPageDelegateMembersInjector;

  /**
   * Each provider is asked once per get call.
   */
  private final Provider<IConfig> configProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  private final Provider<ISidebarSwitcher> sidebarSwitcherProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public IndexPageDelegate_Factory(
      MembersInjector<IndexPageDelegate> indexPageDelegateMembersInjector,
      Provider<IConfig> configProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<ISidebarSwitcher> sidebarSwitcherProvider,
      Provider<UIPreferences> uiPrefsProvider,
      Provider<ShowAdHolder> showAdProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert indexPageDelegateMembersInjector != null;
    this.indexPageDelegateMembersInjector = indexPageDelegateMembersInjector;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert localeHolderProvider != null;
    this.localeHolderProvider = localeHolderProvider;
    assert appLinkHandlerProvider != null;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    assert sidebarSwitcherProvider != null;
    this.sidebarSwitcherProvider = sidebarSwitcherProvider;
    assert uiPrefsProvider != null;
    this.uiPrefsProvider = uiPrefsProvider;
    assert showAdProvider != null;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public IndexPageDelegate get() {
    // injectMembers applies the injector to the freshly built delegate and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        indexPageDelegateMembersInjector,
        new IndexPageDelegate(
            configProvider.get(),
            localeHolderProvider.get(),
            appLinkHandlerProvider.get(),
            sidebarSwitcherProvider.get(),
            uiPrefsProvider.get(),
            showAdProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order, as the constructor it calls.
   */
  public static Factory<IndexPageDelegate> create(
      MembersInjector<IndexPageDelegate> indexPageDelegateMembersInjector,
      Provider<IConfig> configProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<ISidebarSwitcher> sidebarSwitcherProvider,
      Provider<UIPreferences> uiPrefsProvider,
      Provider<ShowAdHolder> showAdProvider) {
    return new IndexPageDelegate_Factory(
        indexPageDelegateMembersInjector,
        configProvider,
        localeHolderProvider,
        appLinkHandlerProvider,
        sidebarSwitcherProvider,
        uiPrefsProvider,
        showAdProvider);
  }
}
