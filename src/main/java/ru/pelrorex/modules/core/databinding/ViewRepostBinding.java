/*
 * Binds the repost layout: an icon, a count TextView and a ProgressBar under a LinearLayout root.
 * bind finds the three children in that order, casts the root and calls the private constructor;
 * the first one absent stops the search and is named in a NullPointerException. inflate builds the
 * view and then goes through bind in the same way.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.pelrorex.modules.core.R;

public final class ViewRepostBinding implements ViewBinding {
  /**
   * Root held as LinearLayout and returned by getRoot; bind throws ClassCastException for any
   * other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView count;

  @NonNull
  public final ProgressBar progress;

  private ViewRepostBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView count, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.icon = icon;
    this.count = count;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching is left to addView, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_repost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go icon, count, progress; with both count and progress absent the message names
    // count, since the search stops at the first miss.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ViewRepostBinding((LinearLayout) rootView, icon, count, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
