/*
 * Holds a show-more footer: a FrameLayout root with a SizeableTextView and a ProgressBar. inflate
 * builds R.layout.item_text_online_show_more and forwards its root to bind, which requires both
 * children before constructing the holder. The holder keeps no state beyond these three
 * references, all fixed at construction.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.feed.R;

public final class ItemTextOnlineShowMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SizeableTextView moreText;

  @NonNull
  public final ProgressBar progress;

  private ItemTextOnlineShowMoreBinding(@NonNull FrameLayout rootView,
      @NonNull SizeableTextView moreText, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextOnlineShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextOnlineShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens separately below so that bind receives
    // the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_online_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextOnlineShowMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // more_text is resolved before progress, so if both are missing the exception reports
    // more_text.
    missingId: {
      id = R.id.more_text;
      SizeableTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemTextOnlineShowMoreBinding((FrameLayout) rootView, moreText, progress);
    }
    // id holds whichever of the two ids failed. getResourceName throws Resources.NotFoundException
    // if it cannot resolve that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
