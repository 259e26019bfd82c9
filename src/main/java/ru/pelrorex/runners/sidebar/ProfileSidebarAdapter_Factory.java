/*
 * Builds ProfileSidebarAdapter instances that need two values known only at call time, a sidebar
 * item config and a coroutine scope, plus six dependencies taken from providers. The class does
 * not implement Dagger's Factory, because its get() needs those runtime arguments. Callers hold
 * one factory made by create() and call get(config, scope) once per adapter. Every get() asks each
 * provider for a value again, so whether adapters share instances depends on how those providers
 * are scoped.
 */
package ru.pelrorex.runners.sidebar;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.navigator.NotificationsNavigator;
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter;

public final class ProfileSidebarAdapter_Factory {
  /**
   * Each provider is read only inside get(), so creating the factory resolves no dependency.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  private final Provider<BadgeCounter> badgeCounterProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<NotificationsNavigator> notificationsNavigatorProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProfileSidebarAdapter_Factory(Provider<AuthManager> authManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<BadgeCounter> badgeCounterProvider, Provider<MainRouter> routerProvider,
      Provider<NotificationsNavigator> notificationsNavigatorProvider,
      Provider<Analytics> analyticsProvider) {
    this.authManagerProvider = authManagerProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
    this.badgeCounterProvider = badgeCounterProvider;
    this.routerProvider = routerProvider;
    this.notificationsNavigatorProvider = notificationsNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The caller's config and scope come first, then one value from each of the six providers,
   * matching the parameter order of newInstance.
   */
  public ProfileSidebarAdapter get(SidebarItemConfig config, CoroutineScope scope) {
    return newInstance(config, scope, authManagerProvider.get(), languageFeaturesProvider.get(), badgeCounterProvider.get(), routerProvider.get(), notificationsNavigatorProvider.get(), analyticsProvider.get());
  }

  public static ProfileSidebarAdapter_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<BadgeCounter> badgeCounterProvider, Provider<MainRouter> routerProvider,
      Provider<NotificationsNavigator> notificationsNavigatorProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProfileSidebarAdapter_Factory(authManagerProvider, languageFeaturesProvider, badgeCounterProvider, routerProvider, notificationsNavigatorProvider, analyticsProvider);
  }

  /**
   * Static entry that calls the adapter constructor directly with already resolved values, so it
   * can be used without providers.
   */
  public static ProfileSidebarAdapter newInstance(SidebarItemConfig config,
      CoroutineScope coroutineScope, AuthManager authManager,
      LanguageFeatures languageFeatures, BadgeCounter badgeCounter, MainRouter router,
      NotificationsNavigator notificationsNavigator, Analytics analytics) {
    return new ProfileSidebarAdapter(config, coroutineScope, authManager, languageFeatures, badgeCounter, router, notificationsNavigator, analytics);
  }
}
