/*
 * Binds the activity_tag_common2 layout: a CoordinatorLayout root with an app bar, a collapsing
 * toolbar layout, a header logo and title, a toolbar and a FrameLayout with the fragment_container
 * id. inflate produces the view tree, and bind fills the six public fields by id lookup, throwing
 * a NullPointerException for the first required child that is absent. Callers get typed references
 * without casting findViewById results.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.pelrorex.modules.core.ui.view.ElevatedAppBar;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.match.R;

public final class ActivityTagCommon2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElevatedAppBar appbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final ElevatedToolBar toolbar;

  private ActivityTagCommon2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ElevatedAppBar appbar, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView headerLogo, @NonNull TextView headerTitle,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.headerLogo = headerLogo;
    this.headerTitle = headerTitle;
    this.mainCollapsing = mainCollapsing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens below via addView, so the return value stays
    // the layout root rather than the parent. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_tag_common2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagCommon2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run appbar, fragment_container, headerLogo, headerTitle, main_collapsing, toolbar;
    // the first null skips the rest, and id keeps its value for the error path. If only
    // headerTitle were absent, the message would name headerTitle, and the later views would never
    // be checked.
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

      id = R.id.headerLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a CoordinatorLayout or the
      // cast throws.
      return new ActivityTagCommon2Binding((CoordinatorLayout) rootView, appbar, fragmentContainer,
          headerLogo, headerTitle, mainCollapsing, toolbar);
    }
    // Built from the id left by the break, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
