/*
 * Shows the tournaments of one Tournament.Type for a category and lets the user toggle each one as
 * a favorite. The list is filled only through the Observer from getObserver. The hosting
 * AddFavoriteTournamentActivity sends it an ObserverUpdate, and the fragment either shows the stub
 * or builds a flat or country-grouped adapter, depending on type.sortByCountry. A click adds or
 * removes the favorite through FavoritesTaskManager and the activity's saved favorites, records
 * analytics, refreshes the row and sets the activity result to OK. The observer touches the views
 * from onCreateView, so updates must arrive after the view exists, and the host activity must be
 * AddFavoriteTournamentActivity because every call to it is cast.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.favorites;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.UserProperties;
import ru.pelrorex.modules.core.api.model.Flag;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.FavoriteFactory;
import ru.pelrorex.modules.match.legacy.entities.Tournament;
import ru.pelrorex.modules.match.legacy.entities.TournamentCountry;
import ru.pelrorex.modules.match.legacy.entities.TournamentGroups;
import ru.pelrorex.modules.match.legacy.ui.activities.favorites.AddFavoriteTournamentActivity;
import ru.pelrorex.modules.match.legacy.ui.adapters.TournamentsAdapter;
import ru.pelrorex.modules.match.legacy.ui.adapters.TournamentsExpendableAdapter;
import ru.pelrorex.modules.match.legacy.ui.view.StubView;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.ui.ViewUtils;

/**
 * Фрагмент добавления турнира в подписки. С обзервером, который хранит данные об обновлении списка. Чтобы список
 * обновился, нужно посылать {@link AddFavoriteTournamentActivity.ObserverUpdate} этому фрагменту.
 */

@Deprecated
public class AddFavoriteTournamentFragment extends BaseFragment {
    /**
     * Argument keys that getInstance writes and onCreate reads back.
     */
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_CATEGORY = "arg_category";
    private View vLoading;
    private RecyclerView rvTournaments;
    private StubView svZeroData;
    /**
     * Created lazily by getObserver, which returns this same instance on every later call.
     */
    private Observer observer;
    @Inject FavoritesManager favManager;
    /**
     * Picks the list taken from TournamentGroups and, through sortByCountry, which adapter is
     * used.
     */
    private Tournament.Type type;
    /**
     * Category id passed to FavoriteFactory when a favorite is built from a clicked tournament.
     */
    private long categoryId;

    @Inject FavoritesTaskManager favoritesTaskManager;

