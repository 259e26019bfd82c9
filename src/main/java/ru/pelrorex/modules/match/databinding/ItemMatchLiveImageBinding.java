/*
 * Holds a single LiveMessageImageView that forms the whole item_match_live_image layout; getRoot
 * returns it with that type, so callers need no cast. Both inflate overloads inflate without
 * attaching, add the view to parent by hand when asked, then pass it to bind.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.live.LiveMessageImageView;

public final class ItemMatchLiveImageBinding implements ViewBinding {
  @NonNull
  private final LiveMessageImageView rootView;

  private ItemMatchLiveImageBinding(@NonNull LiveMessageImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveMessageImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_live_image, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchLiveImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind has no child ids to check; the only failures are a null argument or a root that is not
    // a LiveMessageImageView.
    return new ItemMatchLiveImageBinding((LiveMessageImageView) rootView);
  }
}
