/*
 * Binds the item-status layout, a CardView root containing one StatusView, so list items reach
 * that view without searching. inflate builds the tree and passes its root to bind, which finds
 * the StatusView by ID or throws naming it.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.views.StatusView;

public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final StatusView status;

  private ItemStatusBinding(@NonNull CardView rootView, @NonNull StatusView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself, which bind casts to
    // CardView. Attaching, when asked for, happens by hand below.
    View root = inflater.inflate(R.layout.item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // There is a single lookup. If no descendant carries the status ID, control leaves the block
    // and the exception names that ID.
    missingId: {
      id = R.id.status;
      StatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemStatusBinding((CardView) rootView, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
