/*
 * Binds the item_personal_progress layout, which exposes no child views, so the binding wraps only
 * the FrameLayout root. bind does no id lookups, just a null check and a cast.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.feed_extended.R;

public final class ItemPersonalProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPersonalProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens in addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_personal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalProgressBinding bind(@NonNull View rootView) {
    // With no child lookups to reach rootView first, this explicit check is where a null root
    // fails, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new ItemPersonalProgressBinding((FrameLayout) rootView);
  }
}
