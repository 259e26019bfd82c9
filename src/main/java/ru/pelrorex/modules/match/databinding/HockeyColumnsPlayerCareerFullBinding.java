/*
 * Binds five RichTextView cells, column0 through column4, from a view tree into public final
 * fields. inflate attaches the hockey_columns_player_career_full layout to a parent and then binds
 * that parent, while bind alone works on a view that already contains the cells. Lookups run from
 * column0 to column4 and stop at the first absent id with an exception, so an instance exists only
 * when all five were found.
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

public final class HockeyColumnsPlayerCareerFullBinding implements ViewBinding {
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

  /**
   * The constructor is private, so bind's checks are the only route to an instance.
   */
  private HockeyColumnsPlayerCareerFullBinding(@NonNull View rootView,
      @NonNull RichTextView column0, @NonNull RichTextView column1,
      @NonNull RichTextView column2, @NonNull RichTextView column3,
      @NonNull RichTextView column4) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
  }

  /**
   * Returns the view passed to bind, which after inflate is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HockeyColumnsPlayerCareerFullBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This throws before inflating, so a null parent never reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means no separate root view is created here, and the binding's root is
    // parent.
    inflater.inflate(R.layout.hockey_columns_player_career_full, parent);
    return bind(parent);
  }

  @NonNull
  public static HockeyColumnsPlayerCareerFullBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The label marks where a failed lookup jumps, and the return inside is reached only after all
    // five checks pass.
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

      return new HockeyColumnsPlayerCareerFullBinding(rootView, column0,
          column1, column2, column3, column4);
    }
    // With id set to R.id.column3, for example, this yields that id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
