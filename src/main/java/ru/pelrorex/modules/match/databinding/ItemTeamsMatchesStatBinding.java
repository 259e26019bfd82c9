/*
 * Holds typed references to the RelativeLayout root of the item_teams_matches_stat layout and its
 * four ID'd children: three MatchResultViews for draws and each team's wins, and a TextView for
 * the first match time. Calls from either inflate overload pass through bind, which returns a
 * holder only when all four children are found.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchResultView;

public final class ItemTeamsMatchesStatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MatchResultView matchesStatDraws;

  @NonNull
  public final TextView matchesStatFirstMatchTime;

  @NonNull
  public final MatchResultView matchesStatFirstTeamWins;

  @NonNull
  public final MatchResultView matchesStatSecondTeamWins;

  private ItemTeamsMatchesStatBinding(@NonNull RelativeLayout rootView,
      @NonNull MatchResultView matchesStatDraws, @NonNull TextView matchesStatFirstMatchTime,
      @NonNull MatchResultView matchesStatFirstTeamWins,
      @NonNull MatchResultView matchesStatSecondTeamWins) {
    this.rootView = rootView;
    this.matchesStatDraws = matchesStatDraws;
    this.matchesStatFirstMatchTime = matchesStatFirstMatchTime;
    this.matchesStatFirstTeamWins = matchesStatFirstTeamWins;
    this.matchesStatSecondTeamWins = matchesStatSecondTeamWins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsMatchesStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsMatchesStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is left to the addView call. So attachToParent
    // true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_teams_matches_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsMatchesStatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of the block, leaving id on that view's ID. The order is draws,
    // first match time, first team wins, second team wins, so a layout lacking both team-wins
    // views is reported for the first team's.
    missingId: {
      id = R.id.matches_stat_draws;
      MatchResultView matchesStatDraws = ViewBindings.findChildViewById(rootView, id);
      if (matchesStatDraws == null) {
        break missingId;
      }

      id = R.id.matches_stat_first_match_time;
      TextView matchesStatFirstMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchesStatFirstMatchTime == null) {
        break missingId;
      }

      id = R.id.matches_stat_first_team_wins;
      MatchResultView matchesStatFirstTeamWins = ViewBindings.findChildViewById(rootView, id);
      if (matchesStatFirstTeamWins == null) {
        break missingId;
      }

      id = R.id.matches_stat_second_team_wins;
      MatchResultView matchesStatSecondTeamWins = ViewBindings.findChildViewById(rootView, id);
      if (matchesStatSecondTeamWins == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The unchecked cast requires the bound root to be
      // a RelativeLayout.
      return new ItemTeamsMatchesStatBinding((RelativeLayout) rootView, matchesStatDraws,
          matchesStatFirstMatchTime, matchesStatFirstTeamWins, matchesStatSecondTeamWins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
