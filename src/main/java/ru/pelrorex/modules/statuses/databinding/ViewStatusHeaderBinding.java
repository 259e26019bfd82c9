/*
 * Wraps the view_status_header layout in typed references to its root and six required children.
 * inflate builds the view tree from that layout and passes its root to bind. bind looks up each
 * child by ID and throws as soon as one is missing. The root must be a ConstraintLayout because
 * bind casts it. Callers then use the public final fields and getRoot, with no further lookups
 * after construction.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.views.StatusHeaderOptionsView;

public final class ViewStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusHeaderOptionsView options;

  @NonNull
  public final SizeableTextView time;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final LinearLayout userBalls;

  @NonNull
  public final SizeableTextView userName;

  @NonNull
  public final ConstraintLayout userView;

  private ViewStatusHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusHeaderOptionsView options, @NonNull SizeableTextView time,
      @NonNull ImageView userAvatar, @NonNull LinearLayout userBalls,
      @NonNull SizeableTextView userName, @NonNull ConstraintLayout userView) {
    this.rootView = rootView;
    this.options = options;
    this.time = time;
    this.userAvatar = userAvatar;
    this.userBalls = userBalls;
    this.userName = userName;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent layout params and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view below, because inflate with attach set to true
    // returns the parent instead of the layout's own root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.view_status_header, parent, false);
    // Passing true needs a non-null parent, since a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusHeaderBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first
    // missing child. Lookups run in field order, so if time and user_name are both absent, the
    // message names time.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path. Only a complete set
    // of six views reaches the constructor.
    missingId: {
      id = R.id.options;
      StatusHeaderOptionsView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.time;
      SizeableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_balls;
      LinearLayout userBalls = ViewBindings.findChildViewById(rootView, id);
      if (userBalls == null) {
        break missingId;
      }

      id = R.id.user_name;
      SizeableTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_view;
      ConstraintLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewStatusHeaderBinding((ConstraintLayout) rootView, options, time, userAvatar,
          userBalls, userName, userView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
