/*
 * Binds the item_games_head layout: a RelativeLayout root containing a Space anchor, home and
 * guest TeamViews, a tournament TextView and a LegacyScoreView. inflate builds the view tree and
 * passes the root to bind. bind looks up the five children by id in field order and returns a
 * binding only when all are present. Callers reach the views only through the final public fields,
 * which bind fills once.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;
import ru.pelrorex.modules.match.ui.view.TeamView;

public final class ItemGamesHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Space draws nothing, but it is still a required child, so a layout without anchor_center
   * makes bind throw.
   */
  @NonNull
  public final Space anchorCenter;

  @NonNull
  public final TeamView gamesFavoriteTeamGuest;

  @NonNull
  public final TeamView gamesFavoriteTeamHome;

  @NonNull
  public final TextView gamesFavoriteTournament;

  @NonNull
  public final LegacyScoreView matchScore;

  private ItemGamesHeadBinding(@NonNull RelativeLayout rootView, @NonNull Space anchorCenter,
      @NonNull TeamView gamesFavoriteTeamGuest, @NonNull TeamView gamesFavoriteTeamHome,
      @NonNull TextView gamesFavoriteTournament, @NonNull LegacyScoreView matchScore) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.gamesFavoriteTeamGuest = gamesFavoriteTeamGuest;
    this.gamesFavoriteTeamHome = gamesFavoriteTeamHome;
    this.gamesFavoriteTournament = gamesFavoriteTournament;
    this.matchScore = matchScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in the inflater call, and addView attaches the root only when the
    // flag is true. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_games_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anchor_center;
      Space anchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (anchorCenter == null) {
        break missingId;
      }

      // Guest is looked up before home, so when both team views are missing the error names
      // games_favorite_team_guest.
      id = R.id.games_favorite_team_guest;
      TeamView gamesFavoriteTeamGuest = ViewBindings.findChildViewById(rootView, id);
      if (gamesFavoriteTeamGuest == null) {
        break missingId;
      }

      id = R.id.games_favorite_team_home;
      TeamView gamesFavoriteTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (gamesFavoriteTeamHome == null) {
        break missingId;
      }

      id = R.id.games_favorite_tournament;
      TextView gamesFavoriteTournament = ViewBindings.findChildViewById(rootView, id);
      if (gamesFavoriteTournament == null) {
        break missingId;
      }

      id = R.id.match_score;
      LegacyScoreView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      // All five references are non-null here; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ItemGamesHeadBinding((RelativeLayout) rootView, anchorCenter, gamesFavoriteTeamGuest, gamesFavoriteTeamHome, gamesFavoriteTournament, matchScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
