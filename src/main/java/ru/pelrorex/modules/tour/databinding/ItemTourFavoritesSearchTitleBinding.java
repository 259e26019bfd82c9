/*
 * Wraps the found-tags title row, whose layout has nothing to set at bind time, so the binding
 * keeps only its LinearLayout root. The search title delegate inflates it with its parent and
 * without attaching, and leaves it unchanged.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.tour.R;

/**
 * Binding for the title over the found tags, which has no child views to look up.
 */
public final class ItemTourFavoritesSearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTourFavoritesSearchTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourFavoritesSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourFavoritesSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tour_favorites_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourFavoritesSearchTitleBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView before the cast. A
    // cast of null would succeed and give a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTourFavoritesSearchTitleBinding((LinearLayout) rootView);
  }
}
