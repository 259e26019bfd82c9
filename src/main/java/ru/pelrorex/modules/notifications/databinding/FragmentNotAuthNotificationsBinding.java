/*
 * Binds fragment_not_auth_notifications, which embeds the auth layout. bind finds the auth view
 * and wraps it through AuthLayoutBinding.bind, then looks up the card, container and scroll views.
 * It builds the binding only if every one of them is found. The nested bind runs before the
 * remaining lookups, so a missing child inside the auth view throws from there, with that child's
 * id, before card, container or scroll are checked.
 */
package ru.pelrorex.modules.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.notifications.R;

public final class FragmentNotAuthNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. Its getRoot is the view found under R.id.auth.
   */
  @NonNull
  public final AuthLayoutBinding auth;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scroll;

  private FragmentNotAuthNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthLayoutBinding auth, @NonNull CardView card, @NonNull LinearLayout container,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.auth = auth;
    this.card = card;
    this.container = container;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotAuthNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotAuthNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. The optional attach follows and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_not_auth_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotAuthNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.auth;
      View auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }
      // Throws on its own if the included layout lacks any of its seven views, bypassing this
      // method's error path.
      AuthLayoutBinding binding_auth = AuthLayoutBinding.bind(auth);

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top view must be of that type.
      return new FragmentNotAuthNotificationsBinding((ConstraintLayout) rootView, binding_auth, card,
          container, scroll);
    }
    // Reached via break, with id naming the first missing view among auth, card, container and
    // scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
