/*
 * Binds the item_tournament_table_header layout, a ConstraintLayout root with two TextViews
 * (label1 and label2), to typed fields. Every instance is created through bind, either directly or
 * after inflate. bind constructs the binding only when both labels are found; otherwise it throws
 * a NullPointerException naming the missing id, checking label1 first.
 */
package ru.pelrorex.modules.auto_biathlon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.auto_biathlon.R;

public final class ItemTournamentTableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  private ItemTournamentTableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView label1, @NonNull TextView label2) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the header root itself; a requested attach happens
    // just after.
    View root = inflater.inflate(R.layout.item_tournament_table_header, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentTableHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemTournamentTableHeaderBinding((ConstraintLayout) rootView, label1, label2);
    }
    // For example, a layout lacking only label2 gets through the label1 check, so the message
    // names label2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
