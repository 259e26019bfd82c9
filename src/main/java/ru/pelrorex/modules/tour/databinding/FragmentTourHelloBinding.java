/*
 * Holds the views of the fragment_tour_hello layout. inflate builds the view tree and passes its
 * root to bind, which looks up each required child by id and throws if any is absent, so a binding
 * that exists has every field set. getRoot returns the ConstraintLayout root for the fragment to
 * display.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.tour.R;

/**
 * Binding for the tour's hello screen: the moving background, logo, title, description, login and next buttons.
 */
public final class FragmentTourHelloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final FrameLayout buttonNextLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private FragmentTourHelloBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background, @NonNull Button buttonLogin, @NonNull Button buttonNext, @NonNull FrameLayout buttonNextLayout, @NonNull TextView description, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.buttonLogin = buttonLogin;
    this.buttonNext = buttonNext;
    this.buttonNextLayout = buttonNextLayout;
    this.description = description;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout
    // parameters; the caller sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not parent;
    // attaching is then done by addView, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tour_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourHelloBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that was not found;
      // lookups run in this order, so the first missing view is the one reported.
      id = R.id.background;
      // The lookup searches below rootView; a view with this id but another type fails the cast
      // with ClassCastException.
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_next_layout;
      FrameLayout buttonNextLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonNextLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new FragmentTourHelloBinding((ConstraintLayout) rootView, background, buttonLogin, buttonNext, buttonNextLayout, description, logo, title);
    }
    // Turns the missing id into its resource name for the message, of the form package:id/logo
    // when the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
