/*
 * Binds the three text views of playoff_penalty_score_view: a penalty label and one score per
 * team. inflate attaches the layout's content to the given parent and binds that parent, so the
 * parent serves as root. bind checks penaltyText, team1Score and team2Score in that order and
 * throws naming the first one absent.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.playoff.R;

public final class PlayoffPenaltyScoreViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView penaltyText;

  @NonNull
  public final RichTextView team1Score;

  @NonNull
  public final RichTextView team2Score;

  private PlayoffPenaltyScoreViewBinding(@NonNull View rootView, @NonNull RichTextView penaltyText,
      @NonNull RichTextView team1Score, @NonNull RichTextView team2Score) {
    this.rootView = rootView;
    this.penaltyText = penaltyText;
    this.team1Score = team1Score;
    this.team2Score = team2Score;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayoffPenaltyScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since nothing else could receive the inflated views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.playoff_penalty_score_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayoffPenaltyScoreViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the code after the block can report which ID failed.
    missingId: {
      id = R.id.penaltyText;
      RichTextView penaltyText = ViewBindings.findChildViewById(rootView, id);
      if (penaltyText == null) {
        break missingId;
      }

      id = R.id.team1Score;
      RichTextView team1Score = ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team2Score;
      RichTextView team2Score = ViewBindings.findChildViewById(rootView, id);
      if (team2Score == null) {
        break missingId;
      }

      return new PlayoffPenaltyScoreViewBinding(rootView, penaltyText, team1Score, team2Score);
    }
    // With team1Score missing, for example, the message is the fixed prefix followed by that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
