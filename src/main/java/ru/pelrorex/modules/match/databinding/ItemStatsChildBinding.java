/*
 * Wraps the item_stats_child layout, whose root TextView is the only bound view. The same object
 * is exposed both by getRoot and as the name field, so bind has no child lookup that could fail.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class ItemStatsChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private ItemStatsChildBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stats_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsChildBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null view would end up stored as both
    // root and name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // name is the root itself, not a child. Any change to name's text or style changes the root
    // view directly.
    TextView name = (TextView) rootView;

    // Both constructor arguments are the same instance. A root that is not a TextView has already
    // thrown ClassCastException on the line above.
    return new ItemStatsChildBinding((TextView) rootView, name);
  }
}
