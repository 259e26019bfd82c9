/*
 * Creates CommentsAdapter objects by combining two services resolved from Providers, an
 * ImageLoader and an AppReviewManager, with seven callbacks that the caller supplies for each
 * adapter. The callbacks cover item clicks, reply clicks, long clicks, avatar clicks, rating
 * through RateView.RateCallback, binding of a paging item and clicks on a paging error. get
 * resolves the services and passes everything to newInstance, which runs the constructor.
 */
package ru.pelrorex.modules.comments.ui.adapters;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.comments.ui.items.CommentPagingItem;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;

public final class CommentsAdapter_Factory {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  public CommentsAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
  }

  /**
   * onItemLongClicked is the only callback typed to return Boolean. The others return Unit, and
   * onPagingErrorClicked takes no argument.
   */
  public CommentsAdapter get(Function1<? super CommentItem, Unit> onItemClicked,
      Function1<? super CommentItem, Unit> onReplyButtonClicked,
      Function1<? super CommentItem, Boolean> onItemLongClicked,
      Function1<? super CommentItem, Unit> onAvatarClicked, RateView.RateCallback rateCallback,
      Function1<? super CommentPagingItem, Unit> onPagingItemBound,
      Function0<Unit> onPagingErrorClicked) {
    return newInstance(imageLoaderProvider.get(), appReviewManagerProvider.get(), onItemClicked, onReplyButtonClicked, onItemLongClicked, onAvatarClicked, rateCallback, onPagingItemBound, onPagingErrorClicked);
  }

  public static CommentsAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<AppReviewManager> appReviewManagerProvider) {
    return new CommentsAdapter_Factory(imageLoaderProvider, appReviewManagerProvider);
  }

  /**
   * The argument order here must match the constructor. onItemClicked, onReplyButtonClicked and
   * onAvatarClicked all have the type Function1<? super CommentItem, Unit>, so swapping any two of
   * them would still compile while wiring clicks to the wrong handler.
   */
  public static CommentsAdapter newInstance(ImageLoader imageLoader,
      AppReviewManager appReviewManager,
      Function1<? super CommentItem, Unit> onItemClicked,
      Function1<? super CommentItem, Unit> onReplyButtonClicked,
      Function1<? super CommentItem, Boolean> onItemLongClicked,
      Function1<? super CommentItem, Unit> onAvatarClicked, RateView.RateCallback rateCallback,
      Function1<? super CommentPagingItem, Unit> onPagingItemBound,
      Function0<Unit> onPagingErrorClicked) {
    return new CommentsAdapter(imageLoader, appReviewManager, onItemClicked, onReplyButtonClicked, onItemLongClicked, onAvatarClicked, rateCallback, onPagingItemBound, onPagingErrorClicked);
  }
}
