/*
 * Binds the three RichTextView cells, column0 to column2, of the short goalkeeper team statistics
 * row. inflate adds the layout's views to a parent and then binds that parent, while bind also
 * works alone on an inflated view; the holder is built only when all three cells are found, so its
 * fields are never null.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class FootballColumnsTeamStatGoalkeeperShortBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the parent argument when inflate created the binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  @NonNull
  public final RichTextView column1;

  @NonNull
  public final RichTextView column2;

  private FootballColumnsTeamStatGoalkeeperShortBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1, @NonNull RichTextView column2) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballColumnsTeamStatGoalkeeperShortBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards a null parent at runtime with the message "parent", since the annotation does not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent, so parent is the root bind searches.
    inflater.inflate(R.layout.football_columns_team_stat_goalkeeper_short, parent);
    return bind(parent);
  }

  @NonNull
  public static FootballColumnsTeamStatGoalkeeperShortBinding bind(@NonNull View rootView) {
    int id;
    // On the first null the break jumps to the error path with id still set to that lookup; e.g. a
    // missing column1 stops before column2 is checked and names column1.
    missingId: {
      id = R.id.column0;
      RichTextView column0 = ViewBindings.findChildViewById(rootView, id);
      if (column0 == null) {
        break missingId;
      }

      id = R.id.column1;
      RichTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      RichTextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      return new FootballColumnsTeamStatGoalkeeperShortBinding(rootView, column0, column1, column2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
