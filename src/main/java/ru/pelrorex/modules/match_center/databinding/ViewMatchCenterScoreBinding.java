/*
 * Holds direct references to the score widgets of a match-center view: home and guest scores with
 * a separator, a penalty row with its own scores and separator, a cancelled indicator, a
 * background and a progress view. inflate adds the layout's views to a caller's parent and then
 * binds that same parent, so the binding's root is the parent rather than a new view. bind walks
 * the required ids in a fixed order. It either returns a binding holding every view or throws
 * naming the first id it could not find.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_center.R;

public final class ViewMatchCenterScoreBinding implements ViewBinding {
  /**
   * The view the children were found under; for inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView cancelledIndicator;

  @NonNull
  public final Guideline centerVertical;

  /**
   * A constraint-layout group, so setting its visibility shows or hides together all the views it
   * references.
   */
  @NonNull
  public final Group penaltyGroup;

  @NonNull
  public final RichTextView penaltyScoreGuest;

  @NonNull
  public final RichTextView penaltyScoreHome;

  @NonNull
  public final RichTextView penaltyScoreSeparator;

  @NonNull
  public final View progress;

  @NonNull
  public final RichTextView scoreGuest;

  @NonNull
  public final RichTextView scoreHome;

  @NonNull
  public final RichTextView scoreSeparator;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewMatchCenterScoreBinding(@NonNull View rootView, @NonNull View background,
      @NonNull ImageView cancelledIndicator, @NonNull Guideline centerVertical,
      @NonNull Group penaltyGroup, @NonNull RichTextView penaltyScoreGuest,
      @NonNull RichTextView penaltyScoreHome, @NonNull RichTextView penaltyScoreSeparator,
      @NonNull View progress, @NonNull RichTextView scoreGuest, @NonNull RichTextView scoreHome,
      @NonNull RichTextView scoreSeparator) {
    // Every field is final and set once here, so a binding keeps pointing at the same views for
    // its whole life.
    this.rootView = rootView;
    this.background = background;
    this.cancelledIndicator = cancelledIndicator;
    this.centerVertical = centerVertical;
    this.penaltyGroup = penaltyGroup;
    this.penaltyScoreGuest = penaltyScoreGuest;
    this.penaltyScoreHome = penaltyScoreHome;
    this.penaltyScoreSeparator = penaltyScoreSeparator;
    this.progress = progress;
    this.scoreGuest = scoreGuest;
    this.scoreHome = scoreHome;
    this.scoreSeparator = scoreSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchCenterScoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked non-null, but Java callers can still pass null; this throws
    // NullPointerException with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why the next line binds parent itself.
    inflater.inflate(R.layout.view_match_center_score, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchCenterScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the failing id.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancelled_indicator;
      ImageView cancelledIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cancelledIndicator == null) {
        break missingId;
      }

      id = R.id.center_vertical;
      Guideline centerVertical = ViewBindings.findChildViewById(rootView, id);
      if (centerVertical == null) {
        break missingId;
      }

      id = R.id.penalty_group;
      Group penaltyGroup = ViewBindings.findChildViewById(rootView, id);
      if (penaltyGroup == null) {
        break missingId;
      }

      id = R.id.penalty_score_guest;
      RichTextView penaltyScoreGuest = ViewBindings.findChildViewById(rootView, id);
      if (penaltyScoreGuest == null) {
        break missingId;
      }

      id = R.id.penalty_score_home;
      RichTextView penaltyScoreHome = ViewBindings.findChildViewById(rootView, id);
      if (penaltyScoreHome == null) {
        break missingId;
      }

      id = R.id.penalty_score_separator;
      RichTextView penaltyScoreSeparator = ViewBindings.findChildViewById(rootView, id);
      if (penaltyScoreSeparator == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.score_guest;
      RichTextView scoreGuest = ViewBindings.findChildViewById(rootView, id);
      if (scoreGuest == null) {
        break missingId;
      }

      id = R.id.score_home;
      RichTextView scoreHome = ViewBindings.findChildViewById(rootView, id);
      if (scoreHome == null) {
        break missingId;
      }

      id = R.id.score_separator;
      RichTextView scoreSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scoreSeparator == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ViewMatchCenterScoreBinding(rootView, background, cancelledIndicator,
          centerVertical, penaltyGroup, penaltyScoreGuest, penaltyScoreHome, penaltyScoreSeparator,
          progress, scoreGuest, scoreHome, scoreSeparator);
    }
    // getResourceName turns the int id into its "package:type/entry" name. For example, if both
    // progress and score_home were absent, progress is checked first, so the message names the
    // progress id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
