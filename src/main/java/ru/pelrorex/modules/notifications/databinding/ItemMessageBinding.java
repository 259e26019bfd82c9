/*
 * Binds item_message, whose views are inflated straight into a caller-supplied parent. inflate
 * inflates the layout into that parent and then binds the parent itself, so the stored root is the
 * parent, not a view from the layout. bind finds seven children, including two Guidelines, by id
 * in order and throws naming the first missing one. There is no single-argument inflate, so a
 * parent is always needed.
 */
package ru.pelrorex.modules.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.notifications.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, and bind does no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView messageAvatar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageTitle;

  private ItemMessageBinding(@NonNull View rootView, @NonNull TextView badge,
      @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ImageView messageAvatar, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.messageAvatar = messageAvatar;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null callers. This check fails early, with the parameter
    // name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent must already be
    // the container the layout is meant for.
    inflater.inflate(R.layout.item_message, parent);
    // Binds parent itself, so the lookups search everything under it, not only this layout's
    // views, and the binding's root is the parent.
    return bind(parent);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If only messageTitle is missing, the first six lookups succeed and id is R.id.messageTitle
    // when the block is left.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.messageAvatar;
      ImageView messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      return new ItemMessageBinding(rootView, badge, guideline, guideline1, messageAvatar,
          messageText, messageTime, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
