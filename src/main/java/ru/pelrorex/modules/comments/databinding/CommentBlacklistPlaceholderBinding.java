/*
 * Binds a comment placeholder layout whose root is a ConstraintLayout, checking that the avatar
 * image, name text and comment body views exist under that root. bind is the only entry point. It
 * returns an object whose getRoot gives back the root view. The three children are checked for
 * presence but are not kept.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

/**
 * Заглушка комментария пользователя из чёрного списка
 */
public final class CommentBlacklistPlaceholderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private CommentBlacklistPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView blacklistPlaceholderAvatar,
      @NonNull SizeableTextView blacklistPlaceholderName,
      @NonNull SizeableTextView commentBody) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBlacklistPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException
      // rather than a missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.blacklist_placeholder_avatar;
      ImageView blacklistPlaceholderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (blacklistPlaceholderAvatar == null) {
        break missingId;
      }

      id = R.id.blacklist_placeholder_name;
      SizeableTextView blacklistPlaceholderName = ViewBindings.findChildViewById(rootView, id);
      if (blacklistPlaceholderName == null) {
        break missingId;
      }

      id = R.id.comment_body;
      SizeableTextView commentBody = ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      return new CommentBlacklistPlaceholderBinding((ConstraintLayout) rootView, root,
          blacklistPlaceholderAvatar, blacklistPlaceholderName, commentBody);
    }
    // id still holds the ID whose lookup returned null, so the message names the first absent view
    // in lookup order: avatar, then name, then body.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
