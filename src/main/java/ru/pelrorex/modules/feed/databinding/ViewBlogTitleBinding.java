/*
 * Gives typed access to the view_blog_title layout: a LinearLayout root holding a plain TextView
 * subtitle and a RichTextView title. Inflation hands the new view to bind, which resolves both
 * children by id before it builds the holder, so a binding never holds a missing child.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;

public final class ViewBlogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigToolbarSubtitle;

  @NonNull
  public final RichTextView bigToolbarTitle;

  private ViewBlogTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bigToolbarSubtitle, @NonNull RichTextView bigToolbarTitle) {
    this.rootView = rootView;
    this.bigToolbarSubtitle = bigToolbarSubtitle;
    this.bigToolbarTitle = bigToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the attach step below, not here; parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.view_blog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlogTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.big_toolbar_subtitle;
      TextView bigToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bigToolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.big_toolbar_title;
      RichTextView bigToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigToolbarTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ViewBlogTitleBinding((LinearLayout) rootView, bigToolbarSubtitle, bigToolbarTitle);
    }
    // id holds whichever lookup failed, so if both children are missing the subtitle is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
