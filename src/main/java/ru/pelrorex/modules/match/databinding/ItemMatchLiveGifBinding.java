/*
 * Wraps item_match_live_gif, whose root is itself a LiveMessageGifView, so there are no child
 * views to look up. inflate creates the view and optionally adds it to parent; bind just stores
 * the cast root, which getRoot returns with that type.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.live.LiveMessageGifView;

public final class ItemMatchLiveGifBinding implements ViewBinding {
  @NonNull
  private final LiveMessageGifView rootView;

  private ItemMatchLiveGifBinding(@NonNull LiveMessageGifView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveMessageGifView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLiveGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLiveGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_live_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchLiveGifBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException labelled rootView rather than a failure
    // further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemMatchLiveGifBinding((LiveMessageGifView) rootView);
  }
}
