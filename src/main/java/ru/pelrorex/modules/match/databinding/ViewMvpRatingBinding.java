/*
 * Binds the MVP rating layout's icon and text. The views are inflated straight into a required
 * parent and then found beneath that parent. Because of that, getRoot() returns the parent passed
 * to inflate, not a view created by the layout.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ViewMvpRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mvpRatingIcon;

  @NonNull
  public final TextView mvpRatingText;

  private ViewMvpRatingBinding(@NonNull View rootView, @NonNull ImageView mvpRatingIcon,
      @NonNull TextView mvpRatingText) {
    this.rootView = rootView;
    this.mvpRatingIcon = mvpRatingIcon;
    this.mvpRatingText = mvpRatingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMvpRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent cannot be omitted: the layout's views are added directly into it, so there is no
    // other root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to a non-null parent, so bind is given parent
    // and searches its descendants.
    inflater.inflate(R.layout.view_mvp_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMvpRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked icon first, then text; if both are missing, the message names
    // mvp_rating_icon.
    missingId: {
      id = R.id.mvp_rating_icon;
      ImageView mvpRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (mvpRatingIcon == null) {
        break missingId;
      }

      id = R.id.mvp_rating_text;
      TextView mvpRatingText = ViewBindings.findChildViewById(rootView, id);
      if (mvpRatingText == null) {
        break missingId;
      }

      return new ViewMvpRatingBinding(rootView, mvpRatingIcon, mvpRatingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
