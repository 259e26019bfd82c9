/*
 * Holds typed references to the views of the view_authors layout: a FrameLayout root with three
 * SizeableTextView children and one LinearLayout. Both inflate overloads create the view from
 * R.layout.view_authors and pass it to bind, which looks up each child by id and then builds the
 * holder. bind can also be called on a view that is already inflated. The fields are final and are
 * set once in the private constructor, so a binding stays tied to the views it was built from.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ViewAuthorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SizeableTextView articleAuthors;

  @NonNull
  public final LinearLayout newsAuthors;

  @NonNull
  public final SizeableTextView publishedBy;

  @NonNull
  public final SizeableTextView source;

  private ViewAuthorsBinding(@NonNull FrameLayout rootView,
      @NonNull SizeableTextView articleAuthors, @NonNull LinearLayout newsAuthors,
      @NonNull SizeableTextView publishedBy, @NonNull SizeableTextView source) {
    this.rootView = rootView;
    this.articleAuthors = articleAuthors;
    this.newsAuthors = newsAuthors;
    this.publishedBy = publishedBy;
    this.source = source;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and the step below
    // does the attaching. When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.view_authors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.article_authors;
      SizeableTextView articleAuthors = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthors == null) {
        break missingId;
      }

      id = R.id.news_authors;
      LinearLayout newsAuthors = ViewBindings.findChildViewById(rootView, id);
      if (newsAuthors == null) {
        break missingId;
      }

      id = R.id.published_by;
      SizeableTextView publishedBy = ViewBindings.findChildViewById(rootView, id);
      if (publishedBy == null) {
        break missingId;
      }

      id = R.id.source;
      SizeableTextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException even
      // after every child was found.
      return new ViewAuthorsBinding((FrameLayout) rootView, articleAuthors, newsAuthors,
          publishedBy, source);
    }
    // id still holds the id of the lookup that failed. If article_authors is found but
    // news_authors is not, the message names news_authors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
