/*
 * Binds the activity_toolbar_coordinator layout, whose CoordinatorLayout root holds an app bar, a
 * toolbar and a FrameLayout used as fragment container. inflate creates the tree and hands it to
 * bind, which looks up the children in a fixed order and stops at the first one that is absent.
 * The coordinator field and getRoot both return the same root view.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ElevatedAppBar;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ActivityToolbarCoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElevatedAppBar appbar;

  /**
   * Same object as rootView: bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ElevatedToolBar toolbar;

  private ActivityToolbarCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ElevatedAppBar appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout fragmentContainer, @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_toolbar_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarCoordinatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.appbar;
      ElevatedAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The coordinator is the root view itself rather than a looked-up child. The cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout, and this happens before
      // the remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

      return new ActivityToolbarCoordinatorBinding((CoordinatorLayout) rootView, appbar,
          coordinator, fragmentContainer, toolbar);
    }
    // Runs only after a break, so id holds the view that failed. For example, with appbar present
    // but no fragment_container, the message ends in the resource name of fragment_container, in
    // the form package:id/fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
