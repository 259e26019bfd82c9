/*
 * Hosts a tournament's table screen in one of two layouts, chosen by a flag from the arguments: a
 * tab bar over a pager of tournament stages, or a single group-stage fragment put into a child
 * container. Arguments are written by newInstance and read back in onCreate, so they are ready
 * before onViewCreated picks the layout. It loads nothing itself: executeRequest does nothing and
 * getAdapter returns null. The seasons are copied out of the arguments and returned by getSeasons.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament.wc;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.Objects;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.BaseSeason;

public class TournamentTableWCFragment extends TournamentFragmentWCBase implements TournamentFragmentWCBase.Callback {

    private ViewPager pager;
    private ProgressView progress;
    private ZeroDataView zeroData;
    private TabLayout tabs;
    private boolean showPLayoff = false;
    private BaseSeason[] seasons;
    private long tournamentId = 0;
    private long sportId = 0;

    /**
     * The Bundle keys here must match the ones read in onCreate.
     */
    public static TournamentTableWCFragment newInstance(boolean showPlayoff, long tournamentId, long sportId, BaseSeason[] seasons) {
        TournamentTableWCFragment fragment = new TournamentTableWCFragment();
        Bundle b = new Bundle();
        b.putBoolean("arg_show_playoff", showPlayoff);
        b.putLong("arg_tournament_id", tournamentId);
        b.putLong("arg_sport_id", sportId);
        b.putParcelableArray("arg_seasons", seasons);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void executeRequest(boolean fromScroll) {
        // do nothing here
    }

    @Override
    public BaseSeason[] getSeasons() {
        return this.seasons;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showPLayoff = getArguments().getBoolean("arg_show_playoff");
            tournamentId = getArguments().getLong("arg_tournament_id");
            sportId = getArguments().getLong("arg_sport_id");
            // requireNonNull throws when the arguments hold no seasons array, so a null seasons
            // array passed to newInstance fails here.
            Parcelable[] parcelableSeasons = Objects.requireNonNull(getArguments().getParcelableArray("arg_seasons"));
            // The Bundle gives back a Parcelable[], so its elements are copied into a new
            // BaseSeason[] of the same length.
            seasons = Arrays.copyOf(parcelableSeasons, parcelableSeasons.length, BaseSeason[].class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tournament_table, container, false);

        pager = v.findViewById(R.id.pager);
        progress = v.findViewById(R.id.progress);
        zeroData = v.findViewById(R.id.zeroData);
        tabs = v.findViewById(R.id.tabs);

        // Needs tabs to be found first, since it reaches into the tab layout's first child.
        addDividerToTabs();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (showPLayoff) {
            pager.setVisibility(View.VISIBLE);
            // The pager adapter gets the tournament and sport ids and builds the stage pages; tabs
            // then take their titles from it.
            PagerAdapter adapter = new TournamentStagesPagerWCAdapter(getChildFragmentManager(), getLifecycleActivity(), tournamentId, sportId);
            adapter.notifyDataSetChanged();
            pager.setAdapter(adapter);
            tabs.setupWithViewPager(pager);
            progress.setVisibility(View.GONE);
        } else {
            pager.setVisibility(View.GONE);
            // Without playoffs there is no pager, and the group-stage fragment replaces anything
            // in the container.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new TournamentGroupStageWCFragment(), "tag")
                    .commit();
            zeroData.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
        }
    }


    private void addDividerToTabs() {
        // The tab layout's first child is the row that holds the tab views; dividers go only
        // between tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) tabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.tabs_divider_grey));
        // A 1 by 1 pixel drawable gives a divider one pixel wide.
        gradientDrawable.setSize(1, 1);

        // These values are raw pixels, not dp, so the gap scales with no screen density.
        linearLayout.setDividerPadding(10);
        linearLayout.setPadding(0, 10, 0, 10);
        linearLayout.setDividerDrawable(gradientDrawable);

    }
}
