/*
 * Shows a forum's comments in a paged list, loading ten at a time through a background task and
 * adding them to an adapter. Pull-to-refresh and the endless-scroll listener both go through
 * fetchComments, which cancels any running load before starting a new one. The shouldReloadContent
 * flag, set by a refresh or a successful post, makes the next successful load clear the adapter
 * first, and either outcome resets it. New posts and replies go through reply: a login check, then
 * a dialog, then postReply, which reloads from offset 0 on success. onPause removes the scroll
 * listener, cancels the load and hides every progress indicator.
 */
package ru.pelrorex.activity.fragment.forum;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.Base2Fragment;
import ru.pelrorex.activity.fragment.dialog.NewCommentDialogFragment;
import ru.pelrorex.adapter.ForumCommentsAdapter;
import ru.pelrorex.api.comments.params.CommentsParams;
import ru.pelrorex.api.forum.object.ForumCommentsData;
import ru.pelrorex.api.forum.object.ForumCommentsDataList;
import ru.pelrorex.api.forum.object.ForumReplyParams;
import ru.pelrorex.api.forum.object.ForumReplyResponse;
import ru.pelrorex.common.task.BaseLoadingTask;
import ru.pelrorex.common.task.LoadForumCommentsTask;
import ru.pelrorex.common.task.ReplyToForumTask;
import ru.pelrorex.views.CommentHeaderPanel;
import ru.pelrorex.views.EndlessScrollListener;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ForumPostsListFragment extends Base2Fragment {
	private ListView mListView;
	private View mLoadingView;
	private View mInitialProgress;
	private ForumCommentsAdapter mAdapter;
	private PullToRefreshLayout mPullToRefreshLayout;
	private CommentHeaderPanel mCommentHeader;

	private LoadForumCommentsTask mTask;
	private String mForumName;
	private long mForumId;

	private boolean shouldReloadContent = false;

	/**
	 * The forum name (passed in as url) and the id are stored under the same keys that
	 * onCreateView reads back, so the keys must stay in step.
	 */
	public static ForumPostsListFragment newInstance(String url, long entityId) {
		final ForumPostsListFragment fragment = new ForumPostsListFragment();
		final Bundle args = new Bundle();
		args.putString("arg_forum_name", url);
		args.putLong("arg_forum_id", entityId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
	                         final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_comments, container, false);

		mListView = (ListView) view.findViewById(R.id.list_view);

		// The footer spinner is added before setAdapter, which older Android versions require for
		// footers, and passing false keeps it from being selectable.
		mLoadingView = inflater.inflate(R.layout.fragment_news_loading_item, mListView, false);
		mLoadingView.setVisibility(View.GONE);
		mListView.addFooterView(mLoadingView, null, false);

		mAdapter = new ForumCommentsAdapter(getActivity(), mOnReplyClickListener);
		mListView.setAdapter(mAdapter);

		mPullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptr_layout);
		initPTR();

		mCommentHeader = (CommentHeaderPanel) view.findViewById(R.id.comment_header);
		mCommentHeader.setOnNewCommentClickListener(mNewCommentListener);

		mInitialProgress = view.findViewById(R.id.nb_progress_wrapper);

		// Arguments are read while the view is created, so mForumName is set before the scroll or
		// refresh listeners can trigger a fetch.
		mForumName = getArguments().getString("arg_forum_name");
		mForumId = getArguments().getLong("arg_forum_id");
		return view;
	}

	private final CommentHeaderPanel.OnNewCommentClickListener mNewCommentListener =
			new CommentHeaderPanel.OnNewCommentClickListener() {
				@Override
				public void onClick() {
					// A null item marks a top-level post rather than a reply.
					reply(null);
				}
			};

	@Override
	public void onResume() {
		super.onResume();
		// The offset is totalItemCount minus one, so a count of 11 requests comments from offset
		// 10. The listener exists only between onResume and onPause.
		mListView.setOnScrollListener(new EndlessScrollListener(new EndlessScrollListener.OnLoadMoreListener() {
			@Override
			public void loadMore(int totalItemCount) {
				fetchComments(totalItemCount - 1);
			}
		}));
	}

	@Override
	public void onPause() {
		super.onPause();

		mListView.setOnScrollListener(null);

		// Cancelling here keeps a load from finishing into a paused fragment.
		finishTaskIfRunning();
		hideProgress();
	}

	private void initPTR() {
		// Without an attached activity the layout gets no pull listener, so refresh is not
		// available.
		if (getActivity() != null)
			ActionBarPullToRefresh.from(getActivity())
					.theseChildrenArePullable(mListView)
					.listener(mPTRListener)
					.setup(mPullToRefreshLayout);
	}

	private final OnRefreshListener mPTRListener = new OnRefreshListener() {
		@Override
		public void onRefreshStarted(View view) {
			// This makes the next successful load replace the rows instead of appending to them.
			shouldReloadContent = true;
			fetchComments(0);
		}
	};

	private void fetchComments(final int from) {
		mLoadingView.setVisibility(View.VISIBLE);

		// mTask holds only the latest load, so an earlier one is cancelled before the field is
		// replaced.
		finishTaskIfRunning();

		final CommentsParams params = new CommentsParams();
		params.setForumName(mForumName);
		params.setFrom(from);
		// from is the offset and 10 is the page size, so the pages are 0, 10, 20 and so on.
		params.setCount(10);
		mTask = new LoadForumCommentsTask(params, mTaskListener);
		mTask.start();
	}

	private final BaseLoadingTask.OnLoadingDoneListener<ForumCommentsDataList> mTaskListener
			= new BaseLoadingTask.OnLoadingDoneListener<ForumCommentsDataList>() {

		@Override
		public void onSuccess(final ForumCommentsDataList data) {
			hideProgress();
			// After a refresh, page zero replaces the old rows; otherwise the page is appended
			// below the existing ones.
			if (shouldReloadContent)
				mAdapter.clear();
			mAdapter.addItems(data.getComments());
			// The header shows the server's total, not the number of comments loaded so far.
			mCommentHeader.setCommentsCount(data.getTotal());
			shouldReloadContent = false;
		}

		@Override
		public void onError() {
			hideProgress();
			// The flag is also reset on failure, so a later scroll page does not wipe the list.
			shouldReloadContent = false;
			// Load failures use the same toast as reply failures, the error_auth string.
			replyError();
		}
	};

	private void hideProgress() {
		mLoadingView.setVisibility(View.GONE);
		mPullToRefreshLayout.setRefreshComplete();

		// The full-screen progress only covers the first load and stays gone after that.
		if (mInitialProgress.getVisibility() != View.GONE)
			mInitialProgress.setVisibility(View.GONE);
	}

	private void finishTaskIfRunning() {
		if (mTask != null) {
			mTask.cancel(true);
		}
	}

	private final ForumCommentsAdapter.OnReplyClickListener mOnReplyClickListener =
			new ForumCommentsAdapter.OnReplyClickListener() {
				@Override
				public void onClick(final ForumCommentsData item) {
					reply(item);
				}
			};

	private void reply(final ForumCommentsData data) {
		// Guests get a prompt to log in instead of the dialog.
		if (!isUserLoggedIn()) {
			showConfirmRedirectToAuthScreen();
		} else {
			final boolean isReply = data != null;
			// dialog mode: 1 for a reply to a post, 0 for a new post
			final NewCommentDialogFragment dialogFragment = NewCommentDialogFragment
					.newInstance(isReply ? 1 : 0);
			dialogFragment.setOnActionListener(new NewCommentDialogFragment.OnActionListener() {
				@Override
				public void onComplete(String newComment) {
					final ForumReplyParams params = new ForumReplyParams();
					params.setSid(getAuthSID());
					params.setObjectId(mForumId);
					params.setContent(newComment);
					// A parent id of 0 means a top-level post; otherwise it is the id of the
					// comment that was clicked.
					params.setParentId(isReply ? data.getId() : 0L);
					postReply(params);
				}

				@Override
				public void onCancel() {
				}
			});
			dialogFragment.show(getActivity());
		}
	}

	private void postReply(final ForumReplyParams params) {
		final ReplyToForumTask replyTask = new ReplyToForumTask(params,
				new BaseLoadingTask.OnLoadingDoneListener<ForumReplyResponse>() {
					@Override
					public void onSuccess(final ForumReplyResponse response) {
						// A null response and a task error both show the generic toast. A rejected
						// post shows the server's message, rendered from HTML.
						if (response == null) replyError();
						else if (!response.isSuccess()) replyError(Html.fromHtml(response.getMessage()));
						else {
							// After a successful post the list reloads from offset 0 and replaces
							// the current rows, so the new post appears.
							shouldReloadContent = true;
							fetchComments(0);
						}
					}

					@Override
					public void onError() {
						replyError();
					}
				});
		replyTask.start();
	}

	private void replyError() {
		toast(R.string.error_auth);
	}

	private void replyError(final CharSequence errorMessage) {
		toast(errorMessage);
	}

}
