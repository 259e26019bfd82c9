/*
 * Inflates the item_article layout and keeps typed references to its ConstraintLayout root and
 * five children: two plain views, an image and two SizeableTextView texts. Both inflate overloads
 * end in bind, which finds each child under the root and throws NullPointerException naming the
 * first one missing. A built holder therefore has every field set.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SizeableTextView info;

  @NonNull
  public final SizeableTextView title;

  /**
   * Private and called only by bind once all five lookups have returned non-null.
   */
  private ItemArticleBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View divider, @NonNull ImageView image, @NonNull SizeableTextView info,
      @NonNull SizeableTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.divider = divider;
    this.image = image;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root. The optional parent
    // only supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks run in the order background, divider, image, info, title. When several ids are
      // missing, the error names the first one in this order.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      // info and title are typed as SizeableTextView. A view of another class under either id
      // throws ClassCastException at the assignment, not the missing-view error.
      SizeableTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      SizeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another class throws ClassCastException
      // even when all five children exist.
      return new ItemArticleBinding((ConstraintLayout) rootView, background, divider, image, info,
          title);
    }
    // Converts the numeric id of the failed check into a readable name, such as package:id/title,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
