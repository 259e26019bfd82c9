/*
 * Binds a FrameLayout that holds a RecyclerView and a dummy tag view. The dummy's own children are
 * bound through ItemProfileInfoTagBinding, so callers reach them as dummyTag's fields. bind checks
 * dummy_tag, binds its nested views, then checks list.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.profile.R;

public final class ItemProfileInfoTagListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the dummy tag, built by ItemProfileInfoTagBinding.bind; reach its views
   * through its fields, not by looking them up again.
   */
  @NonNull
  public final ItemProfileInfoTagBinding dummyTag;

  @NonNull
  public final RecyclerView list;

  private ItemProfileInfoTagListBinding(@NonNull FrameLayout rootView,
      @NonNull ItemProfileInfoTagBinding dummyTag, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.dummyTag = dummyTag;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_info_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoTagListBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.dummy_tag;
      // Looked up as a plain View because its type is checked by the nested bind, which casts it
      // to CardView.
      View dummyTag = ViewBindings.findChildViewById(rootView, id);
      if (dummyTag == null) {
        break missingId;
      }
      // The nested bind runs before list is looked up. If the dummy lacks one of its own children,
      // the exception comes from ItemProfileInfoTagBinding.bind and names that child, even when
      // list is missing too.
      ItemProfileInfoTagBinding binding_dummyTag = ItemProfileInfoTagBinding.bind(dummyTag);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when both lookups and the nested bind succeed; the cast requires the root to
      // be a FrameLayout.
      return new ItemProfileInfoTagListBinding((FrameLayout) rootView, binding_dummyTag, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
