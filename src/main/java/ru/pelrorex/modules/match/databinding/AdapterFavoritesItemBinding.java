/*
 * Holds typed references to the views of the adapter_favorites_item layout: check_circle,
 * circle_image (a FavoriteImageView), drag and name, all under a LinearLayout root. The inflate
 * overloads create the tree and delegate to bind. bind resolves each id in turn and either returns
 * the filled holder or throws, naming the first id it could not find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.FavoriteImageView;

@SuppressWarnings("unused")
public final class AdapterFavoritesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkCircle;

  /**
   * Typed as FavoriteImageView, so the view with this id must be that class or a subclass; a plain
   * ImageView in the layout would fail with a ClassCastException during bind.
   */
  @NonNull
  public final FavoriteImageView circleImage;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final TextView name;

  private AdapterFavoritesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkCircle, @NonNull FavoriteImageView circleImage,
      @NonNull ImageView drag, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkCircle = checkCircle;
    this.circleImage = circleImage;
    this.drag = drag;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by addView if asked, so root is always the layout's own
    // root view.
    View root = inflater.inflate(R.layout.adapter_favorites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFavoritesItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call; id still holds the missing
    // view's id when control reaches the throw.
    missingId: {
      id = R.id.check_circle;
      ImageView checkCircle = ViewBindings.findChildViewById(rootView, id);
      if (checkCircle == null) {
        break missingId;
      }

      id = R.id.circle_image;
      FavoriteImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AdapterFavoritesItemBinding((LinearLayout) rootView, checkCircle, circleImage,
          drag, name);
    }
    // Resolves the id to its resource name for the message; this runs only when a lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
