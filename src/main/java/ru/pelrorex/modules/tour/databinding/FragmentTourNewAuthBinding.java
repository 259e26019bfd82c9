/*
 * Holds the views of the fragment_tour_new_auth layout, four login buttons among them. inflate
 * builds the tree, and bind finds each of the nine required children by id and builds the binding
 * only when all are present. getRoot gives the ConstraintLayout root, and a missing view stops
 * bind with a NullPointerException naming that view's id.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.tour.R;

/**
 * Binding for the tour's login step: toolbar, title, the login buttons in content, footer and skip.
 */
public final class FragmentTourNewAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView footer;

  @NonNull
  public final Button loginFb;

  @NonNull
  public final Button loginGoogle;

  @NonNull
  public final Button loginMail;

  @NonNull
  public final Button loginVk;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTourNewAuthBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content, @NonNull TextView footer, @NonNull Button loginFb, @NonNull Button loginGoogle, @NonNull Button loginMail, @NonNull Button loginVk, @NonNull TextView skip, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.loginFb = loginFb;
    this.loginGoogle = loginGoogle;
    this.loginMail = loginMail;
    this.loginVk = loginVk;
    this.skip = skip;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourNewAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourNewAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument is always false, so the returned view is the layout root; when
    // attachToParent is true the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tour_new_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourNewAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which view is reported: if both footer and skip are missing,
      // footer is named because it is checked first.
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.login_fb;
      // Each lookup casts to the expected widget type; a view with the right id but a different
      // class throws ClassCastException instead of the missing-view error.
      Button loginFb = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginFb == null) {
        break missingId;
      }

      id = R.id.login_google;
      Button loginGoogle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login_mail;
      Button loginMail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginMail == null) {
        break missingId;
      }

      id = R.id.login_vk;
      Button loginVk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginVk == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx appcompat class, so the layout must use that widget for the
      // cast to pass.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new FragmentTourNewAuthBinding((ConstraintLayout) rootView, content, footer, loginFb, loginGoogle, loginMail, loginVk, skip, title, toolbar);
    }
    // id still holds the id of the view that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
