/*
 * Holds references to a toolbar's live and more icons, a switcher and a title. inflate attaches
 * the layout's views to the given parent and binds that parent. bind either returns all four views
 * or throws naming the first missing id, checked in the order live, more, switcher, title.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.NewToolbarSwitcher;
import ru.pelrorex.modules.match_center.R;

public final class ViewMatchCenterToolbarContentBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view bind was given; the four children are found
   * beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView live;

  @NonNull
  public final ImageView more;

  @NonNull
  public final NewToolbarSwitcher switcher;

  @NonNull
  public final TextView title;

  private ViewMatchCenterToolbarContentBinding(@NonNull View rootView, @NonNull ImageView live,
      @NonNull ImageView more, @NonNull NewToolbarSwitcher switcher, @NonNull TextView title) {
    this.rootView = rootView;
    this.live = live;
    this.more = more;
    this.switcher = switcher;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchCenterToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, so a null parent fails with the message "parent" instead of
    // failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_match_center_toolbar_content, parent);
    // Binds the parent, since the inflated views were attached to it rather than returned as a
    // separate root.
    return bind(parent);
  }

  @NonNull
  public static ViewMatchCenterToolbarContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.live;
      ImageView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.switcher;
      NewToolbarSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMatchCenterToolbarContentBinding(rootView, live, more, switcher, title);
    }
    // Only reached via break. For example, with live present but more absent, id is R.id.more here
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
