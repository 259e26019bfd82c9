/*
 * Binds the zero-data layout: an image, a message and an action under a LinearLayout root, with no
 * title view. bind looks the three up in order, casts the root and builds the binding, or throws a
 * NullPointerException naming the first one not found. inflate creates the view from the layout
 * and passes it to bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.pelrorex.modules.core.R;

public final class ViewZeroDataBinding implements ViewBinding {
  /**
   * Root held as LinearLayout; getRoot returns it and bind's cast needs that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView action;

  private ViewZeroDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView message, @NonNull TextView action) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.action = action;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZeroDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZeroDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the parent give only layout parameters; addView does the attaching
    // and fails on a null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_zero_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZeroDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing image ends the search at once, so message and action are not checked and the error
    // names R.id.image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Each argument has passed its null check, so every field of a returned binding is non-null.
      return new ViewZeroDataBinding((LinearLayout) rootView, image, message, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
