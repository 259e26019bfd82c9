/*
 * Holds typed references to the views of the fragment_blog_info layout, so callers need no
 * repeated id lookups. Callers get an instance from inflate, which inflates the layout and then
 * calls bind, or from bind on a view that is already inflated. The private constructor is reached
 * only through bind. bind looks up nine child views in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name. An instance therefore exists only when
 * every field is non-null, and getRoot returns the ShadowFrameLayout that bind received.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ShadowFrameLayout;
import ru.pelrorex.modules.core.ui.view.TitleTextView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.feed.R;

public final class FragmentBlogInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ShadowFrameLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ShadowFrameLayout rootView;

  @NonNull
  public final TitleTextView authors;

  @NonNull
  public final TitleTextView creationDate;

  @NonNull
  public final NestedScrollView data;

  @NonNull
  public final TextView description;

  @NonNull
  public final TitleTextView founder;

  @NonNull
  public final TitleTextView moderators;

  @NonNull
  public final TitleTextView postCount;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentBlogInfoBinding(@NonNull ShadowFrameLayout rootView,
      @NonNull TitleTextView authors, @NonNull TitleTextView creationDate,
      @NonNull NestedScrollView data, @NonNull TextView description,
      @NonNull TitleTextView founder, @NonNull TitleTextView moderators,
      @NonNull TitleTextView postCount, @NonNull ProgressView progress,
      @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.authors = authors;
    this.creationDate = creationDate;
    this.data = data;
    this.description = description;
    this.founder = founder;
    this.moderators = moderators;
    this.postCount = postCount;
    this.progress = progress;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it. Attaching
    // is always false here and is done by addView below, so the inflater returns the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_blog_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a failed lookup breaks out of this labeled block.
    // For example, if authors and creation_date are found but data is absent, id holds R.id.data
    // when control reaches the throw. Reaching the return inside the block means all nine views
    // were found.
    missingId: {
      id = R.id.authors;
      TitleTextView authors = ViewBindings.findChildViewById(rootView, id);
      if (authors == null) {
        break missingId;
      }

      id = R.id.creation_date;
      TitleTextView creationDate = ViewBindings.findChildViewById(rootView, id);
      if (creationDate == null) {
        break missingId;
      }

      id = R.id.data;
      NestedScrollView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.founder;
      TitleTextView founder = ViewBindings.findChildViewById(rootView, id);
      if (founder == null) {
        break missingId;
      }

      id = R.id.moderators;
      TitleTextView moderators = ViewBindings.findChildViewById(rootView, id);
      if (moderators == null) {
        break missingId;
      }

      id = R.id.post_count;
      TitleTextView postCount = ViewBindings.findChildViewById(rootView, id);
      if (postCount == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShadowFrameLayout. The children that were found
      // are passed in lookup order.
      return new FragmentBlogInfoBinding((ShadowFrameLayout) rootView, authors, creationDate, data,
          description, founder, moderators, postCount, progress, zeroData);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
