/*
 * Supplies IndexDelegate instances to Dagger. It holds one Provider per constructor dependency
 * plus a members injector; get() draws a value from each provider, constructs the delegate with
 * them, then applies member injection to the new instance. create is a static way to build the
 * same factory.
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
import ru.pelrorex.modules.core.sidebar.SidebarSwitcherHolder;
import ru.pelrorex.modules.core.user.UIPreferences;

/**
 * Use this to construct IndexDelegate.
 */
public final class IndexDelegate_Factory implements Factory<IndexDelegate> {
  /**
   * Applied after construction to fill any injectable members of the delegate.
   */
  private final MembersInjector<IndexDelegate> indexDelegateMembersInjector;
  private final Provider<IConfig> configProvider;
  private final Provider<SidebarSwitcherHolder> sidebarSwitcherHolderProvider;
  private final Provider<ILocaleHolder> localeHolderProvider;
  private final Provider<IAppLinkHandler> appLinkHandlerProvider;
  private final Provider<UIPreferences> uiPrefsProvider;
  private final Provider<ShowAdHolder> showAdProvider;

  public IndexDelegate_Factory(
      MembersInjector<IndexDelegate> indexDelegateMembersInjector,
      Provider<IConfig> configProvider,
      Provider<SidebarSwitcherHolder> sidebarSwitcherHolderProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<UIPreferences> uiPrefsProvider,
      Provider<ShowAdHolder> showAdProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert indexDelegateMembersInjector != null;
    this.indexDelegateMembersInjector = indexDelegateMembersInjector;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert sidebarSwitcherHolderProvider != null;
    this.sidebarSwitcherHolderProvider = sidebarSwitcherHolderProvider;
    assert localeHolderProvider != null;
    this.localeHolderProvider = localeHolderProvider;
    assert appLinkHandlerProvider != null;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    assert uiPrefsProvider != null;
    this.uiPrefsProvider = uiPrefsProvider;
    assert showAdProvider != null;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public IndexDelegate get() {
    // Arguments follow IndexDelegate's constructor order. Every call asks each provider again, so
    // whether delegates share dependency instances depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        indexDelegateMembersInjector,
        new IndexDelegate(
            configProvider.get(),
            sidebarSwitcherHolderProvider.get(),
            localeHolderProvider.get(),
            appLinkHandlerProvider.get(),
            uiPrefsProvider.get(),
            showAdProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; returned as the Factory interface.
   */
  public static Factory<IndexDelegate> create(
      MembersInjector<IndexDelegate> indexDelegateMembersInjector,
      Provider<IConfig> configProvider,
      Provider<SidebarSwitcherHolder> sidebarSwitcherHolderProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<UIPreferences> uiPrefsProvider,
      Provider<ShowAdHolder> showAdProvider) {
    return new IndexDelegate_Factory(
        indexDelegateMembersInjector,
        configProvider,
        sidebarSwitcherHolderProvider,
        localeHolderProvider,
        appLinkHandlerProvider,
        uiPrefsProvider,
        showAdProvider);
  }
}
