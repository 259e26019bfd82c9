/*
 * Creates CommentInteractionViewModel instances by combining nine injected providers with two
 * values the caller passes at creation time: the feed parameters and the author-profile flag.
 * There is no no-argument get, so callers must supply those two values on every call. The
 * constructor and create only store the providers, and nothing is resolved until get. get pulls a
 * value from eight providers, wraps the blacklist tracker provider in a Lazy, and forwards
 * everything to newInstance in constructor order.
 */
package ru.pelrorex.modules.comments.viewmodel;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.comments.api.services.CommentsApi;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.comments.repository.BlacklistRepository;
import ru.pelrorex.modules.comments.ui.util.CommentsBlacklistTracker;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.ui.delegates.RateDelegate;
import ru.pelrorex.modules.core.util.ResourceManager;

public final class CommentInteractionViewModel_Factory {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<BlacklistRepository> blacklistRepositoryProvider;

  private final Provider<RateDelegate> rateDelegateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<CommentsApi> commentsApiProvider;

  /**
   * Kept as a Provider rather than a resolved tracker, because get hands the view model a Lazy
   * built from it instead of an instance.
   */
  private final Provider<CommentsBlacklistTracker> blacklistTrackerProvider;

  public CommentInteractionViewModel_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<BlacklistRepository> blacklistRepositoryProvider,
      Provider<RateDelegate> rateDelegateProvider, Provider<Analytics> analyticsProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<CommentsApi> commentsApiProvider,
      Provider<CommentsBlacklistTracker> blacklistTrackerProvider) {
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.blacklistRepositoryProvider = blacklistRepositoryProvider;
    this.rateDelegateProvider = rateDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.commentsApiProvider = commentsApiProvider;
    this.blacklistTrackerProvider = blacklistTrackerProvider;
  }

  public CommentInteractionViewModel get(FeedCommentsParams feedParams,
      boolean openFromAuthorProfile) {
    // DoubleCheck.lazy memoizes the first value it takes from the provider, so the tracker is
    // requested only when the view model first calls get on the Lazy; the other eight dependencies
    // are fetched eagerly here, left to right.
    return newInstance(appContextProvider.get(), appScopeProvider.get(), blacklistRepositoryProvider.get(), rateDelegateProvider.get(), analyticsProvider.get(), resourceManagerProvider.get(), authManagerProvider.get(), commentsApiProvider.get(), DoubleCheck.lazy(blacklistTrackerProvider), feedParams, openFromAuthorProfile);
  }

  /**
   * Same as calling the constructor: it stores the nine providers without calling any of them, so
   * a failing binding shows up only on the first get.
   */
  public static CommentInteractionViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<BlacklistRepository> blacklistRepositoryProvider,
      Provider<RateDelegate> rateDelegateProvider, Provider<Analytics> analyticsProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<CommentsApi> commentsApiProvider,
      Provider<CommentsBlacklistTracker> blacklistTrackerProvider) {
    return new CommentInteractionViewModel_Factory(appContextProvider, appScopeProvider, blacklistRepositoryProvider, rateDelegateProvider, analyticsProvider, resourceManagerProvider, authManagerProvider, commentsApiProvider, blacklistTrackerProvider);
  }

  /**
   * Static and free of providers, so a caller that already holds every dependency can build a view
   * model without a factory instance; the tracker must still be passed as a Lazy, and the argument
   * order must match the CommentInteractionViewModel constructor.
   */
  public static CommentInteractionViewModel newInstance(Context appContext,
      CoroutineScope appScope, BlacklistRepository blacklistRepository, RateDelegate rateDelegate,
      Analytics analytics, ResourceManager resourceManager, AuthManager authManager,
      CommentsApi commentsApi, Lazy<CommentsBlacklistTracker> blacklistTracker,
      FeedCommentsParams feedParams, boolean openFromAuthorProfile) {
    return new CommentInteractionViewModel(appContext, appScope, blacklistRepository, rateDelegate, analytics, resourceManager, authManager, commentsApi, blacklistTracker, feedParams, openFromAuthorProfile);
  }
}
