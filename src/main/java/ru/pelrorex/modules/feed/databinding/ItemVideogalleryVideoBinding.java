/*
 * Holds the views of one video gallery entry: position and title TextViews plus a thumbnail
 * ImageView inside a FrameLayout root. inflate creates R.layout.item_videogallery_video and passes
 * the root to bind. bind checks the three ids in the order position, thumbnail, title, and builds
 * the holder only when all three are found.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.R;

public final class ItemVideogalleryVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private ItemVideogalleryVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView position,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.position = position;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideogalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideogalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is added separately so that bind gets the
    // layout root, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_videogallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideogalleryVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out with id left at the failing value. For example, a layout
    // lacking only title passes the first two checks and then reports title.
    missingId: {
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all three views found. The root cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ItemVideogalleryVideoBinding((FrameLayout) rootView, position, thumbnail, title);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources;
    // otherwise its name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
