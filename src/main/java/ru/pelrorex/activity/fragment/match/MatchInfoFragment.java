/*
 * Shows one match on three switchable lists (online feed, statistics tables and chat), each led by
 * the same header view with teams, score, status, referee, tournament and goals. Every load runs
 * Api.getTournamentApi() on a new thread, stores the result in a field and posts a Runnable to the
 * UI handler that fills adapters and header views. progressBarCounter counts loads in flight to
 * drive the shared progress bar, while mUpdateCounter counts responses still awaited from a
 * refresh batch so the next timed refresh is posted only when the batch completes. The refresh
 * interval cycles through UpdateTime values kept in preferences, and a Timer advances a countdown
 * bar every TICK_MILLIS. onCreate must build the request params before onCreateOptionsMenu starts
 * the first three loads.
 */
package ru.pelrorex.activity.fragment.match;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.beshkenadze.android.utils.MyDateUtils;
import net.beshkenadze.android.utils.MyPreference;

import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.activity.fragment.BaseTabFragment;
import ru.pelrorex.activity.fragment.player.PlayerInfoActivity;
import ru.pelrorex.activity.fragment.team.TeamInfoActivity;
import ru.pelrorex.activity.fragment.tournament.TournamentInfoActivity;
import ru.pelrorex.activity.settings.SettingsDetailsActivity;
import ru.pelrorex.adapter.MatchChatAdapter;
import ru.pelrorex.adapter.MatchOnlineAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.team.object.LineupPlayerData;
import ru.pelrorex.api.tournament.TournamentApi;
import ru.pelrorex.api.tournament.object.MatchChatData;
import ru.pelrorex.api.tournament.object.MatchOnlineData;
import ru.pelrorex.api.tournament.object.MatchStatisticData;
import ru.pelrorex.api.tournament.object.PlayerData;
import ru.pelrorex.api.tournament.object.TeamData;
import ru.pelrorex.api.tournament.params.MatchChatParams;
import ru.pelrorex.api.tournament.params.MatchStatParams;
import ru.pelrorex.api.tournament.params.SendMatchChatParams;
import ru.pelrorex.common.ActionsKeeper;
import ru.pelrorex.views.tables.BaseTableView;
import ru.pelrorex.views.tables.BaseTableView.OnBaseTableRowClickListener;
import ru.pelrorex.views.tables.match.statistics.MS_F_Table;
import ru.pelrorex.views.tables.match.statistics.MS_H_G_Table;
import ru.pelrorex.views.tables.match.statistics.MS_H_P_Table;
import ru.pelrorex.views.tables.params.BaseTableRowParams;
import ru.pelrorex.views.tables.params.PlayerTableRowParams;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Relies on BaseTabFragment for mAnalytics, getUpdateHandler(), isShouldSaveActivity() and the
 * base showProgressBar/hideProgressBar that the counting overrides below wrap.
 */
public class MatchInfoFragment extends BaseTabFragment {

	/**
	 * Period of the countdown timer in milliseconds; a 15-second interval gives 15000 / 25 = 600
	 * ticks as the bar maximum.
	 */
	private final int TICK_MILLIS = 25; 
	
	/**
	 * Holds the dialog built by the latest newCommentDialog() call; the send success callback
	 * dismisses this instance, so it must exist before a message is sent.
	 */
	private Dialog newCommentDialog;
	
	/**
	 * setRefreshComplete is called on it once the last in-flight load finishes.
	 */
	private PullToRefreshLayout mPtrLayout;
	
	/**
	 * положение списка сверху
	 */
	private int mListTop;
	/**
	 * Inflated once and added as the first row of every merge adapter, so the same view instance
	 * moves between the online, chat and statistics lists.
	 */
	private RelativeLayout llHeaderStat;
	
	/**
	 * сообщения online
	 */
	private MergeAdapter mergeOnlineAdapter;
	/**
	 * сообщения чата
	 */
	private MergeAdapter mergeChatAdapter;
	/**
	 * все таблицы статистики
	 */
	private MergeAdapter mergeStatisticAdapter;
	
	/**
	 * статистика периодов, судья, голы
	 */
	private LinearLayout llMatchInfo;
	/**
	 * голы первой команды
	 */
	private LinearLayout llFirstTeamGoals;
	/**
	 * голы второй команды
	 */
	private LinearLayout llSecondTeamGoals;
	/**
	 * Hidden when progressBarCounter returns to zero.
	 */
	private RelativeLayout mProgress;
	/**
	 * Container into which one of the score layouts is inflated the first time a score is shown.
	 */
	private LinearLayout llScores;
	
	/**
	 * кнопки online, stats, chat
	 */
	private Button btnMatchOnline, btnMatchStatistic, btnMatchChat;
	/**
	 * Made clickable only when the statistics data says the tournament may be shown.
	 */
	private LinearLayout llMatchTournament;
	/**
	 * голы первой команды
	 */
	private TextView tvFirstTeamGoals;
	/**
	 * голы второй команды
	 */
	private TextView tvSecondTeamGoals;
	/**
	 * имя первой команды
	 */
	private TextView tvFirstTeamName;
	/**
	 * имя второй команды
	 */
	private TextView tvSecondTeamName;
	private TextView tvScoreByPeriod;
	private TextView tvTournament;
	private TextView tvJudge;
	private TextView tvMatchStatus;
	/**
	 * These two stay null until inflateScoreViewsFromLayout first runs; after that the inflated
	 * layout is never swapped.
	 */
	private TextView tvFirstTeamScore;
	private TextView tvSecondTeamScore;
	private TextView tvMatchDate;
	private RelativeLayout layout;
	private ListView listView;
	private LayoutInflater inflater;
	/**
	 * Read from arguments with default 208; 209 selects the updateHockeyStats path and status
	 * handling, 208 enables the penalty suffix and the "*" team marks.
	 */
	private int mCategoryId;
	/**
	 * Request for the online and statistics calls; chatParams and sendChatParams carry the same
	 * match id for reading and posting chat.
	 */
	private MatchStatParams params;
	private MatchOnlineAdapter matchOnlineAdapter;
	/**
	 * Starts as an empty object but is replaced by whatever the background fetch returns, which
	 * may be null, so readers check for null.
	 */
	private MatchStatisticData matchStatisticData = new MatchStatisticData();
	private MatchOnlineData matchOnlineData = new MatchOnlineData();
	private SendMatchChatParams sendChatParams;
	private MatchChatParams chatParams;
	/**
	 * Number of loads in flight: each doGet* call adds one and each data callback subtracts one.
	 */
	private int progressBarCounter = 0;
	private LinearLayout llMatchNoData;
	private LinearLayout llNoData;
	private MatchChatAdapter matchChatAdapter;
	private ProgressDialog progressDialog;
	private ProgressBar pbMatchUpdate;
	private Timer mUpdateProgressBarTimer;
	/**
	 * Ticks elapsed in the current interval; onResume uses it to work out how long remains before
	 * the next refresh.
	 */
	private int mUpdateProgress;
	/**
	 * Shown only when the status name is one of the finished names.
	 */
	private ImageView tvMatchStatusWin;
	/**
	 * Responses still awaited from the current refresh batch: each batch adds 3, each data
	 * callback removes 1, and the next timed refresh is posted when it reaches zero.
	 */
	private int mUpdateCounter;
	/**
	 * Null until initSubMenuUpdate reads the stored interval; set whenever mSubMenuUpdate exists.
	 */
	private UpdateTime mCurrentUpdateTime;
	/**
	 * If we are inside of the main data loading sequence
	 * or we have already obtained statistics and loading updates for it
	 */
	private boolean mInitialMainDataLoad = true;

