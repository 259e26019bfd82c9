/*
 * Binds the ConstraintLayout root of the hockey_item_player_career layout together with its nine
 * children: five TextView columns, season, team and tournament name texts, and a team logo
 * ImageView. inflate builds the view tree without attaching it, optionally adds it to a parent,
 * and passes it to bind. bind resolves every child by ID in field order and only then casts the
 * root, so a missing child is reported before the root's type is checked.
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

public final class HockeyItemPlayerCareerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast at call sites.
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
  public final TextView column4;

  @NonNull
  public final TextView seasonName;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView tournamentName;

  private HockeyItemPlayerCareerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView column0, @NonNull TextView column1, @NonNull TextView column2,
      @NonNull TextView column3, @NonNull TextView column4, @NonNull TextView seasonName,
      @NonNull ImageView teamLogo, @NonNull TextView teamName, @NonNull TextView tournamentName) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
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
  public static HockeyItemPlayerCareerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the view detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HockeyItemPlayerCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent; bind
    // needs that root to find the children and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.hockey_item_player_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HockeyItemPlayerCareerBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path can name it; for instance a layout
    // with all columns but no teamLogo reports teamLogo, and teamName and tournamentName are never
    // looked up.
    int id;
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

      id = R.id.column4;
      TextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.seasonName;
      TextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      id = R.id.teamLogo;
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

      // The cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new HockeyItemPlayerCareerBinding((ConstraintLayout) rootView, column0, column1,
          column2, column3, column4, seasonName, teamLogo, teamName, tournamentName);
    }
    // getResourceName gives the entry name with its package and type for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
