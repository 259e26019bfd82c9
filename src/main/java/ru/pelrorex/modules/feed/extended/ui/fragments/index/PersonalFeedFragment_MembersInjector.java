/*
 * Sets sixteen dependency fields on a PersonalFeedFragment, covering coroutines, navigation,
 * preferences, ad targeting, teaser tracking, rating, and status repost and friends handling. The
 * constructor stores one Provider per field. injectMembers asks each provider once, in declaration
 * order, and hands the value to a static setter that writes the field directly. Every value is
 * requested right away; none of these fields is wrapped in a Lazy.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder;
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.navigator.ProfileNavigator;
import ru.pelrorex.modules.core.runners.content.ContentNavigator;
import ru.pelrorex.modules.core.ui.delegates.RateManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker;
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager;
import ru.pelrorex.modules.statuses.ui.delegates.StatusFriendsDelegate;
import ru.pelrorex.modules.statuses.ui.delegates.StatusRepostDelegate;

public final class PersonalFeedFragment_MembersInjector implements MembersInjector<PersonalFeedFragment> {
  /**
   * Gives the fragment a kotlinx CoroutineScope from the graph. The fragment does not build one
   * itself, so work started in it runs under that scope's rules.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  /**
   * The field named dataSourceProvider is a Provider of DataSourceProvider, so calling get() on it
   * yields a DataSourceProvider, not another provider.
   */
  private final Provider<DataSourceProvider> dataSourceProvider;

  private final Provider<ContentNavigator> contentNavigatorProvider;

  private final Provider<ProfileNavigator> profileNavigatorProvider;

  /**
   * Supplies a factory rather than a builder, so the fragment can make as many targeting builders
   * as it needs.
   */
  private final Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactoryProvider;

  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  private final Provider<RateManager> rateManagerProvider;

  private final Provider<StatusRepostDelegate> repostDelegateProvider;

  private final Provider<StatusFriendsManager> friendsManagerProvider;

  private final Provider<StatusFriendsDelegate> friendsDelegateProvider;

  /**
   * Stores the sixteen providers without calling any of them. The sixteen Provider types are all
   * different, so two arguments passed in the wrong order fail to compile instead of crossing two
   * dependencies.
   */
  public PersonalFeedFragment_MembersInjector(Provider<CoroutineScope> appScopeProvider,
      Provider<MainRouter> routerProvider, Provider<UIPreferences> uiPrefsProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ILocaleHolder> localeHolderProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<ContentNavigator> contentNavigatorProvider,
      Provider<ProfileNavigator> profileNavigatorProvider,
      Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactoryProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<RateManager> rateManagerProvider,
      Provider<StatusRepostDelegate> repostDelegateProvider,
      Provider<StatusFriendsManager> friendsManagerProvider,
      Provider<StatusFriendsDelegate> friendsDelegateProvider) {
    this.appScopeProvider = appScopeProvider;
    this.routerProvider = routerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.favTagManagerProvider = favTagManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.contentNavigatorProvider = contentNavigatorProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
    this.specialTargetingBuilderFactoryProvider = specialTargetingBuilderFactoryProvider;
    this.teaserViewTrackerProvider = teaserViewTrackerProvider;
    this.rateManagerProvider = rateManagerProvider;
    this.repostDelegateProvider = repostDelegateProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.friendsDelegateProvider = friendsDelegateProvider;
  }

  /**
   * Makes sixteen get() calls per injection, one per field. Injecting again overwrites every
   * field. If a provider throws, the fields before it are already set and those after it keep
   * their earlier values.
   */
  @Override
  public void injectMembers(PersonalFeedFragment instance) {
    injectAppScope(instance, appScopeProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectLocaleHolder(instance, localeHolderProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
    injectFavTagManager(instance, favTagManagerProvider.get());
    // The argument is the stored provider's value, a DataSourceProvider, which is then assigned to
    // the fragment field of the same name.
    injectDataSourceProvider(instance, dataSourceProvider.get());
    injectContentNavigator(instance, contentNavigatorProvider.get());
    injectProfileNavigator(instance, profileNavigatorProvider.get());
    // The fragment gets the factory object itself; no builder is made during injection.
    injectSpecialTargetingBuilderFactory(instance, specialTargetingBuilderFactoryProvider.get());
    injectTeaserViewTracker(instance, teaserViewTrackerProvider.get());
    injectRateManager(instance, rateManagerProvider.get());
    injectRepostDelegate(instance, repostDelegateProvider.get());
    injectFriendsManager(instance, friendsManagerProvider.get());
    injectFriendsDelegate(instance, friendsDelegateProvider.get());
  }

  /**
   * Each setter assigns its argument directly with no null check, so a null argument leaves the
   * field null until it is set again.
   */
  public static void injectAppScope(PersonalFeedFragment instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  public static void injectRouter(PersonalFeedFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(PersonalFeedFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(PersonalFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLocaleHolder(PersonalFeedFragment instance, ILocaleHolder localeHolder) {
    instance.localeHolder = localeHolder;
  }

  public static void injectUrlResolver(PersonalFeedFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }

  public static void injectFavTagManager(PersonalFeedFragment instance,
      FavoriteTagsManager favTagManager) {
    instance.favTagManager = favTagManager;
  }

  /**
   * The parameter and the fragment field share the name dataSourceProvider, but both hold the
   * DataSourceProvider value, not a Provider wrapper.
   */
  public static void injectDataSourceProvider(PersonalFeedFragment instance,
      DataSourceProvider dataSourceProvider) {
    instance.dataSourceProvider = dataSourceProvider;
  }

  public static void injectContentNavigator(PersonalFeedFragment instance,
      ContentNavigator contentNavigator) {
    instance.contentNavigator = contentNavigator;
  }

  public static void injectProfileNavigator(PersonalFeedFragment instance,
      ProfileNavigator profileNavigator) {
    instance.profileNavigator = profileNavigator;
  }

  public static void injectSpecialTargetingBuilderFactory(PersonalFeedFragment instance,
      SpecialTargetingBuilder.Factory specialTargetingBuilderFactory) {
    instance.specialTargetingBuilderFactory = specialTargetingBuilderFactory;
  }

  public static void injectTeaserViewTracker(PersonalFeedFragment instance,
      TeaserViewTracker teaserViewTracker) {
    instance.teaserViewTracker = teaserViewTracker;
  }

  public static void injectRateManager(PersonalFeedFragment instance, RateManager rateManager) {
    instance.rateManager = rateManager;
  }

  public static void injectRepostDelegate(PersonalFeedFragment instance,
      StatusRepostDelegate repostDelegate) {
    instance.repostDelegate = repostDelegate;
  }

  public static void injectFriendsManager(PersonalFeedFragment instance,
      StatusFriendsManager friendsManager) {
    instance.friendsManager = friendsManager;
  }

  public static void injectFriendsDelegate(PersonalFeedFragment instance,
      StatusFriendsDelegate friendsDelegate) {
    instance.friendsDelegate = friendsDelegate;
  }
}
