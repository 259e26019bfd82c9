/*
 * Binds a rating view made of a star image and a value text to typed fields. inflate adds the
 * layout into the given parent and then passes that same parent to bind. bind looks up both
 * children by id and throws if either is missing, so getRoot returns the parent.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.ads.R;

public final class ViewRatingAdfoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView valueTextView;

  private ViewRatingAdfoxBinding(@NonNull View rootView, @NonNull ImageView starIcon,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.starIcon = starIcon;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingAdfoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with
    // an exception that names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_rating_adfox, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRatingAdfoxBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view
    // in lookup order. For example, if star_icon is found but value_text_view is not, the message
    // names value_text_view.
    missingId: {
      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ViewRatingAdfoxBinding(rootView, starIcon, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
