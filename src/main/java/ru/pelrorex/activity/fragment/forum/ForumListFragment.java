/*
 * Shows a paged list of forums for one category, with pull-to-refresh, loading of further pages on
 * scroll, and a category drop-down in the action bar. The chosen category id is saved in
 * MyPreference under "ForumListFragment:category_id" (default 208) and read in onAttach. Every
 * load goes through fetchForums, which cancels the previous task and starts a LoadForumsTask for
 * 20 items from an offset. Results arrive in mTaskListener, which appends them to the adapter.
 * When shouldReloadContent is set (by a refresh or a category change), mTaskListener clears the
 * adapter first. Tapping a row opens ForumPostsActivity with the forum's name, id and title.
 */
package ru.pelrorex.activity.fragment.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import net.beshkenadze.android.utils.MyPreference;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.Base2Fragment;
import ru.pelrorex.adapter.CategoriesMenuAdapter;
import ru.pelrorex.adapter.ForumListAdapter;
import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.category.object.CategoryData;
import ru.pelrorex.api.forum.object.ForumListData;
import ru.pelrorex.api.forum.object.ForumShortData;
import ru.pelrorex.common.cache.CategoriesProvider;
import ru.pelrorex.common.task.BaseLoadingTask;
import ru.pelrorex.common.task.LoadForumsTask;
import ru.pelrorex.views.ArticleHeaderView;
import ru.pelrorex.views.EndlessScrollListener;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ForumListFragment extends Base2Fragment {

	private PullToRefreshLayout mPullToRefreshLayout;

	private View mLoadingView;

	private ForumListAdapter mAdapter;

	private LoadForumsTask mTask;

	private int mCurrentCategory;

	private ListView mListView;

	private View mInitialProgress;
	private ArticleHeaderView mArticleHeaderView;

	/**
	 * When true, the next successful load replaces the list instead of adding to it. It is reset
	 * after both success and error.
	 */
	private boolean shouldReloadContent = false;

	private final EndlessScrollListener mEndlessScrollListener = new EndlessScrollListener(new EndlessScrollListener.OnLoadMoreListener() {

		@Override
		public void loadMore(int totalItemCount) {
			// The offset is the reported count minus one. For example, a count of 21 asks for
			// forums starting at offset 20.
			fetchForums(totalItemCount - 1);
		}
	});

	private final AbsListView.OnScrollListener mAdditionalOnScrollListener = new ListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView absListView, int i) {
		}

		@Override
		public void onScroll(AbsListView absListView, int fistVisibleItemPosition, int visibleItemCount, int allItemCount) {
			// The visible position is used directly as an adapter index; this list adds no header
			// view. The forum's last comment time is multiplied by 1000 for the header date, and
			// the L suffix keeps that product in long arithmetic.
			ForumShortData data = mAdapter.getItem(fistVisibleItemPosition);
			if (data != null) {
				mArticleHeaderView.setCurrentDate(data.getLastCommentPostedTime() * 1000L);
			}
		}
	};

	public ForumListFragment() {
		// The header-date listener is handed to the endless listener here. The list itself is only
		// ever given mEndlessScrollListener, in onResume.
		mEndlessScrollListener.setAdditionalOnScrollListener(mAdditionalOnScrollListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.forum_list_fragment, container, false);
		mListView = (ListView) result.findViewById(R.id.list);

		// The footer is inflated with the list as parent for its layout params, but not attached
		// to it. It stays hidden until a load starts. Adding it as not selectable keeps taps on it
		// away from the item click listener.
		mLoadingView = inflater.inflate(R.layout.news_fragment_loading, mListView, false);
		mLoadingView.setVisibility(View.GONE);
		mListView.addFooterView(mLoadingView, null, false);

		mListView.setEmptyView(result.findViewById(R.id.empty_view));

		mAdapter = new ForumListAdapter(getActivity());
		mListView.setAdapter(mAdapter);

		mListView.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				ForumShortData forumData = (ForumShortData) adapterView.getAdapter().getItem(i);
				showForumPosts(forumData);
			}
		});

		mPullToRefreshLayout = (PullToRefreshLayout) result.findViewById(R.id.ptr_layout);
		initPTR();

		mArticleHeaderView = (ArticleHeaderView) result.findViewById(R.id.article_header);
		mArticleHeaderView.setCurrentDate(System.currentTimeMillis());

		mInitialProgress = result.findViewById(R.id.initial_progress);
		return result;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Falls back to 208 when no category has been saved yet.
		mCurrentCategory = new MyPreference(activity).getInt("ForumListFragment:category_id", 208);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The scroll listener is attached only while the fragment is resumed, and onPause removes
		// it, so no page loads start from scrolling while paused.
		mListView.setOnScrollListener(mEndlessScrollListener);
		setNavigationMenu();
	}

	@Override
	public void onPause() {
		super.onPause();
		mListView.setOnScrollListener(null);
	}

	private void initPTR() {
		if (getActivity() != null) {
			ActionBarPullToRefresh.from(getActivity())
					.theseChildrenArePullable(mListView)
					.listener(mPTRListener)
					.setup(mPullToRefreshLayout);
		}
	}

	private void fetchForums(int from) {
		// Shows the footer spinner, then cancels any earlier task before starting a new one. Each
		// call asks for 20 forums of the current category, starting at the given offset.
		mLoadingView.setVisibility(View.VISIBLE);
		finishTaskIfRunning();
		BaseParams params = new BaseParams();
		params.setFrom(from);
		params.setCount(20);
		params.setCategoryId(mCurrentCategory);
		mTask = new LoadForumsTask(params, mTaskListener);
		mTask.start();
	}

	private void showForumPosts(ForumShortData forum) {
		Intent forumPostsIntent = new Intent(getActivity(), ForumPostsActivity.class);
		forumPostsIntent.putExtra("intent_key:forum_name", forum.getName());
		forumPostsIntent.putExtra("intent_key:forum_id", forum.getId());
		forumPostsIntent.putExtra("intent_key:forum_title", forum.getTitle());
		startActivity(forumPostsIntent);
	}

	private void hideProgress() {
		mLoadingView.setVisibility(View.GONE);
		mPullToRefreshLayout.setRefreshComplete();
		// Hides both the footer and the first-load spinner, and ends the pull-to-refresh
		// animation, whichever of them was active.
		if (mInitialProgress.getVisibility() != View.GONE) {
			mInitialProgress.setVisibility(View.GONE);
		}
	}

	private void finishTaskIfRunning() {
		if (mTask != null) {
			mTask.cancel(true);
		}
	}

	private final OnRefreshListener mPTRListener = new OnRefreshListener() {

		@Override
		public void onRefreshStarted(View view) {
			// A refresh reloads from offset 0 and sets the flag, so the result replaces the
			// current rows.
			shouldReloadContent = true;
			fetchForums(0);
		}
	};

	private final BaseLoadingTask.OnLoadingDoneListener<ForumListData> mTaskListener = new BaseLoadingTask.OnLoadingDoneListener<ForumListData>() {

		@Override
		public void onSuccess(ForumListData result) {
			hideProgress();
			// After a refresh or a category change, the old rows are removed before the new page
			// is added; otherwise the page is appended.
			if (shouldReloadContent) {
				mAdapter.clear();
			}
			mAdapter.addForums(result.getForums());
			shouldReloadContent = false;
		}

		@Override
		public void onError() {
			hideProgress();
			shouldReloadContent = false;
		}
	};

	private void setNavigationMenu() {
		// Categories are read from CategoriesProvider under the key "h". When that returns null,
		// the action bar is left unchanged.
		List<CategoryData> forumCategories = CategoriesProvider.instance().getCategories("h");
		if (forumCategories != null) {
			// Casts the host to ActionBarActivity, so any other kind of host would throw
			// ClassCastException here.
			ActionBarActivity activity = (ActionBarActivity) getActivity();
			ActionBar actionBar = activity.getSupportActionBar();

			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			CategoriesMenuAdapter adapter = new CategoriesMenuAdapter(actionBar, forumCategories);

			actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
				@Override
				public boolean onNavigationItemSelected(int i, long l) {
					// Uses the row id l as the new category id, not the position i.
					setCurrentCategory((int) l);
					return true;
				}
			});
			// Selects the drop-down row that matches the saved category, so the menu shows the
			// current choice.
			actionBar.setSelectedNavigationItem(getCurrentCategoryIndex(forumCategories));
		}
	}

	/**
	 * Linear search by id. For example, a saved 208 found at index 3 returns 3.
	 */
	private int getCurrentCategoryIndex(List<CategoryData> categories) {
		int result;
		for (int i = 0; i < categories.size(); i++) {
			CategoryData category = categories.get(i);
			if (category.getId() == mCurrentCategory) {
				result = i;
				return result;
			}
		}

		// Not found falls back to the first item.
		result = 0;
		return result;
	}

	private void setCurrentCategory(int newCategory) {
		// The new id is saved before the reload, so it is picked up again the next time the
		// fragment attaches. The reload starts at offset 0 and replaces the list.
		new MyPreference(getActivity()).setInt("ForumListFragment:category_id", newCategory);
		mCurrentCategory = newCategory;
		shouldReloadContent = true;
		fetchForums(0);
	}

}
