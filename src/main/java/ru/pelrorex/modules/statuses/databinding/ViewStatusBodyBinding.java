/*
 * Binds the status body layout, a LinearLayout root with an attachment view and a text view. Both
 * inflate overloads end in bind. bind finds the two children by ID and builds the binding only if
 * both exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.views.StatusAttachmentView;

public final class ViewStatusBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The attachment layout binding also looks up a StatusAttachmentView under the attachment ID.
   * Each binding resolves it only inside its own root.
   */
  @NonNull
  public final StatusAttachmentView attachment;

  @NonNull
  public final SizeableTextView text;

  private ViewStatusBodyBinding(@NonNull LinearLayout rootView,
      @NonNull StatusAttachmentView attachment, @NonNull SizeableTextView text) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root that bind casts. The
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_status_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusBodyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // attachment is checked before text, so a layout missing both reports attachment.
    missingId: {
      id = R.id.attachment;
      StatusAttachmentView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.text;
      SizeableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewStatusBodyBinding((LinearLayout) rootView, attachment, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
