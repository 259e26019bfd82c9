/*
 * Holds typed references to the views of the activity_content2 layout: a CoordinatorLayout root
 * with an app bar, a comments footer, a single-row pager and a toolbar. inflate builds the layout
 * and hands its root to bind, which looks up each child by id and either returns a binding holding
 * all four or throws. The constructor is private, so a binding only ever comes from bind with
 * every field set.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.ui.views.CommentsFooter;
import ru.pelrorex.modules.core.ui.view.ElevatedAppBar;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.SingleRowViewPager;
import ru.pelrorex.modules.feed.R;

public final class ActivityContent2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElevatedAppBar appbar;

  @NonNull
  public final CommentsFooter commentsFooter;

  @NonNull
  public final SingleRowViewPager pager;

  @NonNull
  public final ElevatedToolBar toolbar;

  private ActivityContent2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ElevatedAppBar appbar, @NonNull CommentsFooter commentsFooter,
      @NonNull SingleRowViewPager pager, @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commentsFooter = commentsFooter;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, and the view is added by hand afterwards, so bind always
    // receives the layout's own root. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContent2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view; lookups run in the order appbar, comments_footer, pager, toolbar.
    missingId: {
      id = R.id.appbar;
      ElevatedAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.comments_footer;
      CommentsFooter commentsFooter = ViewBindings.findChildViewById(rootView, id);
      if (commentsFooter == null) {
        break missingId;
      }

      id = R.id.pager;
      SingleRowViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout; a root of any other type
      // throws ClassCastException.
      return new ActivityContent2Binding((CoordinatorLayout) rootView, appbar, commentsFooter,
          pager, toolbar);
    }
    // Converts the numeric id to its full resource name in package:type/entry form, so a missing
    // pager is reported by a name ending in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
