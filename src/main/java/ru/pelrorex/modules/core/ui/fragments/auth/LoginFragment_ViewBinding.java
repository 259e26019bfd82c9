/*
 * Connects a LoginFragment to its views through ButterKnife helpers. The constructor finds the
 * email and password fields, the sign-up and forgot-password buttons, the social block and the
 * scroll view. It routes a debounced click on the login button to onEmailAuthClick and adds the
 * same kind of listener to each of the login_vk, login_fb and login_gp buttons that exists. unbind
 * clears all of these once, and a second call throws.
 */
package ru.pelrorex.modules.core.ui.fragments.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.PasswordView;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginBtnView;

  private View vkLoginView;
  private View fbLoginView;
  private View gpLoginView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PasswordView.class);

    View view;
    // The login button is required. It is stored as a TextView and is also wired to
    // onEmailAuthClick, and castView throws with the field named in the message if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginBtn' and method 'onEmailAuthClick'");
    target.loginBtn = Utils.castView(view, R.id.login_button, "field 'loginBtn'", TextView.class);
    // The raw view is kept so that unbind can remove its listener. Because the lookup above is
    // required, this field is never null while the binding is active.
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmailAuthClick();
      }
    });

    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.sign_up_button, "field 'signUpBtn'", TextView.class);
    // This is an optional lookup: a layout without a forgot-password button leaves the field null,
    // so the fragment has to allow for that.
    target.forgotPasswordBtn = Utils.findOptionalViewAsType(source, R.id.forgot_psw_button, "field 'forgotPasswordBtn'", TextView.class);
    target.socialButtonBlock = source.findViewById(R.id.social_buttons_block);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);

    view = source.findViewById(R.id.login_vk);
    if (view != null) {
      vkLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onVkCLick();
        }
      });
    }

    view = source.findViewById(R.id.login_fb);
    if (view != null) {
      fbLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onFBClick();
        }
      });
    }

    view = source.findViewById(R.id.login_gp);
    if (view != null) {
      gpLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onGoogleCLick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.loginBtn = null;
    target.signUpBtn = null;
    target.forgotPasswordBtn = null;
    target.socialButtonBlock = null;
    target.scrollView = null;

    // No null check is needed here, unlike the social buttons below, because the constructor
    // either set loginBtnView or threw.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    if (vkLoginView != null) {
      vkLoginView.setOnClickListener(null);
      vkLoginView = null;
    }
    if (fbLoginView != null) {
      fbLoginView.setOnClickListener(null);
      fbLoginView = null;
    }
    if (gpLoginView != null) {
      gpLoginView.setOnClickListener(null);
      gpLoginView = null;
    }
  }
}
