/*
 * Shows one team's screen as a single ListView. A shared header holds the logo, names, recent-form
 * dots, details and four tabs: profile with news, lineup, calendar and statistics. Each tab builds
 * its own MergeAdapter and swaps it into the list. Each Api call runs on a new Thread, stores its
 * result in a field and posts a callback Runnable through getUpdateHandler(). Team info loads
 * first; its callback starts the news, calendar-season and statistics-season requests and supplies
 * the team id they use. Spinner selections on the calendar and statistics tabs start more
 * requests. A counter keeps the progress bar up across overlapping requests.
 */
package ru.pelrorex.activity.fragment.team;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.beshkenadze.android.utils.MyDateUtils;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseTabFragment;
import ru.pelrorex.activity.fragment.match.MatchInfoActivity;
import ru.pelrorex.activity.fragment.news.NewsDetailsActivity;
import ru.pelrorex.activity.fragment.player.PlayerInfoActivity;
import ru.pelrorex.activity.support.SessionData;
import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.adapter.SeasonsAdapter;
import ru.pelrorex.adapter.TeamCalendarAdapter;
import ru.pelrorex.adapter.TournamentsAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.news.object.NewsDataList;
import ru.pelrorex.api.news.params.NewsParams;
import ru.pelrorex.api.team.object.CommonData;
import ru.pelrorex.api.team.object.LineupPlayerData;
import ru.pelrorex.api.team.object.TeamCurrentFormData;
import ru.pelrorex.api.team.object.TeamInfoData;
import ru.pelrorex.api.team.object.TeamProfileMatch;
import ru.pelrorex.api.team.object.TeamStatisticsData;
import ru.pelrorex.api.team.params.TeamAndPlayerParams;
import ru.pelrorex.api.team.params.TeamAndPlayerStatisticsParams;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.api.tournament.object.TournamentData;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.NumberUtils;
import ru.pelrorex.common.StringUtils;
import ru.pelrorex.common.ViewUtils;
import ru.pelrorex.common.cache.FavoriteTeamsProvider;
import ru.pelrorex.common.objects.SidebarFavoriteTeam;
import ru.pelrorex.imageloader.ImageLoader;
import ru.pelrorex.push.SubscriptionManager;
import ru.pelrorex.push.util.GoogleApiUtils;
import ru.pelrorex.service.PushSyncTriggerService;
import ru.pelrorex.views.PseudoSpinner;
import ru.pelrorex.views.tables.BaseTableView;
import ru.pelrorex.views.tables.params.BaseTableRowParams;
import ru.pelrorex.views.tables.params.PlayerTableRowParams;
import ru.pelrorex.views.tables.team.TS_F_G_L_Table;
import ru.pelrorex.views.tables.team.TS_F_G_P_Table;
import ru.pelrorex.views.tables.team.TS_F_P_L_Table;
import ru.pelrorex.views.tables.team.TS_F_P_P_Table;
import ru.pelrorex.views.tables.team.TS_H_G_L_Table;
import ru.pelrorex.views.tables.team.TS_H_G_P_Table;
import ru.pelrorex.views.tables.team.TS_H_P_L_Table;
import ru.pelrorex.views.tables.team.TS_H_P_P_Table;
import ru.pelrorex.views.tables.team.TeamStatisticsTableView;

public class TeamInfoFragment extends BaseTabFragment {
    /**
     * Never assigned in this class; onCreate calls the component's inject(this) before either of
     * these fields is read.
     */
    protected FavoriteTeamsProvider mFavoriteTeamsProvider;
    protected DefaultPreferences mDefaultPrefs;
    /**
     * Describes this team by tag, name and category; it is the value passed to contains, addItem
     * and removeItem on the favorites provider.
     */
    private SidebarFavoriteTeam mSidebarFavoriteTeam = new SidebarFavoriteTeam();
    private SubscriptionManager mSubscriptionManager;

    /**
     * Kept across onCreateView calls, so a recreated fragment view reuses the inflated tree, its
     * adapters and its loaded data instead of building them again.
     */
    private View vLayout;
    private RelativeLayout rlProgress;
    private TextView tvNoContentStub;
    private ListView lvContent;
    /**
     * Holds only the header; it is shown while a tab's data is still being fetched.
     */
    private MergeAdapter mHeaderOnlyAdapter;
    private ViewGroup vgHeader;
    private ImageView ivTeamLogo;
    private TextView tvTeamName;
    private TextView tvTeamNameEng;
    private TextView tvTeamStatSnippet;
    private LinearLayout llTeamState;
    private Button tabProfile;
    private Button tabLineup;
    private Button tabCalendar;
    private Button tabStatistics;
    /**
     * Block for the last and next match, placed right under the header in the profile adapter.
     */
    private ViewGroup vgTeamProfileMatches;

    private MergeAdapter mTeamProfileAdapter;
    /**
     * Null means the lineup was never fetched; an empty list means it was fetched and had no
     * players.
     */
    private ArrayList<LineupPlayerData> mLineupList;
    private MergeAdapter mTeamLineupAdapter;
    private ArrayList<SeasonData> mCalendarSeasonsList;
    private SeasonsAdapter mCalendarSeasonsAdapter;
    private TournamentsAdapter mCalendarTournamentsAdapter;
    /**
     * Last calendar response for the selected season; the tournament spinner filters it without
     * another request.
     */
    private ArrayList<TeamProfileMatch> mTeamCalendarList;
    private MergeAdapter mTeamCalendarAdapter;
    private TeamCalendarAdapter mCalendarAdapter;
    private ArrayList<SeasonData> mStatisticsSeasonsList;
    private SeasonsAdapter mStatisticsSeasonsAdapter;
    private TournamentsAdapter mStatisticsTournamentsAdapter;
    private TeamStatisticsData mTeamStatisticsData;
    private MergeAdapter mTeamStatisticsAdapter;

    private LinearLayout llMoreNews;
    private SubMenu whenSubMenu;
    /**
     * Set once the download-app item has been added, so onCreateOptionsMenu adds it again when the
     * menu is rebuilt.
     */
    private boolean mTeamAppAvailable;

    private PseudoSpinner spCalendarSeasons;
    private PseudoSpinner spCalendarTournaments;
    /**
     * Spinner frame taken out of the main layout and placed inside vCalendarSpinnersPlatform, so
     * it scrolls as a list row.
     */
    private LinearLayout llCalendarSpinnersFrame;
    private View vCalendarSpinnersPlatform;

    private int mCategoryId;
    private int mTagId;
    private String mTeamName;
    private boolean mIsAddToFavorite = false;

    private TeamAndPlayerParams mTeamInfoParams;
    private TeamInfoData mTeamInfo;

    private TeamAndPlayerParams mCalendarSeasonsParams;
    private TeamAndPlayerStatisticsParams mCalendarParams;

    private PseudoSpinner spStatisticsSeasons;
    private PseudoSpinner spStatisticsTournaments;
    private LinearLayout llStatisticsSpinnersFrame;
    private View vStatisticsSpinnersPlatform;
    private TeamAndPlayerParams mStatisticsSeasonsParams;
    private TeamAndPlayerStatisticsParams mStatisticsParams;

    private NewsParams mNewsParams;

    private ContentAdapter mTeamProfileNewsAdapter;
    private boolean mIsLoadingNews;

    private NewsDataList mTeamNewsData;

    /**
     * Pixel offset of the first visible list child, saved before an adapter swap and reapplied
     * afterwards.
     */
    private int mListTop;
    /**
     * Number of requests that have shown the progress bar and not yet hidden it.
     */
    private int mProgressBarCounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The category id later decides the news adapter, the player-profile extras and which
        // statistics tables are built.
        mCategoryId = getArguments().getInt("TeamInfoFragment:KEY_CATEGORY_ID");

        // Must run before the favorites provider or preferences are touched, since nothing else in
        // this class assigns them.
        getApp().component().inject(this);

        mTeamProfileNewsAdapter = new ContentAdapter(getActivity(), mCategoryId, false);
        mTeamProfileNewsAdapter.setShowDivider(true);

        // The tag set here is copied into every request-params object below, so it must be set
        // before them.
        setTagId();
        setTeamName();

        mSidebarFavoriteTeam.setTagId(mTagId);
        mSidebarFavoriteTeam.setName(mTeamName);
        mSidebarFavoriteTeam.setCategoryId(mCategoryId);

        mTeamInfoParams = new TeamAndPlayerParams();
        mTeamInfoParams.setTag(mTagId);

        // News paging starts at offset 0 with 20 items per page; scrolling near the end moves the
        // offset forward by the count.
        mNewsParams = new NewsParams();
        mNewsParams.setTags(String.valueOf(mTagId));
        mNewsParams.setFrom(0);
        mNewsParams.setCount(20);

        mCalendarSeasonsParams = new TeamAndPlayerParams();
        mCalendarSeasonsParams.setTag(mTagId);

        mCalendarParams = new TeamAndPlayerStatisticsParams();
        mCalendarParams.setTag(mTagId);

