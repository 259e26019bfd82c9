/*
 * Wraps the item_ad_native_adfox_small layout, whose root is the Yandex Mobile Ads NativeAdView,
 * and holds typed references to its views. Both inflate overloads build the view tree and end in
 * bind, and a caller with a tree already inflated can call bind directly. bind finds the content
 * subtree and hands it to LayoutNativeSmallBinding.bind, so one call yields the outer binding with
 * its nested one.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.nativeads.NativeAdView;

import ru.pelrorex.modules.ads.R;

public final class ItemAdNativeAdfoxSmallBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Nested binding over the view with id content, built from that subtree by
   * LayoutNativeSmallBinding.bind.
   */
  @NonNull
  public final LayoutNativeSmallBinding content;

  private ItemAdNativeAdfoxSmallBinding(@NonNull NativeAdView rootView,
      @NonNull LayoutNativeSmallBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdNativeAdfoxSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it, and
   * attaching is done by hand afterwards; parent must be non-null when attachToParent is true, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ItemAdNativeAdfoxSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_native_adfox_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdNativeAdfoxSmallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutNativeSmallBinding binding_content = LayoutNativeSmallBinding.bind(content);

      // The cast throws ClassCastException if the layout's root is not the Yandex NativeAdView.
      return new ItemAdNativeAdfoxSmallBinding((NativeAdView) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
