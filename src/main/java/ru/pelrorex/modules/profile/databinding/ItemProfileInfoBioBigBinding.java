/*
 * Binds the item_profile_info_bio_big layout, a LinearLayout with a key view and a value view,
 * both RichTextView. bind() resolves key, then value, and throws if either is missing. The
 * inflate() overloads delegate to it.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.profile.R;

/**
 * Главное описание профиля
 */
public final class ItemProfileInfoBioBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView key;

  @NonNull
  public final RichTextView value;

  private ItemProfileInfoBioBigBinding(@NonNull LinearLayout rootView, @NonNull RichTextView key,
      @NonNull RichTextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoBioBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoBioBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent just for layout params. Adding to parent happens below when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_profile_info_bio_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoBioBigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.key;
      RichTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // Only reached when key exists, so a report for value implies key was present.
      id = R.id.value;
      RichTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemProfileInfoBioBigBinding((LinearLayout) rootView, key, value);
    }
    // Converts the id to text for the message, such as a name ending in id/key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
