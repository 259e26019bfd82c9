/*
 * Binds view_match_live_image, which is inflated into a required parent and contributes an
 * AdjustableImageView and a minutes TextView. inflate attaches the layout's views to parent and
 * binds on parent, so getRoot returns the parent. bind looks for the image first, then the minutes
 * text, and throws on the first one it cannot find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.AdjustableImageView;
import ru.pelrorex.modules.match.R;

public final class ViewMatchLiveImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdjustableImageView liveImageImage;

  @NonNull
  public final TextView liveImageMinutes;

  private ViewMatchLiveImageBinding(@NonNull View rootView,
      @NonNull AdjustableImageView liveImageImage, @NonNull TextView liveImageMinutes) {
    this.rootView = rootView;
    this.liveImageImage = liveImageImage;
    this.liveImageMinutes = liveImageMinutes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchLiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front because @NonNull is not enforced at run time and the layout cannot
    // be inflated into a missing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_match_live_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchLiveImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.live_image_image;
      AdjustableImageView liveImageImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImageImage == null) {
        break missingId;
      }

      id = R.id.live_image_minutes;
      TextView liveImageMinutes = ViewBindings.findChildViewById(rootView, id);
      if (liveImageMinutes == null) {
        break missingId;
      }

      return new ViewMatchLiveImageBinding(rootView, liveImageImage, liveImageMinutes);
    }
    // If the image is missing, the minutes view is never looked up and the message names
    // live_image_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
