/*
 * Binds the layout_toolbar_birthday_switch layout, a FrameLayout root wrapping a single
 * BirthdaySwitch found by the id switcher. Callers inflate through either overload or bind an
 * existing view. In both cases bind is the only place a binding is built, and it throws a
 * NullPointerException naming the id when the switch is missing.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.extended.birthdayspecial.ui.view.BirthdaySwitch;
import ru.pelrorex.modules.feed_extended.R;

public final class LayoutToolbarBirthdaySwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the one child view callers work with; it is set once in the constructor and never
   * replaced.
   */
  @NonNull
  public final BirthdaySwitch switcher;

  private LayoutToolbarBirthdaySwitchBinding(@NonNull FrameLayout rootView,
      @NonNull BirthdaySwitch switcher) {
    this.rootView = rootView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBirthdaySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBirthdaySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_birthday_switch, parent, false);
    // The root is added, as the last child of parent, only when attachToParent is true; with
    // false, adding it is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBirthdaySwitchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.switcher;
      // findChildViewById is generic, so if the view with id switcher is not a BirthdaySwitch, the
      // failure shows up as a ClassCastException on this assignment rather than as a missing-view
      // report.
      BirthdaySwitch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new LayoutToolbarBirthdaySwitchBinding((FrameLayout) rootView, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
