/*
 * Binds the view_match_board layout, a RelativeLayout holding fifteen required child views: seven
 * RichTextViews, two NewTeamViews, a LegacyScoreView, a ShadowGroup, a MatchGamesView, a TextView,
 * a ViewStub and a Space. bind looks up each child under the root in a fixed order and stops at
 * the first missing one, throwing with its resource name. A layout edit that drops or renames any
 * of these IDs therefore fails on the first bind. The inflate overloads build the layout and
 * delegate to bind.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;
import ru.pelrorex.modules.match.legacy.ui.view.NewTeamView;
import ru.pelrorex.modules.match.legacy.ui.view.ShadowGroup;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchGamesView;

public final class ViewMatchBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Space draws nothing, so this reference is useful only for its size and position.
   */
  @NonNull
  public final Space anchorCenter;

  @NonNull
  public final MatchGamesView matchOnlineGames;

  @NonNull
  public final TextView matchOnlineGoalsByPeriod;

  /**
   * Holds the ViewStub object itself. Once inflated, a ViewStub replaces itself in its parent with
   * the inflated layout, so that layout is reached through inflate's return value, not through
   * this field.
   */
  @NonNull
  public final ViewStub matchOnlineGoalsViewStub;

  @NonNull
  public final RichTextView matchOnlineReferee;

  @NonNull
  public final LegacyScoreView matchOnlineScore;

  @NonNull
  public final ShadowGroup matchOnlineScoreContainer;

  @NonNull
  public final RichTextView matchOnlineStadium;

  @NonNull
  public final RichTextView matchOnlineStatus;

  /**
   * The guest and home team views share the NewTeamView type. bind checks guest before home, so if
   * both IDs are missing the error names match_online_team_guest.
   */
  @NonNull
  public final NewTeamView matchOnlineTeamGuest;

  @NonNull
  public final NewTeamView matchOnlineTeamHome;

  @NonNull
  public final RichTextView matchOnlineTime;

  @NonNull
  public final RichTextView matchOnlineTimerTime;

  @NonNull
  public final RichTextView matchOnlineTimerTitle;

  @NonNull
  public final RichTextView matchOnlineTournament;

  private ViewMatchBoardBinding(@NonNull RelativeLayout rootView, @NonNull Space anchorCenter,
      @NonNull MatchGamesView matchOnlineGames, @NonNull TextView matchOnlineGoalsByPeriod,
      @NonNull ViewStub matchOnlineGoalsViewStub, @NonNull RichTextView matchOnlineReferee,
      @NonNull LegacyScoreView matchOnlineScore, @NonNull ShadowGroup matchOnlineScoreContainer,
      @NonNull RichTextView matchOnlineStadium, @NonNull RichTextView matchOnlineStatus,
      @NonNull NewTeamView matchOnlineTeamGuest, @NonNull NewTeamView matchOnlineTeamHome,
      @NonNull RichTextView matchOnlineTime, @NonNull RichTextView matchOnlineTimerTime,
      @NonNull RichTextView matchOnlineTimerTitle, @NonNull RichTextView matchOnlineTournament) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.matchOnlineGames = matchOnlineGames;
    this.matchOnlineGoalsByPeriod = matchOnlineGoalsByPeriod;
    this.matchOnlineGoalsViewStub = matchOnlineGoalsViewStub;
    this.matchOnlineReferee = matchOnlineReferee;
    this.matchOnlineScore = matchOnlineScore;
    this.matchOnlineScoreContainer = matchOnlineScoreContainer;
    this.matchOnlineStadium = matchOnlineStadium;
    this.matchOnlineStatus = matchOnlineStatus;
    this.matchOnlineTeamGuest = matchOnlineTeamGuest;
    this.matchOnlineTeamHome = matchOnlineTeamHome;
    this.matchOnlineTime = matchOnlineTime;
    this.matchOnlineTimerTime = matchOnlineTimerTime;
    this.matchOnlineTimerTitle = matchOnlineTimerTitle;
    this.matchOnlineTournament = matchOnlineTournament;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the RelativeLayout root comes back detached and without layout
    // params built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. The root is added to
    // parent below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_match_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchBoardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup breaks out of this block, id names
    // exactly the view that was absent.
    missingId: {
      id = R.id.anchor_center;
      // findChildViewById looks below rootView, not at rootView itself, and its generic return
      // type is inferred as Space. A view with this ID but another type fails with
      // ClassCastException at this assignment.
      Space anchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (anchorCenter == null) {
        break missingId;
      }

      id = R.id.match_online_games;
      MatchGamesView matchOnlineGames = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineGames == null) {
        break missingId;
      }

      id = R.id.match_online_goals_by_period;
      TextView matchOnlineGoalsByPeriod = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineGoalsByPeriod == null) {
        break missingId;
      }

      id = R.id.match_online_goals_view_stub;
      // An uninflated ViewStub is an invisible zero-size placeholder, so finding it here does not
      // inflate the goals layout.
      ViewStub matchOnlineGoalsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineGoalsViewStub == null) {
        break missingId;
      }

      id = R.id.match_online_referee;
      RichTextView matchOnlineReferee = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineReferee == null) {
        break missingId;
      }

      id = R.id.match_online_score;
      LegacyScoreView matchOnlineScore = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineScore == null) {
        break missingId;
      }

      id = R.id.match_online_score_container;
      // A failure at this step means the score view was found but its container was not, since the
      // lookups run in field order.
      ShadowGroup matchOnlineScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineScoreContainer == null) {
        break missingId;
      }

      id = R.id.match_online_stadium;
      RichTextView matchOnlineStadium = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineStadium == null) {
        break missingId;
      }

      id = R.id.match_online_status;
      RichTextView matchOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineStatus == null) {
        break missingId;
      }

      id = R.id.match_online_team_guest;
      NewTeamView matchOnlineTeamGuest = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineTeamGuest == null) {
        break missingId;
      }

      id = R.id.match_online_team_home;
      NewTeamView matchOnlineTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineTeamHome == null) {
        break missingId;
      }

      id = R.id.match_online_time;
      RichTextView matchOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineTime == null) {
        break missingId;
      }

      id = R.id.match_online_timer_time;
      RichTextView matchOnlineTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineTimerTime == null) {
        break missingId;
      }

      id = R.id.match_online_timer_title;
      RichTextView matchOnlineTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineTimerTitle == null) {
        break missingId;
      }

      id = R.id.match_online_tournament;
      RichTextView matchOnlineTournament = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineTournament == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, after all fifteen lookups, so a wrong root
      // type shows up here as ClassCastException, not as a missing-ID error.
      return new ViewMatchBoardBinding((RelativeLayout) rootView, anchorCenter, matchOnlineGames,
          matchOnlineGoalsByPeriod, matchOnlineGoalsViewStub, matchOnlineReferee, matchOnlineScore,
          matchOnlineScoreContainer, matchOnlineStadium, matchOnlineStatus, matchOnlineTeamGuest,
          matchOnlineTeamHome, matchOnlineTime, matchOnlineTimerTime, matchOnlineTimerTitle,
          matchOnlineTournament);
    }
    // Reached only by a break. getResourceName turns the integer ID into its package:type/name
    // form for the message, so a missing referee view is reported by its match_online_referee
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
