/*
 * Wraps four RichTextView cells, column0 to column3, located in one view tree. inflate attaches
 * the hockey_columns_player_stats_short layout to a parent and binds it, while bind alone serves
 * views that already hold the cells. Lookups go in column order and abort on the first absent id
 * with an exception, so every returned instance has all four.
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

public final class HockeyColumnsPlayerStatsShortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RichTextView column0;

  @NonNull
  public final RichTextView column1;

  @NonNull
  public final RichTextView column2;

  @NonNull
  public final RichTextView column3;

  /**
   * This is reached only from bind, once all four lookups have succeeded.
   */
  private HockeyColumnsPlayerStatsShortBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1,
      @NonNull RichTextView column2, @NonNull RichTextView column3) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which through inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static HockeyColumnsPlayerStatsShortBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Stops a null parent before inflation, with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views there, so the next line binds parent itself.
    inflater.inflate(R.layout.hockey_columns_player_stats_short, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsPlayerStatsShortBinding bind(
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

      id = R.id.column3;
      RichTextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      return new HockeyColumnsPlayerStatsShortBinding(rootView, column0,
          column1, column2, column3);
    }
    // This is only reached after a break, with id naming the column that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
