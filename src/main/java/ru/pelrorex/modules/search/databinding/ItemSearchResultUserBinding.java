/*
 * Binds the search-result row for a user to typed view references. inflate builds the row from its
 * layout resource and hands the root to bind. bind looks up the avatar, friend button, name and
 * user-balls views under that root and fails as soon as one is absent. The binding holds only
 * these final references, so each instance belongs to exactly one inflated row.
 */
package ru.pelrorex.modules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.search.UserBallsView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.search.R;

public final class ItemSearchResultUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView friendButton;

  @NonNull
  public final RichTextView name;

  @NonNull
  public final UserBallsView userBalls;

  private ItemSearchResultUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView friendButton, @NonNull RichTextView name,
      @NonNull UserBallsView userBalls) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.friendButton = friendButton;
    this.name = name;
    this.userBalls = userBalls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params while leaving any attach to the next step.
    View root = inflater.inflate(R.layout.item_search_result_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast when the binding is built throws
   * ClassCastException.
   */
  @NonNull
  public static ItemSearchResultUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed; if
      // avatar and friendButton resolve but name does not, id equals R.id.name and the message
      // carries that resource's name.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.friendButton;
      ImageView friendButton = ViewBindings.findChildViewById(rootView, id);
      if (friendButton == null) {
        break missingId;
      }

      id = R.id.name;
      RichTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.userBalls;
      UserBallsView userBalls = ViewBindings.findChildViewById(rootView, id);
      if (userBalls == null) {
        break missingId;
      }

      return new ItemSearchResultUserBinding((ConstraintLayout) rootView, avatar, friendButton,
          name, userBalls);
    }
    // Reached only through a break, so id is one of the four looked-up IDs; getResourceName turns
    // it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
