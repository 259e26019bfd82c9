/*
 * Wraps the item_ad_native_admob_big layout, whose root is the Google Mobile Ads NativeAdView, and
 * keeps typed references to its views. Either inflate overload creates the tree and passes it to
 * bind, which can also be called on a tree inflated elsewhere. bind locates the content child and
 * lets LayoutNativeBigBinding.bind resolve the views inside it, so the outer and nested bindings
 * come back together.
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

public final class ItemAdNativeAdmobBigBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Nested binding over the child with id content, covering the large card views found by
   * LayoutNativeBigBinding.bind.
   */
  @NonNull
  public final LayoutNativeBigBinding content;

  private ItemAdNativeAdmobBigBinding(@NonNull NativeAdView rootView,
      @NonNull LayoutNativeBigBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdNativeAdmobBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for correct layout params without attaching, then adds the root itself
   * when asked; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemAdNativeAdmobBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_native_admob_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdNativeAdmobBigBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutNativeBigBinding binding_content = LayoutNativeBigBinding.bind(content);

      // Throws ClassCastException if the layout's root is not the Google NativeAdView.
      return new ItemAdNativeAdmobBigBinding((NativeAdView) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
