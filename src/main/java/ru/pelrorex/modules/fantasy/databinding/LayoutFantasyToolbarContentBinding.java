/*
 * Binds the layout_fantasy_toolbar_content layout: a FrameLayout root with one required
 * NewToolbarSwitcher child. Each inflate overload inflates the layout, optionally attaches it to a
 * parent, and delegates to bind. bind looks up the switcher by id and throws NullPointerException
 * naming R.id.switcher if it is absent.
 */
package ru.pelrorex.modules.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.NewToolbarSwitcher;
import ru.pelrorex.modules.fantasy.R;

public final class LayoutFantasyToolbarContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewToolbarSwitcher switcher;

  private LayoutFantasyToolbarContentBinding(@NonNull FrameLayout rootView,
      @NonNull NewToolbarSwitcher switcher) {
    this.rootView = rootView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFantasyToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFantasyToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, so bind works on it whether
    // or not it is attached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fantasy_toolbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFantasyToolbarContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switcher;
      NewToolbarSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root view must be a FrameLayout; any other type fails this cast with
      // ClassCastException.
      return new LayoutFantasyToolbarContentBinding((FrameLayout) rootView, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
