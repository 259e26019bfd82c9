/*
 * Binds the item_attachment layout, whose CardView root also serves as the attachment view and
 * holds two ImageViews and two TextViews for delete, image, name and size. The inflate overloads
 * create the view and pass it to bind. Bind casts the root, then finds the four children in turn,
 * stops at the first one that is absent and reports its id in a NullPointerException.
 */
package ru.pelrorex.modules.feedback.databinding;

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

import ru.pelrorex.modules.feedback.R;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView: bind fills both from the root, so attachment gives public
   * access to the card that getRoot also returns.
   */
  @NonNull
  public final CardView attachment;

  @NonNull
  public final ImageView attachmentDelete;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final TextView attachmentSize;

  private ItemAttachmentBinding(@NonNull CardView rootView, @NonNull CardView attachment,
      @NonNull ImageView attachmentDelete, @NonNull ImageView attachmentImage,
      @NonNull TextView attachmentName, @NonNull TextView attachmentSize) {
    this.rootView = rootView;
    this.attachment = attachment;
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
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The attachment is the root itself, so it is taken by a cast rather than looked up, because
      // findChildViewById searches only below the root. A non-CardView root fails here with
      // ClassCastException before id is set, so it never reaches the missing-id report.
      CardView attachment = (CardView) rootView;

      // From here on, id tracks the current lookup so the exit can name it; for example, a missing
      // attachment_image leaves id at R.id.attachment_image, and attachment_name and
      // attachment_size are never searched.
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

      // rootView is cast again and passed alongside attachment, so both fields refer to one
      // CardView.
      return new ItemAttachmentBinding((CardView) rootView, attachment, attachmentDelete,
          attachmentImage, attachmentName, attachmentSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
