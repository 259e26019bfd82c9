/*
 * Binds the tag-button layout, whose FrameLayout root is the button itself. bind skips child
 * lookups and exposes that single view as both root and attachTagBtn.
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

public final class ViewStatusAttachTagButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout attachTagBtn;

  private ViewStatusAttachTagButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout attachTagBtn) {
    this.rootView = rootView;
    this.attachTagBtn = attachTagBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusAttachTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusAttachTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_status_attach_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusAttachTagButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored twice.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // attachTagBtn and the root are the same object. Any other root type throws ClassCastException
    // at this cast.
    FrameLayout attachTagBtn = (FrameLayout) rootView;

    return new ViewStatusAttachTagButtonBinding((FrameLayout) rootView, attachTagBtn);
  }
}
