/*
 * Binds the item_fantasy_league layout: a LinearLayout root holding a required flag ImageView and
 * a required name text view. Both inflate overloads inflate the layout and hand the root to bind,
 * which finds each child by id. bind throws NullPointerException naming the first id it cannot
 * find.
 */
package ru.pelrorex.modules.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.fantasy.R;

public final class ItemFantasyLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final AppCompatTextView name;

  private ItemFantasyLeagueBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.flag = flag;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFantasyLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFantasyLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so root is the layout itself rather than the parent. When
    // attachToParent is true, the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fantasy_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFantasyLeagueBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being checked, so a break reports exactly that one; for example,
    // R.id.name is reported when flag was found but name was not.
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemFantasyLeagueBinding((LinearLayout) rootView, flag, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
