/*
 * Binds the football_item_team_stat_player_section layout, whose LinearLayout root holds one
 * required RichTextView with ID title. Both inflate overloads end in bind, which finds title and
 * either builds the binding or throws naming the missing ID.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class FootballItemTeamStatPlayerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located by ID title under the root; bind never returns a binding without it.
   */
  @NonNull
  public final RichTextView title;

  private FootballItemTeamStatPlayerSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballItemTeamStatPlayerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballItemTeamStatPlayerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.football_item_team_stat_player_section, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it here.
    // The inflater itself was given false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballItemTeamStatPlayerSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search, so a break leaves id on the view that was not found, and the
    // message below can name it by resource name.
    missingId: {
      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FootballItemTeamStatPlayerSectionBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
