/*
 * Binds the calendar match row layout: a ConstraintLayout root with two Guidelines, a
 * LegacyScoreView, a section TextView and two AutofitTextViews for the home and guest teams.
 * inflate loads the layout and passes the root to bind. bind looks up each child in a fixed order
 * and builds the holder only when all six are found. If any view is missing, bind throws and
 * reports the first missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AutofitTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;

public final class LegacyItemCalendarMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guidelines are required like the other views, so a layout without them cannot be bound
   * even though they draw nothing.
   */
  @NonNull
  public final Guideline anchorLeft;

  @NonNull
  public final Guideline anchorRight;

  @NonNull
  public final LegacyScoreView matchScore;

  @NonNull
  public final TextView matchSection;

  @NonNull
  public final AutofitTextView matchTeamGuest;

  @NonNull
  public final AutofitTextView matchTeamHome;

  private LegacyItemCalendarMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorLeft, @NonNull Guideline anchorRight,
      @NonNull LegacyScoreView matchScore, @NonNull TextView matchSection,
      @NonNull AutofitTextView matchTeamGuest, @NonNull AutofitTextView matchTeamHome) {
    this.rootView = rootView;
    this.anchorLeft = anchorLeft;
    this.anchorRight = anchorRight;
    this.matchScore = matchScore;
    this.matchSection = matchSection;
    this.matchTeamGuest = matchTeamGuest;
    this.matchTeamHome = matchTeamHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyItemCalendarMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row comes back detached and with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyItemCalendarMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A parent shapes the row's layout params, and addView attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.legacy_item_calendar_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyItemCalendarMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set again before each lookup, so when the block is left it holds the id of the view
    // that failed. For example, if match_score and match_team_home are both missing, only
    // match_score is reported, because the lookups stop at the first failure in the order listed.
    missingId: {
      id = R.id.anchor_left;
      Guideline anchorLeft = ViewBindings.findChildViewById(rootView, id);
      if (anchorLeft == null) {
        break missingId;
      }

      id = R.id.anchor_right;
      Guideline anchorRight = ViewBindings.findChildViewById(rootView, id);
      if (anchorRight == null) {
        break missingId;
      }

      id = R.id.match_score;
      // The lookup result is assigned as LegacyScoreView, so a view of another type under this id
      // fails with ClassCastException instead of being treated as missing.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LegacyItemCalendarMatchBinding((ConstraintLayout) rootView, anchorLeft,
          anchorRight, matchScore, matchSection, matchTeamGuest, matchTeamHome);
    }
    // getResourceName turns the failed id into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
