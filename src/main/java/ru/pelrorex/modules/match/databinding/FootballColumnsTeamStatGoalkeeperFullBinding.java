/*
 * Holds nine RichTextView cells, column0 to column8, of the full goalkeeper team statistics row.
 * inflate attaches the layout's views to a caller's parent and binds that parent; bind can also be
 * used directly on an inflated view. bind resolves the nine cells one by one in numeric order and
 * constructs the holder only when all are present, otherwise it throws for the first missing id,
 * so an existing instance never has null cells.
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

public final class FootballColumnsTeamStatGoalkeeperFullBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the caller's parent rather than a new view.
   */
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

  @NonNull
  public final RichTextView column4;

  @NonNull
  public final RichTextView column5;

  @NonNull
  public final RichTextView column6;

  @NonNull
  public final RichTextView column7;

  @NonNull
  public final RichTextView column8;

  /**
   * Private; bind is the sole caller and only reaches it with nine non-null views.
   */
  private FootballColumnsTeamStatGoalkeeperFullBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1, @NonNull RichTextView column2,
      @NonNull RichTextView column3, @NonNull RichTextView column4, @NonNull RichTextView column5,
      @NonNull RichTextView column6, @NonNull RichTextView column7,
      @NonNull RichTextView column8) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6 = column6;
    this.column7 = column7;
    this.column8 = column8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballColumnsTeamStatGoalkeeperFullBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent during inflation is why bind receives parent itself as the root to
    // search.
    inflater.inflate(R.layout.football_columns_team_stat_goalkeeper_full, parent);
    return bind(parent);
  }

  @NonNull
  public static FootballColumnsTeamStatGoalkeeperFullBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and the first null breaks out, so the error always names
    // the first missing cell; for a layout holding only column0 to column6, seven lookups succeed
    // and column7 is reported, without column8 being checked.
    missingId: {
      id = R.id.column0;
      // The result is cast to RichTextView on assignment, so a view with this id but another type
      // throws ClassCastException.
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

      id = R.id.column4;
      RichTextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column5;
      RichTextView column5 = ViewBindings.findChildViewById(rootView, id);
      if (column5 == null) {
        break missingId;
      }

      id = R.id.column6;
      RichTextView column6 = ViewBindings.findChildViewById(rootView, id);
      if (column6 == null) {
        break missingId;
      }

      id = R.id.column7;
      RichTextView column7 = ViewBindings.findChildViewById(rootView, id);
      if (column7 == null) {
        break missingId;
      }

      id = R.id.column8;
      RichTextView column8 = ViewBindings.findChildViewById(rootView, id);
      if (column8 == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views.
      return new FootballColumnsTeamStatGoalkeeperFullBinding(rootView, column0, column1, column2,
          column3, column4, column5, column6, column7, column8);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
