/*
 * Wraps a LinearLayout that holds an age-restriction label and a FrameLayout slot for a banner.
 * inflate builds the layout and passes its root to bind. bind looks up each required child in a
 * fixed order and stops at the first one missing. If a child is missing, bind throws instead of
 * returning a partial binding.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.ads.R;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;

/**
 * A view binding for {@link LinearLayout}. This class is generated.
 */
public final class ItemAdBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgeRestrictionTextView ads;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Holds the same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final LinearLayout root;

  private ItemAdBannerBinding(@NonNull LinearLayout rootView, @NonNull AgeRestrictionTextView ads,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ads = ads;
    this.bannerContainer = bannerContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root while still using parent for layout
    // params; passing true would return parent itself, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBannerBinding bind(@NonNull View rootView) {
    // id always holds the identifier last looked up, so breaking out of the labelled block lets
    // the code below name exactly the first missing child.
    int id;
    missingId: {
      id = R.id.ads;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      AgeRestrictionTextView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ItemAdBannerBinding((LinearLayout) rootView, ads, bannerContainer, root);
    }
    // getResourceName turns the int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
