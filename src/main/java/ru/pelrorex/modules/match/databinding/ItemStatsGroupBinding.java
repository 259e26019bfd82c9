/*
 * Wraps the item_stats_group layout in typed references: a RelativeLayout root holding an IconView
 * buttonExpand, a LinearLayout flags and a TextView name. Both inflate overloads inflate the view
 * detached, attach it only on request, and pass it to bind. Bind finds the three children in order
 * and builds the binding only when all three exist. If any is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;

public final class ItemStatsGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView buttonExpand;

  @NonNull
  public final LinearLayout flags;

  @NonNull
  public final TextView name;

  private ItemStatsGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull IconView buttonExpand, @NonNull LinearLayout flags, @NonNull TextView name) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.flags = flags;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view at the layout root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_stats_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // button_expand is resolved first, so a layout missing every child reports button_expand.
      id = R.id.button_expand;
      IconView buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.flags;
      LinearLayout flags = ViewBindings.findChildViewById(rootView, id);
      if (flags == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. Any other root type throws ClassCastException after the
      // three children were found.
      return new ItemStatsGroupBinding((RelativeLayout) rootView, buttonExpand, flags, name);
    }
    // Reached only through a break. For example, if button_expand and flags resolve but name does
    // not, id is R.id.name and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
