/*
 * Binds the item_font_settings layout, a ConstraintLayout containing a FontSizeChangeView, a close
 * ImageView and a TextView, to typed fields. inflate creates the tree and calls bind, which
 * resolves the children by id in field order and throws naming the first one it cannot find. The
 * root is exposed twice, through getRoot and through changeFontSize.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ui.view.FontSizeChangeView;

public final class ItemFontSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field act on the root
   * layout.
   */
  @NonNull
  public final ConstraintLayout changeFontSize;

  @NonNull
  public final FontSizeChangeView changeFontView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView text;

  private ItemFontSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changeFontSize, @NonNull FontSizeChangeView changeFontView,
      @NonNull ImageView close, @NonNull TextView text) {
    this.rootView = rootView;
    this.changeFontSize = changeFontSize;
    this.changeFontView = changeFontView;
    this.close = close;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_font_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the changeFontSize view.
      ConstraintLayout changeFontSize = (ConstraintLayout) rootView;

      id = R.id.changeFontView;
      // Lookups go changeFontView, close, text; the first that returns null ends the block with id
      // still set to it, so the ids after it are not checked.
      FontSizeChangeView changeFontView = ViewBindings.findChildViewById(rootView, id);
      if (changeFontView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both changeFontSize and the root field end up
      // holding that one ConstraintLayout.
      return new ItemFontSettingsBinding((ConstraintLayout) rootView, changeFontSize, changeFontView,
          close, text);
    }
    // A child missing from the layout surfaces as NullPointerException whose message carries that
    // child's resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
