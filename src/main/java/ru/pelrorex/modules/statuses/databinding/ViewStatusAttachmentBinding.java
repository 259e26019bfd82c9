/*
 * Binds the attachment display layout, a LinearLayout root with seven required children. These are
 * an image and its container, a play icon, a shading view, and three sizeable text views for text,
 * reposted author and reposted text. inflate produces the tree and bind resolves every child by ID
 * before building the binding, so callers fill or toggle each part straight from the fields. A
 * missing child stops binding with an exception naming its ID.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.statuses.R;

public final class ViewStatusAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final SizeableTextView repostedAuthor;

  @NonNull
  public final SizeableTextView repostedText;

  /**
   * The body layout uses the same text ID. Each binding searches only under its own root, so the
   * two never pick up each other's view.
   */
  @NonNull
  public final SizeableTextView text;

  @NonNull
  public final View videoShading;

  private ViewStatusAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout imageContainer, @NonNull ImageView playIcon,
      @NonNull SizeableTextView repostedAuthor, @NonNull SizeableTextView repostedText,
      @NonNull SizeableTextView text, @NonNull View videoShading) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.playIcon = playIcon;
    this.repostedAuthor = repostedAuthor;
    this.repostedText = repostedText;
    this.text = text;
    this.videoShading = videoShading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's LinearLayout root rather than the
    // parent, which is what bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_status_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusAttachmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // IDs are checked in the order listed. The first absent one leaves the block, and
    // getResourceName below turns that int into its full resource name. For example, a missing
    // play_icon gives a message ending in id/play_icon.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.reposted_author;
      SizeableTextView repostedAuthor = ViewBindings.findChildViewById(rootView, id);
      if (repostedAuthor == null) {
        break missingId;
      }

      id = R.id.reposted_text;
      SizeableTextView repostedText = ViewBindings.findChildViewById(rootView, id);
      if (repostedText == null) {
        break missingId;
      }

      id = R.id.text;
      SizeableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.video_shading;
      View videoShading = ViewBindings.findChildViewById(rootView, id);
      if (videoShading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children were found, so a wrong root type
      // surfaces after any missing-child error.
      return new ViewStatusAttachmentBinding((LinearLayout) rootView, image, imageContainer,
          playIcon, repostedAuthor, repostedText, text, videoShading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
