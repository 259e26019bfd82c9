/*
 * Binds the version update fragment layout from an already inflated ConstraintLayout root. bind
 * finds the caution and title texts and the close and gp buttons, in that order. The constructor
 * then stores each of them, together with the root, as public final fields. Any missing child
 * makes bind throw a NullPointerException carrying that child's resource name.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class FragmentVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caution;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button gpButton;

  @NonNull
  public final TextView title;

  private FragmentVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caution, @NonNull Button closeButton, @NonNull Button gpButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.caution = caution;
    this.closeButton = closeButton;
    this.gpButton = gpButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every null check breaks to the shared error path. Because id is assigned just before each
    // lookup, the message names the first missing view; for example, gp_button if caution and
    // close_button were found.
    missingId: {
      id = R.id.caution;
      TextView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gp_button;
      Button gpButton = ViewBindings.findChildViewById(rootView, id);
      if (gpButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentVersionUpdateBinding((ConstraintLayout) rootView, caution, closeButton,
          gpButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
