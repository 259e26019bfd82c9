/*
 * Binds a layout made of a single FrameLayout that is itself the attach-image button. bind needs
 * no child lookup and stores that one view as both root and attachImageBtn.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.statuses.R;

public final class ViewStatusAttachImgButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout attachImageBtn;

  private ViewStatusAttachImgButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout attachImageBtn) {
    this.rootView = rootView;
    this.attachImageBtn = attachImageBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusAttachImgButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusAttachImgButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_status_attach_img_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusAttachImgButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this guard keeps a null root out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root, so both fields reference one object. A root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout attachImageBtn = (FrameLayout) rootView;

    return new ViewStatusAttachImgButtonBinding((FrameLayout) rootView, attachImageBtn);
  }
}
