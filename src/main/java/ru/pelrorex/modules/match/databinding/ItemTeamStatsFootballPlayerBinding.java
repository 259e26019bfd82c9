/*
 * Binds the item_team_stats_football_player layout: four text views plus the included player block
 * wrapped in its own ItemTeamStatsPlayerBinding. inflate creates the row and passes it to bind.
 * bind looks up each ID in sequence, delegates the player view to the nested binding's bind, and
 * throws for the first ID it cannot find.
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

public final class ItemTeamStatsFootballPlayerBinding implements ViewBinding {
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
    * Nested binding for the included player block; its views are accessed through it rather than
    * through this class.
    */
   @NonNull
   public final ItemTeamStatsPlayerBinding player;

   /**
    * Used only by bind once all five lookups have succeeded.
    */
   private ItemTeamStatsFootballPlayerBinding(@NonNull RelativeLayout rootView, @NonNull RichTextView goals, @NonNull RichTextView goalsAndPasses, @NonNull RichTextView matchesPlayed, @NonNull RichTextView passes, @NonNull ItemTeamStatsPlayerBinding player) {
      this.rootView = rootView;
      this.goals = goals;
      this.goalsAndPasses = goalsAndPasses;
      this.matchesPlayed = matchesPlayed;
      this.passes = passes;
      this.player = player;
   }

   @NonNull
   public static ItemTeamStatsFootballPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the row as the returned view; the parent, if given, only supplies
      // layout params at this point.
      View view = inflater.inflate(R.layout.item_team_stats_football_player, parent, false);
      // With the flag true, parent must not be null since addView is called on it.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ItemTeamStatsFootballPlayerBinding inflate(@NonNull LayoutInflater inflater) {
      // Leaves the row unattached and without parent layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemTeamStatsFootballPlayerBinding bind(@NonNull View rootView) {
      // player is looked up last here, after goals, goals_and_passes, matches_played and passes,
      // so missing text views are reported before any problem with the player block.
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
                  idx = R.id.player;
                  View playerView = ViewBindings.findChildViewById(rootView, idx);
                  if (playerView != null) {
                     // Wraps the found view rather than storing it; the nested bind runs its own
                     // checks on that subtree.
                     ItemTeamStatsPlayerBinding player = ItemTeamStatsPlayerBinding.bind(playerView);
                     // Fails with ClassCastException if the root is not a RelativeLayout.
                     return new ItemTeamStatsFootballPlayerBinding((RelativeLayout)rootView, goals, goalsAndPasses, matchesPlayed, passes, player);
                  }
               }
            }
         }
      }
      // Reached only on a null lookup; the ID is turned into its readable resource name for the
      // message.
      String resourceName = rootView.getResources().getResourceName(idx);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
