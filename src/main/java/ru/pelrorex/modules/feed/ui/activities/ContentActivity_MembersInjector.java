/*
 * Fills the dependency fields of an already created ContentActivity from eight Providers. The
 * constructor only stores the Providers, so nothing is resolved until injectMembers runs.
 * injectMembers calls get() on each Provider in a fixed order and hands each result to the
 * matching static inject method. Those static methods can also be called on their own to set one
 * field without touching the others.
 */
package ru.pelrorex.modules.feed.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.api.helper.RecommenderHelper;
import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentFragmentFactory;
import ru.pelrorex.modules.core.ui.delegates.RateDelegate;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.config.remoteconfig.NewsSwipeOnboardingABRemoteConfig;

/**
 * Each static method writes one dependency straight into a field of the activity, so those fields must
 * not be private.
 */
public final class ContentActivity_MembersInjector implements MembersInjector<ContentActivity> {
  /**
   * Each field holds a Provider rather than an instance. Whether two injections share one object
   * depends on how that Provider is bound, not on this class.
   */
  private final Provider<DataSourceProvider> sourceProviderProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<RateDelegate> rateDelegateProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<IContentFragmentFactory> contentFragmentFactoryProvider;

  private final Provider<RecommenderHelper> recommenderHelperProvider;

  private final Provider<NewsSwipeOnboardingABRemoteConfig> newsSwipeOnboardingRemoteConfigProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  /**
   * Stores the eight Providers exactly as passed, with no null check. A null Provider only fails,
   * with a NullPointerException, when injectMembers later calls get() on it.
   */
  public ContentActivity_MembersInjector(Provider<DataSourceProvider> sourceProviderProvider,
      Provider<FeedApi> feedApiProvider, Provider<RateDelegate> rateDelegateProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IContentFragmentFactory> contentFragmentFactoryProvider,
      Provider<RecommenderHelper> recommenderHelperProvider,
      Provider<NewsSwipeOnboardingABRemoteConfig> newsSwipeOnboardingRemoteConfigProvider,
      Provider<AppPreferences> appPrefsProvider) {
    this.sourceProviderProvider = sourceProviderProvider;
    this.feedApiProvider = feedApiProvider;
    this.rateDelegateProvider = rateDelegateProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.contentFragmentFactoryProvider = contentFragmentFactoryProvider;
    this.recommenderHelperProvider = recommenderHelperProvider;
    this.newsSwipeOnboardingRemoteConfigProvider = newsSwipeOnboardingRemoteConfigProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  /**
   * Calls get() once per Provider on every call. Injecting the same activity twice therefore asks
   * every Provider again and overwrites all eight fields. If one get() throws, the fields later in
   * this order keep whatever values they held before.
   */
  @Override
  public void injectMembers(ContentActivity instance) {
    injectSourceProvider(instance, sourceProviderProvider.get());
    injectFeedApi(instance, feedApiProvider.get());
    injectRateDelegate(instance, rateDelegateProvider.get());
    injectLocaleHolder(instance, localeHolderProvider.get());
    injectContentFragmentFactory(instance, contentFragmentFactoryProvider.get());
    injectRecommenderHelper(instance, recommenderHelperProvider.get());
    injectNewsSwipeOnboardingRemoteConfig(instance, newsSwipeOnboardingRemoteConfigProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }
  /**
   * Assigns the value as given, null included, and replaces any value the field already holds.
   */
  public static void injectSourceProvider(ContentActivity instance, DataSourceProvider sourceProvider) {
    instance.sourceProvider = sourceProvider;
  }

  /**
   * Like every static method here, it writes a single field directly and does not need the other
   * dependencies to be available.
   */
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
   * The activity receives the config object from its Provider, and nothing here reads or checks
   * it.
   */
  public static void injectNewsSwipeOnboardingRemoteConfig(ContentActivity instance,
      NewsSwipeOnboardingABRemoteConfig newsSwipeOnboardingRemoteConfig) {
    instance.newsSwipeOnboardingRemoteConfig = newsSwipeOnboardingRemoteConfig;
  }

  /**
   * Last in the injectMembers order, so it runs only if every earlier get() succeeded.
   */
  public static void injectAppPrefs(ContentActivity instance, AppPreferences appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
