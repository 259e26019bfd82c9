/*
 * Binds the item_match_center_tournament layout to typed references for its root ConstraintLayout
 * and six child views. Callers either inflate the layout through one of the two inflate overloads
 * or hand an already inflated root to bind. Both paths end in bind, which looks each child up by
 * id and passes them all to the private constructor. A layout missing any required child yields a
 * NullPointerException naming that id instead of a binding, so every public field of a returned
 * instance is non-null.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match_center.R;

/**
 * A view binding for item_match_center_tournament.
 */
public final class ItemMatchCenterTournamentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View expandClicker;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final AppCompatTextView liveMatchCount;

  @NonNull
  public final AppCompatTextView matchCount;

  @NonNull
  public final TextView name;

  /**
   * Only reachable from bind, which has already checked that every argument was found.
   */
  private ItemMatchCenterTournamentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View expandClicker, @NonNull ImageView expandIcon, @NonNull ImageView flag,
      @NonNull AppCompatTextView liveMatchCount, @NonNull AppCompatTextView matchCount,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.expandClicker = expandClicker;
    this.expandIcon = expandIcon;
    this.flag = flag;
    this.liveMatchCount = liveMatchCount;
    this.matchCount = matchCount;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without adding the view; the explicit addView below does the attaching, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_match_center_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterTournamentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.expand_clicker;
      View expandClicker = ViewBindings.findChildViewById(rootView, id);
      if (expandClicker == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.live_match_count;
      AppCompatTextView liveMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (liveMatchCount == null) {
        break missingId;
      }

      id = R.id.match_count;
      AppCompatTextView matchCount = ViewBindings.findChildViewById(rootView, id);
      if (matchCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type would
      // fail here with a ClassCastException.
      return new ItemMatchCenterTournamentBinding((ConstraintLayout) rootView, expandClicker,
          expandIcon, flag, liveMatchCount, matchCount, name);
    }
    // Children are checked in a fixed order, so only the first missing one is reported: if both
    // flag and name are absent, the message names flag because flag is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
