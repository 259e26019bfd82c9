/*
 * Binds layout_match_center_xg to its LinearLayout root and the two RichTextView children xgGuest
 * and xgHome. Every inflation goes through bind, which checks xg_guest before xg_home and throws a
 * NullPointerException naming the first one absent. A returned binding therefore always holds both
 * views.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_center.R;

/**
 * A view binding for layout_match_center_xg.
 */
public final class LayoutMatchCenterXgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView xgGuest;

  @NonNull
  public final RichTextView xgHome;

  private LayoutMatchCenterXgBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView xgGuest, @NonNull RichTextView xgHome) {
    this.rootView = rootView;
    this.xgGuest = xgGuest;
    this.xgHome = xgHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchCenterXgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchCenterXgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here supplies layout params only; the root is attached below, and only on request.
    View root = inflater.inflate(R.layout.layout_match_center_xg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchCenterXgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.xg_guest;
      RichTextView xgGuest = ViewBindings.findChildViewById(rootView, id);
      if (xgGuest == null) {
        break missingId;
      }

      id = R.id.xg_home;
      RichTextView xgHome = ViewBindings.findChildViewById(rootView, id);
      if (xgHome == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutMatchCenterXgBinding((LinearLayout) rootView, xgGuest, xgHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
