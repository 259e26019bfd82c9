/*
 * Lists tournaments of one type inside the add-favorites activity and lets the user star or unstar
 * them. The type and category id come from arguments written by getInstance. The view starts in
 * its loading state and fills only when the activity pushes an update through the Observer from
 * getObserver. That update builds a flat adapter or, for types sorted by country, an expandable
 * list grouped by flag. Taps go through handleOnTournamentClick, which queues the favorite change,
 * mirrors it in the activity's saved set, logs analytics and marks the activity result OK. Several
 * steps cast getActivity() to AddFavoriteTournamentActivity, so that activity must be the host.
 */
package ru.pelrorex.modules.match.ui.fragments.favorites;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.UserProperties;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.analytics.Events;
import ru.pelrorex.modules.match.analytics.Screens;
import ru.pelrorex.modules.match.api.model.Flag;
import ru.pelrorex.modules.match.di.components.MatchComponent;
import ru.pelrorex.modules.match.entities.Countries;
import ru.pelrorex.modules.match.entities.Country;
import ru.pelrorex.modules.match.entities.FavoriteFactory;
import ru.pelrorex.modules.match.entities.Tournament;
import ru.pelrorex.modules.match.entities.TournamentCountry;
import ru.pelrorex.modules.match.entities.TournamentGroups;
import ru.pelrorex.modules.match.ui.activities.favorites.AddFavoriteTournamentActivity;
import ru.pelrorex.modules.match.ui.adapters.TournamentsAdapter;
import ru.pelrorex.modules.match.ui.adapters.TournamentsExpendableAdapter;
import ru.pelrorex.modules.match.ui.view.StubView;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class AddFavoriteTournamentFragment extends BaseFragment {
    private View vLoading;
    private StubView svZeroData;
    private RecyclerView rvTournaments;

    private TournamentsAdapter adapter;
    private TournamentsExpendableAdapter expendableAdapter;
    private Tournament.Type type;
    private long categoryId;

    @Inject FavoritesManager favManager;
    @Inject FavoritesTaskManager favoritesTaskManager;

    /**
     * Created lazily once per fragment instance and then reused, so the activity gets back the
     * same object each time it asks.
     */
    private Observer observer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set, as getInstance does, before onCreate runs; otherwise
        // getArguments() returns null here.
        type = (Tournament.Type) getArguments().getSerializable("arg_type");
        categoryId = getArguments().getLong("arg_category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vLayout = inflater.inflate(R.layout.fragment_tournaments, container, false);
        vLoading = vLayout.findViewById(R.id.loading);
        svZeroData = (StubView) vLayout.findViewById(R.id.zero_data);
        rvTournaments = (RecyclerView) vLayout.findViewById(R.id.tournaments);

        svZeroData.setCallback(new StubView.Callback() {
            @Override
            public void onButtonClick() {
                // Retry puts the screen back into the loading arrangement and asks the activity to
                // refetch; the result comes back through the observer.
                ViewUtils.showHide(vLoading, svZeroData, rvTournaments);
                ((AddFavoriteTournamentActivity) getActivity()).reloadTournamentsOfType(type);
            }
        });

        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.list_divider);
        rvTournaments.addItemDecoration(new SimpleListDividerDecorator(divider, true));
        rvTournaments.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvTournaments.setLayoutManager(llm);

        // The same arrangement used for retry; the list or the empty stub appears only after the
        // observer receives an update for this type.
        ViewUtils.showHide(vLoading, svZeroData, rvTournaments);

        return vLayout;
    }

    public Observer getObserver() {
        if (observer != null) {
            return observer;
        }

        observer = new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                AddFavoriteTournamentActivity.ObserverUpdate update = (AddFavoriteTournamentActivity.ObserverUpdate) data;

                // Updates whose type set does not include this fragment's type are ignored, so one
                // notification can serve several tournament pages.
                if (update.getTypesToHandleUpdate().contains(type)) {
                    TournamentGroups tournamentsWrapper = update.getTournamentsWrapper();

                    // A null wrapper switches to the zero-data stub, whose button starts a reload.
                    if (tournamentsWrapper == null) {
                        ViewUtils.showHide(svZeroData, vLoading, rvTournaments);
                        return;
                    }

                    List<Tournament> tournaments = tournamentsWrapper.get(type);

                    ((AddFavoriteTournamentActivity) getActivity()).prepareTournaments(tournaments);

                    // A new adapter is built on every update rather than refreshing the old one,
                    // so tap positions refer to the list that is on screen.
                    if (type.sortByCountry) {
                        List<ParentObject> tournamentCountries = sortByCountry(tournaments);
                        initExpendableAdapter(tournamentCountries);

                    } else {
                        initAdapter(tournaments);
                    }

                    ViewUtils.showHide(rvTournaments, vLoading, svZeroData);
                }
            }
        };

        return observer;
    }

    private void initAdapter(List<Tournament> tournaments) {
        adapter = new TournamentsAdapter(tournaments);

        rvTournaments.setAdapter(adapter);

        adapter.setListener(new TournamentsAdapter.Listener() {
            @Override
            public void onItemClick(Tournament tournament, int position) {
                handleOnTournamentClick(tournament, position);
            }
        });
    }

    private void initExpendableAdapter(List<ParentObject> tournamentCountries) {
        expendableAdapter = new TournamentsExpendableAdapter(getActivity(), tournamentCountries);
        expendableAdapter.setCustomParentAnimationViewId(R.id.star);
        expendableAdapter.setParentClickableViewAnimationDefaultDuration();
        expendableAdapter.setParentAndIconExpandOnClick(true);

        rvTournaments.setAdapter(expendableAdapter);

        expendableAdapter.setListener(new TournamentsExpendableAdapter.Listener() {
            @Override
            public void onItemClick(Tournament tournament, int position) {
                handleOnTournamentClick(tournament, position);
            }
        });
    }

    /**
     * The favorites-count property is computed before the flag flips: with 5 favorites, unstarring
     * reports 4 and starring reports 6. The task manager and the activity are told first, then the
     * tournament's own flag is toggled, and the row at the tapped position is redrawn. Only
     * additions send the add-favorite event, with the value 3 passed to both the event and the
     * screen lookup.
     */
    final void handleOnTournamentClick(Tournament tournament, int position) {
        Favorite favorite = FavoriteFactory.newInstance(categoryId, tournament);

        int favoritesCount = favManager.getTotalFavoritesCount();
        analytics.trackProperty(UserProperties.FAVORITES_COUNT, tournament.isFavorite() ? --favoritesCount : ++favoritesCount);

        if (tournament.isFavorite()) {
            favoritesTaskManager.remove(favorite);
            ((AddFavoriteTournamentActivity) getActivity()).removeFromSavedFavorites(favorite);

        } else {
            favoritesTaskManager.add(favorite);
            ((AddFavoriteTournamentActivity) getActivity()).addToSavedFavorites(favorite);

            String event = Events.getAddFavoriteEvent(3);
            String screen = Screens.getAddFavoriteScreen(3);
            analytics.track(event, favorite.getObjectId(), screen);
        }

        tournament.setFavorite(!tournament.isFavorite());

        // This branch must match the one taken in the observer, since only that adapter has been
        // created for this type.
        if (type.sortByCountry) {
            expendableAdapter.notifyItemChanged(position);

        } else {
            adapter.notifyItemChanged(position);
        }

        // RESULT_OK is set on every tap, whether adding or removing, so the caller learns that
        // favorites changed.
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * Groups tournaments by the country of each of their flags, keeping countries in first-seen
     * order. A tournament with several flags appears under each of those countries, and one with
     * no flags appears under none. For example, t1 with flags A and B followed by t2 with flag B
     * gives A:[t1], B:[t1, t2].
     */
    private List<ParentObject> sortByCountry(List<Tournament> tournaments) {
        List<ParentObject> result = new ArrayList<>();
        for (Tournament t : tournaments) {
            for (Flag flag : t.getFlags()) {
                Country country = Countries.get(flag.getFlagId());
                TournamentCountry tc = getSavedTournamentCountry(result, country);

                if (tc == null) {
                    tc = new TournamentCountry(country);
                    result.add(tc);
                }

                tc.getChildObjectList().add(t);
            }
        }

        return result;
    }

    /**
     * A linear scan by Country.equals, so grouping cost grows with the number of countries already
     * found. Every entry is cast to TournamentCountry, which holds because sortByCountry adds
     * nothing else.
     */
    private TournamentCountry getSavedTournamentCountry(List<ParentObject> list, Country country) {
        TournamentCountry tc;
        for (int i = 0; i < list.size(); ++i) {
            tc = (TournamentCountry) list.get(i);

            if (tc.getCountry().equals(country)) {
                return tc;
            }
        }

        return null;
    }

    /**
     * These keys must match the ones read in onCreate.
     */
    public static AddFavoriteTournamentFragment getInstance(long categoryId, Tournament.Type type) {
        AddFavoriteTournamentFragment frag = new AddFavoriteTournamentFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg_type", type);
        args.putLong("arg_category", categoryId);
        frag.setArguments(args);

        return frag;
    }

    @Override
    protected void inject(Injector injector) {
        ((MatchComponent) injector.component()).inject(this);
    }
}