        mStatisticsSeasonsParams = new TeamAndPlayerParams();
        mStatisticsSeasonsParams.setTag(mTagId);

        mStatisticsParams = new TeamAndPlayerStatisticsParams();
        mStatisticsParams.setTag(mTagId);

        mSubscriptionManager = new SubscriptionManager(getActivity(), "SubscriptionsTeams");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title argument is parsed as HTML, so entities and tags in the team name render as
        // text styling.
        getActivity().setTitle(Html.fromHtml(getArguments().getString("TeamInfoFragment:KEY_CONTENT_TITLE")));

        // Only the first call inflates and starts loading; later calls reuse the same tree.
        if (vLayout == null) {
            vLayout = inflater.inflate(R.layout.fragment_team_profile, null);

            performInitialCreation(inflater);
        } else {
            // A View can have only one parent, so the old tree is detached before it is returned
            // for the new container to attach.
            if (vLayout.getParent() != null)
                ((ViewGroup) vLayout.getParent()).removeView(vLayout);

            // After reattachment the spinner frames must be shown again for the current tab. The
            // statistics tab is re-entered so its tables are rebuilt for the current orientation.
            if (tabCalendar.isSelected()) {
                mainLayoutSyncCalendarSpinners();
            } else if (tabStatistics.isSelected() && mTeamStatisticsData != null) {
                onStatisticsTabClick();
                mainLayoutSyncStatisticsSpinners();
            }
        }

