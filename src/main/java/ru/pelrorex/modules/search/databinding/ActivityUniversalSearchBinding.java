/*
 * Binds an already inflated search screen view to typed references. There is only bind and no
 * inflate method, so the caller supplies the root. bind checks the list, searchView and toolbar
 * IDs in that order and stops at the first one that is absent, reporting it by resource name.
 * Otherwise it builds the holder around the ConstraintLayout root.
 */
package ru.pelrorex.modules.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.search.R;

public final class ActivityUniversalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView searchView;

  /**
   * bind requires the toolbar to be present, but it is not stored. Callers can only reach the list
   * and searchView fields.
   */
  private ActivityUniversalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull SearchView searchView,
      @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversalSearchBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID last attempted. If searchView is missing, for example, the exception names
    // searchView's resource even though list was found.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUniversalSearchBinding((ConstraintLayout) rootView, list, searchView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
