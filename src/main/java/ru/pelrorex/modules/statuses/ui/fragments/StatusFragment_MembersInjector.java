/*
 * Dagger members injector for StatusFragment. create keeps eight providers, one per dependency,
 * and injectMembers calls get() on each in a fixed order and assigns the result to the matching
 * fragment field. The fields cover view-model factories for comments, shared comments and the
 * status itself, a URL resolver, repost and friends delegates, a friends manager and a profile
 * navigator. The static inject methods are single field writes that work without an injector
 * instance.
 */
package ru.pelrorex.modules.statuses.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel;
import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel;
import ru.pelrorex.modules.core.navigator.ProfileNavigator;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager;
import ru.pelrorex.modules.statuses.ui.StatusViewModel;
import ru.pelrorex.modules.statuses.ui.delegates.StatusFriendsDelegate;
import ru.pelrorex.modules.statuses.ui.delegates.StatusRepostDelegate;

public final class StatusFragment_MembersInjector implements MembersInjector<StatusFragment> {
  @Override
  public void injectMembers(StatusFragment instance) {
    injectCommentsViewModelFactory(instance, commentsViewModelFactoryProvider.get());
    injectCommentsSharedViewModelFactory(instance, commentsSharedViewModelFactoryProvider.get());
    injectStatusViewModelFactory(instance, statusViewModelFactoryProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
    injectRepostDelegate(instance, repostDelegateProvider.get());
    injectFriendsManager(instance, friendsManagerProvider.get());
    injectFriendsDelegate(instance, friendsDelegateProvider.get());
    injectProfileNavigator(instance, profileNavigatorProvider.get());
  }

  /**
   * Takes the providers in the same order as the private constructor and is the only way to build
   * an injector from outside this class.
   */
  public static MembersInjector<StatusFragment> create(
      Provider<CommentsViewModel.Factory> commentsViewModelFactoryProvider,
      Provider<CommentsSharedViewModel.Factory> commentsSharedViewModelFactoryProvider,
      Provider<StatusViewModel.Factory> statusViewModelFactoryProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<StatusRepostDelegate> repostDelegateProvider,
      Provider<StatusFriendsManager> friendsManagerProvider,
      Provider<StatusFriendsDelegate> friendsDelegateProvider,
      Provider<ProfileNavigator> profileNavigatorProvider) {
    return new StatusFragment_MembersInjector(commentsViewModelFactoryProvider, commentsSharedViewModelFactoryProvider, statusViewModelFactoryProvider, urlResolverProvider, repostDelegateProvider, friendsManagerProvider, friendsDelegateProvider, profileNavigatorProvider);
  }

  /**
   * Each static inject method writes straight into a fragment field, so those fields must be
   * reachable from this package and not private.
   */
  public static void injectCommentsViewModelFactory(StatusFragment instance,
      CommentsViewModel.Factory commentsViewModelFactory) {
    instance.commentsViewModelFactory = commentsViewModelFactory;
  }

  public static void injectCommentsSharedViewModelFactory(StatusFragment instance,
      CommentsSharedViewModel.Factory commentsSharedViewModelFactory) {
    instance.commentsSharedViewModelFactory = commentsSharedViewModelFactory;
  }

  public static void injectStatusViewModelFactory(StatusFragment instance,
      StatusViewModel.Factory statusViewModelFactory) {
    instance.statusViewModelFactory = statusViewModelFactory;
  }

  public static void injectUrlResolver(StatusFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }

  public static void injectRepostDelegate(StatusFragment instance,
      StatusRepostDelegate repostDelegate) {
    instance.repostDelegate = repostDelegate;
  }

  public static void injectFriendsManager(StatusFragment instance,
      StatusFriendsManager friendsManager) {
    instance.friendsManager = friendsManager;
  }

  public static void injectFriendsDelegate(StatusFragment instance,
      StatusFriendsDelegate friendsDelegate) {
    instance.friendsDelegate = friendsDelegate;
  }

  public static void injectProfileNavigator(StatusFragment instance,
      ProfileNavigator profileNavigator) {
    instance.profileNavigator = profileNavigator;
  }

  /**
   * The providers are held for the injector's lifetime, and get() is called on each again every
   * time injectMembers runs.
   */
  private final Provider<CommentsViewModel.Factory> commentsViewModelFactoryProvider;

  private final Provider<CommentsSharedViewModel.Factory> commentsSharedViewModelFactoryProvider;

  private final Provider<StatusViewModel.Factory> statusViewModelFactoryProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<StatusRepostDelegate> repostDelegateProvider;

  private final Provider<StatusFriendsManager> friendsManagerProvider;

  private final Provider<StatusFriendsDelegate> friendsDelegateProvider;

  private final Provider<ProfileNavigator> profileNavigatorProvider;

  /**
   * Private, so instances come only through create.
   */
  private StatusFragment_MembersInjector(
      Provider<CommentsViewModel.Factory> commentsViewModelFactoryProvider,
      Provider<CommentsSharedViewModel.Factory> commentsSharedViewModelFactoryProvider,
      Provider<StatusViewModel.Factory> statusViewModelFactoryProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<StatusRepostDelegate> repostDelegateProvider,
      Provider<StatusFriendsManager> friendsManagerProvider,
      Provider<StatusFriendsDelegate> friendsDelegateProvider,
      Provider<ProfileNavigator> profileNavigatorProvider) {
    this.commentsViewModelFactoryProvider = commentsViewModelFactoryProvider;
    this.commentsSharedViewModelFactoryProvider = commentsSharedViewModelFactoryProvider;
    this.statusViewModelFactoryProvider = statusViewModelFactoryProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.repostDelegateProvider = repostDelegateProvider;
    this.friendsManagerProvider = friendsManagerProvider;
    this.friendsDelegateProvider = friendsDelegateProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
  }
}
