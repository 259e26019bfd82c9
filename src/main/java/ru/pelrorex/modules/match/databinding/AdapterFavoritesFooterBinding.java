/*
 * Wraps the adapter_favorites_footer layout, which exposes no child views: the binding holds only
 * its FrameLayout root. inflate creates the view, and bind just checks it for null and casts it.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

@SuppressWarnings("unused")
public final class AdapterFavoritesFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterFavoritesFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFavoritesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFavoritesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.adapter_favorites_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFavoritesFooterBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation; a root that is not a
    // FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterFavoritesFooterBinding((FrameLayout) rootView);
  }
}
