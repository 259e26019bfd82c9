/*
 * Binds view_comments_footer, exposing a rich-text comments count, the comments pane LinearLayout
 * and a RateView under a FrameLayout root. Creation runs inflate, then bind, then the private
 * constructor. bind requires all three children and throws a NullPointerException carrying the
 * missing view's resource name as soon as one lookup fails. None of the public fields refers to
 * the root itself, so getRoot is the only way to reach the FrameLayout.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ViewCommentsFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RichTextView commentsCount;

  @NonNull
  public final LinearLayout commentsPane;

  @NonNull
  public final RateView rateView;

  private ViewCommentsFooterBinding(@NonNull FrameLayout rootView,
      @NonNull RichTextView commentsCount, @NonNull LinearLayout commentsPane,
      @NonNull RateView rateView) {
    this.rootView = rootView;
    this.commentsCount = commentsCount;
    this.commentsPane = commentsPane;
    this.rateView = rateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comments_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentsFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run comments_count, comments_pane, rate_view, and the first null wins. For example,
    // if comments_pane and rate_view are both absent, the message names only comments_pane.
    missingId: {
      id = R.id.comments_count;
      RichTextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.comments_pane;
      LinearLayout commentsPane = ViewBindings.findChildViewById(rootView, id);
      if (commentsPane == null) {
        break missingId;
      }

      id = R.id.rate_view;
      RateView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a FrameLayout is detected only after
      // all three children were found.
      return new ViewCommentsFooterBinding((FrameLayout) rootView, commentsCount, commentsPane,
          rateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
