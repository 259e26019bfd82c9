/*
 * Gives typed access to the five child views of the flagman team feed match item, held under a
 * LinearLayout root. An inflate overload creates the root and passes it to bind. bind looks up the
 * divider, the score, the section and both team names in that order, and only then calls the
 * private constructor. The score is a LegacyScoreView and the team names are AutofitTextView
 * instances, so callers get those types without casting.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AutofitTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;

public final class ItemTeamFeedMatchFlagmanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LegacyScoreView matchScore;

  @NonNull
  public final TextView matchSection;

  @NonNull
  public final AutofitTextView matchTeamGuest;

  @NonNull
  public final AutofitTextView matchTeamHome;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ItemTeamFeedMatchFlagmanBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LegacyScoreView matchScore, @NonNull TextView matchSection,
      @NonNull AutofitTextView matchTeamGuest, @NonNull AutofitTextView matchTeamHome) {
    this.rootView = rootView;
    this.divider = divider;
    this.matchScore = matchScore;
    this.matchSection = matchSection;
    this.matchTeamGuest = matchTeamGuest;
    this.matchTeamHome = matchTeamHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamFeedMatchFlagmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamFeedMatchFlagmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attaching happens in the next
    // step when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_feed_match_flagman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamFeedMatchFlagmanBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A null result at any step breaks out of this block to the throw, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.match_score;
      LegacyScoreView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      id = R.id.match_section;
      TextView matchSection = ViewBindings.findChildViewById(rootView, id);
      if (matchSection == null) {
        break missingId;
      }

      id = R.id.match_team_guest;
      AutofitTextView matchTeamGuest = ViewBindings.findChildViewById(rootView, id);
      if (matchTeamGuest == null) {
        break missingId;
      }

      id = R.id.match_team_home;
      AutofitTextView matchTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (matchTeamHome == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the field type; a layout whose top element
      // differs would fail here with ClassCastException.
      return new ItemTeamFeedMatchFlagmanBinding((LinearLayout) rootView, divider, matchScore,
          matchSection, matchTeamGuest, matchTeamHome);
    }
    // For example, a layout lacking match_section but holding divider and match_score fails at the
    // third lookup, and the message names match_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
