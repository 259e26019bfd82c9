/*
 * Wraps the view_bookmaker_wide_button layout, a FrameLayout root with one label text view.
 * inflate builds the view and passes it to bind, which requires only label and exposes the root
 * twice, as getRoot() and as container.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.bookmaker_bonus.R;

public final class ViewBookmakerWideButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView label;

  private ViewBookmakerWideButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookmakerWideButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookmakerWideButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added by hand below rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.view_bookmaker_wide_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookmakerWideButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the container because it is the root, cast to FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      // label is the one required child, so a missing label is the only way to reach the throw
      // below.
      if (label == null) {
        break missingId;
      }

      return new ViewBookmakerWideButtonBinding((FrameLayout) rootView, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
