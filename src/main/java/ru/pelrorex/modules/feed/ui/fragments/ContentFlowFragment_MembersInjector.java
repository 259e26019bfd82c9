/*
 * Writes ContentFlowFragment's dependencies straight into its fields, one static method per field.
 * The fields are assigned directly, so they must be visible from this package, and the fragment
 * must not read a field before its method has run. The methods share no state and do not depend on
 * one another, so they can be called in any order. None of them checks its argument, so a null
 * value is stored as is.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import dagger.MembersInjector;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.api.datasource.DataSourceProvider;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentFragmentFactory;
import ru.pelrorex.modules.core.ui.delegates.RateManager;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.helper.RecommenderHelper;
import ru.pelrorex.modules.feed.config.remoteconfig.NewsSwipeOnboardingABRemoteConfig;

public final class ContentFlowFragment_MembersInjector {
  /**
   * Only stores the reference. This method neither creates nor cancels the scope.
   */
  public static void injectAppScope(ContentFlowFragment instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  public static void injectSourceProvider(ContentFlowFragment instance,
      DataSourceProvider sourceProvider) {
    instance.sourceProvider = sourceProvider;
  }

  public static void injectFeedApi(ContentFlowFragment instance, FeedApi feedApi) {
    instance.feedApi = feedApi;
  }

  public static void injectRateManager(ContentFlowFragment instance, RateManager rateManager) {
    instance.rateManager = rateManager;
  }

  public static void injectLocaleHolder(ContentFlowFragment instance, ILocaleHolder localeHolder) {
    instance.localeHolder = localeHolder;
  }

  public static void injectContentFragmentFactory(ContentFlowFragment instance,
      IContentFragmentFactory contentFragmentFactory) {
    instance.contentFragmentFactory = contentFragmentFactory;
  }

  public static void injectRecommenderHelper(ContentFlowFragment instance,
      RecommenderHelper recommenderHelper) {
    instance.recommenderHelper = recommenderHelper;
  }

  /**
   * The remote config object is stored as given. Reading its values is left to the fragment.
   */
  public static void injectNewsSwipeOnboardingRemoteConfig(ContentFlowFragment instance,
      NewsSwipeOnboardingABRemoteConfig newsSwipeOnboardingRemoteConfig) {
    instance.newsSwipeOnboardingRemoteConfig = newsSwipeOnboardingRemoteConfig;
  }

  /**
   * Shares the given AppPreferences instance with the fragment. It is not copied here.
   */
  public static void injectAppPrefs(ContentFlowFragment instance, AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
