/*
 * Binds the fragment_poll layout under a ConstraintLayout root. It holds an image, a ProgressView,
 * a ZeroDataView and a nested poll view. The nested view is wrapped in its own ItemPollBinding
 * from the feed module rather than kept as a raw View. inflate hands the tree to bind, which
 * resolves the children in a fixed order. When an id is absent, it throws a NullPointerException
 * naming the first missing one.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.feed.databinding.ItemPollBinding;
import ru.pelrorex.modules.feed_extended.R;

public final class FragmentPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * pollView is a binding, not a View; the included view itself is reached through
   * pollView.getRoot().
   */
  @NonNull
  public final ItemPollBinding pollView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentPollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ItemPollBinding pollView, @NonNull ProgressView progress,
      @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.image = image;
    this.pollView = pollView;
    this.progress = progress;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.poll_view;
      // This is looked up as a plain View because its concrete type and children are resolved by
      // ItemPollBinding.bind.
      View pollView = ViewBindings.findChildViewById(rootView, id);
      if (pollView == null) {
        break missingId;
      }
      // The nested bind runs before progress and zeroData are checked. Any exception from
      // ItemPollBinding.bind therefore propagates from here, ahead of those two lookups.
      ItemPollBinding bindingPollView = ItemPollBinding.bind(pollView);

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

      // The root is cast to ConstraintLayout only after every child, including the nested binding,
      // has been resolved.
      return new FragmentPollBinding((ConstraintLayout) rootView, image, bindingPollView, progress,
          zeroData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
