/*
 * Binds the activity_google_login layout: a LinearLayout root with a ProgressView, an
 * ElevatedToolBar and a ShadowFrameLayout container for a web view. inflate creates the views and
 * passes the root to bind. bind looks up progress, toolbar and web_view_container in that order.
 * It builds the binding only when all three are found, otherwise a NullPointerException names the
 * first absent id.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ShadowFrameLayout;

public final class ActivityGoogleLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ElevatedToolBar toolbar;

  @NonNull
  public final ShadowFrameLayout webViewContainer;

  private ActivityGoogleLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressView progress, @NonNull ElevatedToolBar toolbar,
      @NonNull ShadowFrameLayout webViewContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityGoogleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_google_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Assigning id before each lookup is what lets the code after the labelled block report the
    // right view; a break skips the constructor entirely.
    missingId: {
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      ShadowFrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ActivityGoogleLoginBinding((LinearLayout) rootView, progress, toolbar,
          webViewContainer);
    }
    // The message carries the resource name rather than the raw integer, so it identifies the view
    // by the name used in the layout, such as toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
