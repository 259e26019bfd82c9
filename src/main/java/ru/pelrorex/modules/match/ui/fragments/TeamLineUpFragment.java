/*
 * Shows the line-up of one team as a list managed by a ListDelegate, loaded from TeamLineUpSource
 * by team tag id and category. onCreate reads both ids from the arguments that newInstance builds,
 * creates the adapter and delegate, and starts the first load before any view exists; the delegate
 * is then attached to the view in onCreateView and onViewCreated. Player logos load through
 * ImageLoader, and their Glide targets are collected so onDestroyView can clear pending requests.
 * Tapping a player opens PlayerActivity.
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
import ru.pelrorex.modules.match.legacy.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.sources.TeamLineUpSource;
import ru.pelrorex.modules.match.sources.params.TeamParams;
import ru.pelrorex.modules.match.ui.adapters.TeamLineUpAdapter;
import ru.pelrorex.modules.match.ui.adapters.holders.teamlineup.PlayerViewHolder;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TeamLineUpFragment extends BaseFragment {

    private TeamLineUpAdapter adapter;
    /**
     * Static, so these values are shared by every instance; each onCreate overwrites them from its
     * own arguments before building params.
     */
    private static long teamTagId;
    private static long categoryId;
    private Subscription teamLineUpSubscription;
    private ListDelegate<Item> delegate;
    private TeamParams params;
    /**
     * Glide targets for player logos requested by the adapter, created on first use and emptied in
     * onDestroyView.
     */
    private List<Target> glideTargets;

    @Inject TeamLineUpSource dataSource;
    @Inject ImageLoader imageLoader;

    private PlayerViewHolder.Callback adapterCallback = new PlayerViewHolder.Callback() {
        @Override
        public void loadPlayerLogo(String playerLogoUrl, ImageView target) {
            // An empty list is replaced by a new one as well as a null one.
            if (CollectionUtils.emptyOrNull(glideTargets)) {
                glideTargets = new ArrayList<>();
            }

            Target<GlideDrawable> logoRequest = imageLoader.loadSmallPlayerLogo(playerLogoUrl, target);

            glideTargets.add(logoRequest);
        }
    };

    public static TeamLineUpFragment newInstance(long teamTagId, long categoryId) {
        Bundle args = new Bundle();
        args.putLong("tag_id", teamTagId);
        args.putLong("category_id", categoryId);

        TeamLineUpFragment frg = new TeamLineUpFragment();
        frg.setArguments(args);
        return frg;
    }

    @Override
    protected void inject(Injector injector) {
        ((MatchComponent) injector.component()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to -1; a fragment with no arguments at all throws
            // IllegalStateException instead.
            categoryId = getArguments().getLong("category_id", -1);
            teamTagId = getArguments().getLong("tag_id", -1);
        } else {
            abortDueWrongParams();
        }

        params = new TeamParams(teamTagId, categoryId);

        adapter = new TeamLineUpAdapter(getActivity(), adapterCallback);

        // The delegate is given load and onPlayerClick to call back into this fragment.
        delegate = new ListDelegate<>(adapter, this::load, this::onPlayerClick);
        delegate.onCreate(getCompatActivity());

        // Loading starts in onCreate, before the view exists; results go to the delegate created
        // just above.
        load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list_no_refresh, container, false);
        delegate.onCreateView(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delegate.onDestroyView();

        if (CollectionUtils.notEmpty(glideTargets)) {
            // Clears pending image requests so they stop loading into destroyed views; the list
            // is then emptied.
            CollectionUtils.perform(glideTargets, target -> target.getRequest().clear());
            glideTargets.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delegate.onViewCreated(view, savedInstanceState);
    }

    private void load() {
        // Any previous load is unsubscribed first, so only the latest request can deliver a
        // result.
        RxUtils.safeUnsubscribe(teamLineUpSubscription);

        teamLineUpSubscription =
                dataSource.getList(params, false)
                        .compose(waitSidebarClose())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(delegate::finishLoading, delegate::handleError);
    }

    private void abortDueWrongParams() {
        throw new IllegalStateException("Not provided team tag id or/and category id.");
    }

    /**
     * The item's id is used as the player id; taps while detached are ignored.
     */
    public void onPlayerClick(Item item) {
        if (getActivity() != null) {
            PlayerActivity.start(getActivity(), item.getId());
        }
    }
}
