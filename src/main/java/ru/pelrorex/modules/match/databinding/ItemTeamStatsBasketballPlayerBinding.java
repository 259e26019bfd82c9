/*
 * Binds the item_team_stats_basketball_player layout. It holds four text views plus a nested
 * ItemTeamStatsPlayerBinding for the included player block. inflate creates the row and hands it
 * to bind. bind resolves each ID in sequence, and for the player ID it wraps the found view with
 * ItemTeamStatsPlayerBinding.bind instead of storing the view. Any missing ID ends in an exception
 * that names it.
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

public final class ItemTeamStatsBasketballPlayerBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final RichTextView matchesPlayed;
   @NonNull
   public final RichTextView passesAvg;
   /**
    * A binding, not a view: the player block's own children are reached through this object, and
    * its root through player.getRoot().
    */
   @NonNull
   public final ItemTeamStatsPlayerBinding player;
   @NonNull
   public final RichTextView pointsAvg;
   @NonNull
   public final RichTextView reboundsAvg;

   /**
    * Called only by bind once every lookup, including the player view, has succeeded.
    */
   private ItemTeamStatsBasketballPlayerBinding(@NonNull RelativeLayout rootView, @NonNull RichTextView matchesPlayed, @NonNull RichTextView passesAvg, @NonNull ItemTeamStatsPlayerBinding player, @NonNull RichTextView pointsAvg, @NonNull RichTextView reboundsAvg) {
      this.rootView = rootView;
      this.matchesPlayed = matchesPlayed;
      this.passesAvg = passesAvg;
      this.player = player;
      this.pointsAvg = pointsAvg;
      this.reboundsAvg = reboundsAvg;
   }

   @NonNull
   public static ItemTeamStatsBasketballPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the inflater's return value as the row itself; attaching, when
      // requested, happens explicitly next.
      View view = inflater.inflate(R.layout.item_team_stats_basketball_player, parent, false);
      // A true flag requires a non-null parent because addView is called on it.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ItemTeamStatsBasketballPlayerBinding inflate(@NonNull LayoutInflater inflater) {
      // Yields a detached row with no parent layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemTeamStatsBasketballPlayerBinding bind(@NonNull View rootView) {
      // The IDs are tried in the order matches_played, passes_avg, player, points_avg,
      // rebounds_avg; idx always holds the latest one, so a failure reports the first ID that was
      // absent.
      int idx = R.id.matches_played;
      RichTextView matchesPlayed = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
      if (matchesPlayed != null) {
         idx = R.id.passes_avg;
         RichTextView passesAvg = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
         if (passesAvg != null) {
            idx = R.id.player;
            View playerView = ViewBindings.findChildViewById(rootView, idx);
            if (playerView != null) {
               // The nested bind runs as soon as the player view is found, before points_avg and
               // rebounds_avg are checked, so its own checks happen first.
               ItemTeamStatsPlayerBinding player = ItemTeamStatsPlayerBinding.bind(playerView);
               idx = R.id.points_avg;
               RichTextView pointsAvg = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
               if (pointsAvg != null) {
                  idx = R.id.rebounds_avg;
                  RichTextView reboundsAvg = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
                  if (reboundsAvg != null) {
                     // The cast fails with ClassCastException if the root is not a RelativeLayout.
                     return new ItemTeamStatsBasketballPlayerBinding((RelativeLayout)rootView, matchesPlayed, passesAvg, player, pointsAvg, reboundsAvg);
                  }
               }
            }
         }
      }
      // Reached only after a null lookup; getResourceName supplies the readable ID name for the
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