	/**
	 * Intervals in the order the update menu item cycles through them; ut3 has 0 seconds, which
	 * updateMatch and startMatchUpdaterProgressBar treat as manual mode by returning early.
	 */
	private enum UpdateTime {
		ut0(15, R.drawable.ic_menu_refresh_seconds15),
		ut1(30, R.drawable.ic_menu_refresh_seconds30),
		ut2(60, R.drawable.ic_menu_refresh_seconds60),
		ut3(0,  R.drawable.ic_menu_refresh_manually);
		
		/**
		 * seconds to next update
		 */
		private int secs;
		/**
		 * Icon shown on the update menu item while this interval is active.
		 */
		private int iconResId;
		UpdateTime (int secs, int iconResId) {
			this.secs = secs;
			this.iconResId = iconResId;
		}
	}

	/**
	 * When no batch is in flight (counter zero) it first resets the progress bar count and cancels
	 * the pending timed refresh; in every case it adds a batch of three loads to the counter and
	 * starts them.
	 */
	private OnRefreshListener onPullToRefreshListener = new OnRefreshListener() {
		@Override
		public void onRefreshStarted(View view) {
			mAnalytics.trackEvent("Clicks", "On pull to refresh", getPageName(), 0);
			if (mUpdateCounter == 0) {
				forceHideProgressBar();
				stopAndResetUpdate();
			}
			mUpdateCounter += 3;
			doGetMatchOnline(onSetOnlineCallback);
			doGetMatchStat(onSetStatisticCallback);
			doGetMatchChat(onSetChatCallback);
		}
	};

	/**
	 * Callback for refreshing online, statistics and chat data
	 */
	private Runnable mUpdateMatchCallback = new Runnable() {
		@Override
		public void run() {
			// The delayed post can fire after the fragment is detached, when getActivity() is null
			// and views cannot be used.
			if (getActivity() == null) {
				return;
			}
			// Clearing the handler marks that no timed refresh is pending, so onResume will not
			// reschedule while this batch is running.
			mUpdateMatchHandler = null;
			mUpdateCounter += 3;
			doGetMatchOnline(onSetOnlineCallback);
			doGetMatchStat(onSetStatisticCallback);
			doGetMatchChat(onSetChatCallback);
		}
	};

	/**
	 * Non-null while a timed refresh is posted, and still non-null after onPause, which onResume
	 * reads as the signal to reschedule.
	 */
	private Handler mUpdateMatchHandler;
	
	/**
	 * Kept so the update item can be added later from initSubMenuUpdate, after statistics show the
	 * match is ongoing.
	 */
	protected Menu mMenu;
	protected SubMenu mSubMenuNewMessage;
	protected SubMenu mSubMenuUpdate;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Key spelling must match what newInstance writes; 208 is used when the argument is
		// absent.
		mCategoryId = getArguments().getInt("TournamentDetailFragment:KEY_CAREGORY_ID", 208);
		
		// Built once from the match id argument (-1 if absent) and reused by every later fetch.
		params = new MatchStatParams();
		params.setMatchId(getMatchId());
		
		chatParams = new MatchChatParams();
		chatParams.setId(String.valueOf(getMatchId()));
		
		sendChatParams = new SendMatchChatParams();
		sendChatParams.setMatchId(String.valueOf(getMatchId()));
		
		// Created here rather than in onCreateView so they keep the last loaded items when the
		// view is recreated.
		matchOnlineAdapter = new MatchOnlineAdapter(getActivity());
		matchChatAdapter = new MatchChatAdapter(getActivity());
		setHasOptionsMenu(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept for inflating a score layout later in inflateScoreViewsFromLayout.
		this.inflater = inflater;
		getActivity().setTitle(getArguments().getString("TournamentDetailFragment:KEY_CONTENT_TITLE"));
		mCategoryId = getArguments().getInt("TournamentDetailFragment:KEY_CAREGORY_ID", 208);
		layout = (RelativeLayout) inflater.inflate(R.layout.fragment_tournament_detail, container, false);
		mProgress = (RelativeLayout) layout.findViewById(R.id.layout_progress);
		mPtrLayout = (PullToRefreshLayout) layout.findViewById(R.id.ptr_tournament_detail_list_view);
		// Assigns listView, which setAdapter and initPTR below need.
		setPullToRefreshListView(layout);
		pbMatchUpdate = (ProgressBar) layout.findViewById(R.id.pbUpdate);
		// Inflated with no parent because it becomes a list row through the merge adapters.
		llHeaderStat = (RelativeLayout)inflater.inflate(R.layout.item_match_stat_main, null);
		setUpHeaderViews();
		llNoData = (LinearLayout) llHeaderStat.findViewById(R.id.llNoData);
        llMatchNoData = (LinearLayout) llHeaderStat.findViewById(R.id.llMatchNoData);
		
        // Online and chat adapters both hold the same header view; only one is set on listView at
        // a time, and the statistics adapter is built later once data exists.
        mergeOnlineAdapter = new MergeAdapter();
		mergeOnlineAdapter.addView(llHeaderStat);
		mergeOnlineAdapter.addAdapter(matchOnlineAdapter);
		
		mergeChatAdapter = new MergeAdapter();
		mergeChatAdapter.addView(llHeaderStat);
		mergeChatAdapter.addAdapter(matchChatAdapter);
		
        tvMatchStatusWin = (ImageView) llHeaderStat.findViewById(R.id.tvStatusWin);
        tvMatchStatusWin.setVisibility(View.GONE) ;
        // Online is the starting tab: selected and disabled, and callbacks use a disabled button
        // to tell which tab is active.
        listView.setAdapter(mergeOnlineAdapter);
        btnMatchOnline.setSelected(true);
        btnMatchOnline.setEnabled(false);
        initPTR();
        // The no-data panel stays visible until the first online response says otherwise.
        llNoData.setVisibility(View.VISIBLE);
		
		return layout;
	}
	/**
	 *  Pull to refresh for the list view inside this fragment.
	 */
	private void initPTR() {
		// A pull cancels any pending timed refresh and posts mUpdateMatchCallback after 1 ms, so
		// the refresh runs through the same counting path as a timed one.
		ActionBarPullToRefresh.from(getActivity())
				.theseChildrenArePullable(listView)
				.listener(new OnRefreshListener() {

					@Override
					public void onRefreshStarted(View view) {
						stopUpdateMatchHandler(true);
						updateMatch(1);
					}
				})
				.setup(mPtrLayout);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		mMenu = menu;
		// Id 1 matches case 1 in onOptionsItemSelected; the item starts disabled and only the chat
		// tab enables and shows it.
		mSubMenuNewMessage = menu.addSubMenu(0, 1, 0, "");
		MenuItem item = mSubMenuNewMessage.getItem();
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setEnabled(false);
		
		// The first load starts when the menu is created; these calls do not add to
		// mUpdateCounter, so their callbacks schedule nothing and the timer is started by
		// initSubMenuUpdate instead.
		doGetMatchOnline(onSetOnlineCallback);
		doGetMatchStat(onSetStatisticCallback);
		doGetMatchChat(onSetChatCallback);
		
		super.onCreateOptionsMenu(menu, inflater);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isMenuItemSelected = true;

		switch (item.getItemId()) {
		   	case 1:
		   		handleNewMessageOptionClick();
			break;
			case 2:
				handleMatchUpdateOptionClick(item);
			break;
		   	default:
		   		// Ids other than 1 and 2 are left to the superclass, whose result is returned.
		   		isMenuItemSelected = super.onOptionsItemSelected(item);
		}
		return isMenuItemSelected;
	}
	
