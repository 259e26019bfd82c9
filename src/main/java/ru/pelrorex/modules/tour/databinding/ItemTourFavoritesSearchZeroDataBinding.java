/*
 * Wraps the empty-search row, whose layout root is itself a TextView, so getRoot returns the very
 * view the delegate sets its message on. Nothing below the root is looked up.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.tour.R;

/**
 * Binding for the row shown when the search finds nothing; the root is its text.
 */
public final class ItemTourFavoritesSearchZeroDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTourFavoritesSearchZeroDataBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourFavoritesSearchZeroDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourFavoritesSearchZeroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the TextView root, not parent, comes back for bind. With
    // attachToParent true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_tour_favorites_search_zero_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourFavoritesSearchZeroDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails this cast with ClassCastException.
    return new ItemTourFavoritesSearchZeroDataBinding((TextView) rootView);
  }
}
