/*
 * Holds typed references to the views of the football_item_player_stats layout: a ConstraintLayout
 * root, five column texts, and matchDate and matchTeams texts. As in the other row bindings,
 * inflate only builds the tree and defers to bind. bind verifies all seven children before
 * constructing, so no field of a returned instance is null. It has five column fields against the
 * six in the career bindings.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class FootballItemPlayerStatsBinding implements ViewBinding {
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
  public final TextView matchDate;

  @NonNull
  public final TextView matchTeams;

  private FootballItemPlayerStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView column0, @NonNull TextView column1, @NonNull TextView column2,
      @NonNull TextView column3, @NonNull TextView column4, @NonNull TextView matchDate,
      @NonNull TextView matchTeams) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.matchDate = matchDate;
    this.matchTeams = matchTeams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but kept detached unless attachToParent is
    // true. In that case parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.football_item_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballItemPlayerStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Children are checked in a fixed order, and the first absent one decides the error. For
    // example, missing matchDate and matchTeams together yields a message naming matchDate.
    missingId: {
      id = R.id.column0;
      // A null result here means no view under rootView has the id, which sends control to the
      // throw below.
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

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchTeams;
      TextView matchTeams = ViewBindings.findChildViewById(rootView, id);
      if (matchTeams == null) {
        break missingId;
      }

      // Casting the root happens only after the seven lookups succeed. A non-ConstraintLayout root
      // therefore surfaces as ClassCastException rather than as a missing view.
      return new FootballItemPlayerStatsBinding((ConstraintLayout) rootView, column0, column1,
          column2, column3, column4, matchDate, matchTeams);
    }
    // getResourceName converts the failing integer id into its full resource name for the message
    // text.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
