/*
 * Wraps the item_stats_header layout: a LinearLayout root and four TextView children, column0
 * through column3. The column ids are the same R.id values that ItemPlayerStatsHeaderBinding uses
 * for its first four columns, but the two classes are separate and cannot be swapped. The inflate
 * overloads end in bind, which resolves the four columns in order. Bind builds the binding only if
 * all four exist and otherwise throws naming the first missing one.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView column0;

  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  private ItemStatsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView column0,
      @NonNull TextView column1, @NonNull TextView column2, @NonNull TextView column3) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned. The view is added to parent
    // here only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Columns are checked from 0 upward. The reported id is always the lowest-numbered column
      // that is absent.
      id = R.id.column0;
      TextView column0 = ViewBindings.findChildViewById(rootView, id);
      if (column0 == null) {
        break missingId;
      }

      id = R.id.column1;
      TextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      TextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      TextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise, even when all
      // four columns were found.
      return new ItemStatsHeaderBinding((LinearLayout) rootView, column0, column1, column2, column3);
    }
    // Only a break reaches here. For example, if column0 and column1 resolve but column2 does not,
    // id holds R.id.column2 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
