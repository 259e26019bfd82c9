/*
 * Shows the comments for one content item in three sort orders ("new", "old", "top10"), and lets
 * the user post new comments, reply to comments and rate them. Each order has its own
 * CommentsParams object, and mCurrentCommentsParams points at the active one. The action bar list
 * navigation switches that pointer and stores the tab in preferences. doContent fetches a page on
 * a worker thread and posts the result back through mHandler: it replaces the list when "from" is
 * "0" and appends to it otherwise. Paging happens through the footer and the scroll listener, both
 * of which reach doMore. Replying, posting and rating all need a sid from the "auth" preferences;
 * when it is missing or rejected, the stored login is cleared and a dialog offers to open the
 * login settings.
 */
package ru.pelrorex.activity.fragment.comments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.activity.fragment.BaseListFragment;
import ru.pelrorex.activity.settings.SettingsDetailsActivity;
import ru.pelrorex.adapter.CommentsAdapter;
import ru.pelrorex.adapter.CommentsSortMenuAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.comments.CommentsApi;
import ru.pelrorex.api.comments.object.CommentData;
import ru.pelrorex.api.comments.object.CommentsDataList;
import ru.pelrorex.api.comments.object.SendCommentData;
import ru.pelrorex.api.comments.params.CommentsParams;
import ru.pelrorex.api.comments.params.SendCommentParams;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.rate.RateApi;
import ru.pelrorex.api.rate.RateData;
import ru.pelrorex.api.rate.params.RateParams;
import ru.pelrorex.common.NativeAdsLoader;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class CommentsListFragment extends BaseListFragment implements ActionBar.OnNavigationListener {
	private String mRateType, mPageName;
	private String mCommentsUrl;

    private CommentsApi mCommentsApi;
	private ContentData mData;
	private CommentsDataList mCommentsDataList;
	/**
	 * One params object per sort order, so each order keeps its own paging offset. The current
	 * pointer starts at "new" until the stored tab is read in onCreate.
	 */
	private CommentsParams mNewCommentsParams = new CommentsParams(), mOldCommentsParams = new CommentsParams(), mTop10CommentsParams = new CommentsParams(),
			mCurrentCommentsParams = mNewCommentsParams;

	private TextView tvEmptyData;
	private PullToRefreshLayout mPtrLayout;

	private String mSid;
	private CommentsAdapter mCommentsAdapter;
	private SharedPreferences mPreference;
	private SharedPreferences.Editor mEditor;
	private int mActiveTab;

	private RelativeLayout mProgress;
	/**
	 * Created with the fragment, so it posts to that thread's looper; the worker threads in
	 * doContent and doRate post UI callbacks through it.
	 */
	private Handler mHandler = new Handler();

	private CommentsAdapter.OnPanelAction mOnPanelAction;
	private ProgressDialog mProgressDialog;

    private long mDocId;

    private int mDocClassId;
	private Dialog mNewCommentDialog;
	private RateParams mRateParams;
	private RateData mRateData;
	/**
	 * Written by the worker thread in doSend and then read by the callback it posts, so the
	 * callback sees the latest response.
	 */
	protected SendCommentData mSendCommentData;
	private SendCommentParams mSendCommentParams;

	private OnScrollListenerCustom mOnScrollListenerCustom;

	/**
	 * Wraps the comments adapter in the native-ads adapter; whether ads show comes from mShowAd in
	 * the base class.
	 */
	private ListAdapter wrapAdapterIfNeeded(ListAdapter adapter) {
		return new NativeAdsLoader(getActivity(), this, NativeAdsLoader.Type.COMMENTS, adapter, mShowAd.get()).getAdapter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getExtras must run before initModel, because initModel dereferences mData from the
		// arguments to set the comment id on all three params objects.
		getExtras();
		initModel();

        setHasOptionsMenu(true);

		mOnPanelAction = new CommentsAdapter.OnPanelAction() {
			@Override
			public void OnReply(int position) {
				String parent;
				parent = String.valueOf(mCommentsAdapter.getItem(position).getId());

				mAnalytics.trackEvent("Options", "New comment", getPageName(), 0);
				// The sid is looked up first in memory and then in the "auth" preferences; an
				// empty or null result counts as logged out, and request code 4 is passed to the
				// login screen.
				if (mSid == null || mSid.equals("")) {
					mSid = getSidFromPrefs();
					if (mSid == null || mSid.equals("")) {
						showAuthDialog(4);
					} else {
						// The clicked comment's id becomes the parent, so the dialog shows the
						// reply header and the sent comment is attached to that parent.
						newCommentDialog(parent).show();
					}
				} else {
					newCommentDialog(parent).show();
				}
			}

			@Override
			public void OnPlus(int position, CommentsAdapter.RatingUpdateble view) {
				String id = String.valueOf(mCommentsAdapter.getItem(position).getId());
				String type = "comment";
				String rateType = "plus";
				doRate(id, type, rateType, view);
			}

			@Override
			public void OnMinus(int position, CommentsAdapter.RatingUpdateble view) {
				String id = String.valueOf(mCommentsAdapter.getItem(position).getId());
				String type = "comment";
				// The minus vote uses the rate type "fuuu", against "plus" for the up vote; both
				// go through doRate with type "comment".
				String rateType = "fuuu";
				doRate(id, type, rateType, view);
			}

		};

		mCommentsAdapter = new CommentsAdapter(new ArrayList<CommentData>(), getActivity(), mOnPanelAction);

		mPreference = getActivity().getSharedPreferences("comments_prefs", Context.MODE_PRIVATE);
		mEditor = mPreference.edit();
		// The saved tab index 0, 1 or 2 selects new, old or top10; any other stored value leaves
		// the default "new" params in place.
		mActiveTab = mPreference.getInt("active_tab", 0);
		switch (mActiveTab) {
		case 0:
			mCurrentCommentsParams = mNewCommentsParams;
			break;
		case 1:
			mCurrentCommentsParams = mOldCommentsParams;
			break;
		case 2:
			mCurrentCommentsParams = mTop10CommentsParams;
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mCommentsAdapter.notifyDataSetChanged();
		// The navigation menu is rebuilt on every resume so the action bar shows this fragment's
		// sort list with the stored tab selected.
		setNavigationMenu();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built once and then reused; it is first detached from its old parent, since
		// a view can have only one parent, and the spinner is hidden because the list already
		// holds data.
		if (mLayout != null) {
			if (mLayout.getParent() != null)
				((ViewGroup) mLayout.getParent()).removeView(mLayout);
			mProgress.setVisibility(View.GONE);
			return mLayout;
		}

		mLayout = inflater.inflate(R.layout.fragment_pull_to_refresh_listview, container, false);

		mProgress = (RelativeLayout) mLayout.findViewById(R.id.rl_progress);
		tvEmptyData = (TextView) mLayout.findViewById(R.id.tv_empty_data);
		mPtrLayout = (PullToRefreshLayout) mLayout.findViewById(R.id.ptr_layout);

		setListView((ListView) mLayout.findViewById(R.id.lv_results));

		mOnScrollListenerCustom = new OnCommentScrollListener();
		setOnScrollListener(mOnScrollListenerCustom);

		initPTR();

		mListView.setCacheColorHint(getResources().getColor(android.R.color.transparent));

		// The footer has to be added before setAdapter, which is why initFooterListView runs
		// first.
		initFooterListView(inflater, getListView());
		if (getListView() != null) {
			getListView().setAdapter(wrapAdapterIfNeeded(mCommentsAdapter));
			if (savedInstanceState != null) {
				mProgress.setVisibility(View.GONE);
			}
		}
		// Every fresh view starts a full reload, which clears the adapter and shows the progress
		// overlay.
		doContent(true);
		return mLayout;

	}
	
	private void initPTR() {
		ActionBarPullToRefresh.from(getActivity())
			.theseChildrenArePullable(mListView) // Mark the ListView as pullable
			.listener(new OnRefreshListener() {
				@Override
				public void onRefreshStarted(View view) {
					// A pull-to-refresh resets the scroll threshold and the paging window to the
					// first 10 comments before it reloads and replaces the list.
					getOnListScrollListener().resetCount();
					mCurrentCommentsParams.setFrom(0);
					mCurrentCommentsParams.setCount(10);
					doContent(true);
					mAnalytics.trackEvent("Clicks", "Refresh comments", getPageName(), 0);
				}
			})
			.setup(mPtrLayout);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The submenu's item id 1 is the id that onOptionsItemSelected maps to onNewCommentClick.
		SubMenu subMenu = menu.addSubMenu(0, 1, 0, "");

		MenuItem menuItem = subMenu.getItem();
		MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
		subMenu.setIcon(R.drawable.ic_new_comment);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case android.R.id.home: {
				getActivity().finish();
				break;
			}
			case 1: {
				onNewCommentClick();
				break;
			}
			default: {
				result = super.onOptionsItemSelected(item);
				break;
			}

		}
		return result;
	}

	@Override
	protected void initFooterListView(LayoutInflater inflater, ListView listView) {
		// The footer is the "more" row. It is added as a non-selectable footer and starts hidden
		// until setMoreLLVisibility decides from the loaded count.
		ViewGroup footer = (ViewGroup) inflater.inflate(R.layout.footer_more_view, listView, false);
		getListView().addFooterView(footer, null, false);
		setMoreLL((LinearLayout) footer);
		hideMoreLL();
	}

	@Override
	protected void doMore() {
		// The top10 order has no further pages, so the more row is hidden and nothing is loaded.
		if (mCurrentCommentsParams.getOrder().equals("top10")) {
			hideMoreLL();
		}else {
			// Moves the window forward by one page: for example, from 0 and count 10 give from 10,
			// and the fetched rows are then appended.
			mCurrentCommentsParams.setFrom(mCurrentCommentsParams.getIntFrom() + mCurrentCommentsParams.getIntCount());
			saveListViewPosition();
			doContent(false);
		}
	}

	@Override
	protected void doContent(boolean clearAndShowProgress) {
		tvEmptyData.setVisibility(View.GONE);
		if (clearAndShowProgress) {
			mProgress.setVisibility(View.VISIBLE);
			// A full reload empties the adapter first, so the more-row check runs against a count
			// of zero until the data arrives.
			mCommentsAdapter.clear();
			setMoreLLVisibility();
		}
		if (getListView() != null) {
			final Runnable successCallback = new Runnable() {
				@Override
				public void run() {
					// UI work is skipped when getApplication() returns null, for example once the
					// fragment is no longer attached.
					if (getApplication() != null) {
						mPtrLayout.setRefreshComplete();
						ArrayList<CommentData> dataList = mCommentsDataList.getCommentsArrayList();
						// A "from" other than "0" means a later page, whose rows are appended; the
						// first page replaces the items and may show the empty-data label.
						if (mCurrentCommentsParams.getFrom() != null && !mCurrentCommentsParams.getFrom().equals("0")) {
							addItemsToAdapter(dataList);
							setMoreLLVisibility();
						} else {
							// Setting items
							mCommentsAdapter.setItems(dataList);
							setMoreLLVisibility();
							if (getListView() != null && mCommentsAdapter.getCount() == 0) {
								tvEmptyData.setVisibility(View.VISIBLE);
							} else {
								tvEmptyData.setVisibility(View.GONE);
							}
						}
						mProgress.setVisibility(View.GONE);
					}
				}
			};

			// The network call runs off the main thread and stores the result in
			// mCommentsDataList; successCallback reads that field after being posted to mHandler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					mCommentsDataList = mCommentsApi.getComments(mCommentsUrl, mCurrentCommentsParams);
					mHandler.post(successCallback);
				}
			}).start();

		}
	}

	@Override
	protected void showDetails(int index) {
	}

	@Override
	protected void setParamsOnPullDownRefreshListener() {
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		switch (itemPosition) {
		case 0:
			// Switching the tab repoints the current params and persists the index under
			// "active_tab". It then resets that order to its first page and reloads.
			mCurrentCommentsParams = mNewCommentsParams;
			break;
		case 1:
			mCurrentCommentsParams = mOldCommentsParams;
			break;
		case 2:
			mCurrentCommentsParams = mTop10CommentsParams;
			break;
		default:
			break;
		}

		mActiveTab = itemPosition;
		mEditor.putInt("active_tab", mActiveTab);
		mEditor.commit();
		setInitialParamsValue(mCurrentCommentsParams);
		doContent(true);
		return true;
	}

	@Override
	public void hideProgressBar() {
		super.hideProgressBar();
	}

	@Override
	protected OnScrollListenerCustom getOnListScrollListener() {
		return mOnScrollListenerCustom;
	}

	protected void setMoreLLVisibility() {
		if (getMoreLL() != null) {
			// The more row shows only when the last request came back full. For example, with from
			// 10 and count 10, an adapter holding 17 rows (17 < 20) hides it, and one holding 20
			// shows it.
			if (mCommentsAdapter.getCount() < mCurrentCommentsParams.getIntFrom() + mCurrentCommentsParams.getIntCount()) {
				hideMoreLL();
			} else {
				showMoreLL();
			}
		}
	}

	protected void hideMoreLL() {
		if (getMoreLL() != null) {
			getMoreLL().setVisibility(View.GONE);
		}
	}

	protected void showMoreLL() {
		if (getMoreLL() != null) {
			getMoreLL().setVisibility(View.VISIBLE);
		}
	}

	protected void addItemsToAdapter(ArrayList<CommentData> dataList) {
		// An empty page is not added unless it is the first page, so the adapter still receives
		// that list.
		if (dataList.size() != 0 || mCurrentCommentsParams.getFrom().equals("0")) {
			mCommentsAdapter.add(dataList);
		}
	}

	/**
	 * Loads the next page when the user scrolls near the end of the list. mLastCount raises the
	 * trigger point after each check, so one position does not fire repeated loads.
	 */
	private class OnCommentScrollListener implements BaseListFragment.OnScrollListenerCustom {
		private int mLastCount = 10;

		@Override
		public void resetCount() {
			mLastCount = 10;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

			// Near the end means the last visible row plus one reaches the total row count, which
			// includes the footer. For example, 3 + 8 + 1 = 12 ≥ 11.
			if (totalItemCount > 0 && firstVisibleItem + visibleItemCount + 1 >= totalItemCount) {
				if (moreLL.getVisibility() == View.VISIBLE && !isLoadingMore) {
					// The check is repeated inside the lock with mLastCount as the bound. With the
					// example above, 12 ≥ 10 calls doMore, and mLastCount becomes 11 + 10 = 21.
					synchronized (mObject) {
						if (totalItemCount > 0 && firstVisibleItem + visibleItemCount + 1 >= mLastCount) {
							if (moreLL.getVisibility() == View.VISIBLE && !isLoadingMore) {
								if (!isLoadingMore) {
									isLoadingMore = true;
									doMore();
									mAnalytics.trackEvent("Clicks", "More button", getPageName(), 0);
									isLoadingMore = false;
								}
							}
						}
						// This runs whether or not a load fired, so the next load needs about ten
						// more rows than are present now.
						mLastCount = totalItemCount + 10;
					}
				}

			}

		}

	}

	private void getExtras() {
		// All values come from the fragment arguments. "INTENT_KEY_DATA" must be present, because
		// initModel reads its id.
		mPageName = getArguments().getString("INTENT_KEY_PAGE_NAME");
		mRateType = getArguments().getString("INTENT_KEY_RATE_TYPE");
		mData = getArguments().getParcelable("INTENT_KEY_DATA");
        mDocId = getArguments().getLong("INTENT_KEY_DOC_ID");
        mDocClassId = getArguments().getInt("INTENT_KEY_DOC_CLASS_ID");
		mCommentsUrl = getArguments().getString("INTENT_KEY_COMMENTS_URL");
	}

	private void initModel() {
		mCommentsApi = new CommentsApi();
		// Each sort order gets the same content id and differs only in its order string.
		mNewCommentsParams.setOrder("new");
		mNewCommentsParams.setId(Long.toString(mData.getId()));
		mOldCommentsParams.setOrder("old");
		mOldCommentsParams.setId(Long.toString(mData.getId()));
		mTop10CommentsParams.setOrder("top10");
		mTop10CommentsParams.setId(Long.toString(mData.getId()));
	}

	private void setNavigationMenu() {
		if (getActivity() != null) {
			SportsApplication app = getApplication();
			if (app != null) {
				((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
				((ActionBarActivity) getActivity()).getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
				CommentsSortMenuAdapter adapter = new CommentsSortMenuAdapter(((ActionBarActivity) getActivity()).getSupportActionBar());
				((ActionBarActivity) getActivity()).getSupportActionBar().setListNavigationCallbacks(adapter, this);
				((ActionBarActivity) getActivity()).getSupportActionBar().setSelectedNavigationItem(mActiveTab);
			}
		}
	}

	private void doRate(String id, String type, String rateType, final CommentsAdapter.RatingUpdateble view) {
		// The sid is read again from preferences for each rating, so a login done elsewhere takes
		// effect without a restart.
		mSid = getSidFromPrefs();

		mRateParams = new RateParams();
		mRateParams.setRateType(rateType);
		mRateParams.setId(id);
		mRateParams.setSid(mSid);
		mRateParams.setType(type);

		showProgressDialog(R.string.rate_progress_dialog);

		final RateApi rateApi = Api.getRateApi();

		final Runnable successSendCallback = new Runnable() {
			public void run() {
				hideProgressDialog();
				Toast toast = Toast.makeText(getActivity(), getActivity().getString(R.string.rate_dialog_toast_success), Toast.LENGTH_SHORT);
				toast.show();
				view.updateRating(mRateData);
			}
		};

		final Runnable unsuccessSendCallback = new Runnable() {
			public void run() {
				hideProgressDialog();
				// A null response only dismisses the progress dialog, with no message.
				if (mRateData == null) {
					return;
				}
				// An error equal to the rate_error_code string is treated as an authorisation
				// failure and opens the login dialog with request code 2. Any other error text is
				// shown as a toast.
				if (mRateData.getError().equalsIgnoreCase(getActivity().getString(R.string.rate_error_code))) {
					showAuthDialog(2);
				} else {
					Toast toast = Toast.makeText(getActivity(), mRateData.getError(), Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		};

		new Thread(new Runnable() {
			public void run() {
				mRateData = rateApi.rateRecord(mRateParams);

				// A null response is treated as failure, so updateRating never receives null.
				if (mRateData == null || mRateData.getError() != null) {
					mHandler.post(unsuccessSendCallback);
				} else {
					mHandler.post(successSendCallback);
				}
			}
		}).start();
	}

	private String getSidFromPrefs() {
		SharedPreferences auth = getActivity().getSharedPreferences("auth", Context.MODE_PRIVATE);
		return auth.getString("auth_sid", "");
	}

	private void showProgressDialog(int stringId) {
		mProgressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(stringId), false);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	private void hideProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private void showAuthDialog(final int code) {
		// The stored login type, user name and sid are removed, and the application sid is set to
		// null, before the dialog appears. As a result, later checks see the user as logged out
		// even if they cancel.
		cleanAuthPrefs();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getActivity().getString(R.string.auth_dialog_message)).setCancelable(false)
				.setPositiveButton(R.string.auth_dialog_proceed, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						mAnalytics.trackEvent("Clicks", "Proceed auth", getPageName(), 0);
						dialog.cancel();
						Intent intent = new Intent(getActivity(), SettingsDetailsActivity.class);
						// These extras tell the settings activity to open the login screen. The
						// request code (2 for rating, 4 for comments) goes to
						// startActivityForResult on the host activity.
						intent.putExtra("INTENT_KEY_SETTING: which setting fragment to open", getActivity().getString(R.string.options_settings_login));
						intent.putExtra("INTENT_KEY_ACTIVITY_FOR_RESULT: when directly opened with startActivityForResult", true);
						getActivity().startActivityForResult(intent, code);
					}
				}).setNegativeButton(R.string.auth_dialog_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						mAnalytics.trackEvent("Clicks", "Cancel auth", getPageName(), 0);
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
		mAnalytics.trackPageView("Auth Dialog");
	}

	private void cleanAuthPrefs() {
		SharedPreferences auth = getActivity().getSharedPreferences("auth", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = auth.edit();
		editor.remove("auth_login_type");
		editor.remove("auth_user_name");
		editor.remove("auth_sid");
		editor.commit();
		getApplication().setSid(null);
	}

	private void setInitialParamsValue(CommentsParams commentsParams) {
		// Resets the order to its first page of 10 comments and resets the scroll threshold to
		// match.
		commentsParams.setFrom("0");
		commentsParams.setCount(10);
		getOnListScrollListener().resetCount();
	}

	public void onNewCommentClick() {
		// This uses the same sid check as OnReply, but passes a null parent, so the dialog posts a
		// top-level comment.
		if (mSid == null || mSid.equals("")) {
			mSid = getSidFromPrefs();
			if (mSid == null || mSid.equals("")) {
				showAuthDialog(4);
			} else {
				newCommentDialog(null).show();
			}
		} else {
			newCommentDialog(null).show();
		}
		mAnalytics.trackEvent("Options", "New comment", getPageName(), 0);
	}

	private Dialog newCommentDialog(final String parentCommentId) {

		mAnalytics.trackPageView("New Comment Dialog");

		// A new dialog is built on every call and kept in mNewCommentDialog, so that the send
		// callbacks in doSend can dismiss the dialog that is currently open.
		mNewCommentDialog = new Dialog(getActivity());
		mNewCommentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mNewCommentDialog.setContentView(R.layout.dialog_new_comment);
		// The window attributes are set to match the parent in both directions, so the dialog
		// fills the screen.
		mNewCommentDialog.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		mNewCommentDialog.getWindow().getAttributes().height = LayoutParams.MATCH_PARENT;

		TextView dialogHeader = (TextView) mNewCommentDialog.findViewById(R.id.header_text);
		if (parentCommentId == null)
			dialogHeader.setText(R.string.comments_new_comment_dialog_header);
		else
			dialogHeader.setText(R.string.comments_new_reply_dialog_header);

		final EditText dialogEditComment = (EditText) mNewCommentDialog.findViewById(R.id.new_comment_edit_text);
		final Button dialogCancelButton = (Button) mNewCommentDialog.findViewById(R.id.comments_cancel_button);
		Button dialogSendButton = (Button) mNewCommentDialog.findViewById(R.id.comments_send_button);

		dialogEditComment.requestFocusFromTouch();
		dialogEditComment.requestFocus();

		dialogCancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				mAnalytics.trackEvent("Clicks", "Cancel new comment", getPageName(), 0);
				mNewCommentDialog.dismiss();
			}
		});
		dialogSendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mAnalytics.trackEvent("Clicks", "Send new comment", getPageName(), 0);
				String comment = dialogEditComment.getText().toString();
				sendComment(comment, parentCommentId);
			}
		});

		mNewCommentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				// The soft keyboard is requested 200 ms after the dialog is shown, not straight
				// away in onShow.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(dialogEditComment, InputMethodManager.SHOW_IMPLICIT);
					}
				}, 200);

			}
		});

		return mNewCommentDialog;
	}

	private void sendComment(String comment, String parentCommentId) {

		mSendCommentParams = new SendCommentParams();
		// The sid is read from preferences when the comment is sent. A null parent id marks a
		// top-level comment, and the document id and class come from the arguments.
		mSendCommentParams.setSidParam(getSidFromPrefs());
		mSendCommentParams.setParentCommentId(parentCommentId);
		mSendCommentParams.setMessage(comment);
		mSendCommentParams.setDocId(mDocId);
		mSendCommentParams.setDocClassId(mDocClassId);

		doSend();
	}

	private void doSend() {

		showProgressDialog(R.string.comments_sendinprogress_dialog);
		final CommentsApi commentsApi = Api.getCommentsApi();

		// This handler is created on the thread that calls doSend, which is a click handler, so
		// both callbacks run there and can touch views.
		final Handler updateHandler = new Handler();

		final Runnable successSendCallback = new Runnable() {
			public void run() {
				// Only on success is the comment dialog dismissed; on failure it stays open,
				// except for a "usernotlogged" error.
				hideProgressDialog();
				Toast toast = Toast.makeText(getActivity(), getActivity().getString(R.string.comments_posted), Toast.LENGTH_SHORT);
				toast.show();
				mNewCommentDialog.dismiss();
			}
		};

		final Runnable unsuccessSendCallback = new Runnable() {
			public void run() {
				hideProgressDialog();
				// "usernotlogged" (compared ignoring case) closes the dialog and starts the login
				// flow. Other error codes show the server's message, and a missing response or
				// error code shows the generic failure string.
				if (mSendCommentData != null && mSendCommentData.getErrorCode() != null) {
					if( mSendCommentData.getErrorCode().compareToIgnoreCase("usernotlogged") == 0) {
						mNewCommentDialog.dismiss();
						showAuthDialog(4);
					}
					else
						Toast.makeText(getActivity(), mSendCommentData.getErrorMessage(), Toast.LENGTH_SHORT).show();
				} else
					Toast.makeText(getActivity(), R.string.comments_send_failure, Toast.LENGTH_SHORT).show();
			}
		};

		new Thread(new Runnable() {
			public void run() {
				mSendCommentData = commentsApi.sendComment(mSendCommentParams);

				// The send counts as successful only when the response exists and its success flag
				// equals 1; anything else, null included, goes to the failure callback.
				if (mSendCommentData != null && mSendCommentData.getSuccess() == 1)
					updateHandler.post(successSendCallback);
				else
					updateHandler.post(unsuccessSendCallback);
			}
		}).start();
	}

}
