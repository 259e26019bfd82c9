/*
 * Binds the fragment_comment_options layout to typed fields: a NestedScrollView root holding a
 * cancel TextView, a RecyclerView list and a RateView. Either inflate overload creates the
 * hierarchy and hands its root to bind, and bind can also be called directly on a root that is
 * already inflated. Lookups run in the order cancel_button, list, rate_view and stop at the first
 * absent view, which becomes a NullPointerException naming it.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.RateView;

public final class FragmentCommentOptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RateView rateView;

  private FragmentCommentOptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView list, @NonNull RateView rateView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.list = list;
    this.rateView = rateView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views detached from any container; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break always reports the view that failed. For
    // example, a missing rate_view leaves id at R.id.rate_view after cancel_button and list were
    // found.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rate_view;
      RateView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      // The root must be the NestedScrollView itself, or this cast throws ClassCastException.
      return new FragmentCommentOptionsBinding((NestedScrollView) rootView, cancelButton, list,
          rateView);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
