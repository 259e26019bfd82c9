/*
 * Binds a video page item: a FrameLayout root with a description TextView, a thumbnail ImageView
 * and a nested FrameLayout named videoFrame. Every path ends in bind, which looks up the ids in
 * the order description, thumbnail, video_frame and throws for the first one missing. The fields
 * are final, so a holder keeps the views it was bound to.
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

public final class ItemVideoPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final FrameLayout videoFrame;

  private ItemVideoPageBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull ImageView thumbnail, @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.description = description;
    this.thumbnail = thumbnail;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while the
    // returned view stays the layout root. A null parent with attachToParent true throws
    // NullPointerException when adding.
    View root = inflater.inflate(R.layout.item_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If only video_frame is absent, the first two lookups succeed, id ends as R.id.video_frame,
    // and that name appears in the message.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is checked on assignment. A view with this
      // id that is not a FrameLayout therefore fails with ClassCastException rather than returning
      // null.
      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // Reached only after all three views are found. The root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ItemVideoPageBinding((FrameLayout) rootView, description, thumbnail, videoFrame);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
