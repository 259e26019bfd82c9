/*
 * Binds one row of the item_football_table layout: a color View and seven TextViews for place,
 * name, matches, wins, draws, loses and points, under a ConstraintLayout root. inflate creates the
 * row and delegates to bind. bind resolves the eight children in alphabetical field order and
 * builds the binding only if every lookup succeeds. The fields are final, so a row's binding is
 * fixed for the life of that view tree, and this code sets no text or colors itself.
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

public final class ItemFootballTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View rather than a TextView, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View color;

  @NonNull
  public final TextView draws;

  @NonNull
  public final TextView loses;

  @NonNull
  public final TextView matches;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView wins;

  private ItemFootballTableBinding(@NonNull ConstraintLayout rootView, @NonNull View color,
      @NonNull TextView draws, @NonNull TextView loses, @NonNull TextView matches,
      @NonNull TextView name, @NonNull TextView place, @NonNull TextView points,
      @NonNull TextView wins) {
    this.rootView = rootView;
    this.color = color;
    this.draws = draws;
    this.loses = loses;
    this.matches = matches;
    this.name = name;
    this.place = place;
    this.points = points;
    this.wins = wins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootballTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootballTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the ConstraintLayout root. The row is added to it only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_football_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootballTableBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one id variable, and each assigns it first. If points is missing,
    // for example, the break leaves id equal to R.id.points and the later wins lookup never runs.
    missingId: {
      id = R.id.color;
      View color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.draws;
      TextView draws = ViewBindings.findChildViewById(rootView, id);
      if (draws == null) {
        break missingId;
      }

      id = R.id.loses;
      TextView loses = ViewBindings.findChildViewById(rootView, id);
      if (loses == null) {
        break missingId;
      }

      id = R.id.matches;
      TextView matches = ViewBindings.findChildViewById(rootView, id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.wins;
      TextView wins = ViewBindings.findChildViewById(rootView, id);
      if (wins == null) {
        break missingId;
      }

      // Reached only when all eight lookups were non-null; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemFootballTableBinding((ConstraintLayout) rootView, color, draws, loses,
          matches, name, place, points, wins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
