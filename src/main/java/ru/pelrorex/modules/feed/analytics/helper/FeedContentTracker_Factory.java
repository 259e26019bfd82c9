/*
 * Dagger factory for FeedContentTracker, which needs five collaborators: analytics, the app review
 * manager, the teaser view tracker, the comments tracker and the ads view tracker. Each get() call
 * resolves all five providers in declaration order and passes the results to newInstance, which
 * calls the constructor with the same ordering. The factory keeps only the providers and never
 * stores a built tracker, so every get() returns a new FeedContentTracker. Any sharing of the
 * collaborators comes from how those providers are scoped.
 */
package ru.pelrorex.modules.feed.analytics.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.analytics.AdsViewTracker;
import ru.pelrorex.modules.comments.analytics.CommentsTracker;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

/**
 * The five provider fields are set once in the constructor and read on every get(); none is
 * checked for null here.
 */
public final class FeedContentTracker_Factory implements Factory<FeedContentTracker> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  private final Provider<CommentsTracker> commentsTrackerProvider;

  private final Provider<AdsViewTracker> adsViewTrackerProvider;

  public FeedContentTracker_Factory(Provider<Analytics> analyticsProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<CommentsTracker> commentsTrackerProvider,
      Provider<AdsViewTracker> adsViewTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
    this.teaserViewTrackerProvider = teaserViewTrackerProvider;
    this.commentsTrackerProvider = commentsTrackerProvider;
    this.adsViewTrackerProvider = adsViewTrackerProvider;
  }

  @Override
  public FeedContentTracker get() {
    // Providers are resolved left to right, so any side effect of building AppReviewManager
    // happens before the trackers are created.
    return newInstance(analyticsProvider.get(), appReviewManagerProvider.get(), teaserViewTrackerProvider.get(), commentsTrackerProvider.get(), adsViewTrackerProvider.get());
  }

  public static FeedContentTracker_Factory create(Provider<Analytics> analyticsProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<CommentsTracker> commentsTrackerProvider,
      Provider<AdsViewTracker> adsViewTrackerProvider) {
    return new FeedContentTracker_Factory(analyticsProvider, appReviewManagerProvider, teaserViewTrackerProvider, commentsTrackerProvider, adsViewTrackerProvider);
  }

  /**
   * Adding or reordering a constructor dependency of FeedContentTracker means changing this
   * signature, create and the constructor together, or the arguments shift silently between
   * same-typed slots.
   */
  public static FeedContentTracker newInstance(Analytics analytics,
      AppReviewManager appReviewManager, TeaserViewTracker teaserViewTracker,
      CommentsTracker commentsTracker, AdsViewTracker adsViewTracker) {
    return new FeedContentTracker(analytics, appReviewManager, teaserViewTracker, commentsTracker, adsViewTracker);
  }
}
