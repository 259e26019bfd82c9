/*
 * Gives typed access to the views of the basketball_item_player_career layout, all under a
 * ConstraintLayout root. These are four column TextViews, season, team and tournament name
 * TextViews, and a team logo ImageView. The inflate overloads produce the view tree and pass its
 * root to bind, which resolves the eight ids in a fixed order and returns a holder only when all
 * are present. The first missing id ends the search and is reported by name in a
 * NullPointerException.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

@SuppressWarnings("unused")
public final class BasketballItemPlayerCareerBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView column0;

  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  @NonNull
  public final TextView seasonName;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView tournamentName;

  /**
   * Private: the only way to get an instance is bind, which has already checked that every view
   * exists.
   */
  private BasketballItemPlayerCareerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView column0, @NonNull TextView column1, @NonNull TextView column2,
      @NonNull TextView column3, @NonNull TextView seasonName, @NonNull ImageView teamLogo,
      @NonNull TextView teamName, @NonNull TextView tournamentName) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.seasonName = seasonName;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.tournamentName = tournamentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketballItemPlayerCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketballItemPlayerCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root get layout params suited to the
    // parent without being added yet.
    View root = inflater.inflate(R.layout.basketball_item_player_career, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketballItemPlayerCareerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is column0, column1, column2, column3, seasonName, teamLogo, teamName,
    // tournamentName. If both seasonName and teamName were absent, only seasonName would be
    // reported, because the break happens at the first miss.
    missingId: {
      id = R.id.column0;
      TextView column0 = ViewBindings.findChildViewById(rootView, id);
      if (column0 == null) {
        break missingId;
      }

      id = R.id.column1;
      TextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      TextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      TextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.seasonName;
      TextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      // The only ImageView lookup; the view under teamLogo must be an ImageView or the assignment
      // throws ClassCastException.
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.tournamentName;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      return new BasketballItemPlayerCareerBinding((ConstraintLayout) rootView, column0, column1,
          column2, column3, seasonName, teamLogo, teamName, tournamentName);
    }
    // Reached only through a break, with id already set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
