/*
 * Binds the attachment item layout: a CardView holding a delete image, a preview image, and name
 * and size texts. inflate creates it under an optional parent and hands the root to bind. bind
 * casts the root, looks up the four children in order and builds the binding, passing the same
 * CardView as both rootView and root. A missing child raises a NullPointerException naming its
 * resource id.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView attachmentDelete;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final TextView attachmentSize;

  private ItemAttachmentBinding(@NonNull CardView rootView, @NonNull CardView root,
      @NonNull ImageView attachmentDelete, @NonNull ImageView attachmentImage,
      @NonNull TextView attachmentName, @NonNull TextView attachmentSize) {
    this.rootView = rootView;
    this.attachmentDelete = attachmentDelete;
    this.attachmentImage = attachmentImage;
    this.attachmentName = attachmentName;
    this.attachmentSize = attachmentSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the card layout params for parent while
    // inflate still returns the card. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a CardView fails with ClassCastException before
      // any lookup.
      CardView root = (CardView) rootView;

      id = R.id.attachment_delete;
      ImageView attachmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDelete == null) {
        break missingId;
      }

      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachment_size;
      TextView attachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSize == null) {
        break missingId;
      }

      return new ItemAttachmentBinding(root, root, attachmentDelete, attachmentImage,
          attachmentName, attachmentSize);
    }
    // id holds the last id tried, so a missing attachment_size, found absent after the other three
    // were present, is reported as attachment_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
