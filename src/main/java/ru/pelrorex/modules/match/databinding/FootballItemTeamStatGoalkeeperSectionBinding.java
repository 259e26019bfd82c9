/*
 * Holds a typed reference to the one child of the football_item_team_stat_goalkeeper_section
 * layout: a title of the project's RichTextView type under a LinearLayout root. inflate creates
 * the view tree and passes it to bind. bind requires the title to exist before the private
 * constructor runs, so a returned instance never holds a null title. It uses the same missing-id
 * pattern as the multi-view bindings, reduced to a single lookup.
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

public final class FootballItemTeamStatGoalkeeperSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RichTextView rather than TextView, so callers get that class's API directly.
   */
  @NonNull
  public final RichTextView title;

  private FootballItemTeamStatGoalkeeperSectionBinding(@NonNull LinearLayout rootView,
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
  public static FootballItemTeamStatGoalkeeperSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballItemTeamStatGoalkeeperSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated for parent's layout params but attached only by the later addView. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.football_item_team_stat_goalkeeper_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballItemTeamStatGoalkeeperSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With one lookup, any break here means title is absent, so id can only be R.id.title when the
    // throw runs.
    missingId: {
      id = R.id.title;
      // A view with id title that is not a RichTextView fails this assignment with
      // ClassCastException rather than breaking out.
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after title was found, so a wrong root type is reported
      // only for a layout that has its title.
      return new FootballItemTeamStatGoalkeeperSectionBinding((LinearLayout) rootView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
