/*
 * Inflates or attaches the goalkeeper stats row and holds typed references to its three
 * RichTextView counters and a nested player binding. Both inflate overloads end in bind. bind
 * looks up each required child in a fixed order and throws a NullPointerException naming the first
 * one it does not find. The player field is built by passing the found player view to
 * ItemTeamStatsPlayerBinding.bind, so that block's own three children must exist too.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTeamStatsGoalkeeperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView concededGoals;

  @NonNull
  public final RichTextView matchesPlayed;

  @NonNull
  public final ItemTeamStatsPlayerBinding player;

  @NonNull
  public final RichTextView whitewashMatches;

  private ItemTeamStatsGoalkeeperBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView concededGoals, @NonNull RichTextView matchesPlayed,
      @NonNull ItemTeamStatsPlayerBinding player, @NonNull RichTextView whitewashMatches) {
    this.rootView = rootView;
    this.concededGoals = concededGoals;
    this.matchesPlayed = matchesPlayed;
    this.player = player;
    this.whitewashMatches = whitewashMatches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatsGoalkeeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatsGoalkeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout params from it. Attachment happens
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_team_stats_goalkeeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatsGoalkeeperBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.conceded_goals;
      RichTextView concededGoals = ViewBindings.findChildViewById(rootView, id);
      if (concededGoals == null) {
        break missingId;
      }

      id = R.id.matches_played;
      RichTextView matchesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (matchesPlayed == null) {
        break missingId;
      }

      id = R.id.player;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      // This nested bind runs its own lookups inside playerView and throws for a child missing
      // there, before whitewash_matches is checked.
      ItemTeamStatsPlayerBinding player = ItemTeamStatsPlayerBinding.bind(playerView);

      id = R.id.whitewash_matches;
      RichTextView whitewashMatches = ViewBindings.findChildViewById(rootView, id);
      if (whitewashMatches == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type fails here with
      // ClassCastException.
      return new ItemTeamStatsGoalkeeperBinding((RelativeLayout) rootView, concededGoals,
          matchesPlayed, player, whitewashMatches);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    // For example, a layout lacking only player leaves id = R.id.player here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
