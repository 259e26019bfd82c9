/*
 * Wraps the item_ad_native_admob_small layout, rooted in the Google Mobile Ads NativeAdView, and
 * keeps typed references to its views. The inflate overloads create the tree and end in bind,
 * which also accepts a tree inflated elsewhere. bind requires a child with id content and passes
 * it to LayoutNativeSmallBinding.bind, the same nested binding the Yandex small variant uses, so
 * only the root view type differs between the two.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import ru.pelrorex.modules.ads.R;

public final class ItemAdNativeAdmobSmallBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Nested binding for the content child, produced by LayoutNativeSmallBinding.bind, which checks
   * the views inside that subtree.
   */
  @NonNull
  public final LayoutNativeSmallBinding content;

  private ItemAdNativeAdmobSmallBinding(@NonNull NativeAdView rootView,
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
  public static ItemAdNativeAdmobSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params; the root is added by hand afterwards, and a null
   * parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ItemAdNativeAdmobSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_native_admob_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdNativeAdmobSmallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutNativeSmallBinding binding_content = LayoutNativeSmallBinding.bind(content);

      // ClassCastException results here if the layout's root is not the Google NativeAdView.
      return new ItemAdNativeAdmobSmallBinding((NativeAdView) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
