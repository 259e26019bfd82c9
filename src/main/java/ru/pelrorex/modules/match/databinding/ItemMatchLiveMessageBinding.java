/*
 * Wraps item_match_live_message, a layout whose root view is a LiveMessageTextView with no bound
 * children. bind checks for null and casts. The two inflate overloads differ only in whether a
 * parent supplies layout params and receives the new view.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.live.LiveMessageTextView;

public final class ItemMatchLiveMessageBinding implements ViewBinding {
  @NonNull
  private final LiveMessageTextView rootView;

  private ItemMatchLiveMessageBinding(@NonNull LiveMessageTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveMessageTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind casts.
    View root = inflater.inflate(R.layout.item_match_live_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchLiveMessageBinding bind(@NonNull View rootView) {
    // Passing null to bind fails here with a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMatchLiveMessageBinding((LiveMessageTextView) rootView);
  }
}