    /**
     * Stores both values in the arguments Bundle rather than in fields, so Android restores them
     * when it recreates the fragment.
     */
    public static AddFavoriteTournamentFragment getInstance(long categoryId, Tournament.Type type) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_TYPE, type);
        arguments.putLong(ARG_CATEGORY, categoryId);
        AddFavoriteTournamentFragment fragment = new AddFavoriteTournamentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built by getInstance, so creating it any
        // other way fails here.
        type = (Tournament.Type) getArguments().getSerializable(ARG_TYPE);
        categoryId = getArguments().getLong(ARG_CATEGORY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournaments, container, false);
        vLoading = view.findViewById(R.id.loading);
        svZeroData = view.findViewById(R.id.zeroData);
        rvTournaments = view.findViewById(R.id.tournaments);

        // Retry from the stub: switches back to loading and asks the activity to reload this type;
        // the answer comes back through the observer.
        svZeroData.setCallback(() -> {
            ViewUtils.showHide(vLoading, svZeroData, rvTournaments);
            ((AddFavoriteTournamentActivity) getActivity()).reloadTournamentsOfType(type);
        });

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.list_divider);
        rvTournaments.addItemDecoration(new SimpleListDividerDecorator(drawable, true));
        // The list's size does not depend on its contents, so item updates do not force a
        // re-layout of the RecyclerView itself.
        rvTournaments.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvTournaments.setLayoutManager(manager);

        // Starts in the loading state; only the observer moves the screen to the list or the stub.
        ViewUtils.showHide(vLoading, svZeroData, rvTournaments);

        return view;
    }

    public Observer getObserver() {
        if (observer != null) {
            return observer;
        }
        observer = (observable, data) -> {
            // The Observable must deliver an ObserverUpdate as data; any other object fails this
            // cast.
            AddFavoriteTournamentActivity.ObserverUpdate update = (AddFavoriteTournamentActivity.ObserverUpdate) data;

            // One update can name several types, so each fragment ignores updates that do not
            // include its own type.
            if (!update.getTypesToHandleUpdate().contains(type)) {
                return;
            }

            TournamentGroups wrapper = update.getTournamentsWrapper();
            // A missing wrapper means nothing was loaded, so the stub is shown, and its retry
            // callback can start a new load.
            if (wrapper == null) {
                ViewUtils.showHide(svZeroData, vLoading, rvTournaments);
                return;
            }

            List<Tournament> tournaments = wrapper.get(type);
            ((AddFavoriteTournamentActivity) getActivity()).prepareTournaments(tournaments);

            // The same sortByCountry flag also chooses, in handleOnTournamentClick, which adapter
            // to notify. Only the adapter built here is non-null.
            if (type.sortByCountry) {
                List<ParentObject> parentObjects = sortByCountry(tournaments);
                initExpendableAdapter(parentObjects);
            } else {
                initAdapter(tournaments);
            }

            ViewUtils.showHide(rvTournaments, vLoading, svZeroData);
        };

        return observer;
    }

    /**
     * Set only on the flat path; stays null when the type is grouped by country.
     */
    private TournamentsAdapter adapter;

    private void initAdapter(List<Tournament> tournaments) {
        adapter = new TournamentsAdapter(tournaments);
        rvTournaments.setAdapter(adapter);

        adapter.setListener((model, position) -> handleOnTournamentClick(model, position));

    }

    /**
     * Set only on the grouped path; stays null when the type is listed flat.
     */
    private TournamentsExpendableAdapter expendableAdapter;

    /**
     * Инициализирует адаптер с {@link TournamentsExpendableAdapter}
     * @param parentObjects список для адаптера
     */
    private void initExpendableAdapter(List<ParentObject> parentObjects) {
        expendableAdapter = new TournamentsExpendableAdapter(getActivity(), parentObjects);
        expendableAdapter.setCustomParentAnimationViewId(R.id.star);
        expendableAdapter.setParentClickableViewAnimationDefaultDuration();
        expendableAdapter.setParentAndIconExpandOnClick(true);

        rvTournaments.setAdapter(expendableAdapter);

        expendableAdapter.setListener((model, position) -> handleOnTournamentClick(model, position));
    }
    
    private void handleOnTournamentClick(Tournament model, int position) {
        Favorite favorite = FavoriteFactory.newInstance(categoryId, model);

        // The count is adjusted before the toggle to report the total after it: with 5 favorites,
        // removing one reports 4 and adding one reports 6.
        int favCount = favManager.getTotalFavoritesCount();
        if (model.isFavorite()) {
            --favCount;
        } else {
            ++favCount;
        }
        analytics.trackProperty(UserProperties.FAVORITES_COUNT, favCount);

        // Reads isFavorite before the flip below, so true means the user is removing the
        // tournament. Flipping first would invert both branches.
        if (model.isFavorite()) {
            favoritesTaskManager.remove(favorite);
            ((AddFavoriteTournamentActivity) getActivity()).removeFromSavedFavorites(favorite);
        } else {
            favoritesTaskManager.add(favorite);
            ((AddFavoriteTournamentActivity) getActivity()).addToSavedFavorites(favorite);
            // Only additions send an event, keyed by the favorite's object id.
            String analyticsEvent = LegacyEvents.getAddFavoriteEvent(4);
            String analyticsScreen = Screens.getAddFavoriteScreen(4);
            analytics.track(analyticsEvent, Long.valueOf(favorite.getObjectId()), analyticsScreen);
        }
        // The model is flipped after both branches so the row redraws with its new state.
        model.setFavorite(!model.isFavorite());

        // position comes from the adapter's click listener and is passed back to that adapter to
        // redraw one row.
        if (type.sortByCountry) {
            expendableAdapter.notifyItemChanged(position);
        } else {
            adapter.notifyItemChanged(position);
        }

        // по нажатию на кнопку добавления в подписки изменяем результат на OK
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * Groups tournaments under one TournamentCountry per flag country, in the order the countries
     * are first seen. A tournament with flags A and B and another with flag A give [A: both, B:
     * first]. A tournament with no flags is left out.
     */
    private List<ParentObject> sortByCountry(List<Tournament> tournaments) {
        List<ParentObject> parentObjectList = new ArrayList<>();
        // составляем список родителей (страны)
        for (Tournament tournament : tournaments) {
            for (Flag flag : tournament.getFlags()) {
                Country country = Countries.get(flag.getId());
                // Linear lookup in the list built so far, so a repeated country reuses its
                // existing parent instead of adding a duplicate.
                TournamentCountry savedParentObject = getSavedTournamentCountry(parentObjectList, country);
                if (savedParentObject == null) {
                    savedParentObject = new TournamentCountry(country);
                    parentObjectList.add(savedParentObject);
                }
                savedParentObject.getChildObjectList().add(tournament);
            }
        }

        return parentObjectList;
    }

    /**
     * Every element can be cast to TournamentCountry because sortByCountry is the only code
     * filling this list. Returns null when no parent matches by equals.
     */
    private TournamentCountry getSavedTournamentCountry(List<ParentObject> parentObjectList, Country country) {
        for (int i = 0; i < parentObjectList.size(); i++) {
            TournamentCountry parentObject = (TournamentCountry) parentObjectList.get(i);
            if (parentObject.getCountry().equals(country)) {
                return parentObject;
            }
        }

        return null;
    }
}