        return vLayout;
    }

    private void performInitialCreation(LayoutInflater inflater) {
        rlProgress = (RelativeLayout) vLayout.findViewById(R.id.rl_progress);
        tvNoContentStub = (TextView) vLayout.findViewById(R.id.tv_error_message);
        lvContent = (ListView) vLayout.findViewById(R.id.lv_content);

        // One header view is shared by every tab adapter, so each tab keeps the same header at the
        // top of the list.
        vgHeader = (ViewGroup) inflater.inflate(R.layout.header_team_profile, null);
        initHeaderView();

        startNewHeaderOnlyAdapter();

        // The profile adapter order is header, matches block, then news rows.
        // onContentListItemClick relies on this order when it subtracts 2 from the position.
        initNewProfileAdapterStart();
        vgTeamProfileMatches = (ViewGroup) inflater.inflate(R.layout.team_profile_matches, null);
        mTeamProfileAdapter.addView(vgTeamProfileMatches);
        mTeamProfileAdapter.addAdapter(mTeamProfileNewsAdapter);

        // The footer belongs to the ListView rather than to an adapter, so it survives adapter
        // swaps; manageViews* and the news callback toggle its visibility per tab.
        llMoreNews = (LinearLayout) inflater.inflate(R.layout.main_more_button, lvContent, false);
        lvContent.addFooterView(llMoreNews, null, false);
        hideMoreNewsLayout();
        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onContentListScroll(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onContentListItemClick(position);
            }
        });

        lvContent.setAdapter(mTeamProfileAdapter);

        // Starts the load chain; the team-info callback fires every other initial request.
        doGetTeamInfo(onSetTeamInfoCallback);
    }

    private void onContentListScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        syncCalendarSpinnersPosition();
        syncStatisticsSpinnersPosition();

        saveListTop();
        // Fires when the row just past the visible ones is the last item. For example
        // firstVisibleItem 5, visibleItemCount 4, totalItemCount 10 gives 5+4+1 = 10. It triggers
        // only on exact equality.
        if ((visibleItemCount + firstVisibleItem) + 1 == totalItemCount) {
            // The visible footer means more pages may exist, and mIsLoadingNews stops a second
            // request while one is running.
            if (llMoreNews.getVisibility() == View.VISIBLE && !mIsLoadingNews) {
                // Offsets advance 0, 20, 40…; addTeamNews may lower the offset afterwards when a
                // page repeats items already shown.
                mNewsParams.setFrom(mNewsParams.getIntFrom() + mNewsParams.getIntCount());
                doGetTeamNews(onSetTeamNewsCallback);
            }
        }
    }

    private void onContentListItemClick(int position) {
        if (tabProfile.isSelected()) {
            // Position 0 is the header and 1 is the matches block, so list position 2 maps to news
            // index 0. Clicks on other tabs are ignored here.
            int viewsAtTopOfList = 2;
            showNewsDetails(position - viewsAtTopOfList);
        }
    }

    private void startNewHeaderOnlyAdapter() {
        mHeaderOnlyAdapter = new MergeAdapter();
        mHeaderOnlyAdapter.addView(vgHeader);
    }

    /**
     * Placeholder while a tab's first request is running; the tab's callback later swaps in its
     * real adapter.
     */
    private void showHeaderOnly() {
        lvContent.setAdapter(mHeaderOnlyAdapter);
        restoreListTop();
    }

    private void initHeaderView() {
        ivTeamLogo = (ImageView) vgHeader.findViewById(R.id.iv_logo);
        tvTeamName = (TextView) vgHeader.findViewById(R.id.tv_team_name);
        tvTeamNameEng = (TextView) vgHeader.findViewById(R.id.tv_team_name_eng);
        tvTeamStatSnippet = (TextView) vgHeader.findViewById(R.id.tv_team_stat_snippet);

        llTeamState = (LinearLayout) vgHeader.findViewById(R.id.stat_pane);

        tabProfile = (Button) vgHeader.findViewById(R.id.profile_tab);
        tabLineup = (Button) vgHeader.findViewById(R.id.lineup_tab);
        tabCalendar = (Button) vgHeader.findViewById(R.id.program_tab);
        tabStatistics = (Button) vgHeader.findViewById(R.id.statistics_tab);

        // Each tab handler passes its own button first. The rest of the class finds the current
        // tab only through isSelected(), so the profile tab starts current here.
        ViewUtils.disableFirstTabEnableOthers(tabProfile, tabLineup, tabCalendar, tabStatistics);

        // The form-dot pane is raised above sibling views and acts as a shortcut to the calendar
        // tab.
        llTeamState.bringToFront();
        llTeamState.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onCalendarTabClick();
            }
        });

        tabProfile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onProfileTabClick();
            }
        });

        tabLineup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onLineupTabClick();
            }
        });

        tabCalendar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onCalendarTabClick();
            }
        });

        tabStatistics.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onStatisticsTabClick();
            }
        });
    }

    private void onProfileTabClick() {
        mAnalytics.trackEvent("Clicks", "Profile tab", "Team Screen", 0L);
        ViewUtils.disableFirstTabEnableOthers(tabProfile, tabLineup, tabCalendar, tabStatistics);
        // Steps run in a fixed order. Footer and spinner visibility are fixed first. The offset is
        // saved from the outgoing adapter. Then the list is swapped and the offset is reapplied.
        manageViewsProfile();
        saveListTop();
        lvContent.setAdapter(mTeamProfileAdapter);
        restoreListTop();
    }

    private void onLineupTabClick() {
        mAnalytics.trackEvent("Clicks", "Lineup tab", "Team Screen", 0L);
        ViewUtils.disableFirstTabEnableOthers(tabLineup, tabProfile, tabCalendar, tabStatistics);
        manageViewsLineup();
        saveListTop();
        // The lineup is fetched at most once per successful load; later clicks reuse the cached
        // adapter.
        if (mLineupList == null) {
            showHeaderOnly();
            doGetLineup(onSetLineUpCallback);
        } else
            showLineup();
    }

    private void onCalendarTabClick() {
        mAnalytics.trackEvent("Clicks", "Calendar tab", "Team Screen", 0L);
        ViewUtils.disableFirstTabEnableOthers(tabCalendar, tabProfile, tabLineup, tabStatistics);
        manageViewsCalendar();
        saveListTop();
        // Four cases. Seasons not loaded yet: show only the header, and the seasons callback
        // builds the tab. No seasons: show the stub adapter. Seasons but no matches yet: simulate
        // selecting season 0, which fetches matches. Otherwise: show the cached adapter.
        if (mCalendarSeasonsList == null)
            showHeaderOnly();
        else if (mCalendarSeasonsList.size() == 0)
            showCalendar();
        else if (mTeamCalendarList == null) {
            showHeaderOnly();
            mOnCalendarSeasonSelectedListener.onSelect(0);
        } else
            showCalendar();
    }

    private void onStatisticsTabClick() {
        mAnalytics.trackEvent("Clicks", "Statistics tab", "Team Screen", 0L);
        ViewUtils.disableFirstTabEnableOthers(tabStatistics, tabProfile, tabLineup, tabCalendar);
        manageViewsStatistics();
        saveListTop();
        // Same four cases as the calendar tab, plus one more. When the cached adapter already
        // holds tables, it is rebuilt so initStatisticsTables picks portrait or landscape tables
        // again.
        if (mStatisticsSeasonsList == null)
            showHeaderOnly();
        else if (mStatisticsSeasonsList.size() == 0)
            showStatistics();
        else if (mTeamStatisticsData == null) {
            showHeaderOnly();
            mOnStatisticsSeasonSelectedListener.onSelect(0);
        } else if (adapterContainsStatisticsTables())
            setStatisticsWithNavigationWithContent();
        else
            showStatistics();
    }

    /**
     * With tables, the adapter ends with the tables and whatever addTableLegend appends. With a
     * stub it ends with the platform and the stub view, and neither is a BaseTableView.
     */
    private boolean adapterContainsStatisticsTables() {
        return mTeamStatisticsAdapter.getItem(mTeamStatisticsAdapter.getCount() - 2)
                instanceof BaseTableView;
    }

    private void manageViewsProfile() {
        // Footer visibility is recomputed from all news items currently shown, since other tabs
        // hid it.
        setProperVisibilityForNewsProgressBar(mTeamProfileNewsAdapter.getItems());
        hideCalendarSpinners();
        hideStatisticsSpinners();
    }

    private void manageViewsLineup() {
        hideMoreNewsLayout();
        hideCalendarSpinners();
        hideStatisticsSpinners();
    }

    /**
     * The calendar tab keeps its own spinners; showCalendar makes them visible after the list
     * updates.
     */
    private void manageViewsCalendar() {
        hideMoreNewsLayout();
        hideStatisticsSpinners();
    }

    private void manageViewsStatistics() {
        hideMoreNewsLayout();
        hideCalendarSpinners();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Group 555 holds the settings submenu (id 777). Its items use ids 0, 1 and 4, which
        // onOptionsItemSelected dispatches on.
        whenSubMenu = menu.addSubMenu(555, 777, 0, "");
        whenSubMenu.setIcon(R.drawable.ic_action_settings);

        MenuItem adMenuItem = whenSubMenu.getItem();
        MenuItemCompat.setShowAsAction(adMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        addSubMenuFavourites();
        // After invalidateOptionsMenu rebuilds the menu, this flag makes the download item appear
        // again.
        if (mTeamAppAvailable)
            addSubMenuDownloadTeamApp();

        super.onCreateOptionsMenu(menu, inflater);
    }

    private void addSubMenuFavourites() {
        // Exactly one of the two items is added: id 1 to remove when the team is already a
        // favorite, id 0 to add otherwise.
        if (mFavoriteTeamsProvider.contains(mSidebarFavoriteTeam))
            whenSubMenu.add(555, 1, 0, R.string.from_favourites_remove);
        else
            whenSubMenu.add(555, 0, 0, R.string.add_to_favourites);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After changing favorites the menu is invalidated so the add/remove label flips, and
            // push settings are synced to match.
            case 0:
                mIsAddToFavorite = false;
                mFavoriteTeamsProvider.addItem(mSidebarFavoriteTeam);
                getActivity().invalidateOptionsMenu();
                syncPushSettings();
                return true;
            case 1:
                mFavoriteTeamsProvider.removeItem(mSidebarFavoriteTeam);
                mIsAddToFavorite = true;
                getActivity().invalidateOptionsMenu();
                syncPushSettings();
                return true;
            // Item 4 is added only when the team info has an Android app link, so mTeamInfo and
            // that link are set here. The break falls through to the super call.
            case 4: {
                Uri uri = Uri.parse(mTeamInfo.getApps().getAndroid());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void doGetTeamInfo(final Runnable callback) {
        showProgressBar();
        // The worker thread only writes mTeamInfo. All view work happens in the callback posted
        // through the update handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                mTeamInfo = Api.getTeamApi().getTeamInfo(mTeamInfoParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private final Runnable onSetTeamInfoCallback = new Runnable() {

        @Override
        public void run() {
            // The full-screen progress layout is removed whether or not the request returned data.
            rlProgress.setVisibility(View.GONE);
            hideProgressBar();
            try {
                // A null activity means the fragment was detached while the request ran, so no
                // views are touched.
                if (getActivity() != null) {
                    // A null response hides the list and shows the error text; no other request is
                    // started.
                    if (mTeamInfo == null) {
                        lvContent.setVisibility(View.GONE);
                        tvNoContentStub.setVisibility(View.VISIBLE);
                    } else {
                        // The three requests run in parallel and each raises the progress counter;
                        // the two season requests take the team id from mTeamInfo.
                        doGetTeamNews(onSetTeamNewsCallback);
                        doGetCalendarSeasons(onSetCalendarSeasonsCallback);
                        doGetStatisticsSeasons(onSetStatisticsSeasonsCallback);
                        setUpLogoAndName();
                        setUpStatViews();
                        setUpTeamDescription();
                        setUpMatchesSnippet();
                        // Adds the download item only if the submenu already exists; a menu
                        // created later relies on mTeamAppAvailable.
                        addSubMenuDownloadTeamApp();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    private void setUpLogoAndName() {
        try {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The placeholder drawable shows until the logo loads, and also when it fails to load.
            imageLoader.displayImage(mTeamInfo.getBigLogo(), ivTeamLogo, R.drawable.team_placeholder, null);
            tvTeamName.setText(Html.fromHtml(mTeamInfo.getName()));
            tvTeamNameEng.setText(Html.fromHtml(mTeamInfo.getNameLatin()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void setUpStatViews() {
        try {
            // The snippet view stays in its layout state unless the response has a snippet.
            if (mTeamInfo.getStat().getSnippet() != null) {
                tvTeamStatSnippet.setVisibility(View.VISIBLE);
                tvTeamStatSnippet.setText(Html.fromHtml(mTeamInfo.getStat().getSnippet()));
            }

            List<TeamCurrentFormData> teamMatchList = mTeamInfo.getStat().getCurrentForm();

            // Converts dp to px and rounds to nearest. At density 2.0, 16dp gives 16*2+0.5 = 32.5,
            // truncated to 32 px; the 3dp margin gives 6 px.
            final float scale = getResources().getDisplayMetrics().density;
            final float scoreHeightDp = 16f;
            int scoreHeightPx = (int) (scoreHeightDp * scale + 0.5f);
            final float scoreMarginDp = 3f;
            int scoreMarginPx = (int) (scoreMarginDp * scale + 0.5f);
            // Every form dot is a square of the same size with equal margins on all sides.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(scoreHeightPx, scoreHeightPx);
            params.setMargins(scoreMarginPx, scoreMarginPx, scoreMarginPx, scoreMarginPx);

            // Old dots are cleared first so running this again does not duplicate them.
            llTeamState.removeAllViews();
            for (int i = 0; i < teamMatchList.size(); i++) {
                TeamCurrentFormData teamMatch = teamMatchList.get(i);
                View view = new View(getActivity());
                // Results are compared ignoring case: "win" is green, "lose" is red, and any other
                // result is gray.
                if (teamMatch.getResult().equalsIgnoreCase("win")) {
                    view.setBackgroundResource(R.drawable.last_match_green);
                } else if (teamMatch.getResult().equalsIgnoreCase("lose")) {
                    view.setBackgroundResource(R.drawable.last_match_red);
                } else {
                    view.setBackgroundResource(R.drawable.last_match_gray);
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    llTeamState.addView(view, i, params);
                } else {
                    llTeamState.addView(view, i, params);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setUpTeamDescription() {
        try {
            String city = mTeamInfo.getCity();
            String country = mTeamInfo.getFlagCountry();
            // The city row needs both parts. City "A" with an empty country hides the row;
            // otherwise it reads "A, B".
            if (city != null && !city.equals("") && country != null && !country.equals("")) {
                ((TextView) vgHeader.findViewById(R.id.tv_team_city)).setText(Html.fromHtml(city + ", " + country));
            } else
                vgHeader.findViewById(R.id.ll_team_city).setVisibility(View.GONE);

            int bdate = mTeamInfo.getBasisYear();
            // A basis year of 0 is treated as unknown and hides that row.
            if (bdate != 0) {
                ((TextView) vgHeader.findViewById(R.id.tv_team_bdate)).setText(String.valueOf(bdate));
            } else
                vgHeader.findViewById(R.id.ll_team_bdate).setVisibility(View.GONE);

            CommonData stadium = mTeamInfo.getStadium();
            // The stadium row needs a non-null stadium with a non-empty name.
            if (stadium != null && stadium.getName() != null && !stadium.getName().equals("")) {
                ((TextView) vgHeader.findViewById(R.id.tv_team_stadium)).setText(Html.fromHtml(
                        stadium.getName()));
            } else
                vgHeader.findViewById(R.id.ll_team_stadium).setVisibility(View.GONE);

            List<CommonData> trainers = mTeamInfo.getTrainers();
            if (trainers != null && !trainers.isEmpty()) {
                // The first trainer sets the text and each later non-empty name is appended after
                // ", ". Trainers with null or empty names are skipped.
                for (int i = 0; i < trainers.size(); i++) {
                    if (trainers.get(i).getName() != null && !trainers.get(i).getName().equals("")) {
                        if (i == 0)
                            ((TextView) vgHeader.findViewById(R.id.tv_team_trainer))
                                    .setText(Html.fromHtml(trainers.get(i).getName()));
                        else
                            ((TextView) vgHeader.findViewById(R.id.tv_team_trainer))
                                    .append(", " + Html.fromHtml(trainers.get(i).getName()));
                    }
                }
            } else
                vgHeader.findViewById(R.id.ll_team_trainer).setVisibility(View.GONE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setUpMatchesSnippet() {
        try {
            // Match index 0 fills the last-match block and index 1 the next-match block.
            View vLastMatch = vgTeamProfileMatches.findViewById(R.id.ll_game_last);
            View vNextMatch = vgTeamProfileMatches.findViewById(R.id.ll_game_next);
            // A null or empty match list hides both blocks.
            if (mTeamInfo.getMatches() == null || mTeamInfo.getMatches().isEmpty()) {
                vLastMatch.setVisibility(View.GONE);
                vNextMatch.setVisibility(View.GONE);
            } else {
                if (mTeamInfo.getMatches().get(0) != null) {
                    final TeamProfileMatch lastMatch = mTeamInfo.getMatches().get(0);
                    // The selected state gives the last-match block its own styling. Only it gets
                    // the result marker and white score text.
                    vLastMatch.setSelected(true);
                    setUpMatch(lastMatch, vLastMatch);

                    View vLastMatchResult = vLastMatch.findViewById(R.id.last_match);
                    vLastMatchResult.setVisibility(View.VISIBLE);
                    // Compared case-sensitively here: "win" is green, "lose" is red, and anything
                    // else is gray.
                    if (lastMatch.getResult().equals("win"))
                        vLastMatchResult.setBackgroundResource(R.drawable.last_match_green);
                    else if (lastMatch.getResult().equals("lose"))
                        vLastMatchResult.setBackgroundResource(R.drawable.last_match_red);
                    else
                        vLastMatchResult.setBackgroundResource(R.drawable.last_match_gray);

                    vLastMatch.findViewById(R.id.rl_result).setBackgroundResource(R.drawable.last_match_selector);
                    ((TextView) vLastMatch.findViewById(R.id.match_team1_score)).setTextColor(getResources().getColor(R.color.white));
                    ((TextView) vLastMatch.findViewById(R.id.match_team2_score)).setTextColor(getResources().getColor(R.color.white));

                    vLastMatch.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            goToMatch(lastMatch);
                        }
                    });
                } else
                    vLastMatch.setVisibility(View.GONE);

                // With one match the size check short-circuits before get(1) is evaluated; a null
                // second entry also hides the block.
                if (mTeamInfo.getMatches().size() == 1 || mTeamInfo.getMatches().get(1) == null)
                    vNextMatch.setVisibility(View.GONE);
                else {
                    final TeamProfileMatch nextMatch = mTeamInfo.getMatches().get(1);
                    vNextMatch.setSelected(false);
                    setUpMatch(nextMatch, vNextMatch);

                    vNextMatch.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            goToMatch(nextMatch);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void goToMatch(TeamProfileMatch match) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MatchInfoActivity.class);
        intent.putExtra("MatchStatisticsFragment:KEY_CONTENT_ID", match.getId());
        // The title reads "<team1> <versus> <team2>" when both sides are known; otherwise it falls
        // back to the back-to-team-profile string.
        if (match.getCommand1() != null && match.getCommand2() != null) {
            intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", match.getCommand1().getName() + " " + getString(R.string.versus) + " " + match.getCommand2().getName());
        } else {
            intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", getString(R.string.back_to_team_profile));
        }
        intent.putExtra("TournamentDetailFragment:KEY_CAREGORY_ID", match.getCategoryId());
        startActivity(intent);
    }

    private void setUpMatch(TeamProfileMatch match, View vMatch) {
        String matchTournament = match.getTournamentName();
        ((TextView) vMatch.findViewById(R.id.tv_line_header)).setText(Html.fromHtml(matchTournament));

        String matchTeam1Name = match.getCommand1().getName();
        String matchTeam2Name = match.getCommand2().getName();
        ((TextView) vMatch.findViewById(R.id.tv_teams)).setText(Html.fromHtml(matchTeam1Name + " - " + matchTeam2Name));

        // The timestamp is taken as seconds. Multiplying by 1000L yields a long millisecond value.
        long timeMillis = match.getTime() * 1000L;
        String relativeDay = CommonUtils.getRelativeDay(timeMillis, getActivity());
        // When CommonUtils returns a relative-day label, only the time is appended, as "<label>,
        // 18:30". Otherwise the full "dd MMM yyyy, HH:mm" date is used.
        if (relativeDay != null) {
            String matchTime = MyDateUtils.formatTimestamp("HH:mm", timeMillis);
            ((TextView) vMatch.findViewById(R.id.tv_date)).setText(relativeDay + ", " + matchTime);
        } else {
            String matchDate = MyDateUtils.formatTimestamp("dd MMM yyyy, HH:mm", timeMillis);
            ((TextView) vMatch.findViewById(R.id.tv_date)).setText(matchDate);
        }

        int matchFirstTeamScore = match.getCommand1().getScore();
        int matchSecondTeamScore = match.getCommand2().getScore();
        // Both scores go through NumberUtils.equalizeIntegerLengthsWithZeros; its two returned
        // strings fill the first and second score views in order.
        String[] matchEqualizedScores = NumberUtils.equalizeIntegerLengthsWithZeros(matchFirstTeamScore, matchSecondTeamScore);
        ((TextView) vMatch.findViewById(R.id.match_team1_score)).setText(matchEqualizedScores[0]);
        ((TextView) vMatch.findViewById(R.id.match_team2_score)).setText(matchEqualizedScores[1]);
    }

    private void addSubMenuDownloadTeamApp() {
        // The item is added only when the response carries an Android app link and the submenu has
        // been created.
        if (mTeamInfo != null && mTeamInfo.getApps() != null && mTeamInfo.getApps().getAndroid() != null) {
            if (whenSubMenu != null) {
                whenSubMenu.add(555, 4, 0, R.string.download_team_app);
                mTeamAppAvailable = true;
            }
        }
    }

    private void doGetTeamNews(final Runnable callback) {
        showProgressBar();
        // The flag is set before the thread starts so the scroll handler cannot start a second
        // page request meanwhile.
        mIsLoadingNews = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
                mTeamNewsData = Api.getNews().getListForTag(mNewsParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private final Runnable onSetTeamNewsCallback = new Runnable() {

        @Override
        public void run() {
            hideProgressBar();
            try {
                if (getActivity() != null) {
                    ArrayList<ContentData> dataList = CommonUtils.convertNewsToContent(mTeamNewsData);
                    // The offset is compared as the string "0" to tell the first page from later
                    // ones. An empty first page appends a no-news stub to the profile adapter and
                    // leaves mIsLoadingNews true, so paging stays off.
                    if (dataList.size() == 0 && mNewsParams.getFrom().equals("0")) {
                        View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.federation_no_news), getActivity());
                        mTeamProfileAdapter.addView(vNoContentStub);
                        mTeamProfileAdapter.notifyDataSetChanged();
                        hideMoreNewsLayout();
                    } else {
                        setProperVisibilityForNewsProgressBar(dataList);
                        // The first page replaces the adapter's items; later pages are appended
                        // after duplicates are removed.
                        if (mNewsParams.getFrom().equals("0"))
                            mTeamProfileNewsAdapter.setItems(dataList);
                        else
                            addTeamNews(dataList);
                        mTeamProfileNewsAdapter.notifyDataSetChanged();
                        // Cleared only after data is applied, which re-enables paging from the
                        // scroll handler.
                        mIsLoadingNews = false;
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    private void initNewProfileAdapterStart() {
        mTeamProfileAdapter = new MergeAdapter();
        mTeamProfileAdapter.addView(vgHeader);
    }

    private void setProperVisibilityForNewsProgressBar(ArrayList<ContentData> dataList) {
        // The footer is hidden for an empty list or for a first page under 10 items. A first page
        // of 7 hides it, while a first page of 20 or a later page of 3 shows it.
        if (dataList.isEmpty() || (dataList.size() < 10 && mNewsParams.getFrom().equals("0")))
            hideMoreNewsLayout();
        else
            showMoreNewsLayout();
    }

    private void showMoreNewsLayout() {
        // The footer becomes visible only while the profile tab is current, even when more news
        // exists.
        if (llMoreNews != null)
            if (tabProfile.isSelected())
                llMoreNews.setVisibility(View.VISIBLE);
    }

    private void hideMoreNewsLayout() {
        if (llMoreNews != null)
            llMoreNews.setVisibility(View.GONE);
    }

    private void addTeamNews(ArrayList<ContentData> dataList) {
        // Drops incoming items that equal ones already shown and calls decreaseFrom once per drop,
        // so the next page offset accounts for the repeated items.
        Iterator<ContentData> iterator = dataList.iterator();
        while (iterator.hasNext())
            if (mTeamProfileNewsAdapter.getItems().contains(iterator.next())) {
                iterator.remove();
                mNewsParams.decreaseFrom();
            }
        mTeamProfileNewsAdapter.add(dataList);
    }

    private void showNewsDetails(int i) {
        if (mTeamProfileNewsAdapter != null) {
            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
            // The whole news list goes through the SessionData singleton and only the clicked
            // index goes in the intent.
            SessionData.getInstance().setContent(getAdapterItems());
            intent.putExtra("DetailsFragment:KEY_CONTENT_INDEX", i);
            startActivity(intent);
        }
    }

    protected ArrayList<ContentData> getAdapterItems() {
        // Returns an empty list rather than null when the news adapter is missing.
        return mTeamProfileNewsAdapter != null ? mTeamProfileNewsAdapter.getItems() : new ArrayList<ContentData>();
    }

    private void doGetLineup(final Runnable callback) {
        showProgressBar();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The lineup request reuses the team-info params, which carry only the tag.
                mLineupList = Api.getTeamApi().getLineup(mTeamInfoParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private final Runnable onSetLineUpCallback = new Runnable() {

        @Override
        public void run() {
            hideProgressBar();
            // Skips view work when the fragment was detached during the request.
            if (getActivity() != null) {
                setLineup();
            }
        }
    };

    private void setLineup() {
        // An empty or missing lineup shows a stub.
        if (mLineupList == null || mLineupList.size() == 0) {
            setLineupNoContent();
        } else {
            setLineupWithContent();
        }
    }

    private void startNewLineupAdapter() {
        // Each rebuild makes a new MergeAdapter instead of clearing the old one, since the old one
        // may still be attached to the list.
        mTeamLineupAdapter = new MergeAdapter();
        mTeamLineupAdapter.addView(vgHeader);
    }

    private void finishNewLineupAdapter() {
        // Swaps the list only if the lineup tab is still current, so a late response does not
        // replace another tab's list.
        if (tabLineup.isSelected())
            showLineup();
    }

    private void showLineup() {
        lvContent.setAdapter(mTeamLineupAdapter);
        restoreListTop();
    }

    private void setLineupNoContent() {
        startNewLineupAdapter();
        View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.no_content_phrase), getActivity());
        mTeamLineupAdapter.addView(vNoContentStub);
        finishNewLineupAdapter();
    }

    private void setLineupWithContent() {
        startNewLineupAdapter();

        // Column sub-header placed once above all position groups.
        View vLineupSubHeader = getLayoutInflater(null).inflate(R.layout.header_team_lineup, null);
        mTeamLineupAdapter.addView(vLineupSubHeader);

        // Positions are grouped by amplua code 1 through 9 in ascending order; players with other
        // codes are not listed. Codes 1, 1, 3 give header, player, player, header, player.
        for (int i = 1; i < 10; i++) {
            boolean needToSetHeader = true;
            for (final LineupPlayerData player : mLineupList) {
                if (player.getAmplua() == i) {
                    if (needToSetHeader) {
                        // The group header is built from the first matching player's full amplua
                        // text.
                        addAmpluaHeader(player);
                        needToSetHeader = false;
                    }
                    addLineupPlayer(player);
                }
            }
        }
        finishNewLineupAdapter();
    }

    private void addAmpluaHeader(LineupPlayerData player) {
        TextView tvHeader = (TextView) getLayoutInflater(null).inflate(R.layout.item_profile_header, null)
                .findViewById(R.id.tvProfileHeader);
        tvHeader.setText(StringUtils.capitalizeFirstLetter(player.getFullAmplua()));
        mTeamLineupAdapter.addView(tvHeader);
    }

    private void addLineupPlayer(final LineupPlayerData player) {
        View vPlayerFrame = getLayoutInflater(null).inflate(R.layout.item_team_lineup, null);

        ImageView ivPhoto = (ImageView) vPlayerFrame.findViewById(R.id.iv_player_image);
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(player.getPhoto(), ivPhoto, R.drawable.player_placeholder, null);

        TextView tvName = (TextView) vPlayerFrame.findViewById(R.id.tv_player_name);
        // Null or empty name, age, height and weight each show "-".
        tvName.setText(Html.fromHtml(player.getName() != null && !player.getName().equals("") ? player.getName() : "-"));

        TextView tvAge = (TextView) vPlayerFrame.findViewById(R.id.tv_player_age);
        tvAge.setText(player.getAge() != null && !player.getAge().equals("") ? player.getAge() : "-");

        TextView tvHeight = (TextView) vPlayerFrame.findViewById(R.id.tv_player_height);
        tvHeight.setText(player.getHeight() != null && !player.getHeight().equals("") ? player.getHeight() : "-");

        TextView tvWeight = (TextView) vPlayerFrame.findViewById(R.id.tv_player_weight);
        tvWeight.setText(player.getWeight() != null && !player.getWeight().equals("") ? player.getWeight() : "-");

        mTeamLineupAdapter.addView(vPlayerFrame);

        vPlayerFrame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goToPlayerProfile(player);
            }
        });
    }

    private void goToPlayerProfile(LineupPlayerData player) {
        String playerName = player.getName();
        int playerTag = player.getTagId();

        Intent intent = new Intent(getActivity(), PlayerInfoActivity.class);
        // The player name becomes the title of the profile screen, and the category id is passed
        // through unchanged.
        intent.putExtra("PlayerInfoFragment:KEY_CONTENT_TITLE", playerName);
        intent.putExtra("PlayerInfoFragment:KEY_PLAYER_TAG", playerTag);
        intent.putExtra("PlayerInfoFragment:KEY_CATEGORY_ID", mCategoryId);
        startActivity(intent);
    }

    private void doGetCalendarSeasons(final Runnable callback) {
        showProgressBar();
        // The team id comes from the loaded team info and is set before the thread reads the
        // params.
        if (mTeamInfo != null)
            mCalendarSeasonsParams.setTeamId(String.valueOf(mTeamInfo.getId()));
        new Thread(new Runnable() {

            @Override
            public void run() {
                mCalendarSeasonsList = Api.getTeamApi().getTeamCalendarSeasons(mCalendarSeasonsParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private final Runnable onSetCalendarSeasonsCallback = new Runnable() {

        @Override
        public void run() {
            hideProgressBar();
            try {
                if (getActivity() != null) {
                    setUpCalendarHeader();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    protected void setUpCalendarHeader() {
        // No seasons shows a stub without spinners; otherwise both spinners are built.
        if (mCalendarSeasonsList.size() == 0) {
            setCalendarNoNavigationNoContent();
        } else {
            setCalendarWithNavigation();
        }
    }

    private void startNewCalendarAdapter() {
        mTeamCalendarAdapter = new MergeAdapter();
        // Every calendar adapter starts with the shared header so the list top stays the same
        // across rebuilds.
        mTeamCalendarAdapter.addView(vgHeader);
    }

    private void finishNewCalendarAdapter() {
        // A rebuild finished while another tab is current is kept until the calendar tab is
        // clicked.
        if (tabCalendar.isSelected())
            showCalendar();
    }

    private void showCalendar() {
        lvContent.setAdapter(mTeamCalendarAdapter);
        restoreListTop();
        // Spinner visibility is posted so it runs after the list has taken the new adapter.
        mainListSyncCalendarSpinners();
    }

    private void setCalendarNoNavigationNoContent() {
        startNewCalendarAdapter();

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.match_no_calendar), getActivity());
        mTeamCalendarAdapter.addView(vNoContentStub);

        finishNewCalendarAdapter();
    }

    private final PseudoSpinner.OnSpinnerItemSelected mOnCalendarSeasonSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {

        @Override
        public void onSelect(int position) {
            // A null tournaments adapter means navigation is not built yet, so selections are
            // ignored.
            if (mCalendarTournamentsAdapter != null) {
                saveListTop();
                List<TournamentData> tournaments = mCalendarSeasonsList.get(position).getTournaments();
                mCalendarTournamentsAdapter.setTournaments(tournaments);
                spCalendarTournaments.handleChangesSetInvisible();
                // A season with tournaments is fetched by team and season id. Otherwise the season
                // name is sent as the year and the season id is cleared.
                if (tournaments != null && tournaments.size() != 0) {
                    spCalendarTournaments.setSelection(0);

                    mCalendarParams.setTeam(String.valueOf(mTeamInfo.getId()));
                    // The season is read from the spinner's selected position, not from the
                    // position argument.
                    SeasonData season = mCalendarSeasonsAdapter.getItem(spCalendarSeasons.getSelectedItemPosition());
                    mCalendarParams.setSeasonId(String.valueOf(season.getId()));
                    doGetCalendar(onSetCalendarCallback);
                } else {
                    mCalendarParams.setYear(String.valueOf(mCalendarSeasonsList.get(position).getName()));
                    mCalendarParams.setSeasonId(null);
                    doGetCalendar(onSetCalendarCallback);
                }
            }
        }
    };

    private void addSpecialCategoryToTournaments() {
        for (SeasonData season : mCalendarSeasonsList) {
            List<TournamentData> tournaments = season.getTournaments();
            if (tournaments != null) {
                // Each non-null tournament list gets an entry at index 0 labelled with
                // R.string.favorites; the tournament listener shows all matches for it.
                tournaments.add(0, new TournamentData(getString(R.string.favorites)));
            }
        }
    }

    private void setCalendarWithNavigation() {
        startNewCalendarAdapter();
        // The spinner frame comes from the main layout rather than the header and is moved into a
        // list row below.
        llCalendarSpinnersFrame = (LinearLayout) vLayout.findViewById(R.id.ll_spinners_frame);

        addSpecialCategoryToTournaments();

        spCalendarSeasons = (PseudoSpinner) llCalendarSpinnersFrame.findViewById(R.id.first_spinner);
        spCalendarSeasons.setDropDownName(getString(R.string.season));
        mCalendarSeasonsAdapter = new SeasonsAdapter(getActivity(), mCalendarSeasonsList);
        spCalendarSeasons.setAdapter(mCalendarSeasonsAdapter);
        spCalendarSeasons.setOnSpinnerItemSelectedListener(mOnCalendarSeasonSelectedListener);

        spCalendarTournaments = (PseudoSpinner) llCalendarSpinnersFrame.findViewById(R.id.second_spinner);
        spCalendarTournaments.setDropDownName(getString(R.string.championship));
        mCalendarTournamentsAdapter = new TournamentsAdapter(getActivity(), mCalendarSeasonsList.get(0).getTournaments());
        spCalendarTournaments.setAdapter(mCalendarTournamentsAdapter);
        spCalendarTournaments.setOnSpinnerItemSelectedListener(mOnCalendarTournamentSelectedListener);

        // The platform row is as tall as the spinner frame so the moved frame fits it exactly.
        int spinnersFrameHeightPx = llCalendarSpinnersFrame.getLayoutParams().height;
        vCalendarSpinnersPlatform = ViewUtils.createStubLLPx(getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, spinnersFrameHeightPx);
        vCalendarSpinnersPlatform.setBackgroundResource(R.drawable.datapart_head_bg);

        // The frame is detached from its current parent first, since a view may have only one
        // parent.
        if (llCalendarSpinnersFrame.getParent() != null)
            ((ViewGroup) llCalendarSpinnersFrame.getParent()).removeView(llCalendarSpinnersFrame);
        ((ViewGroup) vCalendarSpinnersPlatform).addView(llCalendarSpinnersFrame);

        mTeamCalendarAdapter.addView(vCalendarSpinnersPlatform);

        finishNewCalendarAdapter();

        // This match adapter is created once per navigation build and reused by every later
        // content rebuild.
        mCalendarAdapter = new TeamCalendarAdapter(getActivity(), mCategoryId, true);

        // Loads the first season right away only when the calendar tab is current; otherwise
        // onCalendarTabClick does it later.
        if (tabCalendar.isSelected())
            mOnCalendarSeasonSelectedListener.onSelect(0);
    }

    private final PseudoSpinner.OnSpinnerItemSelected mOnCalendarTournamentSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {

        @Override
        public void onSelect(int position) {
            saveListTop();
            String tournamentName = mCalendarTournamentsAdapter.getItem(position).getName();
            // Tournaments are matched by display name. The favorites entry shows the whole season
            // unfiltered, and any other name keeps only matches whose tournament name is equal.
            if (tournamentName.equals(getString(R.string.favorites))) {
                setCalendarWithNavigationWithContent(mTeamCalendarList);
            } else {
                ArrayList<TeamProfileMatch> matchesToShow = new ArrayList<TeamProfileMatch>();
                for (TeamProfileMatch match : mTeamCalendarList) {
                    if (match.getTournamentName().equals(tournamentName)) {
                        matchesToShow.add(match);
                    }
                }

                if (matchesToShow.size() != 0) {
                    setCalendarWithNavigationWithContent(matchesToShow);
                } else {
                    setCalendarWithNavigationNoContent();
                }
            }
        }
    };

    private void setCalendarWithNavigationNoContent() {
        startNewCalendarAdapter();
        // The same platform row is reused in every calendar rebuild, so the spinners keep their
        // selections.
        mTeamCalendarAdapter.addView(vCalendarSpinnersPlatform);

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.match_no_calendar), getActivity());
        mTeamCalendarAdapter.addView(vNoContentStub);

        finishNewCalendarAdapter();
    }

    private void setCalendarWithNavigationWithContent(ArrayList<TeamProfileMatch> matches) {
        startNewCalendarAdapter();
        mTeamCalendarAdapter.addView(vCalendarSpinnersPlatform);

        mTeamCalendarAdapter.addAdapter(mCalendarAdapter);
        mCalendarAdapter.setMatches(matches);

        finishNewCalendarAdapter();
    }

    private void syncPushSettings() {
        Context context = getActivity();
        if (context != null) {
            // The push sync service starts only when the stored availability code reports the API
            // as available, and only while attached.
            int code = mDefaultPrefs.getGoogleApiAvailabilityCode();
            if (GoogleApiUtils.isGoogleApiAvailable(code))
                context.startService(new Intent(context, PushSyncTriggerService.class));
        }
    }

    private void doGetCalendar(final Runnable callback) {
        showProgressBar();
        // The tournament spinner stays disabled until the callback re-enables it, so it cannot
        // filter a list being replaced.
        spCalendarTournaments.setEnabled(false);
        new Thread(new Runnable() {

            @Override
            public void run() {
                mTeamCalendarList = Api.getTeamApi().getTeamCalendarMatches(mCalendarParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private final Runnable onSetCalendarCallback = new Runnable() {

        @Override
        public void run() {
            hideProgressBar();
            try {
                if (getActivity() != null) {
                    setUpCalendar();
                    spCalendarTournaments.setEnabled(true);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    private void setUpCalendar() {
        // An empty match list keeps the spinners and shows the no-calendar stub.
        if (mTeamCalendarList.size() == 0) {
            setCalendarWithNavigationNoContent();
        } else {
            // Sorts mCalendarSeasonsList in place by name, descending, as strings: "2014" comes
            // before "2013", and "9" before "10".
            Collections.sort(mCalendarSeasonsList, new Comparator<SeasonData>() {
                @Override
                public int compare(SeasonData seasonData, SeasonData seasonData2) {
                    return seasonData2.getName().compareTo(seasonData.getName());
                }
            });

            setCalendarWithNavigationWithContent(mTeamCalendarList);
        }
    }

    private void syncCalendarSpinnersPosition() {
    }

    private void mainLayoutSyncCalendarSpinners() {
        // A 300 ms delay gives the reattached layout time to lay out before the spinners are
        // shown.
        int timeEnoughToCreateLayout = 300;
        vLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                showCalendarSpinners();
                syncCalendarSpinnersPosition();
            }
        }, timeEnoughToCreateLayout);
    }

    private void mainListSyncCalendarSpinners() {
        // post runs after the current message, after the list has taken the new adapter.
        lvContent.post(new Runnable() {

            @Override
            public void run() {
                showCalendarSpinners();
                syncCalendarSpinnersPosition();
            }
        });
    }

    private void showCalendarSpinners() {
        // The frame is null until navigation is built, and it becomes visible only while the
        // calendar tab is current.
        if (llCalendarSpinnersFrame != null)
            if (tabCalendar.isSelected())
                llCalendarSpinnersFrame.setVisibility(View.VISIBLE);
    }

    private void hideCalendarSpinners() {
        if (llCalendarSpinnersFrame != null)
            llCalendarSpinnersFrame.setVisibility(View.GONE);
    }

    private void doGetStatisticsSeasons(final Runnable callback) {
        showProgressBar();
        // The team id comes from the loaded team info, as for calendar seasons.
        if (mTeamInfo != null)
            mStatisticsSeasonsParams.setTeamId(String.valueOf(mTeamInfo.getId()));
        new Thread(new Runnable() {

            @Override
            public void run() {
                mStatisticsSeasonsList = Api.getTeamApi().getTeamStatisticsSeasons(mStatisticsSeasonsParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private final Runnable onSetStatisticsSeasonsCallback = new Runnable() {

        @Override
        public void run() {
            hideProgressBar();
            try {
                if (getActivity() != null) {
                    setUpStatisticsHeader();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    private void setUpStatisticsHeader() {
        // No seasons shows a stub without spinners; otherwise both spinners are built.
        if (mStatisticsSeasonsList.size() == 0) {
            setStatisticsNoNavigationNoContent();
        } else {
            setStatisticsWithNavigation();
        }
    }

    private void startNewStatisticsAdapter() {
        mTeamStatisticsAdapter = new MergeAdapter();
        mTeamStatisticsAdapter.addView(vgHeader);
    }

    private void finishNewStatisticsAdapter() {
        if (tabStatistics.isSelected())
            showStatistics();
    }

    private void showStatistics() {
        lvContent.setAdapter(mTeamStatisticsAdapter);
        restoreListTop();
        mainListSyncStatisticsSpinners();
    }

    private void setStatisticsNoNavigationNoContent() {
        startNewStatisticsAdapter();

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.statistics_not_found), getActivity());
        mTeamStatisticsAdapter.addView(vNoContentStub);

        finishNewStatisticsAdapter();
    }

    private void setStatisticsWithNavigation() {
        startNewStatisticsAdapter();
        // The statistics tab has its own spinner frame, apart from the calendar's.
        llStatisticsSpinnersFrame = (LinearLayout) vLayout.findViewById(R.id.main_frame_statistics_spinners);

        // Reverses the season order in place before the adapters are built: [a, b, c] becomes [c,
        // b, a], so index 0 is the former last season.
        Collections.reverse(mStatisticsSeasonsList);
        spStatisticsSeasons = (PseudoSpinner) llStatisticsSpinnersFrame.findViewById(R.id.first_spinner);
        spStatisticsSeasons.setDropDownName(getString(R.string.season));
        mStatisticsSeasonsAdapter = new SeasonsAdapter(getActivity(), mStatisticsSeasonsList);
        spStatisticsSeasons.setAdapter(mStatisticsSeasonsAdapter);
        spStatisticsSeasons.setOnSpinnerItemSelectedListener(mOnStatisticsSeasonSelectedListener);

        spStatisticsTournaments = (PseudoSpinner) llStatisticsSpinnersFrame.findViewById(R.id.second_spinner);
        spStatisticsTournaments.setDropDownName(getString(R.string.championship));
        // The tournament spinner starts with the tournaments of the season now at index 0.
        mStatisticsTournamentsAdapter = new TournamentsAdapter(getActivity(), mStatisticsSeasonsList.get(0).getTournaments());
        spStatisticsTournaments.setAdapter(mStatisticsTournamentsAdapter);
        spStatisticsTournaments.setOnSpinnerItemSelectedListener(mOnStatisticsTournamentSelectedListener);

        int spinnersFrameHeightDp = llStatisticsSpinnersFrame.getLayoutParams().height;
        vStatisticsSpinnersPlatform = ViewUtils.createStubLLPx(getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, spinnersFrameHeightDp);
        vStatisticsSpinnersPlatform.setBackgroundResource(R.drawable.datapart_head_bg);

        if (llStatisticsSpinnersFrame.getParent() != null)
            ((ViewGroup) llStatisticsSpinnersFrame.getParent()).removeView(llStatisticsSpinnersFrame);
        ((ViewGroup) vStatisticsSpinnersPlatform).addView(llStatisticsSpinnersFrame);

        mTeamStatisticsAdapter.addView(vStatisticsSpinnersPlatform);

        finishNewStatisticsAdapter();

        // Loads the first season right away only when the statistics tab is current.
        if (tabStatistics.isSelected())
            mOnStatisticsSeasonSelectedListener.onSelect(0);
    }

    private final PseudoSpinner.OnSpinnerItemSelected mOnStatisticsSeasonSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {

        @Override
        public void onSelect(int position) {
            if (mStatisticsTournamentsAdapter != null) {
                List<TournamentData> tournaments = mStatisticsSeasonsList.get(position).getTournaments();
                mStatisticsTournamentsAdapter.setTournaments(tournaments);
                spStatisticsTournaments.handleChangesSetInvisible();
                // No favorites entry is added here. A season with tournaments selects the first
                // and requests its statistics; a null or empty list shows the stub.
                if (tournaments != null && tournaments.size() != 0) {
                    spStatisticsTournaments.setSelection(0);

                    mOnStatisticsTournamentSelectedListener.onSelect(0);
                } else {
                    setStatisticsWithNavigationNoContent();
                }
            }
        }
    };

    private void setStatisticsWithNavigationNoContent() {
        startNewStatisticsAdapter();
        mTeamStatisticsAdapter.addView(vStatisticsSpinnersPlatform);

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.statistics_not_found), getActivity());
        mTeamStatisticsAdapter.addView(vNoContentStub);

        finishNewStatisticsAdapter();
    }

    private final PseudoSpinner.OnSpinnerItemSelected mOnStatisticsTournamentSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {

        @Override
        public void onSelect(int position) {
            saveListTop();

            // The request takes the team id, the season at the spinner's current selection, and
            // the tournament at the given position.
            mStatisticsParams.setTeam(String.valueOf(mTeamInfo.getId()));
            SeasonData season = mStatisticsSeasonsAdapter.getItem(spStatisticsSeasons.getSelectedItemPosition());
            mStatisticsParams.setSeasonId(String.valueOf(season.getId()));
            TournamentData tournament = mStatisticsTournamentsAdapter.getItem(position);
            mStatisticsParams.setTournamentId(String.valueOf(tournament.getId()));

            doGetStatistics(onSetStatisticsCallback);
        }
    };

    private void doGetStatistics(final Runnable callback) {
        showProgressBar();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Overwrites the previous statistics; the tab-click logic tests this field to
                // decide whether to fetch.
                mTeamStatisticsData = Api.getTeamApi().getTeamStatisticsInfo(mStatisticsParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private final Runnable onSetStatisticsCallback = new Runnable() {

        @Override
        public void run() {
            hideProgressBar();
            try {
                if (getActivity() != null) {
                    setUpStatistics();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    private void setUpStatistics() {
        // Empty statistics keep the spinners and show the not-found stub.
        if (mTeamStatisticsData.isEmpty()) {
            setStatisticsWithNavigationNoContent();
        } else {
            setStatisticsWithNavigationWithContent();
        }
    }

    private void setStatisticsWithNavigationWithContent() {
        startNewStatisticsAdapter();
        mTeamStatisticsAdapter.addView(vStatisticsSpinnersPlatform);

        initStatisticsTables();
        // The help toast is shown on every content rebuild; CommonUtils decides whether it
        // appears.
        CommonUtils.showStatisticsHelpToast(getActivity(), this);

        finishNewStatisticsAdapter();
    }

    private void initStatisticsTables() {
        // CommonUtils.showInLandscapeMode chooses between the landscape and portrait table sets.
        if (CommonUtils.showInLandscapeMode(getActivity())) {
            setUpLandscapeTables();
        } else {
            setUpPortraitTables();
        }
    }

    private void setUpPortraitTables() {
        // Only category ids 208 and 209 get tables. Each adds two tables and then a legend built
        // from its HTML markup string. Any other category leaves only the header and spinner row.
        switch (mCategoryId) {
            case 208:
                setUpTable(new TS_F_P_P_Table(getActivity(), mTeamStatisticsData));
                setUpTable(new TS_F_G_P_Table(getActivity(), mTeamStatisticsData));
                ViewUtils.addTableLegend("<b>\u041c</b> - \u0441\u044b\u0433\u0440\u0430\u043b \u043c\u0430\u0442\u0447\u0435\u0439, <b>\u0413</b> - \u0437\u0430\u0431\u0438\u043b \u0433\u043e\u043b\u043e\u0432, <b>\u041f</b> - \u0441\u0434\u0435\u043b\u0430\u043b \u0433\u043e\u043b\u0435\u0432\u044b\u0445 \u043f\u0435\u0440\u0435\u0434\u0430\u0447, <b>\u041f\u0440\u043e\u043f</b> - \u043f\u0440\u043e\u043f\u0443\u0449\u0435\u043d\u043d\u044b\u0435 \u0433\u043e\u043b\u044b",
                        mTeamStatisticsAdapter, getActivity());
                break;
            case 209:
                setUpTable(new TS_H_G_P_Table(getActivity(), mTeamStatisticsData));
                setUpTable(new TS_H_P_P_Table(getActivity(), mTeamStatisticsData));
                ViewUtils.addTableLegend("<b>\u041c</b> - \u0441\u044b\u0433\u0440\u0430\u043b \u043c\u0430\u0442\u0447\u0435\u0439, <b>\u0413</b> - \u0437\u0430\u0431\u0438\u043b \u0433\u043e\u043b\u043e\u0432, <b>\u041f</b> - \u0441\u0434\u0435\u043b\u0430\u043b \u0433\u043e\u043b\u0435\u0432\u044b\u0445 \u043f\u0435\u0440\u0435\u0434\u0430\u0447, <b>\u041f\u0440\u043e\u043f\u0421\u0440\u0435\u0434</b> - \u0441\u0440\u0435\u0434\u043d\u0435\u0435 \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u043f\u0440\u043e\u043f\u0443\u0449\u0435\u043d\u043d\u044b\u0445 \u0433\u043e\u043b\u043e\u0432, <b>\u0421\u041c</b> - \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u0441\u0443\u0445\u0438\u0445 \u043c\u0430\u0442\u0447\u0435\u0439 ",
                        mTeamStatisticsAdapter, getActivity());
                break;
        }
    }

    private void setUpLandscapeTables() {
        // Same category ids as the portrait set, with landscape table classes and legend strings.
        switch (mCategoryId) {
            case 208:
                setUpTable(new TS_F_P_L_Table(getActivity(), mTeamStatisticsData));
                setUpTable(new TS_F_G_L_Table(getActivity(), mTeamStatisticsData));
                ViewUtils.addTableLegend("<b>\u041c</b> - \u0441\u044b\u0433\u0440\u0430\u043b \u043c\u0430\u0442\u0447\u0435\u0439, <b>\u041c\u0438\u043d</b> - \u0441\u044b\u0433\u0440\u0430\u043b \u043c\u0438\u043d\u0443\u0442, <b>\u0417</b> - \u0431\u044b\u043b \u0437\u0430\u043c\u0435\u043d\u0435\u043d, <b>\u0412\u043d\u0417</b> - \u0432\u044b\u0448\u0435\u043b \u043d\u0430 \u0437\u0430\u043c\u0435\u043d\u0443, <b>\u0413</b> - \u0437\u0430\u0431\u0438\u043b \u0433\u043e\u043b\u043e\u0432, <b>\u041f\u0435\u043d</b> - \u0437\u0430\u0431\u0438\u043b \u0433\u043e\u043b\u043e\u0432 \u0441 \u043f\u0435\u043d\u0430\u043b\u044c\u0442\u0438, <b>\u041f</b> - \u0441\u0434\u0435\u043b\u0430\u043b \u0433\u043e\u043b\u0435\u0432\u044b\u0445 \u043f\u0435\u0440\u0435\u0434\u0430\u0447, <b>\u0413+\u041f</b> - \u0433\u043e\u043b \u043f\u043b\u044e\u0441 \u043f\u0430\u0441, <b>\u0416\u041a</b> - \u0436\u0435\u043b\u0442\u044b\u0435 \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0438, <b>\u041a\u041a</b> - \u043a\u0440\u0430\u0441\u043d\u044b\u0435 \u043a\u0430\u0440\u0442\u043e\u0447\u043a\u0438, <b>\u041f\u0440\u043e\u043f</b> - \u043f\u0440\u043e\u043f\u0443\u0449\u0435\u043d\u043d\u044b\u0435 \u0433\u043e\u043b\u044b, <b>\u041f\u0440\u041f\u0435\u043d</b> - \u043f\u0440\u043e\u043f\u0443\u0449\u0435\u043d\u043d\u044b\u0435 \u0433\u043e\u043b\u044b \u0441 \u043f\u0435\u043d\u0430\u043b\u044c\u0442\u0438 ",
                        mTeamStatisticsAdapter, getActivity());
                break;
            case 209:
                setUpTable(new TS_H_G_L_Table(getActivity(), mTeamStatisticsData));
                setUpTable(new TS_H_P_L_Table(getActivity(), mTeamStatisticsData));
                ViewUtils.addTableLegend("<b>\u041c</b> - \u0441\u044b\u0433\u0440\u0430\u043b \u043c\u0430\u0442\u0447\u0435\u0439, <b>\u0413</b> - \u0437\u0430\u0431\u0438\u043b \u0433\u043e\u043b\u043e\u0432, <b>\u041f</b> - \u0441\u0434\u0435\u043b\u0430\u043b \u0433\u043e\u043b\u0435\u0432\u044b\u0445 \u043f\u0435\u0440\u0435\u0434\u0430\u0447, <b>\u041e</b> - \u043d\u0430\u0431\u0440\u0430\u043d\u043d\u044b\u0435 \u043e\u0447\u043a\u0438 (\u0433\u043e\u043b + \u043f\u0430\u0441), <b>+/-</b> - \u0440\u0430\u0437\u043d\u0438\u0446\u0430 \u0437\u0430\u0431\u0438\u0442\u044b\u0445 \u0438 \u043f\u0440\u043e\u043f\u0443\u0449\u0435\u043d\u043d\u044b\u0445 \u0432 \u0442\u043e \u0432\u0440\u0435\u043c\u044f, \u043a\u043e\u0433\u0434\u0430 \u0438\u0433\u0440\u043e\u043a \u043d\u0430\u0445\u043e\u0434\u0438\u043b\u0441\u044f \u043d\u0430 \u043b\u044c\u0434\u0443, <b>\u0428\u0432</b> - \u0448\u0442\u0440\u0430\u0444\u043d\u043e\u0435 \u0432\u0440\u0435\u043c\u044f (\u043c\u0438\u043d.), <b>\u041c\u0438\u043d</b> - \u0441\u0440\u0435\u0434\u043d\u0435\u0435 \u0432\u0440\u0435\u043c\u044f \u043d\u0430 \u043b\u044c\u0434\u0443, <b>\u0411\u0440</b> - \u0431\u0440\u043e\u0441\u043a\u0438 \u0432 \u0441\u0442\u0432\u043e\u0440 \u0432\u043e\u0440\u043e\u0442, <b>\u041e\u0411</b> - \u043e\u0442\u0440\u0430\u0436\u0435\u043d\u043d\u044b\u0435 \u0431\u0440\u043e\u0441\u043a\u0438, <b>%\u041e\u0411</b> - \u043f\u0440\u043e\u0446\u0435\u043d\u0442 \u043e\u0442\u0440\u0430\u0436\u0435\u043d\u043d\u044b\u0445 \u0431\u0440\u043e\u0441\u043a\u043e\u0432, <b>\u041f\u0440\u043e\u043f\u0421\u0440\u0435\u0434</b> - \u0441\u0440\u0435\u0434\u043d\u0435\u0435 \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u043f\u0440\u043e\u043f\u0443\u0449\u0435\u043d\u043d\u044b\u0445 \u0433\u043e\u043b\u043e\u0432, <b>\u0421\u041c</b> - \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u0441\u0443\u0445\u0438\u0445 \u043c\u0430\u0442\u0447\u0435\u0439 ",
                        mTeamStatisticsAdapter, getActivity());
                break;
        }
    }

    private void setUpTable(TeamStatisticsTableView table) {
        // Table rows open the player's profile through OnPlayerTableRowClickListener.
        table.setOnBaseTableRowClickListener(new OnPlayerTableRowClickListener());
        mTeamStatisticsAdapter.addView(table);
    }

    private void syncStatisticsSpinnersPosition() {
    }

    private void mainLayoutSyncStatisticsSpinners() {
        int timeEnoughToCreateLayout = 300;
        vLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                showStatisticsSpinners();
                syncStatisticsSpinnersPosition();
            }
        }, timeEnoughToCreateLayout);
    }

    private void mainListSyncStatisticsSpinners() {
        lvContent.post(new Runnable() {

            @Override
            public void run() {
                showStatisticsSpinners();
                syncStatisticsSpinnersPosition();
            }
        });
    }

    private void showStatisticsSpinners() {
        if (llStatisticsSpinnersFrame != null)
            if (tabStatistics.isSelected())
                llStatisticsSpinnersFrame.setVisibility(View.VISIBLE);
    }

    private void hideStatisticsSpinners() {
        if (llStatisticsSpinnersFrame != null)
            llStatisticsSpinnersFrame.setVisibility(View.GONE);
    }

    private class OnPlayerTableRowClickListener implements BaseTableView.OnBaseTableRowClickListener {

        @Override
        public <T extends BaseTableRowParams> void OnBaseTableRowClick(T params) {
            // The cast requires the table rows to carry PlayerTableRowParams. Only the tag and
            // name are copied into a new LineupPlayerData so goToPlayerProfile can be reused.
            PlayerTableRowParams playerParams = (PlayerTableRowParams) params;
            LineupPlayerData player = new LineupPlayerData();
            player.setTagId(playerParams.getPlayerTag());
            player.setName(playerParams.getPlayerName());

            goToPlayerProfile(player);
        }
    }

    @Override
    public void showProgressBar() {
        // Each request calls this once and hideProgressBar once. The team-info callback hides it
        // (1 to 0), then news and both season requests raise it to 3.
        mProgressBarCounter++;
        if (mProgressBarCounter >= 1)
            super.showProgressBar();
    }

    @Override
    public void hideProgressBar() {
        mProgressBarCounter--;
        // The bar is hidden only when the last outstanding request finishes and the count reaches
        // 0.
        if (mProgressBarCounter == 0)
            super.hideProgressBar();
    }

    public void saveListTop() {
        if (lvContent != null) {
            // Only the pixel top of the first visible child is saved, not its position; an empty
            // list saves 0.
            View firstChild = lvContent.getChildAt(0);
            mListTop = firstChild != null ? firstChild.getTop() : 0;
        }
    }

    private void restoreListTop() {
        // Always restores to position 0 with the saved offset. A header scrolled up 120 px has top
        // -120, so the new adapter opens with the header at the same height.
        lvContent.setSelectionFromTop(0, mListTop);
    }

    private void setTagId() {
        // The tag arrives as a string; Integer.valueOf throws NumberFormatException when it is not
        // numeric.
        mTagId = Integer.valueOf(getArguments().getString("TeamInfoFragment:KEY_TEAM_TAG"));
    }

    private void setTeamName() {
        mTeamName = getArguments().getString("TeamInfoFragment:KEY_CONTENT_TITLE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is recorded on each resume, not only on first creation.
        mAnalytics.trackPageView("Team Screen");
    }
}
