/*
 * Holds typed references to the views of the item_notification layout so callers can reach them
 * without repeated lookups. inflate adds the layout's views straight into a required parent and
 * then runs bind on that same parent, so the parent itself becomes the root. bind looks up each
 * child by ID in a fixed order, and either builds the binding from all eight views or throws an
 * exception naming the first ID it could not find. The stored view references never change after
 * construction.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemNotificationBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView text, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.icon = icon;
    this.subtitle = subtitle;
    this.text = text;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated, because bind
    // has to search the parent's children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so its return value is not
    // needed; bind then searches parent directly.
    inflater.inflate(R.layout.item_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNotificationBinding(rootView, avatar, guideline, guideline1, icon,
          subtitle, text, time, title);
    }
    // Reached only through a break. For example, if avatar and both guidelines are found but icon
    // is not, id still holds R.id.icon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
