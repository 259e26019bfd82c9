/*
 * Binds view_match_message_selector, a FrameLayout root wrapping one Spinner. The inflate
 * overloads create the layout detached, add it to parent if asked, and pass the root to bind. bind
 * finds the spinner by id and casts the root to FrameLayout.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ViewMatchMessageSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner spinner;

  private ViewMatchMessageSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchMessageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchMessageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, producing a detached
    // view.
    View root = inflater.inflate(R.layout.view_match_message_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchMessageSelectorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; the spinner lookup runs first,
      // so a missing spinner is reported before a wrong root type.
      return new ViewMatchMessageSelectorBinding((FrameLayout) rootView, spinner);
    }
    // For example, with no view under the root carrying R.id.spinner, the message names the
    // spinner resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
