/*
 * Holds typed references to the views of the football_item_player_career layout: a
 * ConstraintLayout root, six column text views, season, tournament and team name texts, and a team
 * logo image. inflate builds the view tree and hands it to bind. bind resolves every child by id
 * and stops at the first one absent, calling the private constructor only after all ten lookups
 * succeed. So each public field of a returned instance refers to a real view. An instance keeps no
 * state beyond these final references.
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

public final class FootballItemPlayerCareerBinding implements ViewBinding {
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
  public final TextView column5;

  @NonNull
  public final TextView seasonName;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView tournamentName;

  private FootballItemPlayerCareerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView column0, @NonNull TextView column1, @NonNull TextView column2,
      @NonNull TextView column3, @NonNull TextView column4, @NonNull TextView column5,
      @NonNull TextView seasonName, @NonNull ImageView teamLogo, @NonNull TextView teamName,
      @NonNull TextView tournamentName) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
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
  public static FootballItemPlayerCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballItemPlayerCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so it takes that parent's layout params, but it is not
    // attached there yet. It is added only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.football_item_player_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballItemPlayerCareerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so the reported id is always the first missing one. For example,
    // if both column3 and teamName are absent, the message names column3 and the later lookups
    // never run.
    missingId: {
      id = R.id.column0;
      // findChildViewById looks beneath rootView and returns null when no view carries the id.
      // That null is what triggers each break below.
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

      id = R.id.column5;
      TextView column5 = ViewBindings.findChildViewById(rootView, id);
      if (column5 == null) {
        break missingId;
      }

      id = R.id.seasonName;
      TextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      id = R.id.teamLogo;
      // The result is assigned as an ImageView, so a view with this id of another type fails with
      // ClassCastException rather than a break.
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

      // The root is cast only after every child was found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only when the layout is otherwise complete.
      return new FootballItemPlayerCareerBinding((ConstraintLayout) rootView, column0, column1,
          column2, column3, column4, column5, seasonName, teamLogo, teamName, tournamentName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
