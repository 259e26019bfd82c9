/*
 * Binds the item_personal_search_view layout, inflated into a FrameLayout root. bind requires a
 * CoSearchView with id search_view under that root. The binding holds just the root and that view.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.CoSearchView;
import ru.pelrorex.modules.feed_extended.R;

public final class ItemPersonalSearchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CoSearchView; a view with this id of another class fails when bind assigns it.
   */
  @NonNull
  public final CoSearchView searchView;

  private ItemPersonalSearchViewBinding(@NonNull FrameLayout rootView,
      @NonNull CoSearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalSearchViewBinding bind(@NonNull View rootView) {
    int id = R.id.search_view;
    // Only views below the root are searched; null means no view there has the search_view id.
    CoSearchView searchView = ViewBindings.findChildViewById(rootView, id);
    if (searchView == null) {
      // The message names the missing id through getResourceName, resolved against the root's
      // resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the root to be a FrameLayout.
    return new ItemPersonalSearchViewBinding((FrameLayout) rootView, searchView);
  }
}
