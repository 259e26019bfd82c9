/*
 * Provides static helpers that take a SportsApplication and write one supplied dependency into it
 * per call, so whatever builds the application object can fill its fields after construction.
 * Seventeen of the methods assign a field directly. The other one, injectInitTour, instead passes
 * a map of IRunnerFactory values keyed by String to the application's initTour method. The helpers
 * keep no state of their own and touch only the instance passed in, and nothing here fixes the
 * order in which they must be called.
 */
package ru.pelrorex;

import dagger.MembersInjector;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.analytics.SnowplowPingScreenTracker;
import ru.pelrorex.modules.ads.framework.unite.ContentUrlHelper;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingUserGroupProvider;
import ru.pelrorex.modules.core.ab.ABTest;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.IRunnerFactory;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;
import ru.pelrorex.modules.core.language.AppLanguageManager;
import ru.pelrorex.modules.core.referrer.InstallReferrerTracker;
import ru.pelrorex.modules.core.ui.sidebar.ISidebarImageLoaderDelegate;
import ru.pelrorex.modules.core.util.HostChangeFacade;
import ru.pelrorex.modules.core.util.NightModeHelper;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

/**
 * The class has no instance members: every method is static and takes the target application as
 * its first argument.
 */
public final class SportsApplication_MembersInjector {
  /**
   * This assignment, like each one below, stores the argument as given, with no null check and no
   * copy. A null is therefore stored as null, and a second call replaces the earlier value. The
   * target fields must be writable from this package, because they are assigned directly.
   */
  public static void injectAppConfig(SportsApplication instance, ApplicationConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAnalytics(SportsApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppLinkHandler(SportsApplication instance,
      IAppLinkHandler appLinkHandler) {
    instance.appLinkHandler = appLinkHandler;
  }

  /**
   * The set is stored by reference, so changes made later through the caller's own reference are
   * also seen by the application.
   */
  public static void injectSidebarImageLoaderDelegates(SportsApplication instance,
      Set<ISidebarImageLoaderDelegate> sidebarImageLoaderDelegates) {
    instance.sidebarImageLoaderDelegates = sidebarImageLoaderDelegates;
  }

  public static void injectSnowplowPingScreenTracker(SportsApplication instance,
      SnowplowPingScreenTracker snowplowPingScreenTracker) {
    instance.snowplowPingScreenTracker = snowplowPingScreenTracker;
  }

  public static void injectRemoteConfig(SportsApplication instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectAbTests(SportsApplication instance, Set<ABTest> abTests) {
    instance.abTests = abTests;
  }

  public static void injectSpecialTargetingUserGroupProvider(SportsApplication instance,
      SpecialTargetingUserGroupProvider specialTargetingUserGroupProvider) {
    instance.specialTargetingUserGroupProvider = specialTargetingUserGroupProvider;
  }

  public static void injectAppReviewManager(SportsApplication instance,
      AppReviewManager appReviewManager) {
    instance.appReviewManager = appReviewManager;
  }

  public static void injectHostChangeFacade(SportsApplication instance,
      HostChangeFacade hostChangeFacade) {
    instance.hostChangeFacade = hostChangeFacade;
  }

  public static void injectShowAdHolder(SportsApplication instance, ShowAdHolder showAdHolder) {
    instance.showAdHolder = showAdHolder;
  }

  public static void injectAuthManager(SportsApplication instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectContentUrlHelper(SportsApplication instance,
      ContentUrlHelper contentUrlHelper) {
    instance.contentUrlHelper = contentUrlHelper;
  }

  public static void injectNightModeHelper(SportsApplication instance, NightModeHelper nightModeHelper) {
    instance.nightModeHelper = nightModeHelper;
  }

  public static void injectInstallReferrerTracker(SportsApplication instance,
      InstallReferrerTracker installReferrerTracker) {
    instance.installReferrerTracker = installReferrerTracker;
  }

  public static void injectAppLanguageManager(SportsApplication instance,
      AppLanguageManager appLanguageManager) {
    instance.appLanguageManager = appLanguageManager;
  }

  /**
   * Only the scope object is stored; this method launches nothing on it.
   */
  public static void injectApplicationScope(SportsApplication instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  /**
   * Unlike the setters above, this method hands the map to initTour instead of storing it.
   * Whatever initTour does therefore happens on every call of this method, and only when this
   * method is called.
   */
  public static void injectInitTour(SportsApplication instance,
      Map<String, IRunnerFactory> runnerFactoryMap) {
    instance.initTour(runnerFactoryMap);
  }
}
