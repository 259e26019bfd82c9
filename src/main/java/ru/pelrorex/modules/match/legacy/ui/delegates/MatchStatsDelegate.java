/*
 * Shows a match's team statistics in a ListView inside the swipe-refresh container, with an ad
 * banner as the list footer and a MatchStatsHeader as the list header. onViewCreated must run
 * before bind, because bind reads the container and list that it looks up. The first bind after
 * view creation inflates the header and creates the adapter, and later binds only rebind them. The
 * animated flag is kept across saved state, so the header animates at most once, and only after
 * data is bound while the page is visible.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat;
import ru.pelrorex.modules.match.ui.adapters.match.MatchStatsAdapter;
import ru.pelrorex.modules.match.ui.view.match.MatchStatsHeader;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchStatsDelegate {

    private ViewGroup container;
    private LinearLayout bannerView;
    private ListView listView;
    private MatchStatsHeader header;
    private MatchStatsAdapter adapter;
    /**
     * Set once the header has animated, and saved in the bundle so a recreated view does not
     * replay the animation.
     */
    private boolean animated;
    /**
     * True between a bind and onDestroyView, and updateHeader does nothing until it is set.
     */
    private boolean binded;
    private boolean visible;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public LinearLayout getBannerView() {
        return bannerView;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            animated = savedInstanceState.getBoolean("animated", false);
        }
        container = Views.find(view, R.id.swipe_refresh_layout);
        LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
        // TODO: избавится от создания View в коде
        bannerView = (LinearLayout) layoutInflater.inflate(R.layout.item_mopub_banner, null, false);
        listView = Views.find(container, R.id.list);
        listView.setDivider(null);
        // The banner is inflated without a parent and is attached only as a footer row of the
        // list.
        listView.addFooterView(bannerView);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("animated", animated);
    }

    /**
     * Clears the view references and binded but keeps animated, so the next view reuses the saved
     * animation state.
     */
    public void onDestroyView() {
        bannerView = null;
        container = null;
        listView = null;
        header = null;
        adapter = null;
        binded = false;
    }

    public void setVisible(boolean isVisible) {
        visible = isVisible;
        // Before the first bind there is no header, and bind calls updateHeader itself.
        if (header != null) {
            updateHeader();
        }
    }

    public void bind(MatchOnline match, MatchTeamsStat stats) {
        if (header == null) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View headerView = inflater.inflate(R.layout.view_match_stats_header, listView, false);
            header = new MatchStatsHeader(headerView, tagId -> {
                if (callback != null) {
                    callback.onTeamClick(tagId);
                }
            });
            // The header is added before bind(stats) sets the adapter, since older ListView
            // versions reject header views added after setAdapter; passing false makes the header
            // row not selectable.
            listView.addHeaderView(headerView, null, false);
        }
        bind(match);
        bind(stats);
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

        if (adapter == null) {
            adapter = new MatchStatsAdapter(container.getContext());
            listView.setAdapter(adapter);
        }
        adapter.scatter(stats);
    }

    private void updateHeader() {
        // Example: bound and visible with animated false gives setAnimate(true) and sets animated,
        // and every later call, or a call after restore, gives setAnimate(false). Bound but not
        // visible does nothing until setVisible(true).
        if (binded) {
            if (animated) {
                header.setAnimate(false);
            } else if (visible) {
                header.setAnimate(true);
                animated = true;
            }
        }
    }

    /**
     * Receives a click on a team in the stats header, with the team's tag id.
     */
    public interface Callback {
        void onTeamClick(long id);
    }
}
