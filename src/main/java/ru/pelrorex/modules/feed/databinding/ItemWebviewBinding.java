/*
 * Wraps an item layout whose root is itself a VideoEnabledWebView, with no child views to bind, so
 * getRoot is the only access to the view. Both inflate overloads inflate R.layout.item_webview and
 * pass the root to bind, which checks it for null and casts it.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebView;
import ru.pelrorex.modules.feed.R;

public final class ItemWebviewBinding implements ViewBinding {
  @NonNull
  private final VideoEnabledWebView rootView;

  private ItemWebviewBinding(@NonNull VideoEnabledWebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VideoEnabledWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewBinding bind(@NonNull View rootView) {
    // This null check stands in for the id lookups that other holders perform. A null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a VideoEnabledWebView, this cast throws ClassCastException.
    return new ItemWebviewBinding((VideoEnabledWebView) rootView);
  }
}
