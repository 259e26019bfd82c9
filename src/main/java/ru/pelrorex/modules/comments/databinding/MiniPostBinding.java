/*
 * Binds the mini_post layout, a CardView holding a post image, a time label and a rich-text title.
 * inflate creates the tree and forwards it to bind. bind casts the root, then looks up post_image,
 * time and title in that order and throws naming the first one not found. The root CardView is
 * stored twice, as the private rootView returned by getRoot and as the public cardView.
 */
package ru.pelrorex.modules.comments.databinding;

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

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class MiniPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance that getRoot returns, not a separate child view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final TextView time;

  @NonNull
  public final RichTextView title;

  private MiniPostBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView postImage, @NonNull TextView time, @NonNull RichTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.postImage = postImage;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it. Attaching is
    // done separately below, and with attachToParent true a non-null parent is required there.
    View root = inflater.inflate(R.layout.mini_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a CardView throws ClassCastException
      // before any child lookup. id is still unassigned at this point, which is fine because the
      // failure path reads id only after a break, and every break comes after an assignment.
      CardView cardView = (CardView) rootView;

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MiniPostBinding((CardView) rootView, cardView, postImage, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
