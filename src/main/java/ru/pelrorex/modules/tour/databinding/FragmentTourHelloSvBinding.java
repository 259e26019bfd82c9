/*
 * Holds the two buttons of the fragment_tour_hello_sv layout: inflate builds the tree and hands
 * its root to bind, which finds button_login and then button_next and fails if either is absent.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.tour.R;

/**
 * Binding for the scores-and-video hello screen of the tour.
 */
public final class FragmentTourHelloSvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonNext;

  private FragmentTourHelloSvBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogin, @NonNull Button buttonNext) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourHelloSvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourHelloSvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by addView rather than by inflate so that bind receives the layout root, not
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tour_hello_sv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourHelloSvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If button_login is missing, the block breaks before button_next is checked, so only the
      // first absent id is named in the exception.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTourHelloSvBinding((ConstraintLayout) rootView, buttonLogin, buttonNext);
    }
    // Resolves id, left at the missing view, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
