/*
 * Binds the zero_notification_view layout, whose root is a NestedScrollView holding an action
 * Button, an image, a message and a title. inflate creates the tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up the four children by ID in order, and the
 * first one not found stops it with an exception naming that ID.
 */
package ru.pelrorex.modules.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.notifications.R;

public final class ZeroNotificationViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private ZeroNotificationViewBinding(@NonNull NestedScrollView rootView, @NonNull Button action,
      @NonNull ImageView image, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout parameters
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the tree. When attachToParent is true the root is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zero_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroNotificationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZeroNotificationViewBinding((NestedScrollView) rootView, action, image, message,
          title);
    }
    // For example, a layout lacking the message view gets past action and image, then breaks with
    // id set to R.id.message, so the exception text ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
