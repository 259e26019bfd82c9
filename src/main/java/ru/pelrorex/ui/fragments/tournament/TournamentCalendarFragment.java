/*
 * Shows a tournament's match calendar filtered by season and month, with both selectors in the
 * list header and a button that scrolls to the first match not yet ended. A change in either
 * selector clears the list and calls executeRequest, which reads both current selections; the
 * matching task event fills the adapter and positions the button. Row callbacks toggle a device
 * calendar event through CalendarDelegate, which may first need a permission, and toggle a
 * favourite through AsyncFavManager, updating the item in place. The delegate's callback keeps
 * rows in sync when a calendar change is reported later.
 */
package ru.pelrorex.ui.fragments.tournament;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.preference.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.analytics.Event;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.impl.CalendarNotFoundException;
import ru.pelrorex.extensions.MatchExtensions;
import ru.pelrorex.task.tournament.TournamentCalendarTask;
import ru.pelrorex.ui.activities.MatchActivity;
import ru.pelrorex.ui.adapter.CalendarAdapter;
import ru.pelrorex.ui.delegates.CalendarDelegate;
import ru.pelrorex.ui.items.HeaderItem;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.calendar.CalendarMatchItem;
import ru.pelrorex.ui.items.match.BaseMatchItem;
import ru.pelrorex.ui.selector.ItemBuilder;
import ru.pelrorex.ui.selector.Selector;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.assist.ActualButtonActivator;

public class TournamentCalendarFragment extends TournamentFragmentBase {
	@Inject protected AsyncFavManager favManager;
	@Inject protected CalendarDelegate mCalendarDelegate;
	@Inject protected Provider<TournamentCalendarTask> tasks;

	protected CalendarAdapter mAdapter;
	protected LinearLayoutManager layoutManager;
	protected ActualButtonActivator buttonActivator;
	/**
	 * Both selectors share selectorCallbacks, so a change to either one triggers the same reload.
	 */
	private Selector seasonSelector, monthSelector;
	/**
	 * Token of the latest calendar request; events with another token are dropped.
	 */
	private int token;
	private long id;

	private CalendarAdapter.Callback mAdapterCallback = new CalendarAdapter.Callback() {
		@Override
		public void bindHeader(View view, int headerType) {
			seasonSelector.bind((Spinner) Views.find(view, 2131427784));
			monthSelector.bind((Spinner) Views.find(view, 2131427786));
		}

		@Override
		public void onCalendarIconClick(int position) {
			Item i = mAdapter.getItem(position);
			// Only rows of this view type are cast to CalendarMatchItem; clicks on other rows do
			// nothing.
			if(i.getViewType() == 2130903237) {
				CalendarMatchItem item = (CalendarMatchItem) i;
				CalendarManager.Match match = MatchExtensions.toCalendarMatch(item);
				boolean hasEvent = item.hasCalendarEvent();

				// With permission the toggle runs now; without it the operation is handed to the
				// delegate before permission is requested, and the row is left unchanged.
				if(mCalendarDelegate.hasPermission()) {
					try {
						mCalendarDelegate.toggleCalendarEvent(match, hasEvent);
						// The flag flips only when toggleCalendarEvent returns without
						// CalendarNotFoundException, so a failed toggle leaves the row as it was.
						item.setHasCalendarEvent(!hasEvent);
						mAdapter.notifyItemChanged(position);
						// Only adding is tracked; removing an event sends no analytics.
						if (!hasEvent) analytics.track(Event.ADD_MATCH_TO_CALENDAR, match.getId(), getScreenName());
					} catch (CalendarNotFoundException e) {
						mCalendarDelegate.onCalendarNotFoundException();
					}
				} else {
					mCalendarDelegate.deferToggleOperation(match, hasEvent);
					mCalendarDelegate.requestPermission();
				}

			}
		}

		@Override
		public void onSubscribeButtonClick(int position) {
			Item item = mAdapter.getItem(position);
			if(item.getViewType() == 2130903237) {
				CalendarMatchItem match = (CalendarMatchItem) item;
				boolean isSubscribed = match.isFavorite();
				// The flag is flipped on the item before the manager call, so the row shows the
				// new state without waiting for the manager.
				match.setFavorite(!isSubscribed);
				match.setAnimateStar(true);
				if(isSubscribed) {
					// Removal passes 1, the category and the item id, while adding builds a full
					// favourite from the match and resources.
					favManager.remove(1, getCategoryId(), item.getId());
				} else {
					favManager.add(MatchExtensions.toFavorite(getCategoryId(), match, resources));
					analytics.track(Event.SUBSCRIBE_TO_MATCH, match.getId(), getScreenName());
				}
				mAdapter.notifyItemChanged(position);
			}
 		}

		@Override
		public void onMatchClick(int position) {
			Activity activity = getActivity();
			if(activity != null) {
				Item item = mAdapter.getItem(position);
				if(item.getViewType() == 2130903237) {
					activity.startActivity(MatchActivity.newIntent(activity, item.getId()));
				}
			}
		}
	};

