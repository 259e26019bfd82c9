/*
 * Binds the activity_single_push_preferences layout, which has a CoordinatorLayout root containing
 * an ElevatedAppBar, an ElevatedToolBar and a FrameLayout for fragments. Both inflate overloads
 * end in bind. bind resolves appbar, fragment_container and toolbar by id and builds the binding
 * only when all three exist. A missing view raises a NullPointerException carrying its resource
 * name.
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

public final class ActivitySinglePushPreferencesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElevatedAppBar appbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ElevatedToolBar toolbar;

  private ActivitySinglePushPreferencesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ElevatedAppBar appbar, @NonNull FrameLayout fragmentContainer,
      @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout itself rather than a plain View, so callers need no cast to use
   * coordinator features.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePushPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets matching layout params; the root joins
   * parent only through addView when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ActivitySinglePushPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_push_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePushPreferencesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id set just before each lookup survives the break, which is how the message names the
    // first missing view: appbar, then fragment_container, then toolbar.
    missingId: {
      id = R.id.appbar;
      ElevatedAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      return new ActivitySinglePushPreferencesBinding((CoordinatorLayout) rootView, appbar,
          fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
