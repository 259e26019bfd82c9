/*
 * Wraps a loading item layout that has no bound children, so the holder carries only its
 * FrameLayout root. inflate creates the layout from R.layout.item_text_online_loading and hands
 * the root to bind, which only checks it for null and casts it.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.feed.R;

public final class ItemTextOnlineLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTextOnlineLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextOnlineLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextOnlineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_online_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextOnlineLoadingBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only guard against a null root. It
    // fails here with the parameter name rather than later, when the view is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new ItemTextOnlineLoadingBinding((FrameLayout) rootView);
  }
}
