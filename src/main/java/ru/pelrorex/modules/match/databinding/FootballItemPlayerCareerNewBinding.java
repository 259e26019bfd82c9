/*
 * Holds typed references to the views of the football_item_player_career_new layout: a
 * ConstraintLayout root, six column texts, a team logo image, a team name text and a text named
 * term. Compared with the career binding, it has term in place of the season and tournament
 * fields. Creation runs from inflate into bind, which checks all nine children before the private
 * constructor is called. A returned instance therefore never holds a null field.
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

public final class FootballItemPlayerCareerNewBinding implements ViewBinding {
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
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView term;

  private FootballItemPlayerCareerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView column0, @NonNull TextView column1, @NonNull TextView column2,
      @NonNull TextView column3, @NonNull TextView column4, @NonNull TextView column5,
      @NonNull ImageView teamLogo, @NonNull TextView teamName, @NonNull TextView term) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.term = term;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballItemPlayerCareerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballItemPlayerCareerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root layout params without attaching it. The manual addView
    // below is what attaches it, and only when asked, so a true flag with a null parent cannot
    // work.
    View root = inflater.inflate(R.layout.football_item_player_career_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballItemPlayerCareerNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Breaking out leaves id set to the lookup that failed. With column1 missing, for example, id
    // equals R.id.column1 and none of the seven later lookups run.
    missingId: {
      id = R.id.column0;
      // Returns null when no view beneath rootView has this id, and each such null leads to the
      // break below.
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

      id = R.id.teamLogo;
      // Assigning to ImageView casts the found view, so a different view type under this id throws
      // ClassCastException instead of breaking out.
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      // The ConstraintLayout cast is left until every child exists, so a wrong root type is
      // reported only for an otherwise complete layout.
      return new FootballItemPlayerCareerNewBinding((ConstraintLayout) rootView, column0, column1,
          column2, column3, column4, column5, teamLogo, teamName, term);
    }
    // The numeric id is mapped back to its resource name, so the exception names the missing view
    // rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
