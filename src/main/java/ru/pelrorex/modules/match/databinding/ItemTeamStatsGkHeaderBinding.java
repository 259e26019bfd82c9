/*
 * Binds the three text views of the item_team_stats_gk_header layout. inflate creates the header
 * and hands its root to bind, attaching it to the parent only when asked. bind checks
 * matches_played, passes and whitewash_matches in that order, and it throws for the first one it
 * does not find.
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

public final class ItemTeamStatsGkHeaderBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final RichTextView matchesPlayed;
   @NonNull
   public final RichTextView passes;
   @NonNull
   public final RichTextView whitewashMatches;

   /**
    * Private; bind calls it only after all three lookups returned non-null views.
    */
   private ItemTeamStatsGkHeaderBinding(@NonNull RelativeLayout rootView, @NonNull RichTextView matchesPlayed, @NonNull RichTextView passes, @NonNull RichTextView whitewashMatches) {
      this.rootView = rootView;
      this.matchesPlayed = matchesPlayed;
      this.passes = passes;
      this.whitewashMatches = whitewashMatches;
   }

   @NonNull
   public static ItemTeamStatsGkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false makes the inflater return the header itself; a parent, if given, only
      // provides layout params.
      View view = inflater.inflate(R.layout.item_team_stats_gk_header, parent, false);
      // The parent must be non-null whenever this flag is true.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ItemTeamStatsGkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // Leaves the header unattached, with no parent layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemTeamStatsGkHeaderBinding bind(@NonNull View rootView) {
      // If matches_played is found but passes is not, idx still equals R.id.passes when the
      // nesting exits, so the exception names passes.
      int idx = R.id.matches_played;
      RichTextView matchesPlayed = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
      if (matchesPlayed != null) {
         idx = R.id.passes;
         RichTextView passes = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
         if (passes != null) {
            idx = R.id.whitewash_matches;
            RichTextView whitewashMatches = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
            if (whitewashMatches != null) {
               // The cast throws ClassCastException if the root is not a RelativeLayout.
               return new ItemTeamStatsGkHeaderBinding((RelativeLayout)rootView, matchesPlayed, passes, whitewashMatches);
            }
         }
      }
      // Reached only after a failed lookup; the numeric ID becomes its resource name in the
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
