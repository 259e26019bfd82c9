/*
 * Binds the item_podcast layout to typed fields for its root ConstraintLayout, image and two text
 * views. Both inflate paths inflate the layout, optionally attach it to the parent, and hand the
 * root to bind. bind looks up each required child by id and throws if any is missing, so a
 * constructed binding always holds non-null views.
 */
package ru.pelrorex.modules.podcasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.podcasts.R;

public final class ItemPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePodcast;

  @NonNull
  public final TextView textPodcastDesc;

  @NonNull
  public final AppCompatTextView textPodcastTitle;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemPodcastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagePodcast,
      @NonNull TextView textPodcastDesc, @NonNull AppCompatTextView textPodcastTitle) {
    this.rootView = rootView;
    this.imagePodcast = imagePodcast;
    this.textPodcastDesc = textPodcastDesc;
    this.textPodcastTitle = textPodcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root and not the
    // parent; attaching is then done by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastBinding bind(@NonNull View rootView) {
    // id holds the first child view id that could not be found
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child; reaching
    // the return means all three were found.
    missingId: {
      id = R.id.imagePodcast;
      ImageView imagePodcast = ViewBindings.findChildViewById(rootView, id);
      if (imagePodcast == null) {
        break missingId;
      }

      id = R.id.textPodcastDesc;
      TextView textPodcastDesc = ViewBindings.findChildViewById(rootView, id);
      if (textPodcastDesc == null) {
        break missingId;
      }

      id = R.id.textPodcastTitle;
      AppCompatTextView textPodcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPodcastTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPodcastBinding((ConstraintLayout) rootView, imagePodcast, textPodcastDesc,
          textPodcastTitle);
    }
    // For example, if textPodcastDesc is absent, id is R.id.textPodcastDesc and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
