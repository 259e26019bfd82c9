/*
 * Wraps the view_status_header_options layout in typed references. Its root ConstraintLayout
 * serves both as the binding root and as subscribeArea, and one required ImageView button sits
 * inside it. inflate builds the tree and hands its root to bind. bind throws a
 * NullPointerException naming the button's ID when that button is absent.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.statuses.R;

public final class ViewStatusHeaderOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, not a separate child, because bind assigns the cast
   * root to both fields.
   */
  @NonNull
  public final ConstraintLayout subscribeArea;

  @NonNull
  public final ImageView subscribeToUserBtn;

  private ViewStatusHeaderOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout subscribeArea, @NonNull ImageView subscribeToUserBtn) {
    this.rootView = rootView;
    this.subscribeArea = subscribeArea;
    this.subscribeToUserBtn = subscribeToUserBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusHeaderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusHeaderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.view_status_header_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusHeaderOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as subscribeArea without any lookup, so this step cannot break out.
      // Only the button lookup can reach the error path, and id is set only there.
      ConstraintLayout subscribeArea = (ConstraintLayout) rootView;

      id = R.id.subscribe_to_user_btn;
      ImageView subscribeToUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToUserBtn == null) {
        break missingId;
      }

      return new ViewStatusHeaderOptionsBinding((ConstraintLayout) rootView, subscribeArea,
          subscribeToUserBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
