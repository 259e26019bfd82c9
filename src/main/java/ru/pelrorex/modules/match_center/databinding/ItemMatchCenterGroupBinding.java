/*
 * Gives typed access to a ConstraintLayout item holding a clickable area, an ImageView and a
 * RichTextView. The inflate overloads funnel into bind, which finds the three children by id and
 * returns a binding only when all of them exist, throwing otherwise.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_center.R;

public final class ItemMatchCenterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bookmakerClicker;

  @NonNull
  public final ImageView bookmakerLogo;

  @NonNull
  public final RichTextView name;

  private ItemMatchCenterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bookmakerClicker, @NonNull ImageView bookmakerLogo,
      @NonNull RichTextView name) {
    this.rootView = rootView;
    this.bookmakerClicker = bookmakerClicker;
    this.bookmakerLogo = bookmakerLogo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent, when given, only shapes layout parameters. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_match_center_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterGroupBinding bind(@NonNull View rootView) {
    int id;
    // Checks run clicker, logo, then name. With the logo missing, id holds the logo id when the
    // break leaves the block, and the name id is never looked up.
    missingId: {
      id = R.id.bookmaker_clicker;
      // Typed as plain View, so any view class under this id passes the lookup.
      View bookmakerClicker = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerClicker == null) {
        break missingId;
      }

      id = R.id.bookmaker_logo;
      ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.name;
      RichTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMatchCenterGroupBinding((ConstraintLayout) rootView, bookmakerClicker,
          bookmakerLogo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
