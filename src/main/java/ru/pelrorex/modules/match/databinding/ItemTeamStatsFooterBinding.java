/*
 * Binds the single footer_text view of the item_team_stats_footer layout. inflate builds the
 * footer and optionally attaches it before calling bind. bind checks one ID and either throws or
 * wraps the root and that view.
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

public final class ItemTeamStatsFooterBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final RichTextView footerText;

   private ItemTeamStatsFooterBinding(@NonNull RelativeLayout rootView, @NonNull RichTextView footerText) {
      this.rootView = rootView;
      this.footerText = footerText;
   }

   @NonNull
   public static ItemTeamStatsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the footer as the returned view; attaching to a non-null parent
      // happens explicitly below.
      View view = inflater.inflate(R.layout.item_team_stats_footer, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public static ItemTeamStatsFooterBinding inflate(@NonNull LayoutInflater inflater) {
      // Creates a detached footer without parent layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemTeamStatsFooterBinding bind(@NonNull View rootView) {
      int idx = R.id.footer_text;
      RichTextView footerText = (RichTextView)ViewBindings.findChildViewById(rootView, idx);
      // With a single view, the check fails early instead of nesting, and idx is the only ID that
      // can be reported.
      if (footerText == null) {
         String resourceName = rootView.getResources().getResourceName(idx);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemTeamStatsFooterBinding((RelativeLayout)rootView, footerText);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
