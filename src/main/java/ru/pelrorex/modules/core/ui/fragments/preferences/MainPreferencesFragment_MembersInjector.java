package ru.pelrorex.modules.core.ui.fragments.preferences;

import dagger.MembersInjector;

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
 * Dagger member injector for MainPreferencesFragment; each method assigns one package-visible
 * field, and the fragment depends on all of them being set before it uses them.
 */
public final class MainPreferencesFragment_MembersInjector implements MembersInjector<MainPreferencesFragment> {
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
   * A plain boolean is bound here rather than a service, so the graph must supply a qualified
   * boolean binding for this flag.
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
   * The subject instance comes from the graph, so anything else handed the same binding shares its
   * team change events with this fragment.
   */
  public static void injectChangeTeamSubject(MainPreferencesFragment instance,
      PublishSubject<Boolean> changeTeamSubject) {
    instance.changeTeamSubject = changeTeamSubject;
  }
}
