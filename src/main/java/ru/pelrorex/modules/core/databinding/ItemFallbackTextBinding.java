/*
 * Wraps item_fallback_text, whose root is itself a TextView, so the root doubles as the only bound
 * view and bind performs no child lookups.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.R;

public final class ItemFallbackTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFallbackTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFallbackTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFallbackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the TextView root's layout params; addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_fallback_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFallbackTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException; the null check above
    // covers only a null argument.
    return new ItemFallbackTextBinding((TextView) rootView);
  }
}
