/*
 * Wraps item_strbody_banner_ad: a LinearLayout root holding an AgeRestrictionTextView with id ads
 * and a FrameLayout with id bannerContainer. The inflate overloads build the tree and pass it to
 * bind, which finds both children and returns the binding, or throws NullPointerException naming
 * the first id it could not find.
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

public final class ItemStrbodyBannerAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgeRestrictionTextView ads;

  /**
   * Only found by id here; this class puts nothing inside the container.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Same LinearLayout as rootView, exposed as a public field; bind passes the one view for both.
   */
  @NonNull
  public final LinearLayout root;

  private ItemStrbodyBannerAdBinding(@NonNull LinearLayout rootView,
      @NonNull AgeRestrictionTextView ads, @NonNull FrameLayout bannerContainer,
      @NonNull LinearLayout root) {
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
  public static ItemStrbodyBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, and the root is added by hand; a null parent with
   * attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ItemStrbodyBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_strbody_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrbodyBannerAdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported below.
    int id;
    // ads is looked up before bannerContainer, so if both are missing the message names ads and
    // the bannerContainer lookup never runs.
    missingId: {
      id = R.id.ads;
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemStrbodyBannerAdBinding((LinearLayout) rootView, ads, bannerContainer, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
