/*
 * Binds one photogallery pager page: a FrameLayout root and its photo ImageView. inflate builds
 * R.layout.pager_item_feed_photogallery and forwards the root to bind. bind resolves the photo id
 * and either returns the holder or throws with that id's resource name.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.R;

public final class PagerItemFeedPhotogalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photo;

  private PagerItemFeedPhotogalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemFeedPhotogalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemFeedPhotogalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached below so that bind receives the
    // layout root, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_item_feed_photogallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemFeedPhotogalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With a single lookup the block has one exit to the error path, where id is always
    // R.id.photo.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PagerItemFeedPhotogalleryBinding((FrameLayout) rootView, photo);
    }
    // getResourceName throws Resources.NotFoundException if it cannot resolve the id; otherwise
    // its name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
