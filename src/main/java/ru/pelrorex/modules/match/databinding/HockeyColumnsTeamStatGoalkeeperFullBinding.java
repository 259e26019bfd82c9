/*
 * Gives direct access to seven RichTextView cells, column0 through column6, inside one view tree.
 * inflate adds the hockey_columns_team_stat_goalkeeper_full layout to a caller's parent and binds
 * that parent, and bind can also wrap a view that already contains the cells. bind resolves the
 * ids in column order and throws on the first that cannot be found, so callers either get all
 * seven non-null fields or an exception naming the missing view.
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

/**
 * The class is final and built only through bind, so the fields are set once and never reassigned.
 */
public final class HockeyColumnsTeamStatGoalkeeperFullBinding
    implements ViewBinding {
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

  /**
   * Receives the cells in column order straight from bind.
   */
  private HockeyColumnsTeamStatGoalkeeperFullBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1,
      @NonNull RichTextView column2, @NonNull RichTextView column3,
      @NonNull RichTextView column4, @NonNull RichTextView column5,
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
    // This is the view bind received, which after inflate is the parent rather than anything the
    // layout created.
    return rootView;
  }

  @NonNull
  public static HockeyColumnsTeamStatGoalkeeperFullBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null before inflating, so nothing is attached when the call fails.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent's children, so inflating twice into the same parent adds a
    // second set.
    inflater.inflate(R.layout.hockey_columns_team_stat_goalkeeper_full, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsTeamStatGoalkeeperFullBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break skips the return and leaves id at the lookup that failed, so a missing column0 is
    // reported even if later columns are also absent.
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

      return new HockeyColumnsTeamStatGoalkeeperFullBinding(rootView, column0,
          column1, column2, column3, column4, column5, column6);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
