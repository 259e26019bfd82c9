/*
 * Turns the item_bookmaker_widget_line layout into an object exposing its logo image, label text
 * and the fakebutton_open container. Both inflate variants pass the root view to bind, which must
 * find all three children before the private constructor runs; otherwise it throws, naming the
 * first child that is absent.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.bookmaker_bonus.R;

public final class ItemBookmakerWidgetLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmakerLogo;

  @NonNull
  public final LinearLayout fakebuttonOpen;

  @NonNull
  public final AppCompatTextView label;

  private ItemBookmakerWidgetLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmakerLogo, @NonNull LinearLayout fakebuttonOpen,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.bookmakerLogo = bookmakerLogo;
    this.fakebuttonOpen = fakebuttonOpen;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmakerWidgetLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmakerWidgetLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bookmaker_widget_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmakerWidgetLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bookmakerLogo, fakebutton_open, label, and id always holds the ID
    // being searched, so a break reports that one.
    missingId: {
      id = R.id.bookmakerLogo;
      ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.fakebutton_open;
      LinearLayout fakebuttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (fakebuttonOpen == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new ItemBookmakerWidgetLineBinding((ConstraintLayout) rootView, bookmakerLogo,
          fakebuttonOpen, label);
    }
    // For example, if label alone is absent, id still holds R.id.label and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
