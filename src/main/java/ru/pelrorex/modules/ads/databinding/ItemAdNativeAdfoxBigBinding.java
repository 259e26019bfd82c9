/*
 * Wraps a NativeAdView whose content comes from a separately bound LayoutNativeBigBinding included
 * under the content ID. bind locates that child, builds the nested binding from it, and casts the
 * root. If the child is missing, bind throws with its resource name.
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

/**
 * A view binding for {@link NativeAdView}. This class is generated.
 */
public final class ItemAdNativeAdfoxBigBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Nested binding for the content child; the big layout's views are reached through it.
   */
  @NonNull
  public final LayoutNativeBigBinding content;

  private ItemAdNativeAdfoxBigBinding(@NonNull NativeAdView rootView,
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
  public static ItemAdNativeAdfoxBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdNativeAdfoxBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets bind get the NativeAdView root.
    View root = inflater.inflate(R.layout.item_ad_native_adfox_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdNativeAdfoxBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is looked up, so any missing-view failure always names content.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Nested bind runs before the root cast, so its own failures surface first.
      LayoutNativeBigBinding binding_content = LayoutNativeBigBinding.bind(content);

      // A root that is not a NativeAdView throws ClassCastException.
      return new ItemAdNativeAdfoxBigBinding((NativeAdView) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
