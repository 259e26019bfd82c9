/*
 * Binds the item_mini_post layout, whose root is a CardView, to six final fields. inflate builds
 * the tree and passes the root to bind. bind checks five children by id, while doc is taken from
 * the root itself rather than looked up. The first missing child ends the lookups with a
 * NullPointerException naming that id. getRoot returns the same CardView that doc holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ItemMiniPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, so doc and getRoot() always return one CardView; changing one changes
   * the other.
   */
  @NonNull
  public final CardView doc;

  @NonNull
  public final ConstraintLayout docConstraint;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final TextView timeDoc;

  @NonNull
  public final RichTextView titleDoc;

  private ItemMiniPostBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull CardView doc, @NonNull ConstraintLayout docConstraint, @NonNull ImageView postImage,
      @NonNull TextView timeDoc, @NonNull RichTextView titleDoc) {
    this.rootView = rootView;
    this.divider = divider;
    this.doc = doc;
    this.docConstraint = docConstraint;
    this.postImage = postImage;
    this.timeDoc = timeDoc;
    this.titleDoc = titleDoc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; otherwise parent still shapes the root's
   * layout params without being attached.
   */
  @NonNull
  public static ItemMiniPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mini_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniPostBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // doc gets no id lookup and no missing-view check. It is the root cast to CardView, so a
      // non-CardView root throws ClassCastException here, after divider was found and before the
      // remaining lookups.
      CardView doc = (CardView) rootView;

      // id is reassigned only for lookups, so after doc the next reportable id is docConstraint;
      // no error message ever names doc.
      id = R.id.docConstraint;
      ConstraintLayout docConstraint = ViewBindings.findChildViewById(rootView, id);
      if (docConstraint == null) {
        break missingId;
      }

      id = R.id.postImage;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.timeDoc;
      TextView timeDoc = ViewBindings.findChildViewById(rootView, id);
      if (timeDoc == null) {
        break missingId;
      }

      id = R.id.titleDoc;
      RichTextView titleDoc = ViewBindings.findChildViewById(rootView, id);
      if (titleDoc == null) {
        break missingId;
      }

      // The same cast as for doc, so the first two constructor arguments are the identical
      // CardView.
      return new ItemMiniPostBinding((CardView) rootView, divider, doc, docConstraint, postImage,
          timeDoc, titleDoc);
    }
    // Converts the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
