/*
 * Binds view_match_live_video, inflated into a required parent, and exposes an ImageView and a
 * minutes TextView. inflate adds the layout's views to parent, then bind searches parent. bind
 * either returns both views or throws naming the first one missing.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ViewMatchLiveVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView liveImageImage;

  @NonNull
  public final TextView liveImageMinutes;

  private ViewMatchLiveVideoBinding(@NonNull View rootView, @NonNull ImageView liveImageImage,
      @NonNull TextView liveImageMinutes) {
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
  public static ViewMatchLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_match_live_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchLiveVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      // These ids are the same ones ViewMatchLiveImageBinding looks up, but here the image is
      // typed as a plain ImageView; each binding searches only under its own root.
      id = R.id.live_image_image;
      ImageView liveImageImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImageImage == null) {
        break missingId;
      }

      id = R.id.live_image_minutes;
      TextView liveImageMinutes = ViewBindings.findChildViewById(rootView, id);
      if (liveImageMinutes == null) {
        break missingId;
      }

      return new ViewMatchLiveVideoBinding(rootView, liveImageImage, liveImageMinutes);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
