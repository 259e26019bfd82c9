/*
 * Holds the view_related_feed layout: a LinearLayout root with a RichTextView header and a
 * LinearLayout feedContainer. The inflate overloads build the view and pass it to bind. bind finds
 * feedContainer and then header, throws on the first one missing, and otherwise returns a binding
 * that has both.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;

public final class ViewRelatedFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedContainer;

  @NonNull
  public final RichTextView header;

  private ViewRelatedFeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedContainer, @NonNull RichTextView header) {
    this.rootView = rootView;
    this.feedContainer = feedContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelatedFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root starts detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelatedFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_related_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRelatedFeedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.feed_container;
      LinearLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RichTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewRelatedFeedBinding((LinearLayout) rootView, feedContainer, header);
    }
    // If both children are missing, id still holds R.id.feed_container, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
