package ru.pelrorex.modules.feed.ui.activities;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.api.helper.RecommenderHelper;
import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentFragmentFactory;
import ru.pelrorex.modules.core.ui.delegates.RateDelegate;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.config.remoteconfig.NewsSwipeOnboardingABRemoteConfig;

/**
 * Each method writes one dependency straight into a field of the activity, so those fields must
 * not be private.
 */
public final class ContentActivity_MembersInjector implements MembersInjector<ContentActivity> {
  /**
   * Sets the data source provider; nothing else is done with the activity.
   */
  public static void injectSourceProvider(ContentActivity instance, DataSourceProvider sourceProvider) {
    instance.sourceProvider = sourceProvider;
  }

  public static void injectFeedApi(ContentActivity instance, FeedApi feedApi) {
    instance.feedApi = feedApi;
  }

  public static void injectRateDelegate(ContentActivity instance, RateDelegate rateDelegate) {
    instance.rateDelegate = rateDelegate;
  }

  public static void injectLocaleHolder(ContentActivity instance, ILocaleHolder localeHolder) {
    instance.localeHolder = localeHolder;
  }

  public static void injectContentFragmentFactory(ContentActivity instance,
      IContentFragmentFactory contentFragmentFactory) {
    instance.contentFragmentFactory = contentFragmentFactory;
  }

  public static void injectRecommenderHelper(ContentActivity instance,
      RecommenderHelper recommenderHelper) {
    instance.recommenderHelper = recommenderHelper;
  }

  /**
   * Sets the remote config for news swipe onboarding on the activity.
   */
  public static void injectNewsSwipeOnboardingRemoteConfig(ContentActivity instance,
      NewsSwipeOnboardingABRemoteConfig newsSwipeOnboardingRemoteConfig) {
    instance.newsSwipeOnboardingRemoteConfig = newsSwipeOnboardingRemoteConfig;
  }

  public static void injectAppPrefs(ContentActivity instance, AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
