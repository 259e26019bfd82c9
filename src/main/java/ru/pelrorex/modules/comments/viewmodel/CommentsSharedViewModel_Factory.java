/*
 * Creates CommentsSharedViewModel objects from eight injected dependencies plus two values given
 * on each call, the FeedCommentsParams and a PageDataProvider. The injected ones are the app
 * context, a CoroutineScope, the comments, blacklist and report repositories, a RateManager,
 * Analytics and the AuthManager. get fetches one value from each provider in field order and
 * passes them, with the two call values, to newInstance, which calls the constructor by position.
 * CommentsSharedViewModel_Factory_Impl exposes this as CommentsSharedViewModel.Factory, the type
 * that FeedCommentsActivity and CommentsFragment receive through their members injectors.
 */
package ru.pelrorex.modules.comments.viewmodel;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.comments.repository.BlacklistRepository;
import ru.pelrorex.modules.comments.repository.CommentsRepository;
import ru.pelrorex.modules.comments.repository.ReportRepository;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.analytics.core.PageDataProvider;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.ui.delegates.RateManager;

public final class CommentsSharedViewModel_Factory {
  private final Provider<Context> appContextProvider;

  /**
   * The injected CoroutineScope is handed to the view model as appScope. Its lifetime is set by
   * whoever binds that provider, not by this factory.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<BlacklistRepository> blacklistRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<RateManager> rateManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthManager> authManagerProvider;

  public CommentsSharedViewModel_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<BlacklistRepository> blacklistRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<RateManager> rateManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<AuthManager> authManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.blacklistRepositoryProvider = blacklistRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.rateManagerProvider = rateManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Unlike CommentInputViewModel_Factory, the call-time values go last: after the eight provider
   * values, params becomes the ninth constructor argument and pageDataProvider the tenth. Every
   * dependency is fetched at once; none is wrapped in a Lazy.
   */
  public CommentsSharedViewModel get(FeedCommentsParams params, PageDataProvider pageDataProvider) {
    return newInstance(
        appContextProvider.get(), appScopeProvider.get(), commentsRepositoryProvider.get(), blacklistRepositoryProvider.get(), reportRepositoryProvider.get(), rateManagerProvider.get(), analyticsProvider.get(), authManagerProvider.get(), params, pageDataProvider);
  }

  public static CommentsSharedViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<BlacklistRepository> blacklistRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<RateManager> rateManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<AuthManager> authManagerProvider) {
    return new CommentsSharedViewModel_Factory(appContextProvider, appScopeProvider, commentsRepositoryProvider, blacklistRepositoryProvider, reportRepositoryProvider, rateManagerProvider, analyticsProvider, authManagerProvider);
  }

  /**
   * Example trace: create(p, d) on the Impl calls get(p, d) here, which calls newInstance(context,
   * scope, comments, blacklist, report, rate, analytics, auth, p, d).
   */
  public static CommentsSharedViewModel newInstance(Context appContext,
      CoroutineScope appScope, CommentsRepository commentsRepository,
      BlacklistRepository blacklistRepository, ReportRepository reportRepository,
      RateManager rateManager, Analytics analytics, AuthManager authManager,
      FeedCommentsParams params, PageDataProvider pageDataProvider) {
    return new CommentsSharedViewModel(appContext, appScope, commentsRepository, blacklistRepository, reportRepository, rateManager, analytics, authManager, params, pageDataProvider);
  }
}
