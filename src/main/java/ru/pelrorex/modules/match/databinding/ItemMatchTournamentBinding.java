/*
 * Binds item_match_tournament, holding its LinearLayout root, a tournament icon ImageView and a
 * tournament name RichTextView. Both inflate overloads end in bind, which resolves the icon and
 * then the name by id. It builds the holder only when both are found. A missing child causes a
 * NullPointerException whose message carries the full resource name of the first id not found.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

/**
 * Binding with LinearLayout.
 */
public final class ItemMatchTournamentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView matchTournamentIcon;

  @NonNull
  public final RichTextView matchTournamentName;

  private ItemMatchTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView matchTournamentIcon, @NonNull RichTextView matchTournamentName) {
    this.rootView = rootView;
    this.matchTournamentIcon = matchTournamentIcon;
    this.matchTournamentName = matchTournamentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; attaching to parent, if
    // asked, happens next by hand.
    View root = inflater.inflate(R.layout.item_match_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchTournamentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order matters for the error: with both children absent, the message names
    // match_tournament_icon, as the block exits on the first miss.
    missingId: {
      id = R.id.match_tournament_icon;
      ImageView matchTournamentIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchTournamentIcon == null) {
        break missingId;
      }

      id = R.id.match_tournament_name;
      RichTextView matchTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (matchTournamentName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemMatchTournamentBinding((LinearLayout) rootView, matchTournamentIcon, matchTournamentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
