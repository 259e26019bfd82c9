/*
 * Gives typed access to the views of the item_personal_news layout: a CardView root holding two
 * plain dividers, two ImageViews and three SizeableTextView children. Both inflate overloads
 * funnel into bind, which looks up every child by ID under the given root and builds the holder
 * only when all seven are found. A missing child makes bind throw a NullPointerException naming
 * that resource ID. So removing or renaming one of these IDs in the layout fails as soon as an
 * item is bound.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

/**
 * Instances come only from bind, so every public field is non-null for the lifetime of the holder.
 */
public final class ItemPersonalNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fire;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SizeableTextView rateCount;

  @NonNull
  public final SizeableTextView time;

  @NonNull
  public final SizeableTextView title;

  @NonNull
  public final View verticalDivider;

  private ItemPersonalNewsBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView fire, @NonNull ImageView image, @NonNull SizeableTextView rateCount,
      @NonNull SizeableTextView time, @NonNull SizeableTextView title,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.fire = fire;
    this.image = image;
    this.rateCount = rateCount;
    this.time = time;
    this.title = title;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout attributes have no container to resolve against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving parent lets the layout params come from parent and
    // makes inflate return the root itself; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_personal_news, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so a break carries out the ID of the
    // first child not found; later children are not checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.rate_count;
      SizeableTextView rateCount = ViewBindings.findChildViewById(rootView, id);
      if (rateCount == null) {
        break missingId;
      }

      id = R.id.time;
      SizeableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      SizeableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ItemPersonalNewsBinding((CardView) rootView, divider, fire, image, rateCount, time,
          title, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
