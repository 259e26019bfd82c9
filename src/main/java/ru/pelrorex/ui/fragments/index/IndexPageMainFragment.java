/*
 * Drives the main index page: it loads the page, sends poll votes and fetches poll selections
 * through executor tasks, and passes the results to IndexPageDelegate, which owns the views. Each
 * request stores the int token returned by executor.execute. The event subscriber handles only
 * events whose token matches the latest request of that kind, so older responses are dropped. A
 * loaded page is saved to ContentManager and reused by the next onCreate instead of loading again.
 * The subscriber is registered in onCreate and unregistered in onDestroy, so it stays registered
 * between onDestroyView and onDestroy.
 */
package ru.pelrorex.ui.fragments.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.analytics.Event;
import ru.pelrorex.api.model.polls.Vote;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.events.TextSizeChangedEvent;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.task.index.LoadIndexPageTask;
import ru.pelrorex.task.index.PollSelectionTask;
import ru.pelrorex.task.index.VotePollTask;
import ru.pelrorex.ui.delegates.IndexPageDelegate;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.user.ShowImgsHolder;
import ru.pelrorex.user.TextSizeKind;
import ru.pelrorex.util.callbacks.ICallback;

public class IndexPageMainFragment extends BaseFragment {
	@Inject protected Provider<PollSelectionTask> selectionTasks;
	@Inject protected Provider<LoadIndexPageTask> loadTasks;
	@Inject protected Provider<VotePollTask> voteTasks;
	@Inject protected ContentManager contentManager;
	@Inject protected ShowImgsHolder showImgs;

	private IndexPageDelegate delegate;

	/**
	 * Tokens of the latest load, vote and poll-selection tasks. Each one is overwritten by the
	 * next request of its kind.
	 */
	private int loadToken;
	private int voteToken;
	private int statusToken;
	/**
	 * Maps a poll id to its selected variant id. It is created lazily on the first selection
	 * result, so that later requests for the same poll can skip the task.
	 */
	private Map<Long, Long> selectedVariants;

	private final Subscriber eventSubscriber = new Subscriber() {
		@SuppressWarnings("unused")
		public void onEventMainThread(LoadIndexPageTask.Event event) {
			if (loadToken == event.getToken()) {
				if (event.isError()) {
					Logger.debug(this, "Failed to load Main Page", event.getThrowable());
					delegate.connectionError();
				} else {
					contentManager.saveIndexPage(event.getValue());
					delegate.onPageLoaded(event.getValue());
				}
			}
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(VotePollTask.Event event) {
			if (voteToken == event.getToken()) {
				if (event.isError()) {
					Logger.debug(this, "Failed to vote", event.getThrowable());
					delegate.showSnack(2131166042);
				} else {
					VotePollTask.VoteResult result = event.getValue();

					Vote vote = result.getVote();
					// The task can succeed while the vote reply still reports an error. In that
					// case its message is shown and the poll is left unchanged.
					if (vote.isError()) {
						delegate.showSnack(vote.getErrorMessage());
					} else {
						long pollId = result.getPollId();
						long selectedVariantId = result.getSelectedVariantId();

						// Update poll selection along with votes counter.
						delegate.pollSelectionUpdated(pollId, selectedVariantId);
						delegate.incrementPollVotesCounter(pollId);
					}
				}
			}
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(PollSelectionTask.Event event) {
			if (statusToken == event.getToken()) {
				if (event.isError()) {
					Logger.debug(this, "Failed to refresh poll status", event.getThrowable());
					delegate.showSnack(2131166043);
				} else {
					PollSelectionTask.PollSelectionUpdate update = event.getValue();
					long pollId = update.getPollId();
					long variantId = update.getSelectedVariantId();
					if (selectedVariants == null) {
						selectedVariants = new HashMap<>();
					}
					selectedVariants.put(pollId, variantId);

					delegate.pollSelectionUpdated(pollId, variantId);
				}
			}
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(TextSizeChangedEvent event) {
			// Only text size kinds other than comments and content make the delegate redraw.
			if (event.kind != TextSizeKind.COMMENTS && event.kind != TextSizeKind.CONTENT) {
				delegate.onTextSizeChanged();
			}
		}
	};

	private final ICallback<Long> onUpdatePollRequest = new ICallback<Long>() {
		@Override
		public void handle(Long pollId) {
			// A missing entry, or a cached variant id of 0, counts as no selection, so the poll
			// status is fetched again. For example, a cached 0 for poll 7 starts a
			// PollSelectionTask, while a cached 12 is applied directly.
			if (selectedVariants != null && selectedVariants.get(pollId) != null && selectedVariants.get(pollId) != 0) {
				delegate.pollSelectionUpdated(pollId, selectedVariants.get(pollId));
			} else {
				updatePollSelection(pollId);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The delegate must exist before the subscriber is registered, because every handler calls
		// it.
		delegate = new IndexPageDelegate(
			v -> load(),
			this::vote,
			onUpdatePollRequest,
			contentManager,
			showImgs,
			showAd);

		eventManager.register(eventSubscriber);

		// A cached page is handed to the delegate at once, and no load task runs.
		if (contentManager.getIndexPage() == null) {
			load();
		} else {
			delegate.onPageLoaded(contentManager.getIndexPage());
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		analytics.trackScreenStart("main");
	}

	private void load() {
		loadToken = executor.execute(loadTasks.get());
	}

	private void updatePollSelection(long pollId) {
		statusToken = executor.execute(selectionTasks
			.get().withParams(pollId));
	}

	final void vote(long pollId, long variantId) {
		voteToken = executor.execute(voteTasks
			.get()
			.withParams(pollId, variantId));

		// The vote is tracked as soon as the task is submitted, before its result is known.
		analytics.track(Event.VOTE_IN_POLL, pollId, "main");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(2130903147, container, false);

		getToolbarActivity().allowToolbarScroll();

		delegate.onCreateView(getActivity(), v);

		return v;
	}

	@Override
	public int getTitleRes() {
		return 2131165957;
	}

	@Override
	protected void inject(AppComponent component) {
		component.inject(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		delegate.onDestroyView();
	}

	@Override
	public void onDestroy() {
		eventManager.unregister(eventSubscriber);
		super.onDestroy();
	}
}
