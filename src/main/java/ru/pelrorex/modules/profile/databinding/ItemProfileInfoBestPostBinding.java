/*
 * Binds the item_profile_info_best_post layout, a CardView whose date, image, rating value and
 * title are resolved by bind() in that order. inflate() only creates the view tree and delegates
 * to bind(), so both paths enforce the same rule. All four ids must be present and the root must
 * be a CardView, otherwise an exception is thrown.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.RateValueTextView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.profile.R;

/**
 * Лучший пост - блок
 */
public final class ItemProfileInfoBestPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RichTextView date;

  /**
   * A plain ImageView; this binding sets no content on it, so loading an image is left to the
   * caller.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final RateValueTextView rateValue;

  @NonNull
  public final RichTextView title;

  private ItemProfileInfoBestPostBinding(@NonNull CardView rootView, @NonNull RichTextView date,
      @NonNull ImageView image, @NonNull RateValueTextView rateValue,
      @NonNull RichTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.rateValue = rateValue;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoBestPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoBestPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the card is added manually below; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_profile_info_best_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoBestPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      RichTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rate_value;
      RateValueTextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      // title is checked last, so a missing title is only reported after date, image and
      // rate_value were found.
      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to CardView; another root type throws ClassCastException.
      return new ItemProfileInfoBestPostBinding((CardView) rootView, date, image, rateValue, title);
    }
    // The message carries the package-qualified name, e.g. one ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
