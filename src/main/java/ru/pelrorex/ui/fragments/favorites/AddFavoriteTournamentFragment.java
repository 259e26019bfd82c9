/*
 * Lists the tournaments of one Tournament.Type for a category and lets the user toggle each one as
 * a favorite. The hosting AddFavoriteTournamentActivity pushes data through the Observer from
 * getObserver(), and only updates naming this fragment's type are handled. A null group brings up
 * the zero-data stub. Otherwise a flat adapter is built, or for sortByCountry types an expandable
 * adapter grouped by flag country. Clicks add or remove the favorite through favManager and the
 * activity, flip the tournament's flag, refresh the row and set RESULT_OK.
 */
package ru.pelrorex.ui.fragments.favorites;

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

import ru.pelrorex.R;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.model.Flag;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.model.Countries;
import ru.pelrorex.domain.model.Country;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.domain.model.FavoriteFactory;
import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.domain.model.TournamentCountry;
import ru.pelrorex.domain.model.TournamentGroups;
import ru.pelrorex.ui.activities.AddFavoriteTournamentActivity;
import ru.pelrorex.ui.adapter.TournamentsAdapter;
import ru.pelrorex.ui.adapter.TournamentsExpendableAdapter;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.ui.graphics.SimpleListDividerDecorator;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.views.StubView;

public class AddFavoriteTournamentFragment extends BaseFragment {

	@Inject protected AsyncFavManager favManager;

	/**
	 * Both fields require the arguments set by getInstance.
	 */
	private long categoryId;
	private Tournament.Type type;
	/**
	 * Created on the first getObserver call and reused, so repeated calls return the same
	 * instance.
	 */
	private Observer observer;
	/**
	 * Only one of the two adapters is used, chosen by type.sortByCountry; the click handler relies
	 * on that same choice.
	 */
	private TournamentsAdapter adapter;
	private TournamentsExpendableAdapter expendableAdapter;

	private View vLoading;
	private StubView svZeroData;
	private RecyclerView rvTournaments;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		type = (Tournament.Type) getArguments().getSerializable("arg_type");
		categoryId = getArguments().getLong("arg_category");
	}

	@Override
	protected void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View vLayout = inflater.inflate(R.layout.fragment_tournaments, container, false);

		vLoading = vLayout.findViewById(R.id.loading);
		svZeroData = (StubView) vLayout.findViewById(R.id.zero_data);
		rvTournaments = (RecyclerView) vLayout.findViewById(R.id.list);

		svZeroData.setCallback(new StubView.Callback() {
			@Override
			public void onButtonClick() {
				// Restores the arrangement used while the first load runs, then asks the activity
				// to reload this type.
				ViewUtils.showHide(vLoading, svZeroData, rvTournaments);

				((AddFavoriteTournamentActivity) getActivity()).reloadTournamentsOfType(type);
			}
		});

		Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.common_divider);
		rvTournaments.addItemDecoration(new SimpleListDividerDecorator(divider, true));
		rvTournaments.setHasFixedSize(true);

		LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		llm.setOrientation(LinearLayoutManager.VERTICAL);

		rvTournaments.setLayoutManager(llm);

		// This arrangement stays until the observer delivers an update for this type.
		ViewUtils.showHide(vLoading, svZeroData, rvTournaments);

		return vLayout;
	}

	public Observer getObserver() {
		return observer != null ? observer : (observer = new Observer() {
			@Override
			public void update(Observable observable, Object o) {
				// The cast assumes every published object is an ObserverUpdate.
				AddFavoriteTournamentActivity.ObserverUpdate update =
				  (AddFavoriteTournamentActivity.ObserverUpdate) o;

				if (update.getTypesToHandleUpdate().contains(type)) {
					TournamentGroups tournamentGroups = update.getTournamentsWrapper();
					// A null wrapper brings the zero-data stub forward instead of the list.
					if (tournamentGroups == null) {
						ViewUtils.showHide(svZeroData, vLoading, rvTournaments);
					} else {
						List<Tournament> tournaments = tournamentGroups.get(type);

						((AddFavoriteTournamentActivity) getActivity()).prepareTournaments(tournaments);

						// Each update builds a new adapter, replacing the previous one and its
						// click listener.
						if (type.sortByCountry) {
							List<ParentObject> tournamentCountries = sortByCountry(tournaments);
							initExpendableAdapter(tournamentCountries);
						} else {
							initAdapter(tournaments);
						}

						ViewUtils.showHide(rvTournaments, vLoading, svZeroData);
					}
				}
			}
		});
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
		// Parent rows animate the view with id icon and expand when the row or the icon is
		// clicked.
		expendableAdapter.setCustomParentAnimationViewId(R.id.icon);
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

	private void handleOnTournamentClick(Tournament tournament, int position) {
		// The favorite is built before the flag flips, so isFavorite() below still reflects the
		// state before the click.
		Favorite favorite = FavoriteFactory.newInstance(categoryId, tournament);

		if (tournament.isFavorite()) {
			favManager.remove(favorite);
			((AddFavoriteTournamentActivity) getActivity()).removeFromSavedFavorites(favorite);
		} else {
			favManager.add(favorite);
			((AddFavoriteTournamentActivity) getActivity()).addToSavedFavorites(favorite);

			String event = Event.getAddFavoriteEvent(3);
			String screen = Screen.getAddFavoriteScreen(3);

			analytics.track(event, favorite.getObjectId(), screen);
		}
		// Flipped after the branch so the add-or-remove choice uses the old state. For example, a
		// non-favorite is added, tracked, then marked as a favorite.
		tournament.setFavorite(!tournament.isFavorite());
		if (type.sortByCountry) {
			expendableAdapter.notifyItemChanged(position);
		} else {
			adapter.notifyItemChanged(position);
		}

		// Set on every toggle, including an add followed by a remove.
		getActivity().setResult(Activity.RESULT_OK);
	}

	/**
	 * Builds one TournamentCountry per distinct country, in first-seen order. A tournament with
	 * two flags appears under both countries, and one with no flags appears nowhere. For example,
	 * A[RU] and B[RU,DE] give RU{A,B} and DE{B}.
	 */
	private List<ParentObject> sortByCountry(List<Tournament> tournaments) {
		List<ParentObject> result = new ArrayList<>();

		for (Tournament t : tournaments) {
			for (Flag flag : t.getFlags()) {
				Country country = Countries.get(flag.getId());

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
	 * A linear search by Country.equals that returns null when no match exists, which is why tc is
	 * reset after each mismatch. Every element must be a TournamentCountry or the cast fails.
	 */
	private TournamentCountry getSavedTournamentCountry(List<ParentObject> list, Country country) {
		TournamentCountry tc = null;

		for (int i = 0; i < list.size(); i++) {
			tc = (TournamentCountry) list.get(i);

			if (tc.getCountry().equals(country)) break;

			tc = null;
		}

		return tc;
	}

	/**
	 * Stores the category and type in the arguments so they survive recreation and are read back
	 * in onCreate.
	 */
	public static AddFavoriteTournamentFragment getInstance(long categoryId, Tournament.Type type) {
		AddFavoriteTournamentFragment frag = new AddFavoriteTournamentFragment();

		Bundle args = new Bundle();

		args.putSerializable("arg_type", type);
		args.putLong("arg_category", categoryId);

		frag.setArguments(args);

		return frag;
	}
}
