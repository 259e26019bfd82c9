/*
 * Binds the blog post search result layout and gives typed access to a ConstraintLayout Group, two
 * RichTextViews for the blog name and the post name, the in-blog label and a logo image. inflate
 * creates the view tree from the layout resource and hands it to bind. bind finds all five
 * children by id under the root and stops at the first absent one with a NullPointerException
 * carrying its resource name.
 */
package ru.pelrorex.modules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.search.R;

public final class ItemSearchResultBlogpostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes all the views it references
   * together.
   */
  @NonNull
  public final Group blogGroup;

  @NonNull
  public final RichTextView blogName;

  @NonNull
  public final TextView inBlog;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RichTextView name;

  private ItemSearchResultBlogpostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group blogGroup, @NonNull RichTextView blogName, @NonNull TextView inBlog,
      @NonNull ImageView logo, @NonNull RichTextView name) {
    this.rootView = rootView;
    this.blogGroup = blogGroup;
    this.blogName = blogName;
    this.inBlog = inBlog;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBlogpostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBlogpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here and the view is added by hand, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_blogpost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBlogpostBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order blog_group, blogName, inBlog, logo, name. id always holds the
    // current one, which is what the error message reports after a break.
    missingId: {
      id = R.id.blog_group;
      Group blogGroup = ViewBindings.findChildViewById(rootView, id);
      if (blogGroup == null) {
        break missingId;
      }

      id = R.id.blogName;
      RichTextView blogName = ViewBindings.findChildViewById(rootView, id);
      if (blogName == null) {
        break missingId;
      }

      id = R.id.inBlog;
      TextView inBlog = ViewBindings.findChildViewById(rootView, id);
      if (inBlog == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      RichTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new ItemSearchResultBlogpostBinding((ConstraintLayout) rootView, blogGroup, blogName,
          inBlog, logo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
