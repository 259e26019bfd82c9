/*
 * Binds the four text views of the item_team_stats_football_header layout. inflate builds the
 * header without attaching it, attaches it only on request, and passes the root to bind. bind
 * checks each ID in turn and returns a full binding, or throws naming the first ID not found.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTeamStatsFootballHeaderBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final RichTextView goals;
   @NonNull
   public final RichTextView goalsAndPasses;
   @NonNull
   public final RichTextView matchesPlayed;
   @NonNull
   public final RichTextView passes;

   /**
    * Private so that instances only come from bind, after every field has been confirmed non-null.
    */
   private ItemTeamStatsFootballHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RichTextView goals, @NonNull RichTextView goalsAndPasses, @NonNull RichTextView matchesPlayed, @NonNull RichTextView passes) {
      this.rootView = rootView;
      this.goals = goals;
      this.goalsAndPasses = goalsAndPasses;
      this.matchesPlayed = matchesPlayed;
      this.passes = passes;
   }

   @NonNull
   public static ItemTeamStatsFootballHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing attachToRoot false keeps the returned view as the header root; the optional parent
      // contributes layout params only.
      View view = inflater.inflate(R.layout.item_team_stats_football_header, parent, false);
      // The parent must be non-null when this flag is true.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ItemTeamStatsFootballHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent means no parent layout params and no attachment.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemTeamStatsFootballHeaderBinding bind(@NonNull View rootView) {
      // Checked in the order goals, goals_and_passes, matches_played, passes; if goals_and_passes
      // is the first absent one, idx equals R.id.goals_and_passes when the nesting exits and the
      // message names it.
      int idx = R.id.goals;
      RichTextView goals = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
      if (goals != null) {
         idx = R.id.goals_and_passes;
         RichTextView goalsAndPasses = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
         if (goalsAndPasses != null) {
            idx = R.id.matches_played;
            RichTextView matchesPlayed = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
            if (matchesPlayed != null) {
               idx = R.id.passes;
               RichTextView passes = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
               if (passes != null) {
                  // A root that is not a RelativeLayout fails here with ClassCastException.
                  return new ItemTeamStatsFootballHeaderBinding((RelativeLayout)rootView, goals, goalsAndPasses, matchesPlayed, passes);
               }
            }
         }
      }
      // Converts the failing numeric ID into its resource name for the exception text.
      String resourceName = rootView.getResources().getResourceName(idx);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
