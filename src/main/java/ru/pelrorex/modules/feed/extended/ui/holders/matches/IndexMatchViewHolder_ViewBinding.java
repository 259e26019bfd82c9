/*
 * Wires an IndexMatchViewHolder to its item view. The constructor looks up the three score-row
 * TextViews by id and stores four score colours resolved from the view's context, and unbind drops
 * the view references. The colour fields are ints, and unbind leaves them in place.
 */
package ru.pelrorex.modules.feed.extended.ui.holders.matches;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.feed_extended.R;

public class IndexMatchViewHolder_ViewBinding implements Unbinder {
    private IndexMatchViewHolder target;

    public IndexMatchViewHolder_ViewBinding(IndexMatchViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView; the quoted text
        // names the field in that error.
        target.teams = Utils.findRequiredViewAsType(source, R.id.teams, "field 'teams'", TextView.class);
        target.tournament = Utils.findRequiredViewAsType(source, R.id.tournament, "field 'tournament'", TextView.class);
        target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", TextView.class);

        // Score colours differ for started and not yet started matches on the index page
        final Context context = source.getContext();
        target.startedBackground = ContextCompat.getColor(context, R.color.score_bg);
        target.startedForeground = ContextCompat.getColor(context, R.color.score_text);
        target.unstartedBackground = ContextCompat.getColor(context, R.color.score_bg_index_page_unstarted);
        target.unstartedForeground = ContextCompat.getColor(context, R.color.score_text_index_page_unstarted);
    }

    @Override
    public void unbind() {
        IndexMatchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind call hits the check above and throws.
        this.target = null;

        target.teams = null;
        target.tournament = null;
        target.live = null;
    }
}
