/*
 * Binds the activity_video_web layout: a FrameLayout root holding two frame containers
 * (non_video_layout and video_layout), a progress view, a toolbar and a VideoEnabledWebView. bind
 * checks the five children in a fixed order and builds the holder only once all of them are found.
 * Code that uses the fields can therefore rely on none of them being null.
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
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebView;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.ProgressView;

public final class ActivityVideoWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * nonVideoLayout and videoLayout share the FrameLayout type, so swapping their ids in the layout
   * would still bind without error; only the id keeps them apart.
   */
  @NonNull
  public final FrameLayout nonVideoLayout;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ElevatedToolBar toolbar;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  private ActivityVideoWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nonVideoLayout, @NonNull ProgressView progress,
      @NonNull ElevatedToolBar toolbar, @NonNull FrameLayout videoLayout,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.nonVideoLayout = nonVideoLayout;
    this.progress = progress;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. If true were passed, the inflater
    // would return parent instead, and the FrameLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_video_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.non_video_layout;
      FrameLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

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

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityVideoWebBinding((FrameLayout) rootView, nonVideoLayout, progress, toolbar,
          videoLayout, webView);
    }
    // getResourceName turns the failing numeric id into a readable name, such as
    // package:id/web_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
