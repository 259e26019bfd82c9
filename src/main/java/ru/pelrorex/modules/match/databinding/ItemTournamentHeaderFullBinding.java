/*
 * Holds typed references to the LinearLayout root of item_tournament_header_full and its two
 * RichTextView children, column6 and column7. Both inflate paths delegate to bind, which resolves
 * the two columns and only then constructs the holder.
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

public final class ItemTournamentHeaderFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView column6;

  @NonNull
  public final RichTextView column7;

  private ItemTournamentHeaderFullBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView column6, @NonNull RichTextView column7) {
    this.rootView = rootView;
    this.column6 = column6;
    this.column7 = column7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentHeaderFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentHeaderFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tournament_header_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentHeaderFullBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out with id left on that column's ID. column6 is checked first, so a
    // layout with neither column reports column6.
    missingId: {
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

      // Both columns were found at this point. The root is cast to LinearLayout without a check,
      // throwing ClassCastException for any other root type.
      return new ItemTournamentHeaderFullBinding((LinearLayout) rootView, column6, column7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
