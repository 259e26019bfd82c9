/*
 * Lists a match's videos and lets the user like them. executeRequest loads the videos by match id.
 * Each result becomes one MatchVideoItem per video, followed by a banner. A like starts a
 * LikeVideoTask. On success, the matching row's video is marked liked, its count is raised by one,
 * and only that row is refreshed, with no reload of the list. Watching and liking are both tracked
 * with the match id and the videos screen name.
 */
package ru.pelrorex.ui.fragments.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.ads.AppodealBannerItem;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.model.MatchVideo;
import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.task.video.LikeVideoTask;
import ru.pelrorex.task.video.LoadVideosTask;
import ru.pelrorex.ui.adapter.VideoAdapter;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.graphics.SimpleListDividerDecorator;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.video.MatchVideoItem;
import ru.pelrorex.ui.util.Views;

public class MatchVideoFragment extends BaseMatchFragment {
	@Inject protected Provider<LoadVideosTask> mLoadVideoTasks;
	@Inject protected Provider<LikeVideoTask> mLikeVideoTasks;
	@Inject protected ImageLoader mImageLoader;
	@Inject protected SessionManager mSessionManager;
	private VideoAdapter mAdapter;
	private int mLoadVideoTaskToken;
	/**
	 * Holds only the newest like request. If two likes are started quickly, the first one's result
	 * no longer matches and its row is not updated.
	 */
	private int mLikeVideoTaskToken;
	private long mMatchId;

	private VideoAdapter.Callback mAdapterCallback = new VideoAdapter.Callback() {
		@Override public void onVideoClick(MatchVideo video) {
			// A click on a detached fragment is ignored.
			if (isAdded()) {
				showVideo(video);
			}
		}

		@Override public void addLike(long id) {
			// Each like replaces the stored token with the new request's token.
			mLikeVideoTaskToken = executor.execute(mLikeVideoTasks.get().withParams(id));
		}

		@Override public void bindAd(FrameLayout container) {
			adContainer = container;
			showAd();
		}
	};

	@Override public int getTabId() {
		return 3;
	}

	@Override public void onCreate(Bundle sis) {
		super.onCreate(sis);
		mMatchId = getMatchId();
		mAdapter = new VideoAdapter(mImageLoader, mAdapterCallback, false);
	}

	@Override protected void inject(AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.fragment_match_football_tour_table, container, false);
		RecyclerView list = Views.find(result, R.id.recyclerView);
		list.setHasFixedSize(false);
		list.setLayoutManager(new LinearLayoutManager(result.getContext()));
		list.addItemDecoration(new SimpleListDividerDecorator(result.getContext(), false));
		list.setAdapter(mAdapter);
		return result;
	}

	@Override public void executeRequest(boolean cache) {
		mLoadVideoTaskToken = executor.execute(mLoadVideoTasks.get().withParams(mMatchId, cache));
	}

	@Override protected void onError() {
		// The list is emptied before the base class's error handling runs.
		mAdapter.setItems(Collections.<Item>emptyList());
		super.onError();
	}

	public void onEventMainThread(LoadVideosTask.Event event) {
		if (mLoadVideoTaskToken != event.getToken()) {
			return;
		}
		if (handleEvent(event)) {
			return;
		}

		List<MatchVideo> videos = event.getValue();
		// The list size decides whether the zero view is shown.
		boolean hasVideo = (videos.size() > 0);
		updateZeroView(hasVideo);

		if (hasVideo) {
			mAdapter.setItems(buildItems(videos));
			mAdapter.addItem(new AppodealBannerItem());
		}
		else if (mAdapter.getItemCount() > 0) {
			mAdapter.setItems(Collections.<Item>emptyList());
		}
	}

	// лайк
	public void onEventMainThread(LikeVideoTask.Event event) {
		if (mLikeVideoTaskToken != event.getToken()) {
			return;
		}

		// Failed requests, false results and events arriving after detach all leave the list
		// unchanged.
		if (!isAdded() || event.isError() || !event.getValue()) {
			return;
		}

		// The row is found by video id. A negative index means the video is no longer listed, and
		// nothing changes.
		int position = mAdapter.indexOfItem(event.videoId);
		if (position >= 0) {
			// The cast relies on the row for a video id being a MatchVideoItem.
			MatchVideoItem item = (MatchVideoItem) mAdapter.getItem(position);
			MatchVideo video = item.getVideo();
			video.setLiked(true);
			// The video is updated in place. For example, 7 likes become 8, and notifyItemChanged
			// redraws only that row.
			video.setLikesCount(video.getLikesCount() + 1);

			analytics.track(Event.MATCH_VIDEO_LIKE, mMatchId, Screen.withId("match/%d/videos", mMatchId));

			mAdapter.notifyItemChanged(position);
		}
	}

	protected void showVideo(MatchVideo video) {
		// Playback goes through the base class's showVideo with the session manager and the
		// video's URL. The watch is tracked afterwards.
		showVideo(mSessionManager, video.getUrl());
		analytics.track(Event.MATCH_VIDEO_WATCHED, mMatchId, Screen.withId("match/%d/videos", mMatchId));
	}

	@Override public String getScreenName() {
		return Screen.withId("match/%d/videos", getMatchId());
	}

	/**
	 * Keeps the server's order, one item per video. The banner is added separately by the caller.
	 */
	private static List<Item> buildItems(List<MatchVideo> videos) {
		List<Item> result = new ArrayList<>();
		for (int i = 0, n = videos.size(); i < n; i++) {
			result.add(new MatchVideoItem(videos.get(i)));
		}
		return result;
	}
}
