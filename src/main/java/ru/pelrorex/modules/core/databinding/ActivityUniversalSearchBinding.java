/*
 * Binds the universal-search activity layout. bind looks up the list, the search view and the
 * toolbar by id, in that order. It returns a binding that keeps the root, the list and the search
 * view, or throws NullPointerException naming the first id not found. There is no inflate method
 * here, so the caller supplies a view that is already inflated.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ActivityUniversalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView searchView;

  private ActivityUniversalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull SearchView searchView, @NonNull ElevatedToolBar toolbar) {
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
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both the list
      // and the toolbar are absent, the message names the list.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUniversalSearchBinding((ConstraintLayout) rootView, list, searchView,
          toolbar);
    }
    // The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
