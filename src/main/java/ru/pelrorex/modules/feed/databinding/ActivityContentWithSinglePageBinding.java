/*
 * Holds typed references to the views of the activity_content_with_single_page layout: a
 * CoordinatorLayout root containing an app bar, a comments footer, a FrameLayout fragment
 * container and a toolbar. inflate builds the layout and passes the root to bind, which finds each
 * child by id and returns a complete binding or throws naming the first absent view. The
 * constructor is private, so bind is the only way to obtain an instance.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.ui.views.CommentsFooter;
import ru.pelrorex.modules.core.ui.view.ElevatedAppBar;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.feed.R;

public final class ActivityContentWithSinglePageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElevatedAppBar appbar;

  @NonNull
  public final CommentsFooter commentsFooter;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ElevatedToolBar toolbar;

  private ActivityContentWithSinglePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ElevatedAppBar appbar, @NonNull CommentsFooter commentsFooter,
      @NonNull FrameLayout fragmentContainer, @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commentsFooter = commentsFooter;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentWithSinglePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentWithSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; adding the view by hand afterwards means bind always gets the
    // layout's own root. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_content_with_single_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentWithSinglePageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when one is missing the break leaves id holding that
    // view's id; lookups run appbar, comments_footer, fragment_container, toolbar, and the first
    // missing one is the one reported.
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting assumes the root view is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityContentWithSinglePageBinding((CoordinatorLayout) rootView, appbar,
          commentsFooter, fragmentContainer, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so a missing container is reported
    // by a name ending in id/fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
