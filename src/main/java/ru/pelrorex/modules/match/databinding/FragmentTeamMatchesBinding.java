/*
 * Wraps the team-matches layout. inflate builds the view tree, and bind looks up each required
 * child by ID, failing on the first one that is absent. It then exposes the found views as final
 * fields alongside the root. The header spinners and shadow frame must be present but are not kept
 * as fields.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ShadowFrameLayout;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.HeaderSpinnersView;

public final class FragmentTeamMatchesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ViewPager matchesViewPager;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentTeamMatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContainer, @NonNull HeaderSpinnersView headerSpinners,
      @NonNull ViewPager matchesViewPager, @NonNull ProgressView progress,
      @NonNull ShadowFrameLayout shadowFrame, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabs, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.matchesViewPager = matchesViewPager;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.zeroData = zeroData;
  }

  /**
   * Returns the view passed to bind, which is the inflated layout's top element.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means any given parent still supplies layout
    // params. bind then receives the layout root itself rather than the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.fragment_team_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMatchesBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Lookups run in order, and the first null jumps past the constructor. For example, a missing
    // tabs view leaves id at R.id.tabs and never looks for zeroData.
    missingId: {
      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = (RelativeLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_spinners;
      HeaderSpinnersView headerSpinners = (HeaderSpinnersView) rootView.findViewById(id);
      if (headerSpinners == null) {
        break missingId;
      }

      id = R.id.matches_view_pager;
      ViewPager matchesViewPager = (ViewPager) rootView.findViewById(id);
      if (matchesViewPager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = (ProgressView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shadow_frame;
      ShadowFrameLayout shadowFrame = (ShadowFrameLayout) rootView.findViewById(id);
      if (shadowFrame == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = (ZeroDataView) rootView.findViewById(id);
      if (zeroData == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FragmentTeamMatchesBinding((RelativeLayout) rootView, fragmentContainer,
          headerSpinners, matchesViewPager, progress, shadowFrame, swipeRefresh, tabs, zeroData);
    }
    // Converts the numeric ID into its full resource name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
