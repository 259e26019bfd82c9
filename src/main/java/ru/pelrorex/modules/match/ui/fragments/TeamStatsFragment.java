/*
 * Shows a team's statistics list for one team tag and category, with season and tournament
 * spinners above it. Arguments from newInstance are read in onCreate, which fails fast without
 * them and then wires the spinner delegate and the list delegate. A spinner change builds
 * statsParams and calls load, which replaces any running subscription and feeds the result into
 * the list delegate on the main thread. Player logos requested by the adapter are tracked as
 * image-loader targets so their requests can be cleared when the view goes away.
 */
package ru.pelrorex.modules.match.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.delegates.list.ListDelegate;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.rx.RxUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.di.components.MatchComponent;
import ru.pelrorex.modules.match.entities.HeaderSpinnersData;
import ru.pelrorex.modules.match.legacy.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.sources.TeamMatchesSpinnersSource;
import ru.pelrorex.modules.match.sources.TeamStatsSource;
import ru.pelrorex.modules.match.sources.params.TeamParams;
import ru.pelrorex.modules.match.sources.params.TeamStatsParams;
import ru.pelrorex.modules.match.ui.adapters.TeamStatsAdapter;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsMvpPlayerHolder;
import ru.pelrorex.modules.match.ui.delegates.HeaderSpinnersDelegate;
import ru.pelrorex.modules.utils.BundleBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Статистика по команде
 */
public class TeamStatsFragment extends BaseFragment {

    /**
     * Filled by the Dagger component in inject(), so these fields are set before onCreate uses
     * them.
     */
    @Inject HeaderSpinnersDelegate<TeamParams> spinnersDelegate;
    @Inject TeamStatsSource dataSource;
    @Inject TeamMatchesSpinnersSource spinnersSource;
    @Inject ImageLoader imageLoader;

    private long tournamentId;
    private long seasonId;
    private long categoryId;

    /**
     * Spinner query built once in onCreate from the team tag and category; statsParams is rebuilt
     * on every spinner change and adds tournament and season.
     */
    private TeamParams params;
    private TeamStatsParams statsParams;
    private long teamTagId;

    private ListDelegate<Item> delegate;
    private TeamStatsAdapter adapter;
    private Subscription teamLineUpSubscription;

    /**
     * Created on the first logo request and only read again in onDestroyView, where every
     * collected request is cleared.
     */
    private List<Target> glideTargets;

    private TeamStatsMvpPlayerHolder.Callback adapterCallback = new TeamStatsMvpPlayerHolder.Callback() {
        @Override
        public void loadPlayerLogo(String url, ImageView imageView) {
            // The list is replaced whenever it is null or empty, so the first logo after creation
            // or after an empty list starts a new list.
            if (CollectionUtils.emptyOrNull(glideTargets)) glideTargets = new ArrayList<>();
            Target<GlideDrawable> glideDrawableTarget = imageLoader.loadSmallPlayerLogo(url, imageView);
            glideTargets.add(glideDrawableTarget);
        }
    };

    /**
     * Both ids go into the arguments under fixed keys that onCreate reads back, so the fragment
     * must be built here to pass its checks.
     */
    public static TeamStatsFragment newInstance(long tagId, long teamCategoryId) {
        TeamStatsFragment fragment = new TeamStatsFragment();
        Bundle arguments = new BundleBuilder()
                .withLong("arg_tag_id", tagId)
                .withLong("arg_category_id", teamCategoryId)
                .build();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void inject(Injector injector) {
        MatchComponent component = injector.component();
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment with no arguments, or with either key missing, throws IllegalStateException
        // from abortDueWrongParams.
        if (getArguments() == null) {
            abortDueWrongParams();
            return;
        }

        // -1 is the default for a missing key and is treated as invalid below, so -1 can never be
        // passed as a real id.
        categoryId = getArguments().getLong("arg_category_id", -1L);
        teamTagId = getArguments().getLong("arg_tag_id", -1L);

        if (categoryId == -1L || teamTagId == -1L) {
            abortDueWrongParams();
            return;
        }

        // выпадающие списки для выбора турнира/сезона
        params = new TeamParams(teamTagId, categoryId);
        // The spinner delegate is given its params, data source and change callback before its
        // onCreate runs. Each change leads to onSpinnersSelectionChanged and a new load.
        spinnersDelegate
                .setParams(params)
                .setSpinnersDataSource(spinnersSource)
                .setOnSpinnersDataChanged(this::onSpinnersSelectionChanged);

        adapter = new TeamStatsAdapter(getActivity(), adapterCallback);
        // The list delegate wraps the adapter, calls load when it needs data, and sends clicked
        // items to onPlayerClick.
        delegate = new ListDelegate<>(adapter, this::load, item -> onPlayerClick(item));

        spinnersDelegate.onCreate(getCompatActivity());
        delegate.onCreate(getCompatActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_team_stats, container, false);

        spinnersDelegate.onCreateView(rootView);
        delegate.onCreateView(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        spinnersDelegate.onDestroy();
        delegate.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The delegates give up their views here, and any image requests started for player logos
        // are cleared so they stop writing into views that are being destroyed.
        super.onDestroyView();
        spinnersDelegate.onDestroyView();
        delegate.onDestroyView();

        if (CollectionUtils.notEmpty(glideTargets)) {
            CollectionUtils.perform(glideTargets, target -> target.getRequest().clear());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delegate.onViewCreated(view, savedInstanceState);
    }

    private void abortDueWrongParams() {
        throw new IllegalStateException("Not provided team tag id or/and category id.");
    }

    private void load() {
        // Cancelling the previous subscription first means that, after quick spinner changes, only
        // the latest request reaches the list.
        RxUtils.safeUnsubscribe(teamLineUpSubscription);
        // The list is requested with the current statsParams and false as the second argument.
        // Results are observed on the main thread, so finishLoading and handleError can update
        // views.
        teamLineUpSubscription = dataSource
                .getList(statsParams, false)
                .compose(waitSidebarClose())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> delegate.prepareToLoading())
                .subscribe(items -> delegate.finishLoading(items), throwable -> delegate.handleError(throwable));
    }

    private void onPlayerClick(Item item) {
        // When the fragment has no activity, such as after detaching, the click is dropped rather
        // than starting PlayerActivity.
        if (getActivity() == null) return;
        PlayerActivity.start(getActivity(), item.getId());
    }

    private void onSpinnersSelectionChanged(HeaderSpinnersData spinnersData) {
        // The tournament id comes from the second spinner and the season id from the first.
        // Swapping them would query the wrong tournament and season.
        tournamentId = spinnersData.getSecondSpinnerSelectedItemId();
        seasonId = spinnersData.getFirstSpinnerSelectedItemId();
        statsParams = new TeamStatsParams(teamTagId, categoryId, tournamentId, seasonId);
        load();
    }

}
