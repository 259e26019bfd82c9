/*
 * Binds the four text views of the item_team_stats_basketball_header layout to typed fields.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * checks the IDs one after another and either returns a complete binding or throws for the first
 * absent one.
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

public final class ItemTeamStatsBasketballHeaderBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final RichTextView matchesPlayed;
   @NonNull
   public final RichTextView passesAvg;
   @NonNull
   public final RichTextView pointsAvg;
   @NonNull
   public final RichTextView reboundsAvg;

   /**
    * Only reachable from bind, after all four views were confirmed present.
    */
   private ItemTeamStatsBasketballHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RichTextView matchesPlayed, @NonNull RichTextView passesAvg, @NonNull RichTextView pointsAvg, @NonNull RichTextView reboundsAvg) {
      this.rootView = rootView;
      this.matchesPlayed = matchesPlayed;
      this.passesAvg = passesAvg;
      this.pointsAvg = pointsAvg;
      this.reboundsAvg = reboundsAvg;
   }

   @NonNull
   public static ItemTeamStatsBasketballHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the returned view is the header itself; the parent, if any, only
      // provides layout params until the manual addView below.
      View view = inflater.inflate(R.layout.item_team_stats_basketball_header, parent, false);
      // Needs a non-null parent whenever the flag is true.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ItemTeamStatsBasketballHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // Produces a detached header with no parent layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemTeamStatsBasketballHeaderBinding bind(@NonNull View rootView) {
      // Lookup order matters for the error: the first missing ID in the sequence matches_played,
      // passes_avg, points_avg, rebounds_avg is the one left in idx and reported.
      int idx = R.id.matches_played;
      RichTextView matchesPlayed = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
      if (matchesPlayed != null) {
         idx = R.id.passes_avg;
         RichTextView passesAvg = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
         if (passesAvg != null) {
            idx = R.id.points_avg;
            RichTextView pointsAvg = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
            if (pointsAvg != null) {
               idx = R.id.rebounds_avg;
               RichTextView reboundsAvg = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
               if (reboundsAvg != null) {
                  // Throws ClassCastException if the root is not a RelativeLayout.
                  return new ItemTeamStatsBasketballHeaderBinding((RelativeLayout)rootView, matchesPlayed, passesAvg, pointsAvg, reboundsAvg);
               }
            }
         }
      }
      // Only reached on a failed lookup; the ID is converted to its resource name so the message
      // is readable.
      String resourceName = rootView.getResources().getResourceName(idx);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
