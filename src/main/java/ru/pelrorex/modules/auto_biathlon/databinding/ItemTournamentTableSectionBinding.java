/*
 * Wraps the root view of the item_tournament_table_section layout. Both inflate overloads build
 * that view and pass it to bind, and bind is the only place an instance is created, because the
 * constructor is private.
 */
package ru.pelrorex.modules.auto_biathlon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.auto_biathlon.R;

public final class ItemTournamentTableSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemTournamentTableSectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentTableSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentTableSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while the
    // parent still supplies layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.item_tournament_table_section, parent, false);
    // If attachToParent is true and parent is null, the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentTableSectionBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null from an unannotated caller is rejected
    // here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTournamentTableSectionBinding(rootView);
  }
}
