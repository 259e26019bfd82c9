/*
 * Dagger members injector for StatusesListFragment, the page type the statuses pager builds.
 * create stores nine providers, and injectMembers calls get() on each in a fixed order and assigns
 * the values to the fragment's fields. Those fields hold a data source, UI preferences, a URL
 * resolver, a rate manager, repost and friends delegates, a friends manager, a flow of posted
 * StatusItem values and a profile navigator. The static inject methods are single field writes.
 */
package ru.pelrorex.modules.statuses.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import ru.pelrorex.modules.core.navigator.ProfileNavigator;
import ru.pelrorex.modules.core.ui.delegates.RateManager;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager;
import ru.pelrorex.modules.statuses.sources.StatusesSource;
import ru.pelrorex.modules.statuses.ui.delegates.StatusFriendsDelegate;
import ru.pelrorex.modules.statuses.ui.delegates.StatusRepostDelegate;
import ru.pelrorex.modules.statuses.ui.items.StatusItem;

public final class StatusesListFragment_MembersInjector implements MembersInjector<StatusesListFragment> {
  @Override
  public void injectMembers(StatusesListFragment instance) {
    injectSource(instance, sourceProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
    injectRateManager(instance, rateManagerProvider.get());
    injectRepostDelegate(instance, repostDelegateProvider.get());
    injectFriendsManager(instance, friendsManagerProvider.get());
    injectFriendsDelegate(instance, friendsDelegateProvider.get());
    // The flow type matches the one NewStatusFragment receives; whether both fragments get the
    // same flow object depends on how that binding is scoped.
    injectPostedStatusFlow(instance, postedStatusFlowProvider.get());
    injectProfileNavigator(instance, profileNavigatorProvider.get());
  }

  /**
   * Parameters arrive in the constructor's order, and this is the only public way to build the
   * injector.
   */
  public static MembersInjector<StatusesListFragment> create(Provider<StatusesSource> sourceProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<UrlOpenResolver> urlResolverProvider,
      Provider<RateManager> rateManagerProvider,
      Provider<StatusRepostDelegate> repostDelegateProvider,
      Provider<StatusFriendsManager> friendsManagerProvider,
      Provider<StatusFriendsDelegate> friendsDelegateProvider,
      Provider<MutableSharedFlow<StatusItem>> postedStatusFlowProvider,
      Provider<ProfileNavigator> profileNavigatorProvider) {
    return new StatusesListFragment_MembersInjector(sourceProvider, uiPrefsProvider, urlResolverProvider, rateManagerProvider, repostDelegateProvider, friendsManagerProvider, friendsDelegateProvider, postedStatusFlowProvider, profileNavigatorProvider);
  }

  /**
   * These are direct field writes, so the fragment's fields must be visible within this package.
   */
  public static void injectSource(StatusesListFragment instance, StatusesSource source) {
    instance.source = source;
  }

  public static void injectUiPrefs(StatusesListFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectUrlResolver(StatusesListFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }

  public static void injectRateManager(StatusesListFragment instance, RateManager rateManager) {
    instance.rateManager = rateManager;
  }

  public static void injectRepostDelegate(StatusesListFragment instance,
      StatusRepostDelegate repostDelegate) {
    instance.repostDelegate = repostDelegate;
  }

  public static void injectFriendsManager(StatusesListFragment instance,
      StatusFriendsManager friendsManager) {
    instance.friendsManager = friendsManager;
  }

  public static void injectFriendsDelegate(StatusesListFragment instance,
      StatusFriendsDelegate friendsDelegate) {
    instance.friendsDelegate = friendsDelegate;
  }

  public static void injectPostedStatusFlow(StatusesListFragment instance,
      MutableSharedFlow<StatusItem> postedStatusFlow) {
    instance.postedStatusFlow = postedStatusFlow;
  }

  public static void injectProfileNavigator(StatusesListFragment instance,
      ProfileNavigator profileNavigator) {
    instance.profileNavigator = profileNavigator;
  }

  /**
   * Providers are kept for the injector's lifetime and queried again on each injectMembers call.
   */
  private final Provider<StatusesSource> sourceProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<RateManager> rateManagerProvider;

  private final Provider<StatusRepostDelegate> repostDelegateProvider;

  private final Provider<StatusFriendsManager> friendsManagerProvider;

  private final Provider<StatusFriendsDelegate> friendsDelegateProvider;

  private final Provider<MutableSharedFlow<StatusItem>> postedStatusFlowProvider;

  private final Provider<ProfileNavigator> profileNavigatorProvider;

  /**
   * Private, so instances come only through create.
   */
  private StatusesListFragment_MembersInjector(Provider<StatusesSource> sourceProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<UrlOpenResolver> urlResolverProvider,
      Provider<RateManager> rateManagerProvider,
      Provider<StatusRepostDelegate> repostDelegateProvider,
      Provider<StatusFriendsManager> friendsManagerProvider,
      Provider<StatusFriendsDelegate> friendsDelegateProvider,
      Provider<MutableSharedFlow<StatusItem>> postedStatusFlowProvider,
      Provider<ProfileNavigator> profileNavigatorProvider) {
    this.sourceProvider = sourceProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.rateManagerProvider = rateManagerProvider;
    this.repostDelegateProvider = repostDelegateProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.friendsDelegateProvider = friendsDelegateProvider;
    this.postedStatusFlowProvider = postedStatusFlowProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
  }
}
