/*
 * Binds item_error, a FrameLayout root that holds a single ZeroDataView with the id zeroData. bind
 * uses the labelled-break pattern, so it reports the id of the absent view by resource name.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;

public final class ItemErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a ZeroDataView; the lookup in bind casts to this type on assignment.
   */
  @NonNull
  public final ZeroDataView zeroData;

  private ItemErrorBinding(@NonNull FrameLayout rootView, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // R.id.zeroData is a different id from R.id.zero_data, so a layout that uses only the other
      // spelling throws here.
      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException once the child is
      // found.
      return new ItemErrorBinding((FrameLayout) rootView, zeroData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
