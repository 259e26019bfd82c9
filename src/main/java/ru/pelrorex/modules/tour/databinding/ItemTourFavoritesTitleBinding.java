/*
 * Wraps the favourites title row, keeping only its LinearLayout root because the layout has no
 * child views to look up.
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
 * Binding for the title row of the tour's favourites step, which has no child views to look up.
 */
public final class ItemTourFavoritesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTourFavoritesTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourFavoritesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the three-argument form with no parent: no layout params come from a parent and the
    // root is not attached. A caller that adds the root later gets the default params of its new
    // parent unless it supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourFavoritesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tour_favorites_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourFavoritesTitleBinding bind(@NonNull View rootView) {
    // Null is rejected here rather than by the cast, which would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemTourFavoritesTitleBinding((LinearLayout) rootView);
  }
}
