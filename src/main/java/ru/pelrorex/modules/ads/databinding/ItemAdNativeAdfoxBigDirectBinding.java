/*
 * Wraps a NativeAdView whose single content child is bound by LayoutNativeBigDirectBinding. Apart
 * from that nested binding and the layout it inflates, the structure matches
 * ItemAdNativeAdfoxBigBinding. bind finds the child by ID, binds it, and casts the root, throwing
 * with the resource name if the child is absent.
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
public final class ItemAdNativeAdfoxBigDirectBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Nested binding holding the direct-variant content views inside the native ad root.
   */
  @NonNull
  public final LayoutNativeBigDirectBinding content;

  private ItemAdNativeAdfoxBigDirectBinding(@NonNull NativeAdView rootView,
      @NonNull LayoutNativeBigDirectBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdNativeAdfoxBigDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdNativeAdfoxBigDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, since attach is false here.
    View root = inflater.inflate(R.layout.item_ad_native_adfox_big_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdNativeAdfoxBigDirectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Nested binding is built from the found child before the root is cast, so errors from the
      // inner layout are reported first.
      LayoutNativeBigDirectBinding binding_content = LayoutNativeBigDirectBinding.bind(content);

      return new ItemAdNativeAdfoxBigDirectBinding((NativeAdView) rootView, binding_content);
    }
    // The name comes from R.id.content, the only ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
