/*
 * Binds the item_profile_info_bio_small layout: a LinearLayout whose key is a RichTextView and
 * whose value is a plain TextView, unlike the big variant where both are RichTextView. bind()
 * checks key, then value, by id and throws on the first missing one.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.profile.R;

/**
 * Пункт списка вторичной информации профиля
 */
public final class ItemProfileInfoBioSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView key;

  /**
   * Declared as TextView, so the layout's value view must be a TextView or a subclass; the generic
   * lookup result is cast on assignment in bind().
   */
  @NonNull
  public final TextView value;

  private ItemProfileInfoBioSmallBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView key, @NonNull TextView value) {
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
  public static ItemProfileInfoBioSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoBioSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.item_profile_info_bio_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoBioSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.key;
      RichTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemProfileInfoBioSmallBinding((LinearLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
