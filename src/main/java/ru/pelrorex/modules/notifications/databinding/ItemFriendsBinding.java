/*
 * Binds item_friends, a CardView root with an avatar image, an envelope image and a name text, to
 * typed fields. inflate loads the layout unattached, adds it to the parent when asked, and passes
 * the root to bind. bind finds the three children in order and throws naming the first absent one.
 */
package ru.pelrorex.modules.notifications.databinding;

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

import ru.pelrorex.modules.notifications.R;

public final class ItemFriendsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView envelope;

  @NonNull
  public final TextView name;

  private ItemFriendsBinding(@NonNull CardView rootView, @NonNull ImageView avatar,
      @NonNull ImageView envelope, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.envelope = envelope;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, so bind can cast it to CardView.
    View root = inflater.inflate(R.layout.item_friends, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup so the shared error path after the block reports the right
    // view. For example, it reports R.id.envelope when only avatar was found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.envelope;
      ImageView envelope = ViewBindings.findChildViewById(rootView, id);
      if (envelope == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three views exist.
      return new ItemFriendsBinding((CardView) rootView, avatar, envelope, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
