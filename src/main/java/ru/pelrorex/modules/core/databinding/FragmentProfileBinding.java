/*
 * Binds the profile fragment layout, whose FrameLayout root holds the logout button, a progress
 * view and the "authorized as" text. bind searches for them by id in that order and throws
 * NullPointerException naming the first missing id. On success all three views are kept as public
 * fields next to the root.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.RichButton;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RichButton logoutBtn;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView youAuthorizedAs;

  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull RichButton logoutBtn,
      @NonNull ProgressView progress, @NonNull TextView youAuthorizedAs) {
    this.rootView = rootView;
    this.logoutBtn = logoutBtn;
    this.progress = progress;
    this.youAuthorizedAs = youAuthorizedAs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id holds the current lookup so that a break reports it. If logout_btn is missing, progress
      // and you_authorized_as are never searched.
      id = R.id.logout_btn;
      RichButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.you_authorized_as;
      TextView youAuthorizedAs = ViewBindings.findChildViewById(rootView, id);
      if (youAuthorizedAs == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentProfileBinding((FrameLayout) rootView, logoutBtn, progress,
          youAuthorizedAs);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
