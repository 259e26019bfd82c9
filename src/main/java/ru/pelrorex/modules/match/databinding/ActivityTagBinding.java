/*
 * Binds the activity_tag layout, a CoordinatorLayout root with an app bar, tab strip, view pager,
 * toolbar, progress view and zero-data view, to public fields. inflate builds the tree and hands
 * its root to bind. bind resolves all six children by id and returns the binding only when every
 * one is present; otherwise it throws, naming the missing resource.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.core.ui.view.ElevatedAppBar;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;

/**
 * Each field holds a view found under the root at bind time; the binding keeps no other state.
 */
public final class ActivityTagBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElevatedAppBar appbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ElevatedToolBar toolbar;

  @NonNull
  public final ZeroDataView zeroData;

  private ActivityTagBinding(@NonNull CoordinatorLayout rootView, @NonNull ElevatedAppBar appbar,
      @NonNull ViewPager pager, @NonNull ProgressView progress, @NonNull TabLayout tabs,
      @NonNull ElevatedToolBar toolbar, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pager = pager;
    this.progress = progress;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and nothing attached, so the root keeps default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // returned root is always the inflated layout; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Checks run appbar, pager, progress, tabs, toolbar, zeroData; if pager and tabs were both
    // missing, id would still be R.id.pager after the break, so only the first gap is reported.
    missingId: {
      id = R.id.appbar;
      ElevatedAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      return new ActivityTagBinding((CoordinatorLayout) rootView, appbar, pager, progress, tabs,
          toolbar, zeroData);
    }
    // Resolves the failed id to its resource name, so the message identifies the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
