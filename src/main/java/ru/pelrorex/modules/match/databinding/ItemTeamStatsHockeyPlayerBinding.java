/*
 * Binds one hockey player stats row: three RichTextView counters plus a nested player block bound
 * through ItemTeamStatsPlayerBinding. Both inflate overloads end in bind, which checks goals,
 * matches_played, passes and then player, stopping at the first one absent. Because the nested
 * bind runs on the found player view, a row is built only when its three counters and the nested
 * block's three children all exist.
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

public final class ItemTeamStatsHockeyPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView goals;

  @NonNull
  public final RichTextView matchesPlayed;

  @NonNull
  public final RichTextView passes;

  @NonNull
  public final ItemTeamStatsPlayerBinding player;

  private ItemTeamStatsHockeyPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView goals, @NonNull RichTextView matchesPlayed,
      @NonNull RichTextView passes, @NonNull ItemTeamStatsPlayerBinding player) {
    this.rootView = rootView;
    this.goals = goals;
    this.matchesPlayed = matchesPlayed;
    this.passes = passes;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatsHockeyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatsHockeyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. Attachment happens just
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_team_stats_hockey_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatsHockeyPlayerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.goals;
      RichTextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.matches_played;
      RichTextView matchesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (matchesPlayed == null) {
        break missingId;
      }

      id = R.id.passes;
      RichTextView passes = ViewBindings.findChildViewById(rootView, id);
      if (passes == null) {
        break missingId;
      }

      // Only a plain View is fetched for player, because its typed wrapper comes from the nested
      // bind call that follows.
      id = R.id.player;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      // If a child is missing inside the nested layout, this call throws with that inner id rather
      // than one from this row.
      ItemTeamStatsPlayerBinding player = ItemTeamStatsPlayerBinding.bind(playerView);

      return new ItemTeamStatsHockeyPlayerBinding((RelativeLayout) rootView, goals, matchesPlayed,
          passes, player);
    }
    // The id left by the break is the one reported. For example, it is R.id.passes when goals and
    // matches_played were found but passes was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
