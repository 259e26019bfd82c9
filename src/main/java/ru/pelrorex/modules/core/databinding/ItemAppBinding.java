/*
 * Binds the item_app layout: a LinearLayout root holding a cloud image, a divider, a
 * RoundedImageView logo, a title, and two LinearLayout sections with the ids to_app and
 * to_play_view. inflate creates the tree and passes it to bind. bind looks up the six children in
 * declaration order, stops at the first absent one and throws with its resource name. The returned
 * object only stores these references and does not change the views.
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
import ru.pelrorex.modules.core.ui.view.RoundedImageView;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cloud;

  /**
   * Typed as a plain View, so any view class may carry the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toApp;

  @NonNull
  public final LinearLayout toPlayView;

  private ItemAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView cloud,
      @NonNull View divider, @NonNull RoundedImageView logo, @NonNull TextView title,
      @NonNull LinearLayout toApp, @NonNull LinearLayout toPlayView) {
    this.rootView = rootView;
    this.cloud = cloud;
    this.divider = divider;
    this.logo = logo;
    this.title = title;
    this.toApp = toApp;
    this.toPlayView = toPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the item when attachToParent is
    // true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.cloud;
      ImageView cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logo;
      // The declared type is checked on assignment, so a logo id on a plain ImageView rather than
      // a RoundedImageView throws ClassCastException instead of reaching the missing-id report.
      RoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_app;
      LinearLayout toApp = ViewBindings.findChildViewById(rootView, id);
      if (toApp == null) {
        break missingId;
      }

      id = R.id.to_play_view;
      LinearLayout toPlayView = ViewBindings.findChildViewById(rootView, id);
      if (toPlayView == null) {
        break missingId;
      }

      return new ItemAppBinding((LinearLayout) rootView, cloud, divider, logo, title, toApp,
          toPlayView);
    }
    // Example: if cloud and divider exist but logo is absent, id still holds R.id.logo here, so
    // the message names logo and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