	/**
	 * A non-empty sid opens the message dialog; otherwise the auth dialog is shown with request
	 * code 3, which onActivityResult uses to replay this click.
	 */
	private void handleNewMessageOptionClick() {
		mAnalytics.trackEvent("Options", "New chat message", getPageName(), 0);
		if (getSidFromPrefs() != null && !getSidFromPrefs().equals("")) {
			newCommentDialog().show();
		} else {
			showAuthDialog(3);
		}
	}
	/**
	 * Cycles 15 s, 30 s, 60 s, manual, then back to 15 s; with no current interval nothing
	 * happens.
	 */
	private void handleMatchUpdateOptionClick(MenuItem item) {
		if (mCurrentUpdateTime == UpdateTime.ut0) {
			initMatchUpdater(UpdateTime.ut1, item);
		} else if (mCurrentUpdateTime == UpdateTime.ut1) {
			initMatchUpdater(UpdateTime.ut2, item);
		} else if (mCurrentUpdateTime == UpdateTime.ut2) {
			initMatchUpdater(UpdateTime.ut3, item);
		} else if (mCurrentUpdateTime == UpdateTime.ut3) {
			initMatchUpdater(UpdateTime.ut0, item);
		}
	}
	
	/**
	 * Started with first updating icon appears in options menu.
	 */
	private void initSubMenuUpdate() {
		// Id 2 matches case 2 in onOptionsItemSelected.
		mSubMenuUpdate = mMenu.addSubMenu(0, 2, 0, "");
		MenuItem item = mSubMenuUpdate.getItem();
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		MyPreference prefs = new MyPreference(getActivity());
		// The stored name defaults to ut1 (30 s); UpdateTime.valueOf throws
		// IllegalArgumentException if the stored text is not a constant name.
		String updateTimeName = prefs.getString("prefs_match_update_timer", UpdateTime.ut1.name());
		mCurrentUpdateTime = UpdateTime.valueOf(updateTimeName);
		initMatchUpdater(mCurrentUpdateTime, mSubMenuUpdate.getItem());
	}
	
	private void initMatchUpdater(UpdateTime ut, MenuItem item) {
		// Cancels the pending refresh and the running bar so the old schedule does not continue
		// alongside the new one.
		stopUpdateMatchHandler(true);
		stopUpdateProgressBarTimer();
		
		MyPreference prefs = new MyPreference(getActivity());
		// Stored so the next time this screen opens it starts with the same interval.
		prefs.edit().putString("prefs_match_update_timer", ut.name()).commit();
		mCurrentUpdateTime = ut;
		item.setIcon(ut.iconResId);
		pbMatchUpdate.setVisibility(View.VISIBLE);
		
		// Manual mode shows no bar and posts nothing; refresh then comes only from a pull.
		if (ut.secs == 0) {
			pbMatchUpdate.setProgress(-1);
			pbMatchUpdate.setSecondaryProgress(-1);
			pbMatchUpdate.setVisibility(View.GONE);
		} else {
			// For ut2 the refresh is posted after 60000 ms and the bar gets 60000 / 25 = 2400
			// ticks.
			updateMatch(mCurrentUpdateTime.secs * 1000);
			startMatchUpdaterProgressBar(mCurrentUpdateTime.secs * 1000, true);
		}
	}

	private void updateMatch(int millis) {
		// Zero means manual mode; the handler field is left unchanged.
		if (millis == 0) {
			return;
		}
		// A new Handler bound to the calling thread's looper, which is the main thread in every
		// call here.
		mUpdateMatchHandler = new Handler();
		mUpdateMatchHandler.postDelayed(mUpdateMatchCallback, millis);
	}
	
	private void startMatchUpdaterProgressBar(int millis, boolean withReset) {
		if (millis == 0) {
			return;
		}
		// For a 30-second interval, 30000 / 25 = 1200 ticks.
		int ticks = millis / TICK_MILLIS;
		// Without reset (the onResume case) mUpdateProgress and the bar maximum are kept, so the
		// bar continues from where it paused.
		if (withReset) {
			stopUpdateProgressBarTimer();
			mUpdateProgress = 0;
			pbMatchUpdate.setMax(ticks);
			pbMatchUpdate.setProgress(-1);
			pbMatchUpdate.setSecondaryProgress(-1);
		}
		startUpdateProgressBarTimer(ticks);
	}

	/**
	 * Counting ticks until progressbar max value is reached
	 * Called after each {@link #TICK_MILLIS} milliseconds
	 * Maximum value ({@code ticks}) can be calculated by simple formula: {@code millis / TICK_MILLIS}
	 */
	private void startUpdateProgressBarTimer(final int ticks) {
		// The Timer runs the task on its own thread, first immediately and then every TICK_MILLIS;
		// when the count reaches ticks the timer cancels itself and the count returns to zero.
		mUpdateProgressBarTimer = new Timer();
		mUpdateProgressBarTimer.schedule(
			new TimerTask() {
				@Override
				public void run() {
					pbMatchUpdate.setProgress(++mUpdateProgress);
					if (mUpdateProgress == ticks) {
						stopUpdateProgressBarTimer();
						mUpdateProgress = 0;
					}
				}
			}, 0, TICK_MILLIS
		);
	}
	
	/**
	 * With nullHandler false (onPause) the field stays non-null so onResume knows a refresh was
	 * pending.
	 */
	private void stopUpdateMatchHandler(boolean nullHandler) {
		if (mUpdateMatchHandler != null) {
			mUpdateMatchHandler.removeCallbacks(mUpdateMatchCallback);
			if (nullHandler) {
				mUpdateMatchHandler = null;
			}
		}
	}
	
	/**
	 * cancel stops further runs and purge drops cancelled tasks; the field is not cleared, and
	 * cancelling a Timer again has no effect.
	 */
	private void stopUpdateProgressBarTimer() {
		if (mUpdateProgressBarTimer != null) {
			mUpdateProgressBarTimer.cancel();
			mUpdateProgressBarTimer.purge();
		}
	}

