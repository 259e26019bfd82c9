/*
 * Holds typed references to the LinearLayout root of item_tournament_row_full and its two
 * RichTextView cells, tableCol6 and tableCol7. Both inflate overloads route through bind, which
 * resolves each cell and constructs the holder only when both exist.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTournamentRowFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView tableCol6;

  @NonNull
  public final RichTextView tableCol7;

  private ItemTournamentRowFullBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView tableCol6, @NonNull RichTextView tableCol7) {
    this.rootView = rootView;
    this.tableCol6 = tableCol6;
    this.tableCol7 = tableCol7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentRowFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentRowFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent contributes only layout params. The root is added by
    // addView when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_tournament_row_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentRowFullBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // table_col6 is checked before table_col7, and a null result leaves the block with id on that
    // cell. So a row missing both reports table_col6.
    missingId: {
      id = R.id.table_col6;
      RichTextView tableCol6 = ViewBindings.findChildViewById(rootView, id);
      if (tableCol6 == null) {
        break missingId;
      }

      id = R.id.table_col7;
      RichTextView tableCol7 = ViewBindings.findChildViewById(rootView, id);
      if (tableCol7 == null) {
        break missingId;
      }

      // Reached only when both cells were found. The unchecked cast requires a LinearLayout root.
      return new ItemTournamentRowFullBinding((LinearLayout) rootView, tableCol6, tableCol7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
