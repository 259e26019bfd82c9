/*
 * Exposes the root, avatar, sign-in icon and text of the profile preference row as typed fields.
 * inflate always inflates the row unattached and then calls bind, which searches for loginIcon,
 * text and userAvatar in that order. The binding is created only once all three are found;
 * otherwise the first missing ID becomes a resource name in the thrown NullPointerException.
 */
package ru.pelrorex.modules.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.settings.R;

/**
 * Binds view_preference_profile: the avatar of a signed-in user, the sign-in icon and the text.
 */
public final class ViewPreferenceProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView userAvatar;

  private ViewPreferenceProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginIcon, @NonNull TextView text, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.loginIcon = loginIcon;
    this.text = text;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the inflated view as the root. Attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_preference_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginIcon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new ViewPreferenceProfileBinding((LinearLayout) rootView, loginIcon, text, userAvatar);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
