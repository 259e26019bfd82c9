/*
 * Binds three RichTextView cells, column0 to column2, found under one view. inflate adds the
 * hockey_columns_player_career_goalkeeper layout to a parent and binds the parent, and bind checks
 * the ids in order and throws naming the first missing one, so no instance is built with a null
 * column.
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

public final class HockeyColumnsPlayerCareerGoalkeeperBinding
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
   * Only bind calls this, after each of the three lookups has succeeded.
   */
  private HockeyColumnsPlayerCareerGoalkeeperBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1,
      @NonNull RichTextView column2) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
  }

  /**
   * This is the same view that bind was given, which is the parent when reached through inflate.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HockeyColumnsPlayerCareerGoalkeeperBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, so parent, not a new view, is what gets bound.
    inflater.inflate(R.layout.hockey_columns_player_career_goalkeeper, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsPlayerCareerGoalkeeperBinding bind(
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

      return new HockeyColumnsPlayerCareerGoalkeeperBinding(rootView, column0,
          column1, column2);
    }
    // id holds whichever lookup broke out, which is column0 if nothing matched at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
