/*
 * Binds one set-up player cell made of a name TextView and a photo ImageView, inflated into a
 * caller's parent that becomes the root. inflate merges the layout into the parent and delegates
 * to bind. bind finds the name and then the photo by id, and throws a NullPointerException that
 * names the first id it cannot find.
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

public final class ViewMatchSetUpPlayerBinding implements ViewBinding {
  /**
   * Root used for the lookups; after inflate it is the parent container itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView setUpPlayerName;

  @NonNull
  public final ImageView setUpPlayerPhoto;

  private ViewMatchSetUpPlayerBinding(@NonNull View rootView, @NonNull TextView setUpPlayerName,
      @NonNull ImageView setUpPlayerPhoto) {
    this.rootView = rootView;
    this.setUpPlayerName = setUpPlayerName;
    this.setUpPlayerPhoto = setUpPlayerPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchSetUpPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached into parent and parent is returned as the root, so a null parent
    // cannot be handled.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The cell's views become direct descendants of parent here, which is why bind is given
    // parent.
    inflater.inflate(R.layout.view_match_set_up_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchSetUpPlayerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is reassigned before each search, so a missing set_up_player_photo, for example, is
    // reported by name even though set_up_player_name was already found.
    missingId: {
      id = R.id.set_up_player_name;
      TextView setUpPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (setUpPlayerName == null) {
        break missingId;
      }

      id = R.id.set_up_player_photo;
      ImageView setUpPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (setUpPlayerPhoto == null) {
        break missingId;
      }

      return new ViewMatchSetUpPlayerBinding(rootView, setUpPlayerName, setUpPlayerPhoto);
    }
    // Only the failure path reaches here; the id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
