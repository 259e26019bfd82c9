/*
 * Wraps a layout whose single view is a BookmakerCarouselAdEntryView. There are no child fields;
 * bind only checks for null and casts.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.ads.R;
import ru.pelrorex.modules.ads.custom.bookmakercarousel.BookmakerCarouselAdEntryView;

/**
 * A view binding for {@link BookmakerCarouselAdEntryView}. This class is generated.
 */
public final class ItemAdBookmakerCarouselEntryBinding implements ViewBinding {
  @NonNull
  private final BookmakerCarouselAdEntryView rootView;

  private ItemAdBookmakerCarouselEntryBinding(@NonNull BookmakerCarouselAdEntryView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BookmakerCarouselAdEntryView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBookmakerCarouselEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBookmakerCarouselEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the entry root, which bind requires.
    View root = inflater.inflate(R.layout.item_ad_bookmaker_carousel_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are looked up, so the only failures are NullPointerException on a null root or
   * ClassCastException when the root is another view type.
   */
  @NonNull
  public static ItemAdBookmakerCarouselEntryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAdBookmakerCarouselEntryBinding((BookmakerCarouselAdEntryView) rootView);
  }
}
