/*
 * Binds the activity_match layout to typed fields for its root LinearLayout and for its tab bar,
 * view pager, progress view, toolbar and zero-data view. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first view it could not find. Callers then read the public fields instead of
 * calling findViewById.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchTabBar;

public final class ActivityMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatchTabBar matchTabBar;

  @NonNull
  public final ViewPager matchViewPager;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ElevatedToolBar toolbar;

  @NonNull
  public final ZeroDataView zeroData;

  private ActivityMatchBinding(@NonNull LinearLayout rootView, @NonNull MatchTabBar matchTabBar,
      @NonNull ViewPager matchViewPager, @NonNull ProgressView progress,
      @NonNull ElevatedToolBar toolbar, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.matchTabBar = matchTabBar;
    this.matchViewPager = matchViewPager;
    this.progress = progress;
    this.toolbar = toolbar;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so this method returns the
    // layout's own root rather than the parent; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one breaks out with id still set; for
    // example, if the toolbar is absent, id holds R.id.toolbar and the exception names that
    // resource.
    missingId: {
      id = R.id.match_tab_bar;
      MatchTabBar matchTabBar = ViewBindings.findChildViewById(rootView, id);
      if (matchTabBar == null) {
        break missingId;
      }

      id = R.id.match_view_pager;
      ViewPager matchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (matchViewPager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMatchBinding((LinearLayout) rootView, matchTabBar, matchViewPager,
          progress, toolbar, zeroData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
