/*
 * Binds the inflated match statistics header layout to typed fields, so callers reach its score
 * view, pie chart, three stat rows, two team labels, shadow group and anchor space without their
 * own lookups. Either inflate overload loads the layout and hands the new root to bind. bind
 * resolves each child id in a fixed order and builds the immutable binding only when every one is
 * found. The root is a LinearLayout, and matchStatsContent is that same root object rather than a
 * child.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AutofitTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;
import ru.pelrorex.modules.match.legacy.ui.view.ShadowGroup;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchStatPieChart;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchStatView;

/**
 * All view fields are final and set once by the private constructor, so a binding keeps the views
 * found when bind ran; a freshly inflated layout needs a new binding.
 */
public final class ViewMatchStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space anchorTeam;

  @NonNull
  public final LinearLayout matchStatsContent;

  @NonNull
  public final MatchStatView matchStatsCorners;

  @NonNull
  public final MatchStatPieChart matchStatsPieChart;

  @NonNull
  public final LegacyScoreView matchStatsScore;

  @NonNull
  public final MatchStatView matchStatsShotsOnTarget;

  @NonNull
  public final MatchStatView matchStatsShotsTotal;

  @NonNull
  public final AutofitTextView matchStatsTeamGuest;

  @NonNull
  public final AutofitTextView matchStatsTeamHome;

  @NonNull
  public final ShadowGroup shadowContainer;

  /**
   * Private so that instances come only from bind, which passes each argument only after its
   * lookup returned non-null.
   */
  private ViewMatchStatsHeaderBinding(@NonNull LinearLayout rootView, @NonNull Space anchorTeam,
      @NonNull LinearLayout matchStatsContent, @NonNull MatchStatView matchStatsCorners,
      @NonNull MatchStatPieChart matchStatsPieChart, @NonNull LegacyScoreView matchStatsScore,
      @NonNull MatchStatView matchStatsShotsOnTarget, @NonNull MatchStatView matchStatsShotsTotal,
      @NonNull AutofitTextView matchStatsTeamGuest, @NonNull AutofitTextView matchStatsTeamHome,
      @NonNull ShadowGroup shadowContainer) {
    this.rootView = rootView;
    this.anchorTeam = anchorTeam;
    this.matchStatsContent = matchStatsContent;
    this.matchStatsCorners = matchStatsCorners;
    this.matchStatsPieChart = matchStatsPieChart;
    this.matchStatsScore = matchStatsScore;
    this.matchStatsShotsOnTarget = matchStatsShotsOnTarget;
    this.matchStatsShotsTotal = matchStatsShotsTotal;
    this.matchStatsTeamGuest = matchStatsTeamGuest;
    this.matchStatsTeamHome = matchStatsTeamHome;
    this.shadowContainer = shadowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static ViewMatchStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while the attach step is left to the check below. attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.view_match_stats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewMatchStatsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its search, so on a break id still holds the lookup that failed.
    // For example, if both match_stats_pie_chart and match_stats_score are absent, only the pie
    // chart id is reported.
    missingId: {
      id = R.id.anchor_team;
      // findChildViewById searches the views below rootView, not rootView itself.
      Space anchorTeam = ViewBindings.findChildViewById(rootView, id);
      if (anchorTeam == null) {
        break missingId;
      }

      // No lookup here: the content container is the root itself, cast directly. A root of another
      // type throws ClassCastException at this line instead of the missing-view error.
      LinearLayout matchStatsContent = (LinearLayout) rootView;

      id = R.id.match_stats_corners;
      MatchStatView matchStatsCorners = ViewBindings.findChildViewById(rootView, id);
      if (matchStatsCorners == null) {
        break missingId;
      }

      id = R.id.match_stats_pie_chart;
      MatchStatPieChart matchStatsPieChart = ViewBindings.findChildViewById(rootView, id);
      if (matchStatsPieChart == null) {
        break missingId;
      }

      id = R.id.match_stats_score;
      LegacyScoreView matchStatsScore = ViewBindings.findChildViewById(rootView, id);
      if (matchStatsScore == null) {
        break missingId;
      }

      id = R.id.match_stats_shots_on_target;
      MatchStatView matchStatsShotsOnTarget = ViewBindings.findChildViewById(rootView, id);
      if (matchStatsShotsOnTarget == null) {
        break missingId;
      }

      id = R.id.match_stats_shots_total;
      MatchStatView matchStatsShotsTotal = ViewBindings.findChildViewById(rootView, id);
      if (matchStatsShotsTotal == null) {
        break missingId;
      }

      id = R.id.match_stats_team_guest;
      AutofitTextView matchStatsTeamGuest = ViewBindings.findChildViewById(rootView, id);
      if (matchStatsTeamGuest == null) {
        break missingId;
      }

      id = R.id.match_stats_team_home;
      AutofitTextView matchStatsTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (matchStatsTeamHome == null) {
        break missingId;
      }

      id = R.id.shadow_container;
      ShadowGroup shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new ViewMatchStatsHeaderBinding((LinearLayout) rootView, anchorTeam,
          matchStatsContent, matchStatsCorners, matchStatsPieChart, matchStatsScore,
          matchStatsShotsOnTarget, matchStatsShotsTotal, matchStatsTeamGuest, matchStatsTeamHome,
          shadowContainer);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
