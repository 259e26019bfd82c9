/*
 * Provides CommentsAdapter.Factory by forwarding each create call to a CommentsAdapter_Factory,
 * which adds the ImageLoader and AppReviewManager. Callers pass only the seven callbacks and get a
 * new adapter every time.
 */
package ru.pelrorex.modules.comments.ui.adapters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.comments.ui.items.CommentPagingItem;
import ru.pelrorex.modules.core.ui.view.RateView;

public final class CommentsAdapter_Factory_Impl implements CommentsAdapter.Factory {
  private final CommentsAdapter_Factory delegateFactory;

  CommentsAdapter_Factory_Impl(CommentsAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The callbacks are forwarded in the same positional order. Three of them share the type
   * Function1<? super CommentItem, Unit>, so a reordering here would compile yet swap the click
   * handlers.
   */
  @Override
  public CommentsAdapter create(Function1<? super CommentItem, Unit> onItemClicked,
      Function1<? super CommentItem, Unit> onReplyButtonClicked,
      Function1<? super CommentItem, Boolean> onItemLongClicked,
      Function1<? super CommentItem, Unit> onAvatarClicked, RateView.RateCallback rateCallback,
      Function1<? super CommentPagingItem, Unit> onPagingItemBound,
      Function0<Unit> onPagingErrorClicked) {
    return delegateFactory.get(onItemClicked, onReplyButtonClicked, onItemLongClicked, onAvatarClicked, rateCallback, onPagingItemBound, onPagingErrorClicked);
  }

  public static Provider<CommentsAdapter.Factory> create(CommentsAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsAdapter_Factory_Impl(delegateFactory));
  }
}
