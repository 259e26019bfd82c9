/*
 * Holds typed references to the views of the item_games_match layout: a ConstraintLayout root with
 * left and right Guidelines, home and guest team texts and a score view. The inflate overloads
 * build the view tree and pass it to bind. bind finds each child by id and returns the holder only
 * when all five are present; otherwise it throws NullPointerException naming the first one that is
 * absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AutofitTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;

public final class ItemGamesMatchBinding implements ViewBinding {
  /**
   * Root of the bound layout; the cast in bind requires the passed view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are non-drawing ConstraintLayout helpers, yet bind requires them by id just like
   * the visible children.
   */
  @NonNull
  public final Guideline anchorLeft;

  @NonNull
  public final Guideline anchorRight;

  @NonNull
  public final AutofitTextView gamesTeamGuest;

  @NonNull
  public final AutofitTextView gamesTeamHome;

  @NonNull
  public final LegacyScoreView matchScore;

  private ItemGamesMatchBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline anchorLeft,
      @NonNull Guideline anchorRight, @NonNull AutofitTextView gamesTeamGuest,
      @NonNull AutofitTextView gamesTeamHome, @NonNull LegacyScoreView matchScore) {
    this.rootView = rootView;
    this.anchorLeft = anchorLeft;
    this.anchorRight = anchorRight;
    this.gamesTeamGuest = gamesTeamGuest;
    this.gamesTeamHome = gamesTeamHome;
    this.matchScore = matchScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; when attachToParent is
    // true the root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_games_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesMatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order anchor_left, anchor_right, guest, home, score; e.g. if anchor_right
    // is absent, id holds R.id.anchor_right at the break, the message names it and the later views
    // are never searched.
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

      id = R.id.games_team_guest;
      AutofitTextView gamesTeamGuest = ViewBindings.findChildViewById(rootView, id);
      if (gamesTeamGuest == null) {
        break missingId;
      }

      id = R.id.games_team_home;
      AutofitTextView gamesTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (gamesTeamHome == null) {
        break missingId;
      }

      id = R.id.match_score;
      LegacyScoreView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      return new ItemGamesMatchBinding((ConstraintLayout) rootView, anchorLeft, anchorRight,
          gamesTeamGuest, gamesTeamHome, matchScore);
    }
    // getResourceName gives the full package:type/entry name for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
