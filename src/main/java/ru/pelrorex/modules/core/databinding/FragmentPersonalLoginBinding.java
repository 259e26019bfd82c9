/*
 * Holds typed references to the views of the fragment_personal_login layout. These are the email
 * and password inputs, a login ProgressButton, three social ImageViews inside their block, text
 * buttons and labels, and the scroll container. Instances come only from bind, reached directly or
 * through the inflate overloads. bind looks up thirteen children in a fixed order and stops at the
 * first absent one. When all are present, it builds the binding and also exposes the root itself
 * as container.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.PasswordView;
import ru.pelrorex.modules.core.ui.view.ProgressButton;

public final class FragmentPersonalLoginBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind publishes the same object as container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  /**
   * Not found by ID: bind assigns the root FrameLayout here, so container and getRoot return the
   * same view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotPswButton;

  @NonNull
  public final ProgressButton loginButton;

  @NonNull
  public final ImageView loginFb;

  @NonNull
  public final ImageView loginGp;

  @NonNull
  public final ImageView loginVk;

  @NonNull
  public final TextView noAccount;

  @NonNull
  public final PasswordView password;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final ConstraintLayout socialButtonsBlock;

  @NonNull
  public final TextView socialsLabel;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so none
   * of the public fields can be null.
   */
  private FragmentPersonalLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView agreement,
      @NonNull FrameLayout container, @NonNull EditText email, @NonNull TextView forgotPswButton,
      @NonNull ProgressButton loginButton, @NonNull ImageView loginFb, @NonNull ImageView loginGp,
      @NonNull ImageView loginVk, @NonNull TextView noAccount, @NonNull PasswordView password,
      @NonNull ScrollView scroll, @NonNull TextView signUpButton,
      @NonNull ConstraintLayout socialButtonsBlock, @NonNull TextView socialsLabel) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.container = container;
    this.email = email;
    this.forgotPswButton = forgotPswButton;
    this.loginButton = loginButton;
    this.loginFb = loginFb;
    this.loginGp = loginGp;
    this.loginVk = loginVk;
    this.noAccount = noAccount;
    this.password = password;
    this.scroll = scroll;
    this.signUpButton = signUpButton;
    this.socialButtonsBlock = socialButtonsBlock;
    this.socialsLabel = socialsLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; when attachToParent is true, addView
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the ID that failed,
    // skipping the constructor and falling through to the exception.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      // Cast of the root itself rather than a search; a root that is not a FrameLayout throws
      // ClassCastException here, after agreement was already found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_psw_button;
      TextView forgotPswButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPswButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      ProgressButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Each of the three social-login icons is a separate required view; the absence of any one
      // aborts the whole bind.
      id = R.id.login_fb;
      ImageView loginFb = ViewBindings.findChildViewById(rootView, id);
      if (loginFb == null) {
        break missingId;
      }

      id = R.id.login_gp;
      ImageView loginGp = ViewBindings.findChildViewById(rootView, id);
      if (loginGp == null) {
        break missingId;
      }

      id = R.id.login_vk;
      ImageView loginVk = ViewBindings.findChildViewById(rootView, id);
      if (loginVk == null) {
        break missingId;
      }

      id = R.id.no_account;
      TextView noAccount = ViewBindings.findChildViewById(rootView, id);
      if (noAccount == null) {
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
      TextView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.social_buttons_block;
      ConstraintLayout socialButtonsBlock = ViewBindings.findChildViewById(rootView, id);
      if (socialButtonsBlock == null) {
        break missingId;
      }

      id = R.id.socials_label;
      TextView socialsLabel = ViewBindings.findChildViewById(rootView, id);
      if (socialsLabel == null) {
        break missingId;
      }

      return new FragmentPersonalLoginBinding((FrameLayout) rootView, agreement, container, email,
          forgotPswButton, loginButton, loginFb, loginGp, loginVk, noAccount, password, scroll,
          signUpButton, socialButtonsBlock, socialsLabel);
    }
    // Example: if login_gp is absent, id still holds R.id.login_gp, so the message names login_gp
    // even though login_fb was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
