/*
 * View binding for the item_option_custom layout: inflate builds the view tree and bind finds the
 * check box, logo and title by id, then wraps them together with the LinearLayout root. Lookups
 * run in that order, and the first one that returns null ends binding with an exception naming its
 * id.
 */
package ru.pelrorex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ItemOptionCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final RichTextView title;

  private ItemOptionCustomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ShapeableImageView logo,
      @NonNull RichTextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is deferred so that the item's own root is
    // what gets returned and bound.
    View root = inflater.inflate(R.layout.item_option_custom, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionCustomBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call to the error path, with id still set to the view
    // that failed.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemOptionCustomBinding((LinearLayout) rootView, checkBox, logo, title);
    }
    // Resolves the id to its resource name for the message, for example package:id/logo when the
    // logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
