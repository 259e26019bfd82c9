/*
 * Binds the layout_birthday_switch_discovery_content layout, a ConstraintLayout root with an
 * ImageView emoji and a TextView text. Each inflate overload inflates the layout and passes the
 * root to bind, which looks up the children in a fixed order. Bind sets id before each lookup, so
 * when a lookup fails, the shared exit after the labelled block reports exactly that view's id.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed_extended.R;

public final class LayoutBirthdaySwitchDiscoveryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final TextView text;

  private LayoutBirthdaySwitchDiscoveryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emoji, @NonNull TextView text) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBirthdaySwitchDiscoveryContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBirthdaySwitchDiscoveryContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_birthday_switch_discovery_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBirthdaySwitchDiscoveryContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookups run emoji, then text. If emoji is missing, id still holds R.id.emoji at the break,
    // so text is never searched and only emoji is reported.
    missingId: {
      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This point is reached only when both lookups succeeded; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new LayoutBirthdaySwitchDiscoveryContentBinding((ConstraintLayout) rootView, emoji,
          text);
    }
    // This is reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
