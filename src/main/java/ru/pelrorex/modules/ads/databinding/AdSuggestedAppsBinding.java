/*
 * Wraps a layout whose root is itself an AppnextDesignedNativeAdView. Both fields therefore point
 * at the same view. inflate builds the layout and delegates to bind, which only casts the root.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appnext.nativeads.designed_native_ads.views.AppnextDesignedNativeAdView;

import ru.pelrorex.modules.ads.R;

/**
 * A view binding for {@link View}. This class is generated.
 */
public final class AdSuggestedAppsBinding implements ViewBinding {
  @NonNull
  private final AppnextDesignedNativeAdView rootView;

  @NonNull
  public final AppnextDesignedNativeAdView designedNativeAds;

  private AdSuggestedAppsBinding(@NonNull AppnextDesignedNativeAdView rootView,
      @NonNull AppnextDesignedNativeAdView designedNativeAds) {
    this.rootView = rootView;
    this.designedNativeAds = designedNativeAds;
  }

  @Override
  @NonNull
  public AppnextDesignedNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSuggestedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives addView directly.
   */
  @NonNull
  public static AdSuggestedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_suggested_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSuggestedAppsBinding bind(@NonNull View rootView) {
    // Fails fast with a named exception, even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; the root is cast twice, and a root of any other type throws
    // ClassCastException.
    AppnextDesignedNativeAdView designedNativeAds = (AppnextDesignedNativeAdView) rootView;

    return new AdSuggestedAppsBinding((AppnextDesignedNativeAdView) rootView, designedNativeAds);
  }
}
