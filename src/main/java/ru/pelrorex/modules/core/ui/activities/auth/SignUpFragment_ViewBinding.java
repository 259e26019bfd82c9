/*
 * Connects a SignUpFragment to its views through ButterKnife helpers. The constructor looks up the
 * email, username, password and sign-up views in the given root and attaches debounced click
 * listeners to whichever social login buttons the layout contains. unbind reverses this by
 * clearing the fragment's view fields and detaching those listeners, and it works once per
 * binding.
 */
package ru.pelrorex.modules.core.ui.activities.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.PasswordView;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * Set only for the social buttons the layout actually contains, so that unbind can remove their
   * listeners. Each stays null when its id is absent.
   */
  private View fbLoginView;
  private View vkLoginView;
  private View gpLoginView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    // These are required lookups: Utils throws when the id is missing or the view has another
    // type, and the message names the field. The optional lookups just below leave the field null
    // instead.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'username'", EditText.class);
    target.signUpBtn = Utils.findRequiredView(source, R.id.sign_up_button, "field 'signUpBtn'");
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", PasswordView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.agreement = Utils.findOptionalViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    // Uses plain findViewById, so this field is null when the layout has no social block.
    target.socialButtonsBlock = source.findViewById(R.id.social_buttons_block);

    View view;

    view = source.findViewById(R.id.login_fb);
    if (view != null) {
      fbLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.fbLogin();
        }
      });
    }

    view = source.findViewById(R.id.login_vk);
    if (view != null) {
      vkLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.vkLogin();
        }
      });
    }

    view = source.findViewById(R.id.login_gp);
    if (view != null) {
      gpLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.gpLogin();
        }
      });
    }
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.username = null;
    target.signUpBtn = null;
    target.password = null;
    target.scrollView = null;
    target.agreement = null;
    target.socialButtonsBlock = null;

    if (fbLoginView != null) {
      fbLoginView.setOnClickListener(null);
      fbLoginView = null;
    }
    if (vkLoginView != null) {
      vkLoginView.setOnClickListener(null);
      vkLoginView = null;
    }
    if (gpLoginView != null) {
      gpLoginView.setOnClickListener(null);
      gpLoginView = null;
    }
  }
}
