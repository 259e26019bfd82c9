/*
 * Gives typed access to the views of the item_recommender_article_2 layout: a ConstraintLayout
 * root with three SizeableTextViews, two ImageViews and a SizeableButton. It follows the same
 * pattern as the first recommender article holder but without the two guidelines: the inflate
 * overloads create the root, and bind resolves the six children by ID in order. bind returns a
 * complete holder or throws a NullPointerException with the resource name of the first child not
 * found.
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

import ru.pelrorex.modules.core.ui.view.text.SizeableButton;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemRecommenderArticle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeableTextView commentCount;

  @NonNull
  public final ImageView fire;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SizeableButton openButton;

  @NonNull
  public final SizeableTextView rate;

  @NonNull
  public final SizeableTextView title;

  private ItemRecommenderArticle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SizeableTextView commentCount, @NonNull ImageView fire, @NonNull ImageView image,
      @NonNull SizeableButton openButton, @NonNull SizeableTextView rate,
      @NonNull SizeableTextView title) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.fire = fire;
    this.image = image;
    this.openButton = openButton;
    this.rate = rate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommenderArticle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent for layout parameters; callers add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommenderArticle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; with the attach argument false here, inflate
    // returns the root rather than parent.
    View root = inflater.inflate(R.layout.item_recommender_article_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommenderArticle2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding the ID just searched for.
    missingId: {
      id = R.id.comment_count;
      SizeableTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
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

      id = R.id.title;
      SizeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new ItemRecommenderArticle2Binding((ConstraintLayout) rootView, commentCount, fire,
          image, openButton, rate, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
