/*
 * Binds three RichTextView cells, column0 through column2, from one view tree. inflate attaches
 * the hockey_columns_team_stat_goalkeeper_short layout to a parent and binds that parent, and bind
 * checks the ids in order, throwing on the first absent one, so an instance always holds all
 * three.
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

public final class HockeyColumnsTeamStatGoalkeeperShortBinding
    implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  @NonNull
  public final RichTextView column1;

  @NonNull
  public final RichTextView column2;

  /**
   * The constructor is private, and bind supplies the three cells after checking each.
   */
  private HockeyColumnsTeamStatGoalkeeperShortBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1,
      @NonNull RichTextView column2) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the view passed to bind, which is the parent when the binding is created via
    // inflate.
    return rootView;
  }

  @NonNull
  public static HockeyColumnsTeamStatGoalkeeperShortBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with "parent" before any view is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, which is why parent is what gets bound.
    inflater.inflate(R.layout.hockey_columns_team_stat_goalkeeper_short, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsTeamStatGoalkeeperShortBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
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

      return new HockeyColumnsTeamStatGoalkeeperShortBinding(rootView, column0,
          column1, column2);
    }
    // id is whichever lookup broke out; with column1 absent, the message names column1 and column2
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
