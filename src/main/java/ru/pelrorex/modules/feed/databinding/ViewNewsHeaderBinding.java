/*
 * Gives typed access to the view_news_header layout: a LinearLayout root with TextViews blogTitle
 * and time and a RichTextView title. Each inflate path goes through bind, which checks that all
 * three children exist before it builds the holder, so the final fields are non-null from
 * construction on.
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

public final class ViewNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blogTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final RichTextView title;

  private ViewNewsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView blogTitle,
      @NonNull TextView time, @NonNull RichTextView title) {
    this.rootView = rootView;
    this.blogTitle = blogTitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params, while the
    // explicit addView below controls attaching.
    View root = inflater.inflate(R.layout.view_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order blogTitle, time, title decides which id is named when several are missing.
      id = R.id.blogTitle;
      TextView blogTitle = ViewBindings.findChildViewById(rootView, id);
      if (blogTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewNewsHeaderBinding((LinearLayout) rootView, blogTitle, time, title);
    }
    // For example, with blogTitle present but time missing, id was last set to R.id.time, so
    // getResourceName resolves that id and the error names time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
