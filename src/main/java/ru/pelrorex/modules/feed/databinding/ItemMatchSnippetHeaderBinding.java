/*
 * Holds typed references to the twenty child views of the match snippet header layout, so callers
 * can fill in status, score, stadium, team names, logos and buttons without repeated view lookups.
 * An instance comes either from inflate or from bind. inflate builds
 * R.layout.item_match_snippet_header and passes the new view to bind. bind can also be called
 * directly on a view inflated elsewhere. bind looks up every child before the private constructor
 * runs, so a returned instance never holds a null field. The first child it cannot find stops
 * binding with an exception that names its resource ID.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ui.view.matchsnippet.ColorBallsView;
import ru.pelrorex.modules.feed.ui.view.matchsnippet.MatchSnippetPenaltyCardStackView;

public final class ItemMatchSnippetHeaderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type is fixed as ConstraintLayout because
   * bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are looked up and held like the visible views, so removing one from the layout makes
   * bind fail even though a barrier draws nothing.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final MaterialButton matchButton;

  @NonNull
  public final TextView matchStatus;

  @NonNull
  public final TextView penaltyScore;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView stadium;

  @NonNull
  public final MaterialButton statsButton;

  /**
   * The team1 fields and the team2 fields form two parallel sets of the same five view types, and
   * bind looks them up in the same order, team1 first.
   */
  @NonNull
  public final ColorBallsView team1Balls;

  @NonNull
  public final MatchSnippetPenaltyCardStackView team1Cards;

  @NonNull
  public final ImageView team1Logo;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final Barrier team1NameBarrier;

  @NonNull
  public final ColorBallsView team2Balls;

  @NonNull
  public final MatchSnippetPenaltyCardStackView team2Cards;

  @NonNull
  public final ImageView team2Logo;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final Barrier team2NameBarrier;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton tournamentButton;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument
   * against the layout. The parameter order must match the argument list at the end of bind,
   * because several parameters share a type and a swap would still compile.
   */
  private ItemMatchSnippetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButtons, @NonNull MaterialButton matchButton,
      @NonNull TextView matchStatus, @NonNull TextView penaltyScore, @NonNull TextView score,
      @NonNull LinearLayout scoreLayout, @NonNull TextView stadium,
      @NonNull MaterialButton statsButton, @NonNull ColorBallsView team1Balls,
      @NonNull MatchSnippetPenaltyCardStackView team1Cards, @NonNull ImageView team1Logo,
      @NonNull TextView team1Name, @NonNull Barrier team1NameBarrier,
      @NonNull ColorBallsView team2Balls, @NonNull MatchSnippetPenaltyCardStackView team2Cards,
      @NonNull ImageView team2Logo, @NonNull TextView team2Name, @NonNull Barrier team2NameBarrier,
      @NonNull TextView title, @NonNull MaterialButton tournamentButton) {
    this.rootView = rootView;
    this.barrierButtons = barrierButtons;
    this.matchButton = matchButton;
    this.matchStatus = matchStatus;
    this.penaltyScore = penaltyScore;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.stadium = stadium;
    this.statsButton = statsButton;
    this.team1Balls = team1Balls;
    this.team1Cards = team1Cards;
    this.team1Logo = team1Logo;
    this.team1Name = team1Name;
    this.team1NameBarrier = team1NameBarrier;
    this.team2Balls = team2Balls;
    this.team2Cards = team2Cards;
    this.team2Logo = team2Logo;
    this.team2Name = team2Name;
    this.team2NameBarrier = team2NameBarrier;
    this.title = title;
    this.tournamentButton = tournamentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * container until something adds it.
   */
  @NonNull
  public static ItemMatchSnippetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchSnippetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root's layout attributes become layout params
    // for that parent. Attaching is always left false here and is done by hand below.
    View root = inflater.inflate(R.layout.item_match_snippet_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child by ID in a fixed order. It accepts any view tree whose root is a
   * ConstraintLayout and holds all twenty IDs below it, not only one built by inflate.
   */
  @NonNull
  public static ItemMatchSnippetHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // error path with id set to the first missing view. Only a full run of twenty successful
    // lookups returns normally.
    missingId: {
      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.match_button;
      MaterialButton matchButton = ViewBindings.findChildViewById(rootView, id);
      if (matchButton == null) {
        break missingId;
      }

      id = R.id.match_status;
      TextView matchStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchStatus == null) {
        break missingId;
      }

      id = R.id.penalty_score;
      TextView penaltyScore = ViewBindings.findChildViewById(rootView, id);
      if (penaltyScore == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.stadium;
      TextView stadium = ViewBindings.findChildViewById(rootView, id);
      if (stadium == null) {
        break missingId;
      }

      id = R.id.stats_button;
      MaterialButton statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.team1_balls;
      ColorBallsView team1Balls = ViewBindings.findChildViewById(rootView, id);
      if (team1Balls == null) {
        break missingId;
      }

      id = R.id.team1_cards;
      MatchSnippetPenaltyCardStackView team1Cards = ViewBindings.findChildViewById(rootView, id);
      if (team1Cards == null) {
        break missingId;
      }

      id = R.id.team1_logo;
      ImageView team1Logo = ViewBindings.findChildViewById(rootView, id);
      if (team1Logo == null) {
        break missingId;
      }

      id = R.id.team1_name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team1_name_barrier;
      Barrier team1NameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (team1NameBarrier == null) {
        break missingId;
      }

      id = R.id.team2_balls;
      ColorBallsView team2Balls = ViewBindings.findChildViewById(rootView, id);
      if (team2Balls == null) {
        break missingId;
      }

      id = R.id.team2_cards;
      MatchSnippetPenaltyCardStackView team2Cards = ViewBindings.findChildViewById(rootView, id);
      if (team2Cards == null) {
        break missingId;
      }

      id = R.id.team2_logo;
      ImageView team2Logo = ViewBindings.findChildViewById(rootView, id);
      if (team2Logo == null) {
        break missingId;
      }

      id = R.id.team2_name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team2_name_barrier;
      Barrier team2NameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (team2NameBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tournament_button;
      MaterialButton tournamentButton = ViewBindings.findChildViewById(rootView, id);
      if (tournamentButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ItemMatchSnippetHeaderBinding((ConstraintLayout) rootView, barrierButtons,
          matchButton, matchStatus, penaltyScore, score, scoreLayout, stadium, statsButton,
          team1Balls, team1Cards, team1Logo, team1Name, team1NameBarrier, team2Balls, team2Cards,
          team2Logo, team2Name, team2NameBarrier, title, tournamentButton);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. For
    // example, if only team2_logo is absent, the first fifteen lookups succeed, the sixteenth
    // fails, and the message names team2_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
