/*
 * Binds the layout_tour_favorites_search layout: a LinearLayout root holding a back button image,
 * a clear button image and a text field. bind finds the three children by id in that order and
 * stops at the first one missing. The root fills two fields, rootView and searchLayout, which
 * therefore point at the same LinearLayout. The inflate overloads inflate detached, attach through
 * addView only on request, then delegate to bind.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.tour.R;

public final class LayoutTourFavoritesSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchEditText;

  /**
   * Same object as the root; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout searchLayout;

  private LayoutTourFavoritesSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView clearButton,
      @NonNull EditText searchEditText, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTourFavoritesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTourFavoritesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tour_favorites_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTourFavoritesSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    // id is set before each lookup, so after a break it names the first absent view; for example,
    // a layout lacking search_edit_text ends with id equal to R.id.search_edit_text.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root doubles as the search layout, so no lookup or missing-id check applies to it; a
      // root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout searchLayout = (LinearLayout) rootView;

      return new LayoutTourFavoritesSearchBinding((LinearLayout) rootView, backButton, clearButton,
          searchEditText, searchLayout);
    }
    // Runs only after a break; the id's resource name is put into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
