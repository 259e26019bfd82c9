/*
 * Binds the hockey stats header row: a RelativeLayout root holding three RichTextView columns,
 * goals, matches_played and passes. inflate creates the view, optionally adds it to a parent, then
 * hands it to bind. bind fetches the children in that order. The first child not found stops the
 * lookups, and its id is the one reported in the thrown NullPointerException.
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

public final class ItemTeamStatsHockeyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView goals;

  @NonNull
  public final RichTextView matchesPlayed;

  @NonNull
  public final RichTextView passes;

  private ItemTeamStatsHockeyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView goals, @NonNull RichTextView matchesPlayed,
      @NonNull RichTextView passes) {
    this.rootView = rootView;
    this.goals = goals;
    this.matchesPlayed = matchesPlayed;
    this.passes = passes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatsHockeyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatsHockeyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here only defers attachment: the inflater still reads layout params from
    // parent. addView then attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_team_stats_hockey_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatsHockeyHeaderBinding bind(@NonNull View rootView) {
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

      // Reached only when all three lookups succeed; the root cast requires a RelativeLayout.
      return new ItemTeamStatsHockeyHeaderBinding((RelativeLayout) rootView, goals, matchesPlayed,
          passes);
    }
    // For example, if goals is found but matches_played is not, id still holds R.id.matches_played
    // and passes is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
