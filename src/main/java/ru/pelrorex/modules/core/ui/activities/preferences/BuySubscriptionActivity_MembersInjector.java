package ru.pelrorex.modules.core.ui.activities.preferences;

import dagger.MembersInjector;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.ads.ShowAdHolder;

/**
 * Each static method assigns one injected field of BuySubscriptionActivity directly, so those
 * fields cannot be private and a renamed field needs the matching method changed too.
 */
public final class BuySubscriptionActivity_MembersInjector implements MembersInjector<BuySubscriptionActivity> {
  public static void injectShowAd(BuySubscriptionActivity activity,
      ShowAdHolder showAd) {
    activity.showAd = showAd;
  }

  public static void injectConfig(BuySubscriptionActivity activity,
      ApplicationConfig config) {
    activity.config = config;
  }

  public static void injectAppPreferences(BuySubscriptionActivity activity,
      AppPreferences appPreferences) {
    activity.appPreferences = appPreferences;
  }

  public static void injectApplicationScope(BuySubscriptionActivity activity,
      CoroutineScope applicationScope) {
    // The scope is stored as given; this class never cancels it.
    activity.applicationScope = applicationScope;
  }
}
