/*
 * Inflates the item_blog_post layout and keeps typed references to its ConstraintLayout root and
 * nine children, among them two Guidelines, a RichTextView and three SizeableTextViews. Both
 * inflate overloads end in bind. bind looks up each id under the root in field order, stops at the
 * first one absent and throws with its name, and otherwise builds the holder through the private
 * constructor.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemBlogPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final SizeableTextView blogTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SizeableTextView info;

  @NonNull
  public final RichTextView rate;

  @NonNull
  public final Guideline start;

  @NonNull
  public final SizeableTextView title;

  /**
   * Called only from bind after all nine lookups have returned non-null, so every public field of
   * a built holder is set.
   */
  private ItemBlogPostBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull SizeableTextView blogTitle, @NonNull View divider, @NonNull Guideline end,
      @NonNull ImageView image, @NonNull SizeableTextView info, @NonNull RichTextView rate,
      @NonNull Guideline start, @NonNull SizeableTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.blogTitle = blogTitle;
    this.divider = divider;
    this.end = end;
    this.image = image;
    this.info = info;
    this.rate = rate;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params for the root, so the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. With true, inflate would return the
    // parent and bind would run on the parent's tree.
    View root = inflater.inflate(R.layout.item_blog_post, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogPostBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.blogTitle;
      SizeableTextView blogTitle = ViewBindings.findChildViewById(rootView, id);
      if (blogTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Guidelines are views inside ConstraintLayout, so end and start are found by id like any
      // other child.
      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      SizeableTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.rate;
      // rate is typed as RichTextView, unlike the SizeableTextView texts. A view of another class
      // under this id throws ClassCastException at this assignment.
      RichTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      SizeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The root is cast, not looked up, and a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new ItemBlogPostBinding((ConstraintLayout) rootView, background, blogTitle, divider,
          end, image, info, rate, start, title);
    }
    // id still holds the value from the failed step, because each step assigns it before its
    // lookup. The resource name appears in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
