/*
 * Gives typed access to the views of the item_recommender_article_1 layout: a ConstraintLayout
 * root with three SizeableTextViews, two ImageViews, a SizeableButton and two Guidelines. The
 * inflate overloads build the root from the layout and pass it to bind; bind can also be called
 * directly on a root inflated elsewhere. bind searches for the eight children in alphabetical
 * field order. It either returns a holder with all of them or throws a NullPointerException naming
 * the first ID it could not find.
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

import ru.pelrorex.modules.core.ui.view.text.SizeableButton;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemRecommenderArticle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeableTextView commentCount;

  /**
   * Guideline children are positioning helpers of the ConstraintLayout, yet they are still
   * required: a layout without R.id.end or R.id.start fails in bind.
   */
  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView fire;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SizeableButton openButton;

  @NonNull
  public final SizeableTextView rate;

  @NonNull
  public final Guideline start;

  @NonNull
  public final SizeableTextView title;

  private ItemRecommenderArticle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull SizeableTextView commentCount, @NonNull Guideline end, @NonNull ImageView fire,
      @NonNull ImageView image, @NonNull SizeableButton openButton, @NonNull SizeableTextView rate,
      @NonNull Guideline start, @NonNull SizeableTextView title) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.end = end;
    this.fire = fire;
    this.image = image;
    this.openButton = openButton;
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
  public static ItemRecommenderArticle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommenderArticle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument stays false so the returned view is the layout root; attaching
    // happens below when asked.
    View root = inflater.inflate(R.layout.item_recommender_article_1, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommenderArticle1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so when a child is missing, id names it for the error
    // below. For example, with no open_button the first four lookups pass and id holds
    // R.id.open_button.
    missingId: {
      id = R.id.comment_count;
      SizeableTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.fire;
      ImageView fire = ViewBindings.findChildViewById(rootView, id);
      if (fire == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.open_button;
      SizeableButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.rate;
      SizeableTextView rate = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached when all eight lookups succeed; the cast assumes a ConstraintLayout root.
      return new ItemRecommenderArticle1Binding((ConstraintLayout) rootView, commentCount, end,
          fire, image, openButton, rate, start, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
