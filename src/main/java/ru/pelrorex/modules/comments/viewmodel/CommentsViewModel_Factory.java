/*
 * Builds CommentsViewModel instances by combining five values the caller passes on each call with
 * fourteen dependencies held as javax.inject Providers. The providers are fixed once, either
 * through the constructor or through the static create method, and nothing is resolved at that
 * point. Each call to get resolves every provider again and passes the results, together with the
 * caller's values, to newInstance, which calls the CommentsViewModel constructor.
 * CommentsViewModel_Factory_Impl wraps an instance of this class and forwards its own create calls
 * to get, so the factory type that callers use takes only the five runtime arguments.
 */
package ru.pelrorex.modules.comments.viewmodel;

import android.content.Context;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.analytics.AdsViewTracker;
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder;
import ru.pelrorex.modules.comments.analytics.CommentsTracker;
import ru.pelrorex.modules.comments.model.CommentsMode;
import ru.pelrorex.modules.comments.model.FeedCommentsParams;
import ru.pelrorex.modules.comments.repository.CommentsSourceAdsDecorator;
import ru.pelrorex.modules.comments.repository.CommentsSourceFactory;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.ui.delegates.RateManager;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.core.util.ToastManager;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

public final class CommentsViewModel_Factory {
  /**
   * Each Provider field is read only inside get, and Provider.get may return a shared or a fresh
   * object depending on how it was bound, so this class decides nothing about the lifetime of
   * these dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CommentsSourceFactory> sourceFactoryProvider;

  private final Provider<CommentsSourceAdsDecorator.Factory> adsDecoratorSourceFactoryProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactoryProvider;

  private final Provider<CommentsTracker> commentsTrackerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UIPreferences> uiPreferencesProvider;

  private final Provider<UniteAdLoader.Factory> adLoaderFactoryProvider;

  private final Provider<AdsViewTracker> adsViewTrackerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<RateManager> rateManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs; create
   * passes its arguments here in the same order.
   */
  public CommentsViewModel_Factory(Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CommentsSourceFactory> sourceFactoryProvider,
      Provider<CommentsSourceAdsDecorator.Factory> adsDecoratorSourceFactoryProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactoryProvider,
      Provider<CommentsTracker> commentsTrackerProvider, Provider<Analytics> analyticsProvider,
      Provider<UIPreferences> uiPreferencesProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
      Provider<AdsViewTracker> adsViewTrackerProvider,
      Provider<ToastManager> toastManagerProvider, Provider<RateManager> rateManagerProvider) {
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
    this.adsDecoratorSourceFactoryProvider = adsDecoratorSourceFactoryProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.specialTargetingBuilderFactoryProvider = specialTargetingBuilderFactoryProvider;
    this.commentsTrackerProvider = commentsTrackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.uiPreferencesProvider = uiPreferencesProvider;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.adsViewTrackerProvider = adsViewTrackerProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.rateManagerProvider = rateManagerProvider;
  }

  /**
   * The first five arguments vary per view model, while the other fourteen are fetched by calling
   * get on each provider in field order at this moment. A provider that throws stops construction
   * before the view model exists. The values go to newInstance strictly by position, so any
   * reordering of parameters must be made in both places.
   */
  public CommentsViewModel get(CommentsSharedViewModel sharedViewModel,
      FeedCommentsParams feedParams, CommentsMode mode, boolean showAds, int pageSize) {
    return newInstance(sharedViewModel, feedParams, mode, showAds, pageSize, contextProvider.get(), resourceManagerProvider.get(), sourceFactoryProvider.get(), adsDecoratorSourceFactoryProvider.get(), appReviewManagerProvider.get(), categoriesManagerProvider.get(), specialTargetingBuilderFactoryProvider.get(), commentsTrackerProvider.get(), analyticsProvider.get(), uiPreferencesProvider.get(), adLoaderFactoryProvider.get(), adsViewTrackerProvider.get(), toastManagerProvider.get(), rateManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks and simply forwards the
   * fourteen providers.
   */
  public static CommentsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CommentsSourceFactory> sourceFactoryProvider,
      Provider<CommentsSourceAdsDecorator.Factory> adsDecoratorSourceFactoryProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactoryProvider,
      Provider<CommentsTracker> commentsTrackerProvider, Provider<Analytics> analyticsProvider,
      Provider<UIPreferences> uiPreferencesProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
      Provider<AdsViewTracker> adsViewTrackerProvider,
      Provider<ToastManager> toastManagerProvider, Provider<RateManager> rateManagerProvider) {
    return new CommentsViewModel_Factory(contextProvider, resourceManagerProvider, sourceFactoryProvider, adsDecoratorSourceFactoryProvider, appReviewManagerProvider, categoriesManagerProvider, specialTargetingBuilderFactoryProvider, commentsTrackerProvider, analyticsProvider, uiPreferencesProvider, adLoaderFactoryProvider, adsViewTrackerProvider, toastManagerProvider, rateManagerProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers, so a CommentsViewModel can be built
   * directly from hand-made objects, as in a test. The get method reaches the constructor through
   * this method after resolving its providers, and the arguments are forwarded in unchanged order.
   */
  public static CommentsViewModel newInstance(CommentsSharedViewModel sharedViewModel,
      FeedCommentsParams feedParams, CommentsMode mode, boolean showAds, int pageSize,
      Context context, ResourceManager resourceManager, CommentsSourceFactory sourceFactory,
      CommentsSourceAdsDecorator.Factory adsDecoratorSourceFactory,
      AppReviewManager appReviewManager, CategoriesManager categoriesManager,
      SpecialTargetingBuilder.Factory specialTargetingBuilderFactory,
      CommentsTracker commentsTracker, Analytics analytics, UIPreferences uiPreferences,
      UniteAdLoader.Factory adLoaderFactory, AdsViewTracker adsViewTracker,
      ToastManager toastManager, RateManager rateManager) {
    return new CommentsViewModel(sharedViewModel, feedParams, mode, showAds, pageSize, context, resourceManager, sourceFactory, adsDecoratorSourceFactory, appReviewManager, categoriesManager, specialTargetingBuilderFactory, commentsTracker, analytics, uiPreferences, adLoaderFactory, adsViewTracker, toastManager, rateManager);
  }
}
