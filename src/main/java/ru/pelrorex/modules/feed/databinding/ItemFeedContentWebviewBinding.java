/*
 * Wraps the item_feed_content_webview layout, whose root is a SportsWebView and the only view
 * held; inflate creates the view, adds it to the parent when asked, then hands it to bind.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.ui.util.web.SportsWebView;
import ru.pelrorex.modules.feed.R;

public final class ItemFeedContentWebviewBinding implements ViewBinding {
  @NonNull
  private final SportsWebView rootView;

  private ItemFeedContentWebviewBinding(@NonNull SportsWebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SportsWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedContentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedContentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_content_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedContentWebviewBinding bind(@NonNull View rootView) {
    // bind only checks for null and casts; a view that is not a SportsWebView throws
    // ClassCastException rather than the missing-id error used by bindings with children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedContentWebviewBinding((SportsWebView) rootView);
  }
}
