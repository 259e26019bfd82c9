/*
 * Wraps item_ad_request, a layout whose LinearLayout root has no child views referenced here, so
 * bind only checks and casts the root; both inflate overloads end in bind.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.ads.R;

public final class ItemAdRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the one view and passes it for both arguments.
   */
  @NonNull
  public final LinearLayout root;

  private ItemAdRequestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attaching is done by hand, so parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ItemAdRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdRequestBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check and the casts are the only failure points: a null
    // view raises NullPointerException with the message rootView, and a root that is not a
    // LinearLayout raises ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;

    return new ItemAdRequestBinding((LinearLayout) rootView, root);
  }
}
