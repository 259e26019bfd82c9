/*
 * Binds the layout_flag layout, a ConstraintLayout root containing one flag ImageView. inflate
 * creates the views and defers to bind, which finds the image and wraps it with the root in a
 * binding. bind can also be used on a root inflated elsewhere.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class LayoutFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFlag;

  private LayoutFlagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFlag) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it. Attachment
    // follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageFlag;
      // If no imageFlag view exists, id stays R.id.imageFlag and control leaves the block for the
      // exception below.
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      return new LayoutFlagBinding((ConstraintLayout) rootView, imageFlag);
    }
    // The resource name makes the message readable, instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
