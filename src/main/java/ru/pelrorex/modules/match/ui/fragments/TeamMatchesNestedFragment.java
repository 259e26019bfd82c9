/*
 * Shows one list of a team's matches, results or fixtures as chosen by matchType, and handles
 * calendar and subscribe taps on its rows. onCreate reads the arguments from newInstance and
 * builds the adapter and ListDelegate. onViewCreated starts a load that fetches from
 * TeamMatchesSource, keeps rows passing filterMatch for matchType, sorts them and passes them to
 * the delegate on the main thread. Favorite changes from FavoritesManager are pushed into matching
 * rows, and Glide targets gathered while logos bind are cleared in onDestroyView.
 */
package ru.pelrorex.modules.match.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.AnalyticsEvent;
import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.calendar.CalendarEvent;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.favorites.FavoritesChangeEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.delegates.list.ListDelegate;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.di.components.MatchComponent;
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity;
import ru.pelrorex.modules.match.legacy.util.MatchExtensions;
import ru.pelrorex.modules.match.sources.TeamMatchesSource;
import ru.pelrorex.modules.match.sources.params.TeamStatsParams;
import ru.pelrorex.modules.match.ui.adapters.holders.teammatch.TeamMatchHolder;
import ru.pelrorex.modules.match.ui.adapters.team.TeamMatchesAdapter;
import ru.pelrorex.modules.match.ui.items.teammatches.TeamMatchItem;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.BundleBuilder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class TeamMatchesNestedFragment extends BaseFragment {
	@Inject ImageLoader imageLoader;
	@Inject TeamMatchesSource source;
	@Inject FavoritesManager favoritesManager;
	@Inject CalendarDelegate calendarDelegate;

	private TeamStatsParams params;
	private ListDelegate<Item> delegate;
	private TeamMatchesAdapter adapter;
	/**
	 * Logo requests started by the row callback; created lazily and cleared with the view, so no
	 * load completes into a destroyed view.
	 */
	private List<Target> glideTargets;
	private String matchType;
	private String amScreen;
	private String gaScreen;

	private TeamMatchHolder.Callback adapterCallback = new TeamMatchHolder.Callback() {
		@Override
		public void loadTeamLogo(String url, ImageView imageView) {
			if (CollectionUtils.emptyOrNull(glideTargets)) {
				glideTargets = new ArrayList<>();
			}

			// The returned target is recorded so onDestroyView can clear it.
			Target<GlideDrawable> target = imageLoader.loadTeamLogo(url, imageView);
			glideTargets.add(target);
		}

		@Override
		public void onCalendarIconClick(Item item) {
			TeamMatchItem teamMatchItem = (TeamMatchItem) item;
			// The row is refreshed after the toggle, and the analytics event is sent only if the
			// item reports being in the calendar once the toggle returns.
			calendarDelegate.toggleCalendarEvent(teamMatchItem);

			int position = adapter.getPosition(item);
			adapter.notifyItemChanged(position);

			if (teamMatchItem.isInCalendar()) {
				AnalyticsEvent ae = new AnalyticsEvent();
				ae.setAppmetricaScreenName(amScreen);
				ae.setGaScreenName(gaScreen);
				ae.setEventCategory("match/calendar");
				ae.setEventName("match/calendar");
				ae.setEventParameters("\"match\": \"calendar\"");
				analytics.track(ae);
			}
		}

		@Override
		public void onSubscribeIconClick(Item item) {
			// Rows of any other type are ignored because the code below casts to TeamMatchItem.
			if (item.getViewType() != TeamMatchItem.VIEW_TYPE) {
				return;
			}

			final TeamMatchItem teamMatchItem = (TeamMatchItem) item;
			teamMatchItem.setAnimateSubscribe(true);

			boolean wasFavorite = teamMatchItem.isFavorite();
			// The flag flips before the request finishes, so the row shows the new state at once;
			// an error sets it back.
			teamMatchItem.setFavorite(!wasFavorite);

			// The favorite is built from the category id, the item and resources before either
			// request is made.
			Favorite favorite = MatchExtensions.toFavorite(params.getCategoryId(), teamMatchItem, resources);
			if (!wasFavorite) {
				// On success push subscriptions are updated; on failure the flag is restored and
				// the row redrawn, undoing the early flip.
				favoritesManager.addToFavourites(favorite)
						.subscribeOn(AndroidSchedulers.mainThread())
						.doOnError(Timber::e)
						.subscribe(() -> pushManager.updatePushSubscriptions(), throwable -> {
							teamMatchItem.setFavorite(wasFavorite);
							adapter.notifyItemChanged(adapter.getPosition(teamMatchItem));
						});
				// The event is sent at once and does not wait for the request's outcome.
				AnalyticsEvent ae = new AnalyticsEvent();
				ae.setAppmetricaScreenName(amScreen);
				ae.setGaScreenName(gaScreen);
				ae.setEventCategory("match/subscription");
				ae.setEventName("subscribe");
				// With these arguments the string is "subscription": {"match": "subscribe"};
				// Locale.US keeps the formatting independent of the device locale.
				ae.setEventParameters(String.format(Locale.US, "\"subscription\": {\"%1$s\": \"%2$s\"}",
						"match", "subscribe"));
				analytics.track(ae);
			} else {
				favoritesManager.removeFromFavourites(favorite)
						.observeOn(AndroidSchedulers.mainThread())
						.doOnError(Timber::e)
						.subscribe(() -> pushManager.updatePushSubscriptions(), throwable -> {
							teamMatchItem.setFavorite(wasFavorite);
							adapter.notifyItemChanged(adapter.getPosition(teamMatchItem));
						});
				AnalyticsEvent ae = new AnalyticsEvent();
				ae.setAppmetricaScreenName(amScreen);
				ae.setGaScreenName(gaScreen);
				ae.setEventCategory("match/subscription");
				ae.setEventName("subscribe");
				ae.setEventParameters(String.format(Locale.US, "\"subscription\": {\"%1$s\": \"%2$s\"}",
						"match", "unsubscribe"));
				analytics.track(ae);
			}

			// Redraws the row straight away so the flipped flag shows before the request
			// completes.
			int position = adapter.getPosition(item);
			adapter.notifyItemChanged(position);
		}
	};

	/**
	 * The argument keys written here are read back in onCreate; matchType goes unchanged to the
	 * source's filter and sort, and the pager passes "results" or "fixtures".
	 */
	public static TeamMatchesNestedFragment newInstance(TeamStatsParams params, String matchType, boolean isTeamActivity) {
		TeamMatchesNestedFragment frg = new TeamMatchesNestedFragment();
		BundleBuilder bb = new BundleBuilder();
		bb.withParcelable("arg_params", params);
		bb.withBoolean("is_team_activity", isTeamActivity);
		bb.withString("match_type", matchType);
		frg.setArguments(bb.build());
		return frg;
	}

	@Override
	protected void inject(Injector injector) {
		((MatchComponent) injector.component()).inject(this);
	}

	@Override
	public void setMenuVisibility(boolean visible) {
		super.setMenuVisibility(visible);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A retained instance survives configuration changes, so onCreate runs once per instance
		// and the adapter, delegate and favorites subscription are not rebuilt, while onCreateView
		// and onViewCreated run for every new view.
		setRetainInstance(true);

		// Missing arguments throw; params is not checked, so a bundle without arg_params fails at
		// params.getTournament().
		if (getArguments() == null) {
			abortDueWrongParams();
			return;
		}

		params = getArguments().getParcelable("arg_params");
		matchType = getArguments().getString("match_type");
		boolean isTeamActivity = getArguments().getBoolean("is_team_activity", false);
		adapter = new TeamMatchesAdapter(getActivity(), adapterCallback, params.getTournament());

		// The delegate's refresh action calls reloadMatches and its item clicks go to
		// onMatchClick.
		delegate = new ListDelegate<>(adapter, () -> reloadMatches(), this::onMatchClick);
		delegate.setShowAd(showAd);
		delegate.setNeedToFixCoordinatorLayoutOverscrollIssue(false);
		delegate.onCreate(getCompatActivity());
		subscribeOnFavoritesChange();

		// The calendar delegate gets the activity, this fragment and a callback that redraws
		// changed rows.
		calendarDelegate.onCreate(getCompatActivity());
		calendarDelegate.setFrg(this);
		calendarDelegate.setOnCalendarEventChangedCallback(this::onCalendarEventChanged);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list_nested, container, false);
		delegate.onCreateView(view);
		calendarDelegate.onCreateView(view);
		delegate.refreshProgressIndicator(params.getCategoryId());

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Timber.d("Fragment on viewCreated %s", this);

		delegate.onViewCreated(view, savedInstanceState);
		// Each new view starts a load, so a rebuilt view on the retained instance fetches its list
		// again.
		loadMatches();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Screen names come from the parent, which must be a TeamMatchesFragment or the cast
		// throws; until this runs, both names stay null.
		if (getParentFragment() != null) {
			gaScreen = ((TeamMatchesFragment) getParentFragment()).getGaScreen();
			amScreen = ((TeamMatchesFragment) getParentFragment()).getAmScreen();
			analytics.trackScreenStart(gaScreen);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Permission results go only to the calendar delegate; super is not called.
		calendarDelegate.onRequestPermissionResult(requestCode, grantResults);
	}

	private void onCalendarEventChanged(CalendarEvent calendarEvent) {
		// The event's calendar id is cast to int and used directly as the adapter position to
		// redraw.
		int adapterPosition = (int) calendarEvent.getCalendarEventId();
		adapter.notifyItemChanged(adapterPosition);
	}

	private void subscribeOnFavoritesChange() {
		favoritesManager.getFavouritesChangeSubject()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(unsubscribeOnDestroy())
				.subscribe(favoritesChangeEvent -> {
					// Events with no changes, or an adapter with no items, are skipped.
					if (favoritesChangeEvent.isEmpty()) {
						return;
					}

					List<Item> items = adapter.getItems();
					if (items == null) {
						return;
					}
					for (int i = 0; i < items.size(); ++i) {
						Item item = items.get(i);
						if (!(item instanceof TeamMatchItem)) {
							continue;
						}
						TeamMatchItem matchItem = (TeamMatchItem) item;
						// Every change whose id equals this row's id sets the favorite flag, and
						// the non-null payload asks RecyclerView for a partial rebind of the same
						// holder.
						for (FavoritesChangeEvent.FavoriteChange change : favoritesChangeEvent.getChanges()) {
							if (matchItem.getId() != change.getId()) {
								continue;
							}

							matchItem.setFavorite(change.isAdded());
							adapter.notifyItemChanged(i, new Object());
						}
					}
				});
	}

	private void loadMatches() {
		// Passes false where reloadMatches passes true; both feed the same load pipeline.
		Observable<List<Item>> observable = source.getList(params, false);
		load(observable);
	}

	private void reloadMatches() {
		Observable<List<Item>> observable = source.getList(params, true);
		load(observable);
	}

	private void load(Observable<List<Item>> observable) {
		// Each emitted list is flattened, filtered by matchType, collected and sorted. toSingle
		// needs exactly one emission, so a source that completes empty or emits several lists ends
		// in handleError. unsubscribeOnDestroy is applied first, so the whole chain stops when the
		// fragment is destroyed.
		observable.compose(unsubscribeOnDestroy())
				.flatMap(resultMatchItems -> Observable.from(resultMatchItems)
						.filter(input -> source.filterMatch(input, matchType))
						.toList())
				.map(resultMatchItems -> source.sortMatches(matchType, resultMatchItems))
				.toSingle()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(delegate::finishLoading, delegate::handleError);
	}

	public void onMatchClick(Item item) {
		// Clicks that arrive while the fragment is detached are dropped, since starting the
		// activity needs a context.
		if (getActivity() == null) {
			return;
		}

		MatchActivity.start(getActivity(), item.getId());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		calendarDelegate.onDestroyView();
		delegate.onDestroyView();

		// Each recorded logo request is cleared through Glide and the list is emptied, so later
		// binds start a fresh list.
		if (CollectionUtils.notEmpty(glideTargets)) {
			CollectionUtils.perform(glideTargets, Glide::clear);
			glideTargets.clear();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		calendarDelegate.onDestroy();
		delegate.onDestroy();
	}

	private void abortDueWrongParams() {
		// Always throws, so onCreate never continues without arguments.
		throw new IllegalStateException("Not provided team tag id or/and category id.");
	}
}
