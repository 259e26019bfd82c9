/*
 * Binds a layout that is inflated straight into a given parent, so the binding's root is that
 * parent rather than a view of its own. inflate adds the layout's icon, name and dropdown icon to
 * the parent and then binds the parent; bind looks the three up and throws a NullPointerException
 * naming the first one absent.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.pelrorex.modules.core.R;

public final class ViewToolbarNewSwitcherBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the parent passed in, not a view made from the layout; bind
   * does no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView dropdownIcon;

  private ViewToolbarNewSwitcherBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView name, @NonNull ImageView dropdownIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.dropdownIcon = dropdownIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarNewSwitcherBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails here with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated children to parent right away; calling this twice
    // on one parent adds them twice.
    inflater.inflate(R.layout.view_toolbar_new_switcher, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarNewSwitcherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      // rootView is kept as given, so getRoot returns the parent passed to inflate.
      return new ViewToolbarNewSwitcherBinding(rootView, icon, name, dropdownIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
