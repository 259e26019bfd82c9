/*
 * Holds typed references to the sign-up form views of the fragment_sign_up layout. These are the
 * user name and email inputs, a PasswordView, an error TextView, a ProgressButton that submits the
 * form, an agreement text and the ScrollView around them. bind searches the root for seven
 * children in a fixed order and throws on the first one missing. Otherwise it returns a binding
 * whose root is the FrameLayout passed in; the inflate overloads are the usual entry point and end
 * in bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.PasswordView;
import ru.pelrorex.modules.core.ui.view.ProgressButton;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView error;

  @NonNull
  public final PasswordView password;

  @NonNull
  public final ScrollView scroll;

  /**
   * Typed as ProgressButton here, while the login binding reads the same sign_up_button ID as a
   * TextView; each lookup is confined to its own root, so the two layouts do not clash.
   */
  @NonNull
  public final ProgressButton signUpButton;

  @NonNull
  public final EditText userName;

  private FragmentSignUpBinding(@NonNull FrameLayout rootView, @NonNull TextView agreement,
      @NonNull EditText email, @NonNull TextView error, @NonNull PasswordView password,
      @NonNull ScrollView scroll, @NonNull ProgressButton signUpButton,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.email = email;
    this.error = error;
    this.password = password;
    this.scroll = scroll;
    this.signUpButton = signUpButton;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only lends layout parameters; addView attaches
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id holding the failing ID, so the
    // constructor is never reached with a null view.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      ProgressButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even after all seven
      // lookups succeeded.
      return new FragmentSignUpBinding((FrameLayout) rootView, agreement, email, error, password,
          scroll, signUpButton, userName);
    }
    // Example: if error is absent, agreement and email were found, but the message names error and
    // no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
