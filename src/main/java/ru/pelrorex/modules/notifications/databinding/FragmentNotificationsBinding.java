/*
 * Binds fragment_notifications, whose root is a ShadowFrameLayout, to its recycler list,
 * new-notification text view and swipe-refresh layout. inflate loads the layout unattached, adds
 * it to the parent if asked, and calls bind. bind finds the three children in that order and
 * builds the binding only when all exist; otherwise it throws with the resource name of the first
 * missing id.
 */
package ru.pelrorex.modules.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ShadowFrameLayout;
import ru.pelrorex.modules.notifications.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind fills it by casting the given view to
   * ShadowFrameLayout.
   */
  @NonNull
  private final ShadowFrameLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView newNotificationTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentNotificationsBinding(@NonNull ShadowFrameLayout rootView,
      @NonNull RecyclerView listRecycler, @NonNull TextView newNotificationTv,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.newNotificationTv = newNotificationTv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // A null parent here throws, so callers that attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order decides the message. With listRecycler present but newNotificationTv absent, id is
    // R.id.newNotificationTv and swipeRefresh is never searched.
    missingId: {
      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.newNotificationTv;
      TextView newNotificationTv = ViewBindings.findChildViewById(rootView, id);
      if (newNotificationTv == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast is checked only at run time, so any other root type throws ClassCastException.
      return new FragmentNotificationsBinding((ShadowFrameLayout) rootView, listRecycler,
          newNotificationTv, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
