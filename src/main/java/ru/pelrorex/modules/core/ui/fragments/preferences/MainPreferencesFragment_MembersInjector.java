/*
 * Wires sixteen dependencies into a MainPreferencesFragment, ranging from services and config
 * objects to a plain Boolean flag and an RxJava PublishSubject. The constructor only keeps the
 * Providers. injectMembers resolves each one with a single get() per call and passes the value to
 * a public static setter that assigns one field of the fragment. The setters share no state and
 * none depends on another, so they can run in any order or alone, for example when a caller
 * already holds a value.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.remoteconfig.ab.PushSettingsABRemoteConfig;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.navigator.preferences.MatchEventsPreferencesNavigator;
import ru.pelrorex.modules.core.push.NewPushSettingsOnboarding;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.util.NightModeHelper;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

import rx.subjects.PublishSubject;

/**
 * Holds no state besides the sixteen final Provider references, so one instance can inject any
 * number of fragments.
 */
public final class MainPreferencesFragment_MembersInjector implements MembersInjector<MainPreferencesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<ApplicationConfig> configProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<SportEtalonConfig> sportEtalonConfigProvider;

  private final Provider<TeamEtalonConfig> teamEtalonConfigProvider;

  /**
   * Boxed here, but the fragment stores a primitive boolean; if get() returns null, unboxing
   * throws NullPointerException inside injectMembers.
   */
  private final Provider<Boolean> showNotificationPreferencesProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  private final Provider<MatchEventsPreferencesNavigator> matchEventsPreferencesNavigatorProvider;

  /**
   * Typed as PushSettingsABRemoteConfig here, but stored in the fragment field named
   * pushSettingsRemoteConfig.
   */
  private final Provider<PushSettingsABRemoteConfig> pushSettingsRemoteConfigProvider;

  private final Provider<NightModeHelper> nightModeHelperProvider;

  /**
   * The same type is injected into PushSettingsFragment by its own injector; each injector asks
   * its own Provider.
   */
  private final Provider<NewPushSettingsOnboarding> newPushSettingsOnboardingProvider;

  /**
   * Provides the subject itself, so the fragment holds whatever PublishSubject the provider
   * returns; a PublishSubject delivers values only to subscribers attached when the value is
   * emitted and replays nothing.
   */
  private final Provider<PublishSubject<Boolean>> changeTeamSubjectProvider;

  /**
   * Parameters are only stored; no provider is asked here, so constructing the injector creates
   * none of the dependencies.
   */
  public MainPreferencesFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<ApplicationConfig> configProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider,
      Provider<TeamEtalonConfig> teamEtalonConfigProvider,
      Provider<Boolean> showNotificationPreferencesProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<MatchEventsPreferencesNavigator> matchEventsPreferencesNavigatorProvider,
      Provider<PushSettingsABRemoteConfig> pushSettingsRemoteConfigProvider,
      Provider<NightModeHelper> nightModeHelperProvider,
      Provider<NewPushSettingsOnboarding> newPushSettingsOnboardingProvider,
      Provider<PublishSubject<Boolean>> changeTeamSubjectProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authManagerProvider = authManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.favManagerProvider = favManagerProvider;
    this.configProvider = configProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.functionsConfigProvider = functionsConfigProvider;
    this.sportEtalonConfigProvider = sportEtalonConfigProvider;
    this.teamEtalonConfigProvider = teamEtalonConfigProvider;
    this.showNotificationPreferencesProvider = showNotificationPreferencesProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
    this.matchEventsPreferencesNavigatorProvider = matchEventsPreferencesNavigatorProvider;
    this.pushSettingsRemoteConfigProvider = pushSettingsRemoteConfigProvider;
    this.nightModeHelperProvider = nightModeHelperProvider;
    this.newPushSettingsOnboardingProvider = newPushSettingsOnboardingProvider;
    this.changeTeamSubjectProvider = changeTeamSubjectProvider;
  }

  /**
   * Each get() is evaluated just before its setter runs; if a provider throws, the fields set by
   * earlier lines stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(MainPreferencesFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectFavManager(instance, favManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectFunctionsConfig(instance, functionsConfigProvider.get());
    injectSportEtalonConfig(instance, sportEtalonConfigProvider.get());
    injectTeamEtalonConfig(instance, teamEtalonConfigProvider.get());
    // Unboxing happens at this call: Boolean.TRUE becomes true in the field, and null throws here,
    // after the first nine fields have already been written.
    injectShowNotificationPreferences(instance, showNotificationPreferencesProvider.get());
    injectAppReviewManager(instance, appReviewManagerProvider.get());
    injectMatchEventsPreferencesNavigator(instance, matchEventsPreferencesNavigatorProvider.get());
    injectPushSettingsRemoteConfig(instance, pushSettingsRemoteConfigProvider.get());
    injectNightModeHelper(instance, nightModeHelperProvider.get());
    injectNewPushSettingsOnboarding(instance, newPushSettingsOnboardingProvider.get());
    // Last step, so a failure from this provider leaves all fifteen other fields already written.
    injectChangeTeamSubject(instance, changeTeamSubjectProvider.get());
  }

  /**
   * Like every setter below, this assigns without checks, so a null goes into the field, and the
   * target field must be accessible from this package.
   */
  public static void injectAnalytics(MainPreferencesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthManager(MainPreferencesFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectPushManager(MainPreferencesFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectFavManager(MainPreferencesFragment instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  public static void injectConfig(MainPreferencesFragment instance, ApplicationConfig config) {
    instance.config = config;
  }

  public static void injectAppPreferences(MainPreferencesFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectFunctionsConfig(MainPreferencesFragment instance,
      FunctionsConfig functionsConfig) {
    instance.functionsConfig = functionsConfig;
  }

  public static void injectSportEtalonConfig(MainPreferencesFragment instance,
      SportEtalonConfig sportEtalonConfig) {
    instance.sportEtalonConfig = sportEtalonConfig;
  }

  public static void injectTeamEtalonConfig(MainPreferencesFragment instance,
      TeamEtalonConfig teamEtalonConfig) {
    instance.teamEtalonConfig = teamEtalonConfig;
  }

  /**
   * Takes a primitive boolean, unlike the Provider<Boolean> field, so a caller passing a Boolean
   * gets it unboxed at the call.
   */
  public static void injectShowNotificationPreferences(MainPreferencesFragment instance,
      boolean showNotificationPreferences) {
    instance.showNotificationPreferences = showNotificationPreferences;
  }

  public static void injectAppReviewManager(MainPreferencesFragment instance,
      AppReviewManager appReviewManager) {
    instance.appReviewManager = appReviewManager;
  }

  public static void injectMatchEventsPreferencesNavigator(MainPreferencesFragment instance,
      MatchEventsPreferencesNavigator matchEventsPreferencesNavigator) {
    instance.matchEventsPreferencesNavigator = matchEventsPreferencesNavigator;
  }

  public static void injectPushSettingsRemoteConfig(MainPreferencesFragment instance,
      PushSettingsABRemoteConfig pushSettingsRemoteConfig) {
    instance.pushSettingsRemoteConfig = pushSettingsRemoteConfig;
  }

  public static void injectNightModeHelper(MainPreferencesFragment instance,
      NightModeHelper nightModeHelper) {
    instance.nightModeHelper = nightModeHelper;
  }

  public static void injectNewPushSettingsOnboarding(MainPreferencesFragment instance,
      NewPushSettingsOnboarding newPushSettingsOnboarding) {
    instance.newPushSettingsOnboarding = newPushSettingsOnboarding;
  }

  /**
   * The fragment ends up with the same reference the provider returned; assignment makes no copy
   * of the subject.
   */
  public static void injectChangeTeamSubject(MainPreferencesFragment instance,
      PublishSubject<Boolean> changeTeamSubject) {
    instance.changeTeamSubject = changeTeamSubject;
  }
}