	private Selector.Callbacks selectorCallbacks = new Selector.Callbacks() {
		@Override
		public void onItemSelected(Selector.Item item) {
			mAdapter.setItems(Collections.<ru.pelrorex.ui.items.Item>emptyList());
			// -1 means no target, so the button click does nothing until new results set one.
			buttonActivator.setPosition(-1);
			showProgress();
			executeRequest(false);
		}
	};

	private View.OnClickListener buttonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The stored position already includes the header offset, so it can be scrolled to
			// directly.
			int position = buttonActivator.getPosition();
			if(position >= 0) {
				layoutManager.scrollToPositionWithOffset(position, 0);
			}
		}
	};

	private CalendarDelegate.Callback calendarCallback = new CalendarDelegate.Callback()  {
		@Override
		public void onCalendarEventChanged(long matchId, boolean added) {
			// A matchId missing from the current list gives a negative index and is ignored, for
			// example after the list was replaced by another month's matches.
			int position = mAdapter.indexOfItem(matchId);
			if (position >= 0) {
				BaseMatchItem item = (BaseMatchItem) mAdapter.getItem(position);
				item.setHasCalendarEvent(added);
				mAdapter.notifyItemChanged(position);
			}
		}
	};

	@Override
	protected RecyclerView.Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		id = getTournamentId();

		Context context = getActivity();

		seasonSelector = new Selector(context, selectorCallbacks, "seasonSelector");
		seasonSelector.restoreState(savedInstanceState);
		// Season items come from getSeasons in the base class, so no separate seasons request is
		// made here.
		seasonSelector.setInitialItems(ItemBuilder.build(getSeasons()));

		monthSelector = new Selector(context, selectorCallbacks, "monthSelector");
		monthSelector.restoreState(savedInstanceState, DateTimeUtils.currentMonth());
		monthSelector.setInitialItems(ItemBuilder.build(resources.getStringArray(2131558456)));

		mAdapter = new CalendarAdapter(context, mAdapterCallback);
        mAdapter.setHeaderItems(new HeaderItem(2130903286));

		// The delegate is bound to this fragment here and released in onDestroy; calendarCallback
		// receives its later event changes.
		mCalendarDelegate.onCreate(this, calendarCallback);
	}

	@Override
	protected void inject(AppComponent component) {
		component.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(2130903154, container, false);

		View button = view.findViewById(2131427652);
		button.setOnClickListener(buttonClickListener);
		// The activator exists only after onCreateView, and selectorCallbacks uses it, so selector
		// changes must not arrive before the view is created.
		buttonActivator = new ActualButtonActivator(button);

		layoutManager = new LinearLayoutManager(view.getContext());

		RecyclerView recyclerView = Views.find(view, R.id.list);
		setupRecyclerView(recyclerView,layoutManager, mAdapter);
		recyclerView.addOnScrollListener(buttonActivator);

		return view;
	}

	@Override
	public int getTabId() {
		return 2;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		seasonSelector.saveState(outState);
		monthSelector.saveState(outState);
	}

	@Override
	public void onDestroy() {
		// The delegate is released before the base class tears down.
		mCalendarDelegate.onDestroy();
		super.onDestroy();
	}

	@Override
	public int getTitleResId() {
		return 2131165984;
	}

	@Override
	protected void executeRequest(boolean force) {
		int seasonId = (int) seasonSelector.getSelectedItem().id;
		int month = (int) monthSelector.getSelectedItem().id;
		// A month id of 0 or less is passed as null; for example, month 3 passes 3 and month 0
		// passes null.
		Integer monthArg = month > 0 ? month : null;
		token = executor.execute(tasks.get().withParams(id, seasonId, monthArg));
	}

	public void onEventMainThread(TournamentCalendarTask.Event event) {
		if(token == event.getToken()) {
			if(!handleEvent(event)) {
				List<Item> items = event.getValue();
				boolean haveData = items.size() > 0;
				updateZeroView(haveData);
				if(haveData) {
					mAdapter.setItems(items);
					// The match index counts only loaded items, so the header count is added to
					// get a list position; for example, the first unfinished match at index 4 with
					// one header gives 5, and no unfinished match gives -1.
					int actualMatchPosition = indexOfActualMatch(items);
					int buttonPosition = actualMatchPosition >= 0 ? actualMatchPosition + mAdapter.getHeaderItemCount() : -1;
					buttonActivator.setPosition(buttonPosition);
				}
			}
		}
	}

    @Override
    public String getScreenName() {
        // Null when the tournament id is 0.
        return getTournamentId() != 0 ? Screen.withId("tourn/%d/fixtures", getTournamentId()) : null;
    }

    /**
     * Returns the index of the first match item whose isEnded is false, skipping other view types,
     * or -1 when every match has ended or the list holds none.
     */
    private static int indexOfActualMatch(List<Item> items) {
		int n = items.size();
		for (int i = 0; i < n; ++i) {
			Item item = items.get(i);
			if (item.getViewType() == 2130903237) {
				CalendarMatchItem matchItem = (CalendarMatchItem) item;
				if (!matchItem.isEnded()) return i;
			}
		}
		return -1;
	}
}
