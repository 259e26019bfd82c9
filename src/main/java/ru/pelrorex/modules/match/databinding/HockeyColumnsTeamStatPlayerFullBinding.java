/*
 * Holds typed references to the seven RichTextView cells column0 through column6 of the
 * hockey_columns_team_stat_player_full layout, which is inflated straight into a caller-supplied
 * parent. inflate adds the layout's views to that parent and then hands the parent to bind, so the
 * parent becomes the root. bind looks up every column under it and either builds the holder or
 * throws, naming the first absent ID.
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

public final class HockeyColumnsTeamStatPlayerFullBinding implements ViewBinding {
  /**
   * The view the columns were found under; when created through inflate this is the caller's
   * parent, not a view from the layout itself.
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

  private HockeyColumnsTeamStatPlayerFullBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1, @NonNull RichTextView column2,
      @NonNull RichTextView column3, @NonNull RichTextView column4, @NonNull RichTextView column5,
      @NonNull RichTextView column6) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6 = column6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, because the layout's views are attached directly to it and bind
   * then searches it; a null parent fails fast with a NullPointerException whose message is
   * parent.
   */
  @NonNull
  public static HockeyColumnsTeamStatPlayerFullBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form of inflate attaches the new views to parent, and its return value is not kept,
    // because bind works on parent.
    inflater.inflate(R.layout.hockey_columns_team_stat_player_full, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsTeamStatPlayerFullBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when the block is left early, it still holds the ID
    // that failed.
    int id;
    // Breaking out of this labeled block is the single failure path; finding all seven columns
    // returns from inside it instead. Lookups run in declared order, so if column0 to column2
    // exist but column3 and column5 are missing, the error names column3.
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

      return new HockeyColumnsTeamStatPlayerFullBinding(rootView, column0, column1, column2,
          column3, column4, column5, column6);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
