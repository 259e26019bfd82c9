/*
 * Wraps an inflated error item whose root is a FrameLayout and exposes its one ZeroDataView child.
 * Both inflate overloads end in bind, which looks the child up by id and then either builds the
 * holder or throws an exception naming the missing id. Because of this, a holder is never created
 * with a null field.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.feed.R;

public final class ItemTextOnlineErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZeroDataView zeroData;

  private ItemTextOnlineErrorBinding(@NonNull FrameLayout rootView,
      @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextOnlineErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextOnlineErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container. Passing false
    // for attaching keeps the returned view as the layout's own root, which is what bind needs.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_text_online_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextOnlineErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemTextOnlineErrorBinding((FrameLayout) rootView, zeroData);
    }
    // At this point id still holds R.id.zeroData, the only id looked up. getResourceName turns it
    // into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
