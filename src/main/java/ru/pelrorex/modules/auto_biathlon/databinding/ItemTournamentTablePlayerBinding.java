/*
 * Binds the item_tournament_table_player layout to ten typed fields: a cup icon, a line view, a
 * score text, a team logo and name, a medal text, and the winner's flag container, flag name, logo
 * and name. Both inflate overloads inflate the layout without attaching, optionally add it to a
 * parent, and hand the root to bind. bind looks up every id in a fixed order and builds the
 * binding through the private constructor only if all ten are present, so a live instance never
 * holds a null field. The first absent id is turned into its resource name and thrown inside a
 * NullPointerException.
 */
package ru.pelrorex.modules.auto_biathlon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.auto_biathlon.R;

public final class ItemTournamentTablePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cupIcon;

  /**
   * Typed only as View, so nothing beyond base View methods is available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final AppCompatTextView teamName;

  @NonNull
  public final TextView winMedal;

  @NonNull
  public final LinearLayout winnerFlag;

  @NonNull
  public final AppCompatTextView winnerFlagName;

  @NonNull
  public final ImageView winnerLogo;

  @NonNull
  public final AppCompatTextView winnerName;

  private ItemTournamentTablePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cupIcon, @NonNull View line, @NonNull TextView score,
      @NonNull ImageView teamLogo, @NonNull AppCompatTextView teamName, @NonNull TextView winMedal,
      @NonNull LinearLayout winnerFlag, @NonNull AppCompatTextView winnerFlagName,
      @NonNull ImageView winnerLogo, @NonNull AppCompatTextView winnerName) {
    this.rootView = rootView;
    this.cupIcon = cupIcon;
    this.line = line;
    this.score = score;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.winMedal = winMedal;
    this.winnerFlag = winnerFlag;
    this.winnerFlagName = winnerFlagName;
    this.winnerLogo = winnerLogo;
    this.winnerName = winnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentTablePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller must attach getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentTablePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params for the root here; attaching is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.item_tournament_table_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentTablePlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every branch that finds null breaks out of this block, skipping the constructor and landing
    // on the error path.
    missingId: {
      id = R.id.cupIcon;
      ImageView cupIcon = ViewBindings.findChildViewById(rootView, id);
      if (cupIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigning to a plain View needs no narrowing. Lookups such as score differ: a view of
      // another class under that id fails with ClassCastException rather than being reported as
      // missing.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamName;
      AppCompatTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.winMedal;
      TextView winMedal = ViewBindings.findChildViewById(rootView, id);
      if (winMedal == null) {
        break missingId;
      }

      id = R.id.winnerFlag;
      LinearLayout winnerFlag = ViewBindings.findChildViewById(rootView, id);
      if (winnerFlag == null) {
        break missingId;
      }

      id = R.id.winnerFlagName;
      AppCompatTextView winnerFlagName = ViewBindings.findChildViewById(rootView, id);
      if (winnerFlagName == null) {
        break missingId;
      }

      id = R.id.winnerLogo;
      ImageView winnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (winnerLogo == null) {
        break missingId;
      }

      id = R.id.winnerName;
      AppCompatTextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails for any other root type, even after
      // all lookups pass.
      return new ItemTournamentTablePlayerBinding((ConstraintLayout) rootView, cupIcon, line, score,
          teamLogo, teamName, winMedal, winnerFlag, winnerFlagName, winnerLogo, winnerName);
    }
    // For example, if winMedal is absent, the five earlier lookups pass and id is R.id.winMedal at
    // the break, so that entry's name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
