/*
 * Binds the dialog_app_review layout, whose ScrollView root holds an app icon, a title, a
 * description, a later text view and a StarRatingBar. Both inflate overloads create the tree and
 * delegate to bind. bind looks up each child by id in order and either returns the filled holder
 * or throws, naming the first missing id.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.starratingbar.StarRatingBar;

public final class DialogAppReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView description;

  /**
   * findChildViewById returns its generic type through an unchecked cast. If the view under this
   * id is not a TextView, the failure surfaces as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView later;

  @NonNull
  public final StarRatingBar ratingBar;

  @NonNull
  public final TextView title;

  private DialogAppReviewBinding(@NonNull ScrollView rootView, @NonNull ImageView appIcon,
      @NonNull TextView description, @NonNull TextView later, @NonNull StarRatingBar ratingBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.description = description;
    this.later = later;
    this.ratingBar = ratingBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      // rating_bar is checked before title, so a layout lacking both reports rating_bar.
      id = R.id.rating_bar;
      StarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root is another type.
      return new DialogAppReviewBinding((ScrollView) rootView, appIcon, description, later,
          ratingBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
