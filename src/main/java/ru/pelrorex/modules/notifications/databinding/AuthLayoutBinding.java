/*
 * Binds the auth_layout layout. inflate loads it and passes the root to bind. bind finds seven
 * child views by id in declaration order, then either returns a binding holding all of them or
 * throws naming the first missing id. FragmentNotAuthNotificationsBinding also calls bind directly
 * on the view it finds under R.id.auth, so that view must be the ConstraintLayout root of this
 * layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.notifications.R;

public final class AuthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final ImageView fbLogo;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final RichTextView register;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView vkLogo;

  private AuthLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull ImageView fbLogo, @NonNull ImageView googleLogo, @NonNull Button loginButton,
      @NonNull RichTextView register, @NonNull TextView text, @NonNull ImageView vkLogo) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.fbLogo = fbLogo;
    this.googleLogo = googleLogo;
    this.loginButton = loginButton;
    this.register = register;
    this.text = text;
    this.vkLogo = vkLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps the
    // returned view as the layout root.
    View root = inflater.inflate(R.layout.auth_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block lets every missing view share one error path, and id always holds the id
    // of the lookup that failed. For example, it is R.id.loginButton when the first four lookups
    // succeed and the button is absent.
    missingId: {
      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.fbLogo;
      ImageView fbLogo = ViewBindings.findChildViewById(rootView, id);
      if (fbLogo == null) {
        break missingId;
      }

      id = R.id.googleLogo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register;
      RichTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vkLogo;
      ImageView vkLogo = ViewBindings.findChildViewById(rootView, id);
      if (vkLogo == null) {
        break missingId;
      }

      // bind does not check the root's type before casting to ConstraintLayout, so any other root
      // type throws ClassCastException.
      return new AuthLayoutBinding((ConstraintLayout) rootView, bottomBg, fbLogo, googleLogo,
          loginButton, register, text, vkLogo);
    }
    // getResourceName gives a readable name for the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
