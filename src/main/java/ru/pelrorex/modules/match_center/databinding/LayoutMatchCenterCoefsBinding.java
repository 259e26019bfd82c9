/*
 * Binds layout_match_center_coefs to its LinearLayout root, three RichTextView children and three
 * LinearLayout children. The inflate overloads inflate that layout and route the root through
 * bind, which can also be called directly on a view inflated elsewhere. bind resolves every child
 * by id before building an instance, so a returned binding never holds a null child. The first id
 * it cannot find is turned into a NullPointerException carrying its resource name.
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
 * A view binding for layout_match_center_coefs.
 */
public final class LayoutMatchCenterCoefsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView coefDraw;

  @NonNull
  public final RichTextView coefGuest;

  @NonNull
  public final RichTextView coefHome;

  @NonNull
  public final LinearLayout layoutDraw;

  @NonNull
  public final LinearLayout layoutGuest;

  @NonNull
  public final LinearLayout layoutHome;

  /**
   * Private so that instances come only from bind, after all six children are found.
   */
  private LayoutMatchCenterCoefsBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView coefDraw, @NonNull RichTextView coefGuest,
      @NonNull RichTextView coefHome, @NonNull LinearLayout layoutDraw,
      @NonNull LinearLayout layoutGuest, @NonNull LinearLayout layoutHome) {
    this.rootView = rootView;
    this.coefDraw = coefDraw;
    this.coefGuest = coefGuest;
    this.coefHome = coefHome;
    this.layoutDraw = layoutDraw;
    this.layoutGuest = layoutGuest;
    this.layoutHome = layoutHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchCenterCoefsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach flag give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchCenterCoefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching happens separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_match_center_coefs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchCenterCoefsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is coef_draw, coef_guest, coef_home, then the three layout ids; this order
      // decides which id the exception reports when several are absent.
      id = R.id.coef_draw;
      RichTextView coefDraw = ViewBindings.findChildViewById(rootView, id);
      if (coefDraw == null) {
        break missingId;
      }

      id = R.id.coef_guest;
      RichTextView coefGuest = ViewBindings.findChildViewById(rootView, id);
      if (coefGuest == null) {
        break missingId;
      }

      id = R.id.coef_home;
      RichTextView coefHome = ViewBindings.findChildViewById(rootView, id);
      if (coefHome == null) {
        break missingId;
      }

      id = R.id.layout_draw;
      LinearLayout layoutDraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutDraw == null) {
        break missingId;
      }

      id = R.id.layout_guest;
      LinearLayout layoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuest == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutMatchCenterCoefsBinding((LinearLayout) rootView, coefDraw, coefGuest,
          coefHome, layoutDraw, layoutGuest, layoutHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
