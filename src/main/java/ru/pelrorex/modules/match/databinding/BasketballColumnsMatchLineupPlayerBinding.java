/*
 * Binds the basketball_columns_match_lineup_player layout, whose four RichTextView columns are
 * added straight into a caller-supplied parent rather than under a root of their own. inflate
 * therefore attaches to the parent and binds the parent itself, so getRoot returns that parent and
 * the columns are found among its descendants. bind throws a NullPointerException naming the first
 * of column0 to column3 that is missing.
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

@SuppressWarnings("unused")
public final class BasketballColumnsMatchLineupPlayerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the columns were inflated into, not a
   * view from this layout.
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

  private BasketballColumnsMatchLineupPlayerBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1, @NonNull RichTextView column2,
      @NonNull RichTextView column3) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketballColumnsMatchLineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: without one the inflated views would have nothing to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent.
    inflater.inflate(R.layout.basketball_columns_match_lineup_player, parent);
    // The parent becomes the binding's root, so getRoot hands back the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static BasketballColumnsMatchLineupPlayerBinding bind(@NonNull View rootView) {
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

      return new BasketballColumnsMatchLineupPlayerBinding(rootView, column0, column1, column2,
          column3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
