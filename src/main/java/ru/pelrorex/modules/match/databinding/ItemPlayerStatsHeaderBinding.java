/*
 * Wraps a view inflated from the item_player_stats_header layout in typed references: a
 * LinearLayout root and eight TextView children, column0 through column7. Both inflate overloads
 * inflate the layout, optionally attach it, and then pass it to bind. Callers that already hold
 * the view can call bind directly. Bind resolves every child before constructing anything, so a
 * binding exists only when all eight were found. All fields are final and are set once in the
 * private constructor.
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

public final class ItemPlayerStatsHeaderBinding implements ViewBinding {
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

  @NonNull
  public final TextView column4;

  @NonNull
  public final TextView column5;

  @NonNull
  public final TextView column6;

  @NonNull
  public final TextView column7;

  private ItemPlayerStatsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView column0,
      @NonNull TextView column1, @NonNull TextView column2, @NonNull TextView column3,
      @NonNull TextView column4, @NonNull TextView column5, @NonNull TextView column6,
      @NonNull TextView column7) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6 = column6;
    this.column7 = column7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that bind received, cast to LinearLayout. When inflate ran with
    // attachToParent false, the caller must add it to a hierarchy itself.
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout params are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done here with addView instead. If parent is null while
    // attachToParent is true, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_player_stats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.column4;
      TextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column5;
      TextView column5 = ViewBindings.findChildViewById(rootView, id);
      if (column5 == null) {
        break missingId;
      }

      id = R.id.column6;
      TextView column6 = ViewBindings.findChildViewById(rootView, id);
      if (column6 == null) {
        break missingId;
      }

      id = R.id.column7;
      TextView column7 = ViewBindings.findChildViewById(rootView, id);
      if (column7 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every column was found.
      return new ItemPlayerStatsHeaderBinding((LinearLayout) rootView, column0, column1, column2,
          column3, column4, column5, column6, column7);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // column0 to column2 resolve but column3 does not, id is R.id.column3 and the message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
