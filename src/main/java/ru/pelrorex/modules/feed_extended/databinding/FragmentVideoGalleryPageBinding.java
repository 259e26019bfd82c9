/*
 * Binds the fragment_video_gallery_page layout: a FrameLayout root with an ImageView thumbnail, a
 * TextView description and a nested FrameLayout named videoFrame. inflate creates the view tree
 * and passes it to bind. bind checks the three children in order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package ru.pelrorex.modules.feed_extended.databinding;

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

import ru.pelrorex.modules.feed_extended.R;

public final class FragmentVideoGalleryPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView videoDescription;

  /**
   * videoFrame is a separate FrameLayout found by id under the root, so it is not the same object
   * as getRoot().
   */
  @NonNull
  public final FrameLayout videoFrame;

  private FragmentVideoGalleryPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView thumbnail, @NonNull TextView videoDescription,
      @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.videoDescription = videoDescription;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoGalleryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoGalleryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated FrameLayout, not the parent, becomes the
    // binding's root.
    View root = inflater.inflate(R.layout.fragment_video_gallery_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoGalleryPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, if thumbnail
    // exists but video_description does not, the message names video_description.
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The snake_case ids video_description and video_frame map to the camelCase fields
      // videoDescription and videoFrame.
      id = R.id.video_description;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed.
      return new FragmentVideoGalleryPageBinding((FrameLayout) rootView, thumbnail, videoDescription,
          videoFrame);
    }
    // The message carries the resource name of the missing id rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
