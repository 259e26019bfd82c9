/*
 * Binds the dialog_tour_version layout to typed fields: a LinearLayout root, a submit RichButton
 * and three RadioButtons. inflate creates the views and passes the root to bind, and bind can also
 * be called on an existing tree. bind looks up the four children in a fixed order (submit, round,
 * square, video) and fails on the first one absent, so a constructed binding never holds a null
 * view.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.RichButton;
import ru.pelrorex.modules.tour.R;

public final class DialogTourVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichButton submit;

  @NonNull
  public final RadioButton tourVersionRound;

  @NonNull
  public final RadioButton tourVersionSquare;

  @NonNull
  public final RadioButton tourVersionVideo;

  /**
   * Private so that instances come only through bind, after each argument has been checked.
   */
  private DialogTourVersionBinding(@NonNull LinearLayout rootView, @NonNull RichButton submit,
      @NonNull RadioButton tourVersionRound, @NonNull RadioButton tourVersionSquare,
      @NonNull RadioButton tourVersionVideo) {
    this.rootView = rootView;
    this.submit = submit;
    this.tourVersionRound = tourVersionRound;
    this.tourVersionSquare = tourVersionSquare;
    this.tourVersionVideo = tourVersionVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTourVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTourVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps one path for both cases, and the returned root is
    // always the inflated layout's own root rather than the parent. Calling with attachToParent
    // true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_tour_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTourVersionBinding bind(@NonNull View rootView) {
    // The generic lookup casts to the assigned type, so a view with this id of another class
    // throws ClassCastException here.
    RichButton submit = ViewBindings.findChildViewById(rootView, R.id.submit);
    if (submit == null) {
      @SuppressWarnings("ResourceType")
      String missingId = rootView.getResources().getResourceName(R.id.submit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RadioButton tourVersionRound = ViewBindings.findChildViewById(rootView, R.id.tour_version_round);
    if (tourVersionRound == null) {
      @SuppressWarnings("ResourceType")
      String missingId = rootView.getResources().getResourceName(R.id.tour_version_round);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RadioButton tourVersionSquare = ViewBindings.findChildViewById(rootView, R.id.tour_version_square);
    if (tourVersionSquare == null) {
      @SuppressWarnings("ResourceType")
      String missingId = rootView.getResources().getResourceName(R.id.tour_version_square);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RadioButton tourVersionVideo = ViewBindings.findChildViewById(rootView, R.id.tour_version_video);
    if (tourVersionVideo == null) {
      @SuppressWarnings("ResourceType")
      String missingId = rootView.getResources().getResourceName(R.id.tour_version_video);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast assumes the layout's top view is a LinearLayout.
    return new DialogTourVersionBinding((LinearLayout) rootView, submit, tourVersionRound,
        tourVersionSquare, tourVersionVideo);
  }
}
