/*
 * Builds CommentsSourceAdsDecorator objects that wrap a CommentsPagingSource. The delegate and the
 * hasToken flag come from the caller on each get, while the ad holder and the app review manager
 * come from stored providers.
 */
package ru.pelrorex.modules.comments.repository;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

/**
 * It does not implement Factory, because its get needs two arguments that a no-argument Provider
 * could not supply.
 */
public final class CommentsSourceAdsDecorator_Factory {
  private final Provider<ShowAdHolder> adHolderProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  public CommentsSourceAdsDecorator_Factory(Provider<ShowAdHolder> adHolderProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    this.adHolderProvider = adHolderProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
  }

  /**
   * Both caller arguments are forwarded unchanged, ahead of the two provider values.
   */
  public CommentsSourceAdsDecorator get(CommentsPagingSource delegate, boolean hasToken) {
    return newInstance(delegate, hasToken, adHolderProvider.get(), appReviewManagerProvider.get());
  }

  public static CommentsSourceAdsDecorator_Factory create(
      Provider<ShowAdHolder> adHolderProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    return new CommentsSourceAdsDecorator_Factory(adHolderProvider, appReviewManagerProvider);
  }

  public static CommentsSourceAdsDecorator newInstance(CommentsPagingSource delegate,
      boolean hasToken, ShowAdHolder adHolder, AppReviewManager appReviewManager) {
    return new CommentsSourceAdsDecorator(delegate, hasToken, adHolder, appReviewManager);
  }
}
