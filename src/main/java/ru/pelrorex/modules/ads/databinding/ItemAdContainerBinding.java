/*
 * Wraps a LinearLayout that pairs an age-restriction label with an empty FrameLayout container,
 * presumably filled by other code. The sequence inflate, bind, children-by-ID lookup matches the
 * other item bindings. A missing child stops bind with an exception naming that child's resource.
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
public final class ItemAdContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgeRestrictionTextView ads;

  @NonNull
  public final FrameLayout container;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout root;

  private ItemAdContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AgeRestrictionTextView ads, @NonNull FrameLayout container,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ads = ads;
    this.container = container;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added here after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdContainerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup; on failure it identifies the child not found.
    int id;
    missingId: {
      id = R.id.ads;
      AgeRestrictionTextView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      // container is checked only after ads was found, so a layout lacking both reports ads.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new ItemAdContainerBinding((LinearLayout) rootView, ads, container, root);
    }
    // The message uses the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
