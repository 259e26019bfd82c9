/*
 * Gives typed access to the LiveMessageVideoView that is the root of item_match_live_video.
 * Creation goes through inflate and then bind. bind only null-checks and casts the root, storing
 * it for getRoot.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.live.LiveMessageVideoView;

public final class ItemMatchLiveVideoBinding implements ViewBinding {
  @NonNull
  private final LiveMessageVideoView rootView;

  private ItemMatchLiveVideoBinding(@NonNull LiveMessageVideoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveMessageVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_live_video, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the view joins parent with the layout params
      // produced during inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchLiveVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMatchLiveVideoBinding((LiveMessageVideoView) rootView);
  }
}
