/*
 * Binds the fragment_tour_favorites_search layout: a scrim view, a recycler view, a background
 * view and an included search layout exposed as a nested LayoutTourFavoritesSearchBinding, the
 * same binding type the favorites screen uses. inflate builds the tree unattached, optionally adds
 * it to a parent, and calls bind. bind looks up the four children by id in order, wraps the
 * included layout as soon as it is found, and throws naming the first missing id.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.tour.R;

public final class FragmentTourFavoritesSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundScrim;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding built from the view under R.id.search_layout, not that view itself.
   */
  @NonNull
  public final LayoutTourFavoritesSearchBinding searchLayout;

  @NonNull
  public final View searchLayoutBg;

  private FragmentTourFavoritesSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundScrim, @NonNull RecyclerView recyclerView,
      @NonNull LayoutTourFavoritesSearchBinding searchLayout, @NonNull View searchLayoutBg) {
    this.rootView = rootView;
    this.backgroundScrim = backgroundScrim;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.searchLayoutBg = searchLayoutBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourFavoritesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourFavoritesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tour_favorites_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourFavoritesSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.background_scrim;
      View backgroundScrim = ViewBindings.findChildViewById(rootView, id);
      if (backgroundScrim == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Lookups search only below this root, so sharing R.id.recycler_view with the favorites
      // layout does not make them find each other's view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The included view is wrapped right away, so the constructor receives this nested binding
      // rather than the raw view.
      LayoutTourFavoritesSearchBinding binding_searchLayout = LayoutTourFavoritesSearchBinding.bind(searchLayout);

      id = R.id.search_layout_bg;
      View searchLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutBg == null) {
        break missingId;
      }

      // The root is cast here, after all lookups; the scrim and background are kept as plain View,
      // so callers get only View methods on them.
      return new FragmentTourFavoritesSearchBinding((ConstraintLayout) rootView, backgroundScrim,
          recyclerView, binding_searchLayout, searchLayoutBg);
    }
    // If the scrim, recycler view and search layout resolve but search_layout_bg does not, id is
    // R.id.search_layout_bg and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