	/**
	 * Used when a pull starts with no batch in flight, so the bar restarts from empty when the
	 * batch completes.
	 */
	private void stopAndResetUpdate() {
		stopUpdateMatchHandler(true);
		stopUpdateProgressBarTimer();
		mUpdateProgress = 0;
		pbMatchUpdate.setProgress(-1);
		pbMatchUpdate.setSecondaryProgress(-1);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reschedules only if a timed refresh was pending when the fragment paused.
		if (mUpdateMatchHandler != null) {
			/*
			 * Stopping first all current callbacks and timers
			 */
			stopUpdateMatchHandler(true);
			stopUpdateProgressBarTimer();
			
			/*
			 * Updating logic
			 */
			int millis = mCurrentUpdateTime.secs * 1000;
			// With a 30-second interval and 400 ticks elapsed, 30000 - 400 * 25 = 20000 ms remain,
			// and the bar resumes at tick 400 of 1200.
			int timeToNextUpdate = millis - mUpdateProgress * TICK_MILLIS;
			updateMatch(timeToNextUpdate);
			startMatchUpdaterProgressBar(millis, false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Keeps the handler reference, see stopUpdateMatchHandler.
		stopUpdateMatchHandler(false);
		stopUpdateProgressBarTimer();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 3 is the code passed to showAuthDialog; after a successful login the new-message click
		// is replayed, which now finds a sid and opens the dialog.
		if ((requestCode == 3) && (resultCode == Activity.RESULT_OK)) {
			onOptionsItemSelected(mSubMenuNewMessage.getItem());	
		}
	}
	
	private void setUpHeaderViews() {
		// For category 209 the tournament caption is replaced with the judges string.
		if (mCategoryId == 209) {
			((TextView)llHeaderStat.findViewById(R.id.tv_tournament)).setText(R.string.judges);
		}
		tvFirstTeamName = (TextView)llHeaderStat.findViewById(R.id.tvFirstTeamName);
		tvSecondTeamName = (TextView)llHeaderStat.findViewById(R.id.tvSecondTeamName);
		tvMatchStatus = (TextView)llHeaderStat.findViewById(R.id.tvMatchStatus);
		tvScoreByPeriod = (TextView)llHeaderStat.findViewById(R.id.tvScoreByPeriod);
		tvMatchDate = (TextView)llHeaderStat.findViewById(R.id.tvDate);
		tvTournament = (TextView)llHeaderStat.findViewById(R.id.tvTournament);
		llMatchTournament = (LinearLayout) llHeaderStat.findViewById(R.id.llTournament);
		tvJudge = (TextView)llHeaderStat.findViewById(R.id.tvJudge);
		tvFirstTeamGoals = (TextView)llHeaderStat.findViewById(R.id.tvFirstTeamGoals);
		tvSecondTeamGoals = (TextView)llHeaderStat.findViewById(R.id.tvSecondTeamGoals);
		llFirstTeamGoals = (LinearLayout) llHeaderStat.findViewById(R.id.llFirstTeamGoals);
		llSecondTeamGoals = (LinearLayout) llHeaderStat.findViewById(R.id.llSecondTeamGoals);
		llScores = (LinearLayout) llHeaderStat.findViewById(R.id.llScores);
		
		btnMatchOnline = (Button) llHeaderStat.findViewById(R.id.btnMatchOnline);
		btnMatchStatistic = (Button) llHeaderStat.findViewById(R.id.btnMatchStatistic);
		btnMatchChat = (Button) llHeaderStat.findViewById(R.id.btnMatchChat);
		
		// Each tab button selects and disables itself and enables the other two; online and
		// statistics hide the new-message item, while chat shows and enables it.
		btnMatchOnline.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				btnMatchOnline.setSelected(true);
				btnMatchOnline.setEnabled(false);
				btnMatchStatistic.setSelected(false);
				btnMatchStatistic.setEnabled(true);
				btnMatchChat.setSelected(false);
				btnMatchChat.setEnabled(true);
				mSubMenuNewMessage.getItem().setVisible(false);
				listView.setAdapter(mergeOnlineAdapter);
				setNoDataView(matchOnlineAdapter.getCount() > 0, R.string.no_data_match_online);
				// Restores the saved pixel offset of the first row, so the shared header stays
				// where it was when tabs switch.
				listView.setSelectionFromTop(0, mListTop);
				mAnalytics.trackEvent("Clicks", "Online broadcasting", getPageName(), 0);
			}
		});
		btnMatchStatistic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				btnMatchOnline.setSelected(false);
				btnMatchOnline.setEnabled(true);
				btnMatchStatistic.setSelected(true);
				btnMatchStatistic.setEnabled(false);
				btnMatchChat.setSelected(false);
				btnMatchChat.setEnabled(true);
				mSubMenuNewMessage.getItem().setVisible(false);
				listView.setSelectionFromTop(0, mListTop);
				// The panel is shown unless both teams have at least one player; the statistics
				// callback recomputes it when data arrives.
				boolean hasItems = checkTeamsHavePlayers();
				setNoDataView(hasItems, R.string.no_data_match_stats);
				// The statistics adapter is built on first use; setUpStatistics creates it only if
				// data is present, otherwise the existing one is reused.
				if (mergeStatisticAdapter == null) {
					setUpStatistics();
				} else {
					listView.setAdapter(mergeStatisticAdapter);
				}
				mAnalytics.trackEvent("Clicks", "Statistic table", getPageName(), 0);
			}
		});
		btnMatchChat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				btnMatchOnline.setSelected(false);
				btnMatchOnline.setEnabled(true);
				btnMatchStatistic.setSelected(false);
				btnMatchStatistic.setEnabled(true);
				btnMatchChat.setSelected(true);
				btnMatchChat.setEnabled(false);
				mSubMenuNewMessage.setIcon(R.drawable.ic_menu_compose);
				mSubMenuNewMessage.getItem().setEnabled(true);
				mSubMenuNewMessage.getItem().setVisible(true);
				listView.setAdapter(mergeChatAdapter);
				setNoDataView(matchChatAdapter.getCount() > 0, R.string.no_data_match_chat);
				listView.setSelectionFromTop(0, mListTop);
				mAnalytics.trackEvent("Clicks", "Statistic table", getPageName(), 0);
			}
		});
		
		// The match info block stays hidden until setMatchInfo shows it after statistics load.
		llMatchInfo = (LinearLayout) llHeaderStat.findViewById(R.id.llMatchInfo);
		llMatchInfo.setVisibility(View.GONE);
	}
	
	/**
	 * True only when both teams exist and each has a non-empty player list.
	 */
	private boolean checkTeamsHavePlayers() {
		boolean result = false;
		if (matchStatisticData != null) {
			TeamData t1 = matchStatisticData.getCommand1();
			TeamData t2 = matchStatisticData.getCommand2();
			if (t1 != null && t1.getPlayers() != null && t1.getPlayers().size() != 0) {
				if (t2 != null && t2.getPlayers() != null && t2.getPlayers().size() != 0) {
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * Stored auth is cleared before asking, so an old sid is removed before the user logs in; code
	 * comes back through onActivityResult.
	 */
	protected void showAuthDialog(final int code) {
		mAnalytics.trackPageView("Auth Dialog");
		cleanAuthPrefs();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.auth_dialog_msg))
			.setCancelable(false)
			.setPositiveButton(R.string.auth_dialog_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				mAnalytics.trackEvent("Clicks", "Proceed auth", getPageName(), 0);
				dialog.cancel();
				Intent intent = new Intent(getActivity(), SettingsDetailsActivity.class);			
				intent.putExtra("INTENT_KEY_SETTING: which setting fragment to open", getString(R.string.authorization));
				// Tells the settings screen it was opened for a result.
				intent.putExtra("INTENT_KEY_ACTIVITY_FOR_RESULT: when directly opened with startActivityForResult", true);
				startActivityForResult(intent, code);
			}
		}).setNegativeButton(R.string.auth_dialog_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				mAnalytics.trackEvent("Clicks", "Cancel auth", getPageName(), 0);
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Removes the three auth keys and clears the application sid; commit writes them
	 * synchronously.
	 */
	protected void cleanAuthPrefs() {
		SharedPreferences prefs = getActivity().getSharedPreferences("auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("auth_login_type");
        editor.remove("auth_user_name");
        editor.remove("auth_sid");
		editor.commit();
		((SportsApplication) getActivity().getApplication()).setSid(null);
	}

	/**
	 * Builds a new dialog on every call and stores it in the field, replacing the previous
	 * reference.
	 */
	protected Dialog newCommentDialog() {
		mAnalytics.trackPageView("New Chat Message Dialog");
		newCommentDialog = new Dialog(getActivity());
		newCommentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		newCommentDialog.setContentView(R.layout.dialog_send_comment);
		// The window attributes are set to full width and height before the dialog is shown.
		newCommentDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
		newCommentDialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
		
		((TextView)newCommentDialog.findViewById(R.id.tvTitleComment)).setText(R.string.title_new_chat_message);
		final EditText dialogEditComment = (EditText) newCommentDialog.findViewById(R.id.edTxSendComment);
		Button dialogCancelButton = (Button) newCommentDialog.findViewById(R.id.bCancelComment);
		Button dialogSendButton = (Button) newCommentDialog.findViewById(R.id.bSendComment);
		dialogCancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mAnalytics.trackEvent("Clicks", "Cancel new chat message", getPageName(), 0);
				newCommentDialog.dismiss();
			}
		});
		dialogSendButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mAnalytics.trackEvent("Clicks", "Send new chat message", getPageName(), 0);
				String message = dialogEditComment.getText().toString();
				// Sending does not close the dialog; the success callback dismisses it, so on
				// failure the typed text remains.
				sendChatMessage(message);
			}
		});
		
		newCommentDialog.setOnShowListener(new OnShowListener() {
			@Override
		    public void onShow(DialogInterface dialog) {
		        // The keyboard is requested 200 ms after the dialog is shown rather than directly
		        // inside onShow.
		        new Handler().postDelayed(new Runnable() {
		            @Override
		            public void run() {
		            	InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    			imm.showSoftInput(dialogEditComment, InputMethodManager.SHOW_IMPLICIT);
		            }
		        }, 200);
		    }
		});

		return newCommentDialog; 
	}

	/**
	 * The sid is read at send time and is empty when no login is stored.
	 */
	protected void sendChatMessage(String message) {
		sendChatParams.setMessage(message);
		sendChatParams.setSid(getSidFromPrefs());
		doSend();		
	}

	/**
	 * Posts the message on a new thread and delivers the result through a Handler created on the
	 * calling main thread; success reloads chat, shows a toast, dismisses the dialog and adds 1 to
	 * the PREFS_WRITTEN_MSGS counter.
	 */
	protected void doSend() {
		showProgressDialog();
		final TournamentApi tournamentApi = Api.getTournamentApi();
		final Handler updateHandler = new Handler();
		final Runnable successSendCallback = new Runnable() {
			@Override
			public void run() {
				// Skips UI work if the fragment was detached during the network call.
				if (getActivity() == null) {
					return;
				}
				hideProgressDialog();
				// This reload adds to progressBarCounter but not to mUpdateCounter, so it does not
				// schedule a timed refresh.
				doGetMatchChat(onSetChatCallback);
				Toast toast = Toast.makeText(getActivity(), getString(R.string.message_sended_ok), Toast.LENGTH_SHORT);
				toast.show();
				newCommentDialog.dismiss();
				ActionsKeeper.incrementActionByAmount(getActivity(), "PREFS_WRITTEN_MSGS", 1);
			}
		};		
		final Runnable unsuccessSendCallback = new Runnable() {
			@Override
			public void run() {
				if (getActivity() == null) {
					return;
				}
				hideProgressDialog();
				Toast toast = Toast.makeText(getActivity(), getString(R.string.message_sended_fail), Toast.LENGTH_SHORT);
				toast.show();
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (tournamentApi.sendChatMessage(sendChatParams)) {
					updateHandler.post(successSendCallback);
				} else {
					updateHandler.post(unsuccessSendCallback);
				}
			}
		}).start();
	}

	/**
	 * Returns the empty default when no sid is stored; handleNewMessageOptionClick treats null or
	 * empty as not logged in.
	 */
	protected String getSidFromPrefs() {
		return getActivity().getSharedPreferences("auth", Context.MODE_PRIVATE).getString("auth_sid", "");
	}
	
	protected void showProgressDialog() {
		// ProgressDialog.show already displays it; making it non-cancelable keeps it up until
		// hideProgressDialog.
		progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading), false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	protected void hideProgressDialog() {
		// Expects showProgressDialog to have run first, since progressDialog is only set there.
		progressDialog.dismiss();
	} 
	
	private MatchChatData matchChatData = new MatchChatData(); 	
	/**
	 * Increments progressBarCounter on the calling thread, fetches on a new thread, replaces the
	 * field even with null, then posts callback to the UI handler.
	 */
	private void doGetMatchOnline(final Runnable callback) {
		showProgressBar();
		new Thread(new Runnable() {
			@Override
			public void run() {
				matchOnlineData = Api.getTournamentApi().getMatchOnline(params);
				getUpdateHandler().post(callback);
			}
		}).start();
	}

	private void doGetMatchStat(final Runnable callback) {
		showProgressBar();
		new Thread(new Runnable() {
			@Override
			public void run() {
				matchStatisticData = Api.getTournamentApi().getMatchStatistic(params);
				getUpdateHandler().post(callback);
			}
		}).start();
	}

	private void doGetMatchChat(final Runnable callback) {
		showProgressBar();
		new Thread(new Runnable() {
			@Override
			public void run() {
				matchChatData = Api.getTournamentApi().getMatchChatMessages(chatParams);
				getUpdateHandler().post(callback);
			}
		}).start();
	}

	/**
	 * True only for a non-null status matching none of the three names, ignoring case; a false
	 * result hides the countdown bar and keeps the update item from being added.
	 */
	private boolean matchNeedsUpdating() {
		return matchStatisticData.getStatusName() != null
            && !matchStatisticData.getStatusName().equalsIgnoreCase("завершен")
            && !matchStatisticData.getStatusName().equalsIgnoreCase("матч завершен")
            && !matchStatisticData.getStatusName().equalsIgnoreCase("отменен");
	}

	/**
	 * Each response removes one from the batch; the third response of a batch brings 3 to 0 and,
	 * if the update item exists, posts the next refresh and restarts the bar. With the counter
	 * already zero nothing is scheduled.
	 */
	private void startNewUpdateIfReady() {
		if (mUpdateCounter > 0) {
			--mUpdateCounter;
			if ((mSubMenuUpdate != null) && (mUpdateCounter == 0)) {
				updateMatch(mCurrentUpdateTime.secs * 1000);
				startMatchUpdaterProgressBar(mCurrentUpdateTime.secs * 1000, true);
			}
		}
	}
	
	private Runnable onSetOnlineCallback = new Runnable() {
		public void run() {
            if (getActivity() == null) {
                return;
            }

			startNewUpdateIfReady();
			hideProgressBar();
			// A null result means the fetch returned nothing; the adapter keeps its previous
			// items.
			if (matchOnlineData != null) {
				matchOnlineAdapter.setItems(matchOnlineData.getMessages());
				// A disabled online button means the online tab is the one on screen.
				if(btnMatchOnline.isEnabled() == false)
				{
					setNoDataView((matchOnlineAdapter.getCount() > 0), R.string.no_data_match_online);
				}
			}
		}	
	};
	
	private Runnable onSetChatCallback = new Runnable() {
		public void run() {
            if (getActivity() == null) {
                return;
            }

            startNewUpdateIfReady();
			hideProgressBar();
			if (matchChatData != null) {
				matchChatAdapter.setMessages(matchChatData.getMessages());
				if(btnMatchChat.isEnabled() == false)
				{
					setNoDataView((matchChatAdapter.getCount() > 0), R.string.no_data_match_chat);
				}
			}			               
		}
	};

	private Runnable onSetStatisticCallback = new Runnable() {
		public void run() {
            if (getActivity() == null) {
                return;
            }

			startNewUpdateIfReady();
			hideProgressBar();
			// The no-data panel appears only if statistics have never been shown; after that a
			// failed refresh leaves the old header in place.
			if (matchStatisticData == null) {
				if (mInitialMainDataLoad) {
					llMatchNoData.setVisibility(View.VISIBLE);
				}
			} else {
				llMatchNoData.setVisibility(View.GONE);
				// The first ongoing status adds the update item and starts the timer; later
				// responses do not add it again.
				if (matchNeedsUpdating()) {
					if (mSubMenuUpdate == null) {
						initSubMenuUpdate();
					}
				} else {
					pbMatchUpdate.setVisibility(View.GONE);
				}
				long datetime = matchStatisticData.getTime();
				// getTime is formatted through MyDateUtils with a day, month, year and hour
				// pattern.
				String datetimeString = MyDateUtils.formatTimestamp("dd MMM yyyy, HH:mm", datetime);
				tvMatchDate.setText(datetimeString);
				setUpStatistics();
			}
		}
	};

	/**
	 * Clears mInitialMainDataLoad, so later null statistics no longer show the no-data panel.
	 */
	private void setUpStatistics() {
		mInitialMainDataLoad = false;

		if (mCategoryId == 209) {
			updateHockeyStats();
		} else {
			updateFootballStats();
		}
	}

	private void updateFootballStats() {
		if (matchStatisticData != null) {
			setUpFootballStatistics();
			setMatchInfo();
			if (!btnMatchStatistic.isEnabled()) {
				boolean hasItems = true;
				// The empty message appears only when both teams have zero players. A missing
				// team or player list counts as zero players.
				if (hasNoPlayers(matchStatisticData.getCommand1()) &&
						hasNoPlayers(matchStatisticData.getCommand2())) {
					hasItems = false;
				}
				setNoDataView(hasItems, R.string.no_data_match_stats);
			}
		}	
	}

	/**
	 * Sorts both teams, then rebuilds the statistics adapter only while the statistics tab is
	 * selected; otherwise the statistics click builds it later.
	 */
	private void setUpFootballStatistics() {
		prepareFootballStatisticsDataForTables(matchStatisticData.getCommand1());
		prepareFootballStatisticsDataForTables(matchStatisticData.getCommand2());

		if (btnMatchStatistic.isSelected()) {
			mergeStatisticAdapter = new MergeAdapter();
			mergeStatisticAdapter.addView(llHeaderStat);
			initFootballStatisticsTables();
			listView.setAdapter(mergeStatisticAdapter);
		}
	}

	private void prepareFootballStatisticsDataForTables(TeamData teamData) {
		if (teamData != null && teamData.getPlayers() != null) {
			// Sorts the data object's own list in place; Collections.sort is stable, so players
			// with equal reserve values keep their order.
			Collections.sort(teamData.getPlayers(), new PlayerByReserveComparator());
		}
	}
	
	/**
	 * Orders by getInReserve ascending, so players with 0 come before players with 1.
	 */
	public class PlayerByReserveComparator implements Comparator<PlayerData> {
		@Override
		public int compare(PlayerData lhs, PlayerData rhs) {
			return lhs.getInReserve() - rhs.getInReserve();
		}
	}

	/**
	 * Casts to PlayerTableRowParams, so every table given this listener must report rows of that
	 * type.
	 */
	private class OnPlayerTableRowClickListener implements
			OnBaseTableRowClickListener {
		@Override
		public <T extends BaseTableRowParams> void OnBaseTableRowClick(T params) {
			PlayerTableRowParams playerParams = (PlayerTableRowParams) params;
			LineupPlayerData player = new LineupPlayerData();
			player.setTagId(playerParams.getPlayerTag());
			player.setName(playerParams.getPlayerName());
			goToPlayerProfile(player);
		}
	};

	/**
	 * One table per team, first team first, appended after the header.
	 */
	private void initFootballStatisticsTables() {
		setUpTable(new MS_F_Table(getActivity(), matchStatisticData.getCommand1()));
		setUpTable(new MS_F_Table(getActivity(), matchStatisticData.getCommand2()));
	}

	/**
	 * Each table gets its own listener and is appended after the header and any earlier tables.
	 */
	private void setUpTable(BaseTableView table) {
		table.setOnBaseTableRowClickListener(new OnPlayerTableRowClickListener());
		mergeStatisticAdapter.addView(table);
	}

	/**
	 * Opens the player screen with name, tag and the current category.
	 */
	private void goToPlayerProfile(LineupPlayerData player) {
		String playerName = player.getName();
		int playerTag = player.getTagId();
		Intent intent = new Intent(getActivity(), PlayerInfoActivity.class); 
		intent.putExtra("PlayerInfoFragment:KEY_CONTENT_TITLE", playerName);
		intent.putExtra("PlayerInfoFragment:KEY_PLAYER_TAG", playerTag);
		intent.putExtra("PlayerInfoFragment:KEY_CATEGORY_ID", mCategoryId);
		startActivity(intent);
	}

	/**
	 * A missing team or missing list counts as having no players.
	 */
	private boolean hasNoPlayers(TeamData team) {
		return team == null || team.getPlayers() == null || team.getPlayers().size() == 0;
	}

	/**
	 * Returns without touching any view if either team is missing.
	 */
	private void updateHockeyStats() {
		if (matchStatisticData == null || matchStatisticData.getCommand1() == null
				|| matchStatisticData.getCommand2() == null) {
			return;
		}
		setUpHockeyStatistics();
		setMatchInfo();
		if (!btnMatchStatistic.isEnabled()) {
			boolean hasItems = true;
			if (hasNoPlayers(matchStatisticData.getCommand1()) &&
					hasNoPlayers(matchStatisticData.getCommand2())) {
				hasItems = false;
			}
			setNoDataView(hasItems, R.string.no_data_match_stats);
		}
	}

	/**
	 * Rebuilds the adapter only while the statistics tab is selected, as the football path does,
	 * but without sorting.
	 */
	private void setUpHockeyStatistics() {
		if (btnMatchStatistic.isSelected()) {
			mergeStatisticAdapter = new MergeAdapter();
			mergeStatisticAdapter.addView(llHeaderStat);
			initHockeyStatisticsTables();
			listView.setAdapter(mergeStatisticAdapter);
		}
	}

	/**
	 * Goalkeeper tables get new TeamData objects holding getKeeperList results; the player tables
	 * then reuse those objects with the original lists, from which getKeeperList has already
	 * removed keepers and reserve players. The lists inside matchStatisticData change in place, so
	 * a later call on the same data finds them without keepers or reserves.
	 */
	private void initHockeyStatisticsTables() {
		TeamData team1 = new TeamData();
		team1.setName(matchStatisticData.getCommand1().getName());
		List<PlayerData> team1Players = matchStatisticData.getCommand1().getPlayers();
		team1.setPlayers(getKeeperList(team1Players));
		setUpTable(new MS_H_G_Table(getActivity(), team1));

		TeamData team2 = new TeamData();
		team2.setName(matchStatisticData.getCommand2().getName());
		List<PlayerData> team2Players = matchStatisticData.getCommand2().getPlayers();
		team2.setPlayers(getKeeperList(team2Players));
		setUpTable(new MS_H_G_Table(getActivity(), team2));

		team1.setPlayers(team1Players);
		setUpTable(new MS_H_P_Table(getActivity(), team1));
		team2.setPlayers(team2Players);
		setUpTable(new MS_H_P_Table(getActivity(), team2));
	}

	/**
	 * Reserve is checked first, so a reserve player with amplua 1 goes to reserve; for [A keeper,
	 * B keeper in reserve, C field] it returns [A] and leaves [C] in allPlayers.
	 */
	private List<PlayerData> getKeeperList(List<PlayerData> allPlayers) {
		List<PlayerData> keepers = new ArrayList<PlayerData>();
		List<PlayerData> reserve = new ArrayList<PlayerData>();
		for (PlayerData data : allPlayers) {
			if (data.getInReserve() == 1) {
				reserve.add(data);
			} else if (data.getAmpluaInt() == 1) {
				keepers.add(data);
			}
		}
		allPlayers.removeAll(keepers);
		allPlayers.removeAll(reserve);
		return keepers;
	}

	/**
	 * Records the first row offset on every scroll so tab switches can restore it.
	 */
	public void setPullToRefreshListView(RelativeLayout layout) {
		listView = (ListView) layout.findViewById(R.id.listView);
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				saveListTop();
			}
		});
	}
	
	/**
	 * Expects matchStatisticData with both teams present, since the steps below dereference them.
	 */
	private void setMatchInfo() {
		if (getActivity() != null) {
			llMatchInfo.setVisibility(View.VISIBLE);
			setTeamNamePlates();
			setScoreDependingOnNumberOfDigits();
			setMatchStatus();
			setTournamentJudgeAndGoals();
		}
	}

	/**
	 * "3:12" picks the two-digit layout and shows 03 and 12; "105:7" picks the three-digit layout
	 * and shows 105 and 007; "2:1" uses the single-digit layout unchanged; null or text without a
	 * colon shows 0 and 0.
	 */
	private void setScoreDependingOnNumberOfDigits(){
		if(matchStatisticData.getScore() == null){
			inflateScoreViewsFromLayout(R.layout.score_layout_0_0);
			setScoreValuesToZero();
		} else {
			String[] scores = matchStatisticData.getScore().split(":");
			
			if(scores.length <= 1){
				inflateScoreViewsFromLayout(R.layout.score_layout_0_0);
				setScoreValuesToZero();
			} else {
				int threeDigits = 3;
				int twoDigits = 2;
				
				if(scores[0].length() < threeDigits && scores[1].length() < threeDigits){
					if(scores[0].length() == twoDigits || scores[1].length() == twoDigits){
						inflateScoreViewsFromLayout(R.layout.score_layout_00_00);
						addZerosToShortScoreValues(twoDigits, scores);
					} else {
						inflateScoreViewsFromLayout(R.layout.score_layout_0_0);
					}
				} else {
					inflateScoreViewsFromLayout(R.layout.score_layout_000_000);
					addZerosToShortScoreValues(threeDigits, scores);
				}
				tvFirstTeamScore.setText(scores[0]);
				tvSecondTeamScore.setText(scores[1]);
			}
		}
	}

	private void inflateScoreViewsFromLayout(int layoutId) {
		// Inflates only once; later calls asking for a different layout keep the first one.
		if(tvFirstTeamScore == null || tvSecondTeamScore == null){
			inflater.inflate(layoutId, llScores);
			tvFirstTeamScore = ((TextView)llScores.findViewById(R.id.tvFirstTeamScore));
			tvSecondTeamScore = ((TextView)llScores.findViewById(R.id.tvSecondTeamScore));
		}
	}

	/**
	 * Each pass prepends at most one zero to each side: "7" padded to 3 goes "07" then "007", and
	 * strings already long enough stay as they are.
	 */
	private void addZerosToShortScoreValues(int numberOfDigits, String[] scores) {
		for (int i = 0; i < numberOfDigits; i++) {
			if(scores[0].length() < numberOfDigits){
				scores[0] = "0" + scores[0];
			}
			if(scores[1].length() < numberOfDigits){
				scores[1] = "0" + scores[1];
			}
		}
	}

	/**
	 * Both scores show 0, in black only when the status counts as not started, including a null
	 * status.
	 */
	private void setScoreValuesToZero() {
		tvFirstTeamScore.setText("0");
		tvSecondTeamScore.setText("0");
		String matchStatus = matchStatisticData.getStatusName();
				
		if(isStatusNotStarted(matchStatus)){
			tvFirstTeamScore.setTextColor(getResources().getColor(R.color.black));
			tvSecondTeamScore.setTextColor(getResources().getColor(R.color.black));
		}
	}

	/**
	 * For 208 the penalty format is appended when either team has a penalty win; for 209 the
	 * status is replaced by the bullets string, or else by the overtime string.
	 */
	private void setMatchStatus() {
		String matchStatus = matchStatisticData.getStatusName();
		
		if(isStatusFinished(matchStatus)){
			tvMatchStatusWin.setVisibility(View.VISIBLE);
		}
		
		if (mCategoryId == 208) {
			int penaltyWinSum = matchStatisticData.getCommand1().getPenaltyWin() + matchStatisticData.getCommand2().getPenaltyWin();
			if(penaltyWinSum > 0){
				// The penalty string is a format taking the two teams' penalty scores, added after
				// a space.
				matchStatus += String.format(" " + getString(R.string.penalty),
						matchStatisticData.getCommand1().getPenaltyScore(),
						matchStatisticData.getCommand2().getPenaltyScore());
			}
		} else if (mCategoryId == 209){
			if (matchStatisticData.isBullet()) {
				matchStatus = getString(R.string.status_bullets);
			} else if (matchStatisticData.isOvertime()) {
				matchStatus = getString(R.string.status_overtime);
			}
		}
		tvMatchStatus.setText(matchStatus);
	}

	private boolean isStatusFinished(String statusId) {
		// Compares case-sensitively, unlike matchNeedsUpdating, and a null status is not finished.
		return statusId != null && (statusId.equals("завершен") || statusId.equals("матч завершен"));
	}

	private boolean isStatusNotStarted(String statusId) {
		return statusId == null || statusId.equals("не начался") || statusId.equals("матч не начался")
				|| statusId.equals("отменен") || statusId.equals("перенесен");
	}
	
	private void setTournamentJudgeAndGoals() {
		// When the tournament may not be shown, only the arrow icon is hidden and no click
		// listener is set.
		if (matchStatisticData.isShowTournament()) {
			llMatchTournament.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					goToTournament();
				}
			});
		} else {
			View vGoToIcon = llHeaderStat.findViewById(R.id.go_to_icon);
			vGoToIcon.setVisibility(View.GONE);
		}
		
		tvTournament.setText(matchStatisticData.getTournamentName());
		// Html.fromHtml renders markup in the referee text; a null referee shows the
		// referee-absent string.
		tvJudge.setText(Html.fromHtml(matchStatisticData.getReferee() == null ? 
				getString(R.string.referee_absent) : matchStatisticData.getReferee()));
		
		String firstTeamGoals = matchStatisticData.getFirstTeamGoals();
		String secondTeamGoals = matchStatisticData.getSecondTeamGoals();

		// length() is called directly, so both goal strings are expected non-null; an empty string
		// or the literal "false" hides the row.
		if (firstTeamGoals.length() != 0 && !firstTeamGoals.equals("false")) {
			llFirstTeamGoals.setVisibility(View.VISIBLE);
			tvFirstTeamGoals.setText(Html.fromHtml(matchStatisticData.getFirstTeamGoals()));
		} else {
			llFirstTeamGoals.setVisibility(View.GONE);
		}
		
		if (secondTeamGoals.length() != 0 && !secondTeamGoals.equals("false")) {
			llSecondTeamGoals.setVisibility(View.VISIBLE);
			tvSecondTeamGoals.setText(Html.fromHtml(matchStatisticData.getSecondTeamGoals()));
		} else {
			llSecondTeamGoals.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Opens the tournament only when the id is nonzero and the name is present.
	 */
	private void goToTournament() {
		if (matchStatisticData != null) {
			int id = matchStatisticData.getTournamentId();
			String name = matchStatisticData.getTournamentName();
			
			if (id != 0 && name != null) {
				Intent intent = new Intent(getActivity(), TournamentInfoActivity.class);
				intent.putExtra("TournamentDetailFragment:KEY_CONTENT_ID", id);
				intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", name);
				intent.putExtra("TournamentDetailFragment:KEY_CATEGORY_ID", mCategoryId);
				getActivity().startActivity(intent);
			}
		}
	}
	
	private void setTeamNamePlates() {
		// For category 208 a "*" follows the name of a team with a nonzero penalty win.
		String name1 = matchStatisticData.getCommand1().getName() + ((mCategoryId == 208)
				&& matchStatisticData.getCommand1().getPenaltyWin() != 0 ? "*" : "");
		String name2 = matchStatisticData.getCommand2().getName() + ((mCategoryId == 208)
				&& matchStatisticData.getCommand2().getPenaltyWin() != 0 ? "*" : "");
		
		if(matchStatisticData.getGoalsByPeriods() == null){
			tvScoreByPeriod.setVisibility(View.GONE);
		} else {
			tvScoreByPeriod.setVisibility(View.VISIBLE);
			tvScoreByPeriod.setText(matchStatisticData.getGoalsByPeriods());				
		}			
		tvFirstTeamName.setText(name1);
		tvSecondTeamName.setText(name2);

		// A null, empty or "0" tag disables the name view, so it ignores clicks to its team
		// screen.
		if (matchStatisticData.getCommand1().getTagId() == null || matchStatisticData.getCommand1().getTagId().equals("") || matchStatisticData.getCommand1().getTagId().equals("0")) {
			tvFirstTeamName.setEnabled(false);
		}

		if (matchStatisticData.getCommand2().getTagId() == null || matchStatisticData.getCommand2().getTagId().equals("") || matchStatisticData.getCommand2().getTagId().equals("0")) {
			tvSecondTeamName.setEnabled(false);
		}

		tvFirstTeamName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), TeamInfoActivity.class);
				intent.putExtra("TeamInfoFragment:KEY_TEAM_TAG", matchStatisticData.getCommand1().getTagId());
				intent.putExtra("TeamInfoFragment:KEY_CONTENT_TITLE", matchStatisticData.getCommand1().getName());
				intent.putExtra("TeamInfoFragment:KEY_CATEGORY_ID", mCategoryId);
				// When this activity should not be kept, the flag goes to the team screen and the
				// current activity finishes after starting it.
				if (!isShouldSaveActivity()) {
					intent.putExtra("BaseAppActivity:KEY_SHOULD_SAVE_ACTIVITY", false);
				}

				startActivity(intent);
				
				if (!isShouldSaveActivity()) {
					getActivity().finish();
				}
				
			}
		});

		tvSecondTeamName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), TeamInfoActivity.class);
				intent.putExtra("TeamInfoFragment:KEY_TEAM_TAG", matchStatisticData.getCommand2().getTagId());
				intent.putExtra("TeamInfoFragment:KEY_CONTENT_TITLE", matchStatisticData.getCommand2().getName());
				intent.putExtra("TeamInfoFragment:KEY_CATEGORY_ID", mCategoryId);
				if (!isShouldSaveActivity()) {
					intent.putExtra("BaseAppActivity:KEY_SHOULD_SAVE_ACTIVITY", false);
				}

				startActivity(intent);
				
				if (!isShouldSaveActivity()) {
					getActivity().finish();
				}
			}
		});
	}

	/**
	 * Shows the base bar on the first load only; three loads take the counter to 3, and the
	 * callbacks take it to 2, 1 and 0.
	 */
	@Override
	public void showProgressBar() {
		progressBarCounter++;
		if (progressBarCounter == 1) {
			super.showProgressBar();
		}
	};
	
	@Override
	public void hideProgressBar() {
		progressBarCounter--;
		// At zero the base bar, mProgress and the pull-to-refresh animation are all cleared.
		if (progressBarCounter == 0) {
			super.hideProgressBar();
			mProgress.setVisibility(View.GONE);
			mPtrLayout.setRefreshComplete();
		}
	};

	/**
	 * Zeroes the count and hides only the base bar; mProgress and the pull-to-refresh state are
	 * left as they are.
	 */
	public void forceHideProgressBar() {
		progressBarCounter = 0;
		super.hideProgressBar();
	}
	
	@Override
	protected String getPageName() {
		return "Match Detail Screen";
	}
	
	/**
	 * -1 when the argument is absent.
	 */
	private int getMatchId() {
		return getArguments().getInt("MatchStatisticsFragment:KEY_CONTENT_ID", -1);
	}
	
	/**
	 * With hasItems false the panel is shown with the given string resource; otherwise it is
	 * hidden.
	 */
	protected void setNoDataView(boolean hasItems, int emptyMatchStat) {
		if (!hasItems) {
            llNoData.setVisibility(View.VISIBLE);
            ((TextView)llNoData.findViewById(R.id.noData)).setText(emptyMatchStat);	
        } else {
            llNoData.setVisibility(View.GONE);	
        }
	}
	
	/**
	 * Stores the match id, a "first - second" title when both team names are present or a fixed
	 * title otherwise, and the sport id under the category key read in onCreate and onCreateView.
	 */
	public static MatchInfoFragment newInstance(MatchOnlineData matchData, int sportId){
		MatchInfoFragment f = new MatchInfoFragment();
        Bundle args = new Bundle();
		args.putInt("MatchStatisticsFragment:KEY_CONTENT_ID", matchData.getId());

		if (matchData.getCommand1() != null && matchData.getCommand1().getName() != null
				&& matchData.getCommand2() != null && matchData.getCommand2().getName() != null) {
			args.putString("TournamentDetailFragment:KEY_CONTENT_TITLE", matchData.getCommand1().getName() 
					+ " - " + matchData.getCommand2().getName());
		} else {
			args.putString("TournamentDetailFragment:KEY_CONTENT_TITLE", "Матч");
		}
		
        args.putInt("TournamentDetailFragment:KEY_CAREGORY_ID", sportId);
        f.setArguments(args);
        
        return f;
	}

    /**
	 * write list top on each fragment scroll
	 */
    public void saveListTop() {		
		// Saves the pixel top of the first visible child, or 0 when the list has no children.
		if (listView != null) {
			View currentView = listView.getChildAt(0);
			mListTop = (currentView == null) ? 0 : currentView.getTop();
		}
	}
}
