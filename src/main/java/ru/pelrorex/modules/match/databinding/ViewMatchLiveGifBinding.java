/*
 * Binds view_match_live_gif, a layout inflated directly into a required parent, and exposes its
 * one GifView. inflate adds the layout's contents to parent and binds on parent, so the parent is
 * the root. bind throws naming live_gif_image if the GifView is absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.GifView;
import ru.pelrorex.modules.match.R;

public final class ViewMatchLiveGifBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GifView liveGifImage;

  private ViewMatchLiveGifBinding(@NonNull View rootView, @NonNull GifView liveGifImage) {
    this.rootView = rootView;
    this.liveGifImage = liveGifImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchLiveGifBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so the GifView ends up as a descendant of parent and is searched for
    // there.
    inflater.inflate(R.layout.view_match_live_gif, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchLiveGifBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.live_gif_image;
      GifView liveGifImage = ViewBindings.findChildViewById(rootView, id);
      if (liveGifImage == null) {
        break missingId;
      }

      // The root is stored as a plain View, so any view type can be bound as long as
      // live_gif_image is found under it.
      return new ViewMatchLiveGifBinding(rootView, liveGifImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
