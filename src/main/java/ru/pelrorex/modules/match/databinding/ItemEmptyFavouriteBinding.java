/*
 * Wraps the item_empty_favourite layout, whose root CardView is the only view it exposes. bind
 * does no child lookup at all; it casts the root and stores it in both fields.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class ItemEmptyFavouriteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final CardView emptyFav;

  private ItemEmptyFavouriteBinding(@NonNull CardView rootView, @NonNull CardView emptyFav) {
    this.rootView = rootView;
    this.emptyFav = emptyFav;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFavouriteBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, because casting null
    // does not throw. A root that is not a CardView still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView emptyFav = (CardView) rootView;

    return new ItemEmptyFavouriteBinding((CardView) rootView, emptyFav);
  }
}
