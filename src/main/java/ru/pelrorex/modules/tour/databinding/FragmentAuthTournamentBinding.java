/*
 * Binds the fragment_auth_tournament layout: a scroll view holding a card, an email field, a
 * password view, a progress login button, three image views and several text views including a
 * sign-up text. inflate produces the view tree unattached, optionally adds it to the given parent,
 * and passes it to bind. bind checks each required child by id in a fixed order and throws on the
 * first absent one, naming it. The resulting object only stores these references and adds no
 * behaviour.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.PasswordView;
import ru.pelrorex.modules.core.ui.view.ProgressButton;
import ru.pelrorex.modules.tour.R;

public final class FragmentAuthTournamentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText email;

  @NonNull
  public final ProgressButton loginButton;

  @NonNull
  public final ImageView loginFb;

  @NonNull
  public final ImageView loginGp;

  @NonNull
  public final ImageView loginVk;

  @NonNull
  public final TextView noAkkText;

  @NonNull
  public final PasswordView password;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final TextView text;

  private FragmentAuthTournamentBinding(@NonNull ScrollView rootView, @NonNull TextView agreement,
      @NonNull CardView cardview, @NonNull EditText email, @NonNull ProgressButton loginButton,
      @NonNull ImageView loginFb, @NonNull ImageView loginGp, @NonNull ImageView loginVk,
      @NonNull TextView noAkkText, @NonNull PasswordView password, @NonNull ScrollView scroll,
      @NonNull TextView signUpButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.cardview = cardview;
    this.email = email;
    this.loginButton = loginButton;
    this.loginFb = loginFb;
    this.loginGp = loginGp;
    this.loginVk = loginVk;
    this.noAkkText = noAkkText;
    this.password = password;
    this.scroll = scroll;
    this.signUpButton = signUpButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the view is not added twice; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthTournamentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break id identifies exactly the view
      // that was not found.
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.login_button;
      ProgressButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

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

      id = R.id.no_akk_text;
      TextView noAkkText = ViewBindings.findChildViewById(rootView, id);
      if (noAkkText == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // scroll is not looked up: it is the root ScrollView cast, so scroll and getRoot return the
      // same object and this step can never break out of the block.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.sign_up_button;
      TextView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root is cast to ScrollView again for the private root
      // field.
      return new FragmentAuthTournamentBinding((ScrollView) rootView, agreement, cardview, email,
          loginButton, loginFb, loginGp, loginVk, noAkkText, password, scroll, signUpButton, text);
    }
    // Only reached via break; for example, if email and the login button resolve but R.id.password
    // does not, the message names password and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
