/*
 * Binds a reply-preview block with a LinearLayout root, a frame, a header text and a body text.
 * bind checks each child by ID in order and exposes all three as final fields. bind is the only
 * way to build the binding, and the first absent child ends the lookup and is reported by name.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

public final class ViewCommentParentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout replyFrame;

  @NonNull
  public final SizeableTextView replyHeader;

  @NonNull
  public final SizeableTextView replyText;

  private ViewCommentParentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout replyFrame, @NonNull SizeableTextView replyHeader,
      @NonNull SizeableTextView replyText) {
    this.rootView = rootView;
    this.replyFrame = replyFrame;
    this.replyHeader = replyHeader;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentParentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.reply_frame;
      FrameLayout replyFrame = ViewBindings.findChildViewById(rootView, id);
      if (replyFrame == null) {
        break missingId;
      }

      id = R.id.reply_header;
      SizeableTextView replyHeader = ViewBindings.findChildViewById(rootView, id);
      if (replyHeader == null) {
        break missingId;
      }

      id = R.id.reply_text;
      SizeableTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A wrong root type therefore
      // shows up as ClassCastException only when every ID resolves.
      return new ViewCommentParentBinding((LinearLayout) rootView, replyFrame, replyHeader,
          replyText);
    }
    // The message carries the resource name of the first ID whose lookup returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
