/*
 * Shows a match statistics list inside a container view and plays a one-time animation on its
 * header. onViewCreated finds the container and list and attaches an inflated ad frame as the list
 * footer. The first bind call inflates the header, and every bind pushes the match and stats into
 * the header and adapter. The animated flag is saved in the Bundle, so the header animates once:
 * on the first update that is both bound and visible. After that it is only drawn statically, even
 * after the view is recreated.
 */
package ru.pelrorex.ui.delegates;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.preference.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import ru.pelrorex.api.model.match.MatchTeamsStat;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.ui.activities.TeamActivity;
import ru.pelrorex.ui.adapter.match.MatchStatsAdapter;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.match.MatchStatsHeader;

public class MatchStatsDelegate {
    /**
     * Opens the team screen with the container's context. This only works between onViewCreated
     * and onDestroyView, because the container is null outside that window.
     */
    private MatchStatsHeader.Callback adapterCallback = new MatchStatsHeader.Callback() {
        @Override
        public void onTeamClick(long id) {
            Context context = container.getContext();
            context.startActivity(TeamActivity.newIntent(context, id));
        }
    };

    private ViewGroup container;
    private MatchStatsHeader header;
    private ListView listView;
    private FrameLayout adContainer;

    private boolean visible;
    private boolean binded;
    private boolean animated;

    private MatchStatsAdapter adapter;

    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag is restored before any bind, so a recreated view does not replay the header
        // animation.
        if (savedInstanceState != null) {
            animated = savedInstanceState.getBoolean("animated", false);
        }

        container = (ViewGroup) Views.find(view, 2131427654);
        // The frame is inflated with no parent so that it can be added as a list footer. The same
        // frame is handed out by getAdContainer.
        adContainer = (FrameLayout) LayoutInflater.from(view.getContext()).inflate(2130903234, null, false);
        listView = (ListView) Views.find(container, R.id.list);
        listView.setDivider(null);
        listView.addFooterView(adContainer);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("animated", animated);
    }

    /**
     * Clearing binded makes updateHeader a no-op until the next bind. The visible and animated
     * flags survive, so a later bind on a visible screen draws the header without animating it.
     */
    public void onDestroyView() {
        adContainer = null;
        container = null;
        listView = null;
        header = null;
        adapter = null;
        binded = false;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (header != null) {
            updateHeader();
        }
    }

    public void bind(MatchOnline match, MatchTeamsStat stat) {
        // The header is created once per view. The false argument makes the header row
        // non-selectable in the ListView.
        if (header == null) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View view = inflater.inflate(2130903309, listView, false);
            header = new MatchStatsHeader(view, adapterCallback);
            listView.addHeaderView(view, null, false);
        }
        bind(match);
        bind(stat);
        binded = true;
        updateHeader();
    }

    private void bind(MatchOnline match) {
        header.bind(match);
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
    }

    private void bind(MatchTeamsStat stats) {
        header.bind(stats);
        // The adapter is created once per view, and later binds only refresh it through scatter.
        if (adapter == null) {
            adapter = new MatchStatsAdapter(container.getContext());
            listView.setAdapter(adapter);
        }
        adapter.scatter(stats);
    }

    /**
     * Trace: after a bind with animated false and visible false, nothing happens. setVisible(true)
     * then calls setAnimate(true) and sets animated. Any later call takes the first branch and
     * calls setAnimate(false).
     */
    private void updateHeader() {
        if (binded) {
            if (animated) {
                header.setAnimate(false);
            } else if (visible) {
                header.setAnimate(true);
                animated = true;
            }
        }
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }
}
