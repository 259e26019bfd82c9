/*
 * Binds the item_index_videogallery layout, whose root is a ConstraintLayout holding one required
 * ViewPager. With a single view to check, bind throws directly and needs no labeled block.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.pelrorex.modules.feed_extended.R;

public final class ItemIndexVideogalleryBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout items, this root is a ConstraintLayout, and getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  private ItemIndexVideogalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexVideogalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexVideogalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_videogallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexVideogalleryBinding bind(@NonNull View rootView) {
    int id = R.id.pager;
    // Searches the views under rootView; a null result means the layout has no view with id pager.
    ViewPager pager = ViewBindings.findChildViewById(rootView, id);
    if (pager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast fails if the root passed in is not a ConstraintLayout.
    return new ItemIndexVideogalleryBinding((ConstraintLayout) rootView, pager);
  }
}
