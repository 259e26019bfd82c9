/*
 * Shows one player's screen: a header with photo, names, short stats and personal details, above a
 * list that switches between news, statistics and career tabs. The player tag and category come
 * from the fragment arguments, and onCreate builds one request-parameter object per data source.
 * Each load starts a new thread that stores its result in a field, then posts a Runnable through
 * getUpdateHandler(); that callback builds a fresh MergeAdapter for its tab (header row, spinner
 * row, then tables or a stub). The player-info load must finish first, because its callback starts
 * the news and season loads; statistics and career tables then load when a spinner item is
 * selected. A counter pairs each showProgressBar with a hideProgressBar, so loads that overlap
 * share one progress indicator.
 */
package ru.pelrorex.activity.fragment.player;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.Html;
import android.text.TextUtils;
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
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseTabFragment;
import ru.pelrorex.activity.fragment.match.MatchInfoActivity;
import ru.pelrorex.activity.fragment.news.NewsDetailsActivity;
import ru.pelrorex.activity.fragment.team.TeamInfoActivity;
import ru.pelrorex.activity.support.SessionData;
import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.adapter.SeasonsAdapter;
import ru.pelrorex.adapter.TournamentTypesAdapter;
import ru.pelrorex.adapter.TournamentsAdapter;
import ru.pelrorex.api.Amplua;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.TournamentTypes;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.news.object.NewsDataList;
import ru.pelrorex.api.news.params.NewsParams;
import ru.pelrorex.api.team.object.PlayerCareerData;
import ru.pelrorex.api.team.object.PlayerInfoData;
import ru.pelrorex.api.team.object.PlayerShortStatData;
import ru.pelrorex.api.team.object.PlayerStatisticsData;
import ru.pelrorex.api.team.params.TeamAndPlayerParams;
import ru.pelrorex.api.team.params.TeamAndPlayerStatisticsParams;
import ru.pelrorex.api.tournament.object.PlayerShortData;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.api.tournament.object.TournamentData;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.StringUtils;
import ru.pelrorex.common.TimeUtils;
import ru.pelrorex.common.ViewUtils;
import ru.pelrorex.common.cache.FavoritePlayerProvider;
import ru.pelrorex.imageloader.ImageLoader;
import ru.pelrorex.views.PseudoSpinner;
import ru.pelrorex.views.tables.BaseTableView;
import ru.pelrorex.views.tables.params.BaseTableRowParams;
import ru.pelrorex.views.tables.params.MatchTableRowParams;
import ru.pelrorex.views.tables.params.TeamTableRowParams;
import ru.pelrorex.views.tables.player.career.PC_F_P_L_Table;
import ru.pelrorex.views.tables.player.career.PC_F_P_P_Table;
import ru.pelrorex.views.tables.player.career.PC_H_G_P_Table;
import ru.pelrorex.views.tables.player.career.PC_H_P_L_Table;
import ru.pelrorex.views.tables.player.career.PC_H_P_P_Table;
import ru.pelrorex.views.tables.player.statistics.PS_F_P_L_Table;
import ru.pelrorex.views.tables.player.statistics.PS_F_P_P_Table;
import ru.pelrorex.views.tables.player.statistics.PS_H_P_L_Table;
import ru.pelrorex.views.tables.player.statistics.PS_H_P_P_Table;

/**
 * Extends BaseTabFragment, which supplies mAnalytics, getUpdateHandler() and the base progress bar
 * that the counted overrides below wrap.
 */
public class PlayerInfoFragment extends BaseTabFragment {

    /**
     * Argument keys. The caller must put the title as an HTML String and the category id and
     * player tag as ints, because onCreateView reads the title with getString and onCreate reads
     * the other two with getInt.
     */
    private static final String KEY_CONTENT_TITLE = "PlayerInfoFragment:KEY_CONTENT_TITLE";
    private static final String KEY_CATEGORY_ID = "PlayerInfoFragment:KEY_CATEGORY_ID";
    private static final String KEY_PLAYER_TAG = "PlayerInfoFragment:KEY_PLAYER_TAG";


    /**
     * Root view kept across onCreateView calls, so the header, adapters and loaded data survive
     * when the view is recreated. It is null only before the first build.
     */
    private View vLayout;
    /**
     * The header is inflated without a parent and added as the first row of every MergeAdapter, so
     * it scrolls with the list and all tabs share it.
     */
    private ViewGroup vgHeader;
    private RelativeLayout rlProgress;
    private TextView tvNoContentStub;

    /**
     * Pixel offset of the first visible list row. It is saved before an adapter swap and reapplied
     * to row 0 afterwards, so switching tabs keeps the header where it was.
     */
    private int mListTop;

    private ListView lvContent;
    /**
     * One adapter per tab. The statistics and career adapters are replaced whole each time their
     * content changes, not edited in place. The news adapter is built once and only its inner
     * ContentAdapter changes.
     */
    private MergeAdapter mPlayerNews;
    private MergeAdapter mPlayerStatistics;
    private MergeAdapter mPlayerCareer;
    /**
     * Holds only the header; it is shown while a tab's data is still loading.
     */
    private MergeAdapter mHeaderOnly;

    /**
     * Load-more footer for news paging. It is visible only on the news tab, and only after a page
     * of at least 10 items.
     */
    private LinearLayout llMoreNews;
    /**
     * Spinner frames that are found in the root layout and then moved into list rows. They stay
     * null until their tab is first set up, and the show and hide helpers and onCareerTabClick
     * test for that.
     */
    private LinearLayout llStatisticsSpinnersFrame;
    private LinearLayout llCareerSpinnersFrame;

    private LinearLayout llPlayerBirthdayFrame;
    private LinearLayout llPlayerCitizenshipFrame;
    private LinearLayout llPlayerAmpluaFrame;
    private LinearLayout llPlayerParamsFrame;

    /**
     * The header buttons act as tabs, and whichever returns true from isSelected() is the current
     * one. The finish methods and the spinner helpers check this before installing an adapter or
     * showing controls.
     */
    private Button tabNews;
    private Button tabStatistics;
    private Button tabCareer;

    private PseudoSpinner spStatisticsSeasons;
    private PseudoSpinner spStatisticsTournaments;

    private PseudoSpinner spCareerTournamentTypes;

    /**
     * Wrapper rows that hold the spinner frames. The same instance is re-added to every rebuilt
     * adapter of its tab, so the spinners keep their selection when the content below them
     * changes.
     */
    private View vStatisticsSpinnersPlatform;
    private View vCareerSpinnersPlatform;

    private FavoritePlayerProvider mFavoritePlayerProvider;

    private ContentAdapter mNewsAdapter;
    /**
     * One parameter object per request. mStatisticsParams and mCareerParams are rewritten by the
     * spinner listeners before each load, and mNewsParams also carries the paging offset.
     */
    private TeamAndPlayerParams mPlayerInfoParams;
    private TeamAndPlayerParams mCareerParams;
    private TeamAndPlayerParams mStatisticsSeasonsParams;
    private TeamAndPlayerStatisticsParams mStatisticsParams;
    private NewsParams mNewsParams;

    private SeasonsAdapter mStatisticsSeasonsAdapter;
    private TournamentsAdapter mStatisticsTournamentsAdapter;
    private TournamentTypesAdapter mCareerTournamentTypesAdapter;

    /**
     * Results written by the background threads and read in the posted callbacks. Null means not
     * loaded yet; a null mPlayerInfo after its load makes the callback show the no-content stub.
     */
    private NewsDataList      mNewsData;
    private PlayerInfoData    mPlayerInfo;
    private ArrayList<SeasonData> mStatisticsSeasonsList;
    private PlayerStatisticsData mStatisticsData;
    private PlayerCareerData  mCareerData;

    /**
     * Summary of the player built for the favorites store. Until it exists, onCreateOptionsMenu
     * adds no add or remove item.
     */
    private PlayerShortData mPlayerShortData;

    private int mCategoryId;
    private int mPlayerTag;

    /**
     * mIsAddToFavorite is recomputed on every menu build from whether the store already holds the
     * player. mIsLoadingNews is true while a news page is in flight, so scrolling cannot start a
     * second request for the same page.
     */
    private boolean mIsAddToFavorite;
    private boolean mIsLoadingNews;

    /**
     * Number of loads started and not yet finished. It rises in showProgressBar and falls in
     * hideProgressBar.
     */
    private int mProgressBarCounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryId = getArguments().getInt(KEY_CATEGORY_ID);

        mNewsAdapter = new ContentAdapter(getActivity(), mCategoryId, false);
        mNewsAdapter.setShowDivider(true);

        // The tag must be read before the parameter objects below copy it with setTag.
        setPlayerTag();

        mPlayerInfoParams = new TeamAndPlayerParams();
        mPlayerInfoParams.setTag(mPlayerTag);

        // News is requested by tag as a string. The first page starts at offset 0 with 20 items,
        // and onContentListScroll adds the count to the offset, so the second request starts at
        // 20.
        mNewsParams = new NewsParams();
        mNewsParams.setTags(String.valueOf(mPlayerTag));
        mNewsParams.setFrom(0);
        mNewsParams.setCount(20);

        mStatisticsSeasonsParams = new TeamAndPlayerParams();
        mStatisticsSeasonsParams.setTag(mPlayerTag);

        mStatisticsParams = new TeamAndPlayerStatisticsParams();
        mStatisticsParams.setTag(mPlayerTag);

        mCareerParams = new TeamAndPlayerParams();
        mCareerParams.setTag(mPlayerTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The favorites provider is created on every view creation and later used by the menu
        // code.
        mFavoritePlayerProvider = new FavoritePlayerProvider(getActivity());

        // The title is set on every view creation, parsed as HTML.
        getActivity().setTitle(Html.fromHtml(getArguments().getString(KEY_CONTENT_TITLE)));

        // The first call builds everything and starts loading. Later calls reuse the retained view
        // and its data instead of inflating again.
        if (vLayout == null) {
            vLayout = inflater.inflate(R.layout.fragment_player_info, container, false);

            performInitialCreation(inflater);
        } else {
            // A view can have only one parent, so the retained root is detached from its old
            // container before it is returned to the new one.
            if (vLayout.getParent() != null) {
                ((ViewGroup) vLayout.getParent()).removeView(vLayout);
            }

            // Re-running the tab click re-installs that tab's adapter on the reused list, and the
            // delayed sync then shows its spinners once the new layout exists. Nothing is done for
            // the news tab, because the list keeps the news adapter that was last set on it.
            if (tabStatistics.isSelected()) {
                onStatisticsTabClick();
                mainLayoutSyncStatisticsSpinners();
            } else if (tabCareer.isSelected()) {
                onCareerTabClick();
                mainLayoutSyncCareerSpinners();
            }
        }

        return vLayout;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds a submenu with id 1 that always shows as a favorite icon. Its single child is id 3
        // (remove) when the player is already stored, and id 2 (add) otherwise. Without player
        // data the submenu stays empty.
        SubMenu favoriteSubMenu = menu.addSubMenu(Menu.NONE, 1, Menu.NONE, "");
        favoriteSubMenu.setIcon(R.drawable.ic_action_favorite);

        MenuItem favoriteMenuItem = favoriteSubMenu.getItem();
        MenuItemCompat.setShowAsAction(favoriteMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

        if (mPlayerShortData != null) {
            mIsAddToFavorite = !mFavoritePlayerProvider.contains(mPlayerShortData);

            if (!mIsAddToFavorite) {
                favoriteSubMenu.add(Menu.NONE, 3, Menu.NONE, R.string.action_delete_from_favorite);
            } else {
                favoriteSubMenu.add(Menu.NONE, 2, Menu.NONE, R.string.action_add_to_favorite);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Ids 2 and 3 match the children added in onCreateOptionsMenu. After the store changes,
        // the menu is invalidated and rebuilt, so it then offers the opposite action.
        switch (item.getItemId()) {
            case 2: {
                mFavoritePlayerProvider.addItem(mPlayerShortData);
                getActivity().supportInvalidateOptionsMenu();
                result = true;
                break;
            }

            case 3: {
                mFavoritePlayerProvider.removeItem(mPlayerShortData);
                getActivity().supportInvalidateOptionsMenu();
                result = true;
                break;
            }

            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }

        return result;
    }

    /**
     * Runs once per retained view. It finds the views, builds the header and news adapter, wires
     * the list listeners and starts the player-info load that drives every other load.
     */
    private void performInitialCreation(LayoutInflater inflater) {
        rlProgress = (RelativeLayout) vLayout.findViewById(R.id.rlProgress);
        tvNoContentStub = (TextView) vLayout.findViewById(R.id.tvNoContentStub);

        lvContent = (ListView) vLayout.findViewById(R.id.lvContent);

        // Inflated with a null parent because it becomes an adapter row, not a child of the
        // layout.
        vgHeader = (ViewGroup) inflater.inflate(R.layout.view_player_header, null);
        initHeader();

        startNewHeaderOnlyAdapter();

        // News adapter layout: the header first, then the news items. The list position of a news
        // item is therefore its index plus one.
        mPlayerNews = new MergeAdapter();
        mPlayerNews.addView(vgHeader);
        mPlayerNews.addAdapter(mNewsAdapter);

        // The footer is added before setAdapter, which older ListView versions require. It is
        // added as not selectable, so taps on it do not act as item clicks.
        llMoreNews = (LinearLayout) inflater.inflate(R.layout.view_progress_bar, lvContent, false);
        lvContent.addFooterView(llMoreNews, null, false);

        // Hidden until a full first page of news arrives.
        hideMoreNewsLayout();

        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onContentListScroll(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onContentListItemClick(position);
            }
        });

        lvContent.setAdapter(mPlayerNews);

        // Start of the loading chain; onSetPlayerInfoCallback starts the other loads.
        doGetPlayerInfo(onSetPlayerInfoCallback);
    }

    private void onContentListScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs on every scroll event, so the list offset is saved continuously and a later tab
        // switch can restore it.
        syncStatisticsSpinnersPosition();
        syncCareerSpinnersPosition();

        saveListTop();

        // Load the next page of news when the footer becomes visible
        if (visibleItemCount + firstVisibleItem + 1 == totalItemCount && llMoreNews.getVisibility() == View.VISIBLE && !mIsLoadingNews) {
            // With the header, 20 news rows and the footer, the list has 22 rows. Scrolled so rows
            // 15 to 20 are visible, 15 + 6 + 1 = 22, so the offset moves from 0 to 20 before the
            // request. mIsLoadingNews stays true until the callback, which blocks repeated
            // requests while the condition keeps holding.
            mNewsParams.setFrom(mNewsParams.getIntFrom() + mNewsParams.getIntCount());
            doGetPlayerNews(onSetPlayerNewsCallback);
        }
    }

    private void onContentListItemClick(int position) {
        if (tabNews.isSelected()) {
            // Only the news tab maps clicks to items. Position 0 is the header, so list position 3
            // opens news index 2.
            final int viewsAtTopOfList = 1;

            showNewsDetails(position - viewsAtTopOfList);
        }
    }

    private void startNewHeaderOnlyAdapter() {
        // Built once, because only the header goes in it and the header never changes identity.
        mHeaderOnly = new MergeAdapter();
        mHeaderOnly.addView(vgHeader);

    }

    private void showHeaderOnly() {
        // Used while a tab waits for its first data, so the user still sees the header and tabs.
        lvContent.setAdapter(mHeaderOnly);

        restoreListTop();
    }

    private void initHeader() {
        llPlayerBirthdayFrame = (LinearLayout)  vgHeader.findViewById(R.id.llPlayerBirthdayFrame);
        llPlayerCitizenshipFrame = (LinearLayout)  vgHeader.findViewById(R.id.llPlayerCitizenshipFrame);
        llPlayerAmpluaFrame = (LinearLayout)  vgHeader.findViewById(R.id.llPlayerAmpluaFrame);
        llPlayerParamsFrame = (LinearLayout)  vgHeader.findViewById(R.id.llPlayerParamsFrame);

        tabNews = (Button) vgHeader.findViewById(R.id.btnTeamMatches);
        tabStatistics = (Button) vgHeader.findViewById(R.id.btnTeamStatistics);
        tabCareer = (Button) vgHeader.findViewById(R.id.btnTeamSquad);

        // The news tab starts selected. disableFirstTabEnableOthers takes the tab to select first
        // and the rest after it, and each click handler below repeats this with its own tab first.
        ViewUtils.disableFirstTabEnableOthers(tabNews, tabStatistics, tabCareer);

        tabNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNewsTabClick();
            }
        });

        tabStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStatisticsTabClick();
            }
        });

        tabCareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCareerTabClick();
            }
        });
    }

    private void onNewsTabClick() {
        // The news adapter is never rebuilt on a tab switch, so its items and paging state remain.
        // Only the footer visibility is recomputed from the current items.
        mAnalytics.trackEvent("Clicks", "News tab", "Player Screen", 0l);
        ViewUtils.disableFirstTabEnableOthers(tabNews, tabStatistics, tabCareer);

        manageViewsNews();

        lvContent.setAdapter(mPlayerNews);

        restoreListTop();
    }

    private void onStatisticsTabClick() {
        mAnalytics.trackEvent("Clicks", "Statistics tab", "Player Screen", 0l);
        // Selection is switched before manageViewsStatistics, because showStatisticsSpinners only
        // acts when this tab is selected.
        ViewUtils.disableFirstTabEnableOthers(tabStatistics, tabNews, tabCareer);

        manageViewsStatistics();

        // The offset is saved before the adapter changes, so each branch below restores it.
        saveListTop();

        // A null list means the seasons are still loading. Their callback installs the adapter,
        // because this tab is now selected.
        if (mStatisticsSeasonsList == null) {
            showHeaderOnly();
        } else {
            // An empty season list already got its stub adapter from setUpStatisticsHeader.
            if (mStatisticsSeasonsList.size() == 0) {
                showStatistics();
            } else if (mStatisticsData == null) {
                showHeaderOnly();

                mOnStatisticsSeasonSelectedListener.onSelect(0);
            } else if (adapterContainsStatisticsTables()) {
                setStatisticsWithNavigationWithContent();
            } else {
                showStatistics();
            }
        }
    }

    private boolean adapterContainsStatisticsTables() {
        // Looks at the second-to-last row. In the with-content layout the table is added right
        // before the legend call, so this depends on the legend adding exactly one row after the
        // table. In the stub layouts that row is the spinner platform or the header, so the result
        // is false.
        return mPlayerStatistics.getItem(mPlayerStatistics.getCount() - 2) instanceof BaseTableView;
    }

    private void onCareerTabClick() {
        mAnalytics.trackEvent("Clicks", "Career tab", "Player Screen", 0l);
        // Selection is switched first, so showCareerSpinners inside manageViewsCareer sees the
        // career tab as selected.
        ViewUtils.disableFirstTabEnableOthers(tabCareer, tabNews, tabStatistics);

        manageViewsCareer();

        saveListTop();

        // Career is set up lazily on the first visit. If player info is still missing, setUpCareer
        // leaves the frame null and the next visit tries again.
        if (llCareerSpinnersFrame == null) {
            setUpCareer();
        } else {
            // Set up but never loaded: the spinner-only adapter is shown and tournament type 0 is
            // loaded.
            if (mCareerData == null) {
                showCareer();

                mOnCareerTournamentTypeSelectedListener.onSelect(0);
            } else if (adapterContainsCareerTables()) {
                setCareerWithNavigationWithContent();
            } else {
                showCareer();
            }
        }
    }

    private boolean adapterContainsCareerTables() {
        // Same second-to-last-row check as for statistics, applied to the career adapter and its
        // legend.
        return mPlayerCareer.getItem(mPlayerCareer.getCount() - 2) instanceof BaseTableView;
    }

    private void manageViewsNews() {
        // Each manageViews method hides the other tabs' controls and shows this tab's. The show
        // helpers act only for the selected tab, so the click handlers switch tabs before calling
        // them.
        setProperVisibilityForNewsProgressBar(mNewsAdapter.getItems());

        hideStatisticsSpinners();
        hideCareerSpinner();
    }

    private void manageViewsStatistics() {
        hideMoreNewsLayout();

        showStatisticsSpinners();
        hideCareerSpinner();
    }

    private void manageViewsCareer() {
        hideMoreNewsLayout();

        hideStatisticsSpinners();
        showCareerSpinners();
    }

    private void doGetPlayerInfo(final Runnable callback) {
        // All loaders follow this pattern: count a progress request, fetch into a field on a new
        // thread, then post the callback through getUpdateHandler(). Each callback calls
        // hideProgressBar once to balance the count.
        showProgressBar();

        new Thread(new Runnable() {
            @Override
            public void run() {
                mPlayerInfo = Api.getTeamApi().getPlayerInfo(mPlayerInfoParams);

                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private Runnable onSetPlayerInfoCallback = new Runnable() {
        @Override
        public void run() {
            // The full-screen progress layout covers only this first load; later loads use the
            // counted progress bar.
            rlProgress.setVisibility(View.GONE);
            hideProgressBar();

            try {
                // The fragment may have been detached while the request ran, and its activity,
                // views and resources cannot be used then.
                if (getActivity() == null) {
                    return;
                }

                // Without player data the list is replaced by the stub, and no other load starts,
                // so every tab stays empty.
                if(mPlayerInfo == null) {
                    lvContent.setVisibility(View.GONE);
                    tvNoContentStub.setVisibility(View.VISIBLE);
                }
                else {
                    // Both requests run in parallel. Each raises the progress counter, and their
                    // callbacks may arrive in either order.
                    doGetPlayerNews(onSetPlayerNewsCallback);
                    doGetStatisticsSeasons(onSetStatisticsSeasonsCallback);

                    // Summary for the favorites store. Weight and height are parsed to int only
                    // when non-empty, and the age is counted in whole years from the birth date.
                    mPlayerShortData = new PlayerShortData();
                    mPlayerShortData.setTagId(mPlayerTag);
                    mPlayerShortData.setName(mPlayerInfo.getName());
                    mPlayerShortData.setCategoryId(mCategoryId);
                    mPlayerShortData.setAvatar(mPlayerInfo.getAvatar());

                    if (!TextUtils.isEmpty(mPlayerInfo.getWeight())) {
                        mPlayerShortData.setWeight(Integer.parseInt(mPlayerInfo.getWeight()));
                    }
                    if (!TextUtils.isEmpty(mPlayerInfo.getHeight())) {
                        mPlayerShortData.setHeight(Integer.parseInt(mPlayerInfo.getHeight()));
                    }

                    Calendar playerCalendar = mPlayerInfo.getBirthDateCalendar();
                    if (playerCalendar != null) {
                        mPlayerShortData.setAge(TimeUtils.getYearsPassed(playerCalendar.getTimeInMillis()));
                    }

                    // The menu is rebuilt now that mPlayerShortData exists, so the add or remove
                    // item appears.
                    getActivity().supportInvalidateOptionsMenu();

                    setPlayerPhoto();
                    setPlayerNames();
                    setPlayerShortStat();
                    setPlayerDescription();
                }
            } catch (NullPointerException e) {
                // A NullPointerException from partial player data stops filling the header here
                // instead of ending the callback with an uncaught exception.
                e.printStackTrace();
            }
        };
    };

    /**
     * Counts taps on the avatar. It is kept between taps and set back to 0 at the 24th.
     */
    private int ololoCounter;

    private void setPlayerPhoto() {
        try {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The avatar URL is captured as final, so the tap listener can reload the same image
            // later.
            final String playerAvatar = mPlayerInfo.getAvatar();

            final ImageView photo = (ImageView) vgHeader.findViewById(R.id.ivPlayerAvatar);

            // Shows the placeholder drawable until the image loads, or when the URL gives none.
            imageLoader.displayImage(playerAvatar, photo, R.drawable.ic_player_icon, null);

            // The 12th tap replaces the avatar with another picture, the 24th brings it back
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ololoCounter++;

                    // The count continues past 12, so another 12 taps, 24 in all, reload the
                    // avatar and restart the cycle.
                    if (ololoCounter == 12) {
                        photo.setImageResource(R.drawable.wango);
                    } else if (ololoCounter == 24) {
                        ImageLoader.getInstance().displayImage(playerAvatar,
                                photo, R.drawable.ic_player_icon, null);

                        ololoCounter = 0;
                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setPlayerNames() {
        try {
            TextView name = (TextView) vgHeader.findViewById(R.id.tvPlayerName);
            // Both names are parsed as HTML, so markup and entities in them are rendered rather
            // than shown raw.
            name.setText(Html.fromHtml(mPlayerInfo.getName()));

            TextView nameEng = (TextView) vgHeader.findViewById(R.id.tvPlayerNameEng);
            nameEng.setText(Html.fromHtml(mPlayerInfo.getNameLatin()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setPlayerShortStat() {
        try {

            TextView block1Title = (TextView) vgHeader.findViewById(R.id.tvPlayerStatFirstBlockTitle);
            TextView block2Title = (TextView) vgHeader.findViewById(R.id.tvPlayerStatSecondBlockTitle);
            TextView block3Title = (TextView) vgHeader.findViewById(R.id.tvPlayerStatThirdBlockTitle);

            TextView block1Value = (TextView) vgHeader.findViewById(R.id.tvPlayerStatFirstBlockNumber);
            TextView block2Value = (TextView) vgHeader.findViewById(R.id.tvPlayerStatSecondBlockNumber);
            TextView block3Value = (TextView) vgHeader.findViewById(R.id.tvPlayerStatThirdBlockNumber);

            // Fills the three header stat blocks according to the category and whether the
            // player's amplua equals that category's goalkeeper constant. A null stat, or a
            // category other than 208 and 209, leaves the blocks as laid out.
            PlayerShortStatData stat = mPlayerInfo.getStat();

            if (stat != null) {
                switch (mCategoryId) {
                    case 208: {
                        // Amplua is held as a string, so the constant's number is turned into a
                        // string for the comparison.
                        if (mPlayerInfo.getAmplua().equals("" + Amplua.FOOTBALL_GOALKEEPER.number)) {
                            block1Title.setText(getString(R.string.player_info_stat_title_block1_games));
                            // Each value shows "-" when it is null, so a missing number never
                            // shows as "null".
                            block1Value.setText(stat.getMatches() != null ? String.valueOf(stat.getMatches()) : "-");

                            block2Title.setText(getString(R.string.player_info_stat_title_block2_zero_match));
                            block2Value.setText(stat.getWhitewashMatch() != null ? String.valueOf(stat.getWhitewashMatch()) : "-");

                            block3Title.setText(getString(R.string.player_info_stat_title_block3_avg_miss));
                            block3Value.setText(stat.getAverageConcededGoals() != null ? stat.getAverageConcededGoals() : "-");

                            break;
                        }

                        // Non-goalkeepers in category 208 get matches, goals and goal passes.
                        block1Title.setText(getString(R.string.player_info_stat_title_block1_matches));
                        block1Value.setText(stat.getMatches() != null ? String.valueOf(stat.getMatches()) : "-");

                        block2Title.setText(getString(R.string.player_info_stat_title_block2_goals));
                        block2Value.setText(stat.getGoals() != null ? String.valueOf(stat.getGoals()) : "-");

                        block3Title.setText(getString(R.string.player_info_stat_title_block3_goal_passes));
                        block3Value.setText(stat.getGoalPasses() != null ? String.valueOf(stat.getGoalPasses()) : "-");

                        break;
                    }

                    case 209: {
                        if (mPlayerInfo.getAmplua().equals("" + Amplua.HOCKEY_GOALKEEPER.number)) {
                            block1Title.setText(getString(R.string.player_info_stat_title_block1_games));
                            block1Value.setText(stat.getMatches() != null ? String.valueOf(stat.getMatches()) : "-");

                            block2Title.setText(getString(R.string.player_info_stat_title_block2_clean_sheets));
                            block2Value.setText(stat.getWhitewashMatch() != null ? String.valueOf(stat.getWhitewashMatch()) : "-");

                            block3Title.setText(getString(R.string.player_info_stat_title_block3_avg_miss));
                            block3Value.setText(stat.getAverageConcededGoals() != null ? stat.getAverageConcededGoals() : "-");

                            break;
                        }

                        block1Title.setText(getString(R.string.player_info_stat_title_block1_matches));
                        block1Value.setText(stat.getMatches() != null ? String.valueOf(stat.getMatches()) : "-");

                        block2Title.setText(getString(R.string.player_info_stat_title_block2_plus_minus));
                        // Goals and passes are shown joined: 5 goals and 7 passes give "5+7". If
                        // either is null, the block shows "-".
                        block2Value.setText(stat.getGoals() != null && stat.getGoalPasses() != null ? String.valueOf(stat.getGoals() + "+" + stat.getGoalPasses()) : "-");

                        block3Title.setText(getString(R.string.player_info_stat_title_block3_plus_minus));
                        // The plus-minus value is already a string and is shown as received.
                        block3Value.setText(stat.getPlusMinus() != null ? stat.getPlusMinus() : "-");
                    }
                    default:
                        break;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setPlayerDescription() {
        // The age row is filled first, outside the try. Every other detail row is either filled or
        // has its frame hidden, so missing data leaves no empty row.
        setPlayerAgeInfo();

        try {

            // A non-null birth country shows the text from getFirstCountryFlag; otherwise the
            // whole citizenship row is hidden.
            if (mPlayerInfo.getBirthCountry() != null) {
                TextView citizenship = (TextView) vgHeader.findViewById(R.id.tvPlayerCitizenship);
                citizenship.setText(mPlayerInfo.getFirstCountryFlag());
            } else {
                llPlayerCitizenshipFrame.setVisibility(View.GONE);
            }

            // Only an amplua of "0" gets a text label. It is taken from the first club entry, or
            // from the first national-team entry when there are no clubs, with the first letter
            // capitalized.
            if (mPlayerInfo.getAmplua().equals("0")) {
                TextView amplua = (TextView) vgHeader.findViewById(R.id.tvPlayerAmplua);

                String ampluaText;
                if (mPlayerInfo.getTeams().getClubs() != null) {
                    ampluaText = mPlayerInfo.getTeams().getClubs().get(0).getAmplua();
                } else {
                    ampluaText = mPlayerInfo.getTeams().getNationals().get(0).getAmplua();
                }

                amplua.setText(StringUtils.capitalizeFirstLetter(ampluaText));
            } else {
                llPlayerAmpluaFrame.setVisibility(View.GONE);
            }

            // Height and weight get units and are joined by a comma only when both exist: "180"
            // and "75" give "180 см, 75 кг", and only a weight gives "75 кг". When neither exists,
            // the row is hidden.
            String paramsText = "";

            if (StringUtils.notEmpty(mPlayerInfo.getHeight())) {
                paramsText += mPlayerInfo.getHeight() + " см";
            }

            if (StringUtils.notEmpty(mPlayerInfo.getWeight())) {
                paramsText += (paramsText.length() != 0 ? ", " : "");
                paramsText += mPlayerInfo.getWeight() + " кг";
            }

            if (paramsText.length() != 0) {
                TextView params = (TextView) vgHeader.findViewById(R.id.tvPlayerParams);
                params.setText(paramsText);
            } else {
                llPlayerParamsFrame.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setPlayerAgeInfo() {
        // Caller must have set mPlayerInfo; this runs outside setPlayerDescription's try.
        Calendar playerCalendar = mPlayerInfo.getBirthDateCalendar();
        if (playerCalendar == null) {
            llPlayerBirthdayFrame.setVisibility(View.GONE);
        } else {
            TextView birthday = (TextView) vgHeader.findViewById(R.id.tvPlayerBirthday);

            long playerBirth = playerCalendar.getTimeInMillis();
            String birthDayString = TimeUtils.getPlayerFormattedBirthDate(playerBirth);
            int playerAge = TimeUtils.getYearsPassed(playerBirth);

            // Date, age and the age word fill one localized placeholder.
            // CommonUtils.getCorrectAgeString picks the word form that goes with the age number.
            String playersBirthInfoString =
                    getString(R.string.player_info_birthday_placeholder, birthDayString, playerAge, CommonUtils.getCorrectAgeString(playerAge));

            birthday.setText(playersBirthInfoString);
        }
    }

    private void doGetPlayerNews(final Runnable callback) {
        showProgressBar();
        // Set before the thread starts, so the scroll handler cannot page again until the callback
        // clears it.
        mIsLoadingNews = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses the current offset in mNewsParams, which the scroll handler has already
                // advanced for later pages.
                mNewsData = Api.getNews().getListForTag(mNewsParams);

                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private Runnable onSetPlayerNewsCallback = new Runnable() {
        @Override
        public void run() {
            hideProgressBar();

            try {
                if (getActivity() == null) {
                    return;
                }

                // The news response is converted into the ContentData items that the adapter
                // displays.
                ArrayList<ContentData> dataList = CommonUtils.convertNewsToContent(mNewsData);

                // An empty first page means the player has no news at all. A stub row is added to
                // mPlayerNews after the news items, and the footer is hidden. mIsLoadingNews stays
                // set in this branch, so paging stays off.
                if (dataList.size() == 0 && mNewsParams.getFrom().equals("0")) {
                    View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.content_no_news), getActivity());

                    mPlayerNews.addView(vNoContentStub);
                    mPlayerNews.notifyDataSetChanged();

                    hideMoreNewsLayout();
                } else {
                    setProperVisibilityForNewsProgressBar(dataList);

                    // Offset "0" replaces the items. Any later offset appends the page after
                    // dropping items already shown.
                    if (mNewsParams.getFrom().equals("0")) {
                        mNewsAdapter.setItems(dataList);
                    } else {
                        addPlayerNews(dataList);
                    }

                    mNewsAdapter.notifyDataSetChanged();

                    // Clears the flag only after the items are in, so the next scroll can request
                    // the following page.
                    mIsLoadingNews = false;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A page of 20 shows the footer, and a page of 7 hides it. showMoreNewsLayout still needs the
     * news tab to be selected.
     */
    private void setProperVisibilityForNewsProgressBar(ArrayList<ContentData> dataList) {
        // A page under 10 items is taken as the end of the list, so the load-more footer stays
        // hidden.
        if (dataList.size() < 10) {
            hideMoreNewsLayout();
        } else {
            showMoreNewsLayout();
        }
    }

    private void addPlayerNews(ArrayList<ContentData> dataList) {
        // Skip news already shown and shift the paging offset back for each of them
        Iterator<ContentData> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            ContentData data = iterator.next();
            if (mNewsAdapter.getItems().contains(data)) {
                iterator.remove();
                mNewsParams.decreaseFrom();
            }
        }

        mNewsAdapter.add(dataList);
    }

    private void showNewsDetails(int position) {
        // The whole item list goes through SessionData and only the tapped index travels in the
        // Intent, so the details screen receives both.
        if (mNewsAdapter != null) {
            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);

            SessionData.getInstance().setContent(getAdapterItems());
            intent.putExtra("DetailsFragment:KEY_CONTENT_INDEX", position);

            startActivity(intent);
        }
    }

    protected ArrayList<ContentData> getAdapterItems() {
        // Never returns null: an empty list is returned when there is no adapter.
        return mNewsAdapter != null ? mNewsAdapter.getItems() : new ArrayList<ContentData>();
    }

    private void doGetStatisticsSeasons(final Runnable callback) {
        showProgressBar();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Seasons are loaded once, right after player info, and back both statistics
                // spinners.
                mStatisticsSeasonsList = Api.getTeamApi().getPlayerStatisticsSeasons(mStatisticsSeasonsParams);

                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private Runnable onSetStatisticsSeasonsCallback = new Runnable() {
        @Override
        public void run() {
            hideProgressBar();

            try {
                if (getActivity() == null) {
                    return;
                }

                // A null season list throws inside setUpStatisticsHeader, and the catch here
                // absorbs it.
                setUpStatisticsHeader();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    private void setUpStatisticsHeader() {
        // No seasons gives a stub with no spinners; otherwise the spinner row is built.
        if (mStatisticsSeasonsList.size() == 0) {
            setStatisticsNoNavigationNoContent();
        } else {
            setStatisticsWithNavigation();
        }
    }

    private void startNewStatisticsAdapter() {
        // Each rebuild starts a fresh adapter whose first row is the shared header.
        mPlayerStatistics = new MergeAdapter();
        mPlayerStatistics.addView(vgHeader);
    }

    private void finishNewStatisticsAdapter() {
        // Installs the adapter only while the statistics tab is selected; otherwise
        // onStatisticsTabClick installs it on a later visit.
        if (tabStatistics.isSelected()) {
            showStatistics();
        }
    }

    private void showStatistics() {
        // Swaps the adapter and restores the offset, then posts the spinner sync so it runs after
        // the list has handled the change.
        lvContent.setAdapter(mPlayerStatistics);

        restoreListTop();

        mainListSyncStatisticsSpinners();
    }

    private void setStatisticsNoNavigationNoContent() {
        // Used when the player has no seasons, so no spinner row is added.
        startNewStatisticsAdapter();

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.player_info_stat_stub), getActivity());
        mPlayerStatistics.addView(vNoContentStub);

        finishNewStatisticsAdapter();
    }

    private void setStatisticsWithNavigation() {
        startNewStatisticsAdapter();

        // The frame is looked up in the root layout, because it still sits there before being
        // moved into a list row below.
        llStatisticsSpinnersFrame = (LinearLayout) vLayout.findViewById(R.id.llPlayerStatisticsSpinnersFrame);

        // Must run before the adapters below read the tournament lists, so the whole-season entry
        // is already at index 0.
        addSpecialCategoryToTournaments();

        spStatisticsSeasons = (PseudoSpinner) llStatisticsSpinnersFrame.findViewById(R.id.sp1);
        spStatisticsSeasons.setDropDownName(getString(R.string.spinner_season));

        mStatisticsSeasonsAdapter = new SeasonsAdapter(getActivity(), mStatisticsSeasonsList);
        spStatisticsSeasons.setAdapter(mStatisticsSeasonsAdapter);
        spStatisticsSeasons.setOnSpinnerItemSelectedListener(mOnStatisticsSeasonSelectedListener);

        spStatisticsTournaments = (PseudoSpinner) llStatisticsSpinnersFrame.findViewById(R.id.sp2);
        spStatisticsTournaments.setDropDownName(getString(R.string.tournament_cup));

        // The tournament spinner starts with season 0's list, and the season listener replaces
        // that list on every selection.
        mStatisticsTournamentsAdapter = new TournamentsAdapter(getActivity(), mStatisticsSeasonsList.get(0).getTournaments());
        spStatisticsTournaments.setAdapter(mStatisticsTournamentsAdapter);
        spStatisticsTournaments.setOnSpinnerItemSelectedListener(mOnStatisticsTournamentSelectedListener);

        // The platform row takes the frame's layout height, so the row matches the frame it holds.
        int spinnersFrameHeightDp = llStatisticsSpinnersFrame.getLayoutParams().height;

        // The spinners frame is moved into a list row so it scrolls with the content
        vStatisticsSpinnersPlatform = ViewUtils.createStubLLPx(getActivity(), ViewGroup.LayoutParams.FILL_PARENT, spinnersFrameHeightDp);
        vStatisticsSpinnersPlatform.setBackgroundResource(R.drawable.bg_gradient_magenta);

        // Detached first, because a view may have only one parent.
        if (llStatisticsSpinnersFrame.getParent() != null) {
            ((ViewGroup) llStatisticsSpinnersFrame.getParent()).removeView(llStatisticsSpinnersFrame);
        }

        ((ViewGroup) vStatisticsSpinnersPlatform).addView(llStatisticsSpinnersFrame);
        mPlayerStatistics.addView(vStatisticsSpinnersPlatform);

        finishNewStatisticsAdapter();

        // Statistics load now only if the user is on this tab; otherwise onStatisticsTabClick
        // starts the load on the first visit.
        if (tabStatistics.isSelected()) {
            mOnStatisticsSeasonSelectedListener.onSelect(0);
        }
    }

    private void addSpecialCategoryToTournaments() {
        // Example: a season with 3 tournaments gets 4 entries, the first named by
        // spinner_whole_season, while seasons with 0 or 1 tournament stay unchanged. The lists are
        // changed in place, so the adapters built from them see the new entry.
        for (int i = 0; i < mStatisticsSeasonsList.size(); i++) {
            List<TournamentData> tournaments = mStatisticsSeasonsList.get(i).getTournaments();

            if (tournaments != null && tournaments.size() > 1) {
                tournaments.add(0, new TournamentData(getString(R.string.spinner_whole_season)));
            }
        }
    }

    private void setStatisticsWithNavigationNoContent() {
        // Keeps the spinner row above the stub, so the user can still pick another season or
        // tournament.
        startNewStatisticsAdapter();

        mPlayerStatistics.addView(vStatisticsSpinnersPlatform);

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.player_info_stat_stub), getActivity());
        mPlayerStatistics.addView(vNoContentStub);

        finishNewStatisticsAdapter();
    }

    private PseudoSpinner.OnSpinnerItemSelected mOnStatisticsSeasonSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(final int position) {
            // The tournaments adapter exists only after setStatisticsWithNavigation, so a
            // selection before that does nothing.
            if (mStatisticsTournamentsAdapter != null) {
                saveListTop();

                // The position indexes mStatisticsSeasonsList, which also backs the seasons
                // adapter.
                List<TournamentData> tournaments = mStatisticsSeasonsList.get(position).getTournaments();
                mStatisticsTournamentsAdapter.setTournaments(tournaments);

                spStatisticsTournaments.handleChangesSetInvisible();

                // A season without tournaments shows the stub without any request. Otherwise
                // tournament 0 is selected and its listener starts the statistics load.
                if (tournaments == null || tournaments.size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    spStatisticsTournaments.setSelection(0);
                    mOnStatisticsTournamentSelectedListener.onSelect(0);
                }
            }
        }
    };

    private PseudoSpinner.OnSpinnerItemSelected mOnStatisticsTournamentSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(int position) {
            saveListTop();

            // The season comes from the seasons spinner's current selection; the argument is the
            // tournament position.
            SeasonData season = mStatisticsSeasonsAdapter.getItem(spStatisticsSeasons.getSelectedItemPosition());
            mStatisticsParams.setSeasonId(String.valueOf(season.getId()));

            TournamentData tournament = mStatisticsTournamentsAdapter.getItem(position);
            // The whole-season entry is recognised by its display name and is sent as a null
            // tournament id. Any other entry sends its own id.
            if (tournament.getName().equalsIgnoreCase(getString(R.string.spinner_whole_season))) {
                mStatisticsParams.setTournamentId(null);
            } else {
                mStatisticsParams.setTournamentId(String.valueOf(tournament.getId()));
            }

            doGetStatistics(onSetStatisticsCallback);
        }
    };

    private void doGetStatistics(final Runnable callback) {
        showProgressBar();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses the season and tournament ids that the tournament listener set just before.
                mStatisticsData = Api.getTeamApi().getPlayerStatisticsInfo(mStatisticsParams);

                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private Runnable onSetStatisticsCallback = new Runnable() {
        @Override
        public void run() {
            hideProgressBar();

            try {
                if (getActivity() == null) {
                    return;
                }

            // A null result throws in setUpStatistics, and the catch absorbs it.
            setUpStatistics();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    private void setUpStatistics() {
        // isEmpty on the loaded data decides between the stub and the tables.
        if (mStatisticsData.isEmpty()) {
            setStatisticsWithNavigationNoContent();
        } else {
            setStatisticsWithNavigationWithContent();
        }
    }

    private void setStatisticsWithNavigationWithContent() {
        // Rows go in a fixed order: header, spinner row, table, then legend, as
        // adapterContainsStatisticsTables expects.
        startNewStatisticsAdapter();

        mPlayerStatistics.addView(vStatisticsSpinnersPlatform);

        initStatisticsTables();

        // Shown each time the tables are built, before the adapter is installed.
        CommonUtils.showStatisticsHelpToast(getActivity(), this);

        finishNewStatisticsAdapter();
    }

    private void initStatisticsTables() {
        // Orientation is checked each time the tables are built, so a rebuild after rotation picks
        // the other table set.
        if (CommonUtils.showInLandscapeMode(getActivity())) {
            setUpLandscapeTables();
        } else {
            setUpPortraitTables();
        }
    }

    private void setUpPortraitTables() {
        // Categories 208 and 209 each get their own table class and an HTML legend of bold
        // abbreviations with their meanings. Any other category adds no table or legend.
        switch (mCategoryId) {
            case 208: {
                setUpTable(new PS_F_P_P_Table(getActivity(), mStatisticsData));

                ViewUtils.addTableLegend("<b>ЖК/КК</b>" + " - " +
                        "желтые/красные карточки" + ", " +
                        "<b>Мин</b>" + " - " +
                        "сыграл минут" + ", " +
                        "<b>Г</b>" + " - " +
                        "забил голов" + ", " +
                        "<b>П</b>" + " - " +
                        "сделал голевых передач ", mPlayerStatistics, getActivity());
                break;
            }
            case 209: {
                setUpTable(new PS_H_P_P_Table(getActivity(), mStatisticsData));

                ViewUtils.addTableLegend("<b>Г</b>" + " - " +
                        "забил голов" + ", " +
                        "<b>П</b>" + " - " +
                        "сделал голевых передач" + ", " +
                        "<b>Мин</b>" + " - " +
                        "время на льду ", mPlayerStatistics, getActivity());
                break;
            }
        }
    }

    private void setUpLandscapeTables() {
        // The landscape legends explain more abbreviations than the portrait ones, for the same
        // two categories.
        switch (mCategoryId) {
            case 208: {
                setUpTable(new PS_F_P_L_Table(getActivity(), mStatisticsData));

                ViewUtils.addTableLegend("<b>В</b>" + " - " +
                        "вышел на поле" + ", " +
                        "<b>У</b>" + " - " +
                        "ушел с поля" + ", " +
                        "<b>Мин</b>" + " - " +
                        "сыграл минут" + ", " +
                        "<b>Г</b>" + " - " +
                        "забил голов" + ", " +
                        "<b>Пен</b>" + " - " +
                        "забил голов с пенальти" + ", " +
                        "<b>П</b>" + " - " +
                        "сделал голевых передач" + ", " +
                        "<b>Г+П</b>" + " - " +
                        "гол плюс пас" + ", " +
                        "<b>ЖК</b>" + " - " +
                        "желтые карточки" + ", " +
                        "<b>КК</b>" + " - " +
                        "красные карточки ", mPlayerStatistics, getActivity());
                break;
            }
            case 209: {
                setUpTable(new PS_H_P_L_Table(getActivity(), mStatisticsData));

                ViewUtils.addTableLegend("<b>Г</b>" + " - " +
                        "забил голов" + ", " +
                        "<b>П</b>" + " - " +
                        "сделал голевых передач" + ", " +
                        "<b>О</b>" + " - " +
                        "набранные очки (гол + пас)" + ", " +
                        "<b>+/-</b>" + " - " +
                        "разница забитых и пропущенных в то время, когда игрок находился на льду" + ", " +
                        "<b>ШВ</b>" + " - " +
                        "штрафное время (мин.)" + ", " +
                        "<b>Мин</b>" + " - " +
                        "время на льду ", mPlayerStatistics, getActivity());
                break;
            }
        }
    }

    private void setUpTable(BaseTableView table) {
        // Rows of the statistics tables open the match screen for that row.
        table.setOnBaseTableRowClickListener(new OnMatchTableRowClickListener());

        mPlayerStatistics.addView(table);
    }

    private class OnMatchTableRowClickListener implements BaseTableView.OnBaseTableRowClickListener {
        @Override
        public <T extends BaseTableRowParams> void OnBaseTableRowClick(T params) {
            // Statistics table rows carry MatchTableRowParams, which hold the match id, date and
            // both team names.
            MatchTableRowParams matchParams = (MatchTableRowParams) params;

            int id = matchParams.getMatchId();
            long date = matchParams.getMatchDate();
            // The second team name is passed as team1 and the first as team2, so the title reads
            // second name vs first name.
            String team2 = matchParams.getFirstTeamName();
            String team1 = matchParams.getSecondTeamName();

            goToMatch(id, date, team1, team2);
        }
    }

    private void goToMatch(int id, long date, String team1, String team2) {
        // Extras carry the match id, a title of the form "team1 vs team2" using common_string_vs,
        // and the category id, under fixed string keys.
        Intent intent = new Intent();
        intent.setClass(getActivity(), MatchInfoActivity.class);

        intent.putExtra("MatchStatisticsFragment:KEY_CONTENT_ID", id);
        intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", team1 + " " + getString(R.string.common_string_vs) + " " + team2);
        intent.putExtra("TournamentDetailFragment:KEY_CAREGORY_ID", mCategoryId);

        startActivity(intent);
    }

    private void syncStatisticsSpinnersPosition() {
    }

    private void mainLayoutSyncStatisticsSpinners() {
        // Used after the retained view is reattached. The 300 ms delay gives the new layout time
        // to be created before the spinners are shown.
        final int timeEnoughToCreateLayout = 300;

        vLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                showStatisticsSpinners();
                syncStatisticsSpinnersPosition();
            }
        }, timeEnoughToCreateLayout);
    }

    private void mainListSyncStatisticsSpinners() {
        // post runs after the list has handled the adapter swap made just before, then shows the
        // spinners if the tab is still selected.
        lvContent.post(new Runnable() {
            @Override
            public void run() {
                showStatisticsSpinners();
                syncStatisticsSpinnersPosition();
            }
        });
    }

    private void startNewCareerAdapter() {
        // As for statistics, each career rebuild starts a fresh adapter with the shared header
        // first.
        mPlayerCareer = new MergeAdapter();
        mPlayerCareer.addView(vgHeader);
    }

    private void finishNewCareerAdapter() {
        // Installs the adapter only while the career tab is selected.
        if (tabCareer.isSelected()) {
            showCareer();
        }
    }

    private void showCareer() {
        // Swaps the adapter and restores the offset, then posts the spinner sync.
        lvContent.setAdapter(mPlayerCareer);

        restoreListTop();

        mainListSyncCareerSpinners();
    }

    private void setUpCareer() {
        startNewCareerAdapter();

        // Without player info there are no tournament types, so the frame stays null and
        // onCareerTabClick tries setup again on the next visit.
        llCareerSpinnersFrame = mPlayerInfo != null ? (LinearLayout) vLayout.findViewById(R.id.llPlayerCareerSpinnersFrame) : null;

        if (llCareerSpinnersFrame != null && mPlayerInfo != null) {
            // The career frame uses the same two-spinner layout; the first spinner is hidden and
            // only tournament types are offered.
            llCareerSpinnersFrame.findViewById(R.id.sp1).setVisibility(View.GONE);

            spCareerTournamentTypes = (PseudoSpinner) llCareerSpinnersFrame.findViewById(R.id.sp2);
            spCareerTournamentTypes.setDropDownName(getString(R.string.spinner_tournaments));

            List<TournamentTypes> tournamentTypes;

            // When player info lists no tournament types, every type for the category is offered;
            // otherwise only the listed ones.
            if(mPlayerInfo.getTournamentTypes() == null || mPlayerInfo.getTournamentTypes().size() == 0){
                 tournamentTypes = TournamentTypes.getAllTypes(mCategoryId);
            } else {
                tournamentTypes = TournamentTypes.getTypes(mCategoryId, mPlayerInfo.getTournamentTypes());
            }

            mCareerTournamentTypesAdapter = new TournamentTypesAdapter(getActivity(), tournamentTypes);

            spCareerTournamentTypes.setAdapter(mCareerTournamentTypesAdapter);
            spCareerTournamentTypes.setOnSpinnerItemSelectedListener(mOnCareerTournamentTypeSelectedListener);

            int spinnerFrameHeightDp = llCareerSpinnersFrame.getLayoutParams().height;

            // The frame is wrapped in a platform row as for statistics, so it scrolls with the
            // list.
            vCareerSpinnersPlatform = ViewUtils.createStubLLPx(getActivity(), ViewGroup.LayoutParams.FILL_PARENT, spinnerFrameHeightDp);
            vCareerSpinnersPlatform.setBackgroundResource(R.drawable.bg_gradient_magenta);

            if (llCareerSpinnersFrame.getParent() != null) {
                ((ViewGroup) llCareerSpinnersFrame.getParent()).removeView(llCareerSpinnersFrame);
            }

            ((ViewGroup) vCareerSpinnersPlatform).addView(llCareerSpinnersFrame);
            mPlayerCareer.addView(vCareerSpinnersPlatform);

            finishNewCareerAdapter();

            // Career loads now only when this tab is open; otherwise onCareerTabClick loads it on
            // the first visit.
            if (tabCareer.isSelected()) {
                mOnCareerTournamentTypeSelectedListener.onSelect(0);
            }
        }
    }

    private PseudoSpinner.OnSpinnerItemSelected mOnCareerTournamentTypeSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(int position) {
            saveListTop();

            // The adapter's item id for the position is the type sent with the career request.
            mCareerParams.setType(mCareerTournamentTypesAdapter.getItemId(position));

            doGetCareer(onSetCareerCallback);
        }
    };

    private void doGetCareer(final Runnable callback) {
        showProgressBar();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each tournament-type selection replaces the previous career result.
                mCareerData = Api.getTeamApi().getPlayerCareer(mCareerParams);

                getUpdateHandler().post(callback);
            }
        }).start();
    }

    private Runnable onSetCareerCallback = new Runnable() {
        @Override
        public void run() {
            hideProgressBar();
            try {

                if (getActivity() == null) {
                    return;
                }

                // A null result throws in setUpCareerTables, and the catch absorbs it.
                setUpCareerTables();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    private void setUpCareerTables() {
        // Zero seasons in the career data shows the stub below the spinner row.
        if (mCareerData.getSeasons().size() == 0) {
            setCareerWithNavigationNoContent();
        } else {
            setCareerWithNavigationWithContent();
        }
    }

    private void setCareerWithNavigationNoContent() {
        // Keeps the spinner row, so the user can pick another tournament type.
        startNewCareerAdapter();

        mPlayerCareer.addView(vCareerSpinnersPlatform);

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.player_info_career_stub), getActivity());
        mPlayerCareer.addView(vNoContentStub);

        finishNewCareerAdapter();
    }

    private void setCareerWithNavigationWithContent() {
        // Same row order as statistics: header, spinner row, table, legend.
        startNewCareerAdapter();

        mPlayerCareer.addView(vCareerSpinnersPlatform);

        initCareerTable();

        finishNewCareerAdapter();
    }

    private void initCareerTable() {
        // Orientation is read on every rebuild, as for the statistics tables.
        if (CommonUtils.showInLandscapeMode(getActivity())) {
            setUpCareerLandscapeTables();
        } else {
            setUpCareerPortraitTables();
        }
    }

    private void setUpCareerPortraitTables() {
        // For category 209 the table class depends on whether amplua equals
        // Amplua.HOCKEY_GOALKEEPER, and both cases share one legend. Category 208 has a single
        // table.
        switch (mCategoryId) {
            case 208:{
                setUpCareerTable(new PC_F_P_P_Table(getActivity(), mCareerData));

                ViewUtils.addTableLegend("<b>М</b>" + " - " +
                        "сыграл матчей" + ", " +
                        "<b>Г</b>" + " - " +
                        "забил голов" + ", " +
                        "<b>П</b>" + " - " +
                        "сделал голевых передач ", mPlayerCareer, getActivity());
                break;
            }
            case 209: {
                if (mPlayerInfo.getAmplua().equals("" + Amplua.HOCKEY_GOALKEEPER.number)) {
                    setUpCareerTable(new PC_H_G_P_Table(getActivity(), mCareerData));
                } else {
                    setUpCareerTable(new PC_H_P_P_Table(getActivity(), mCareerData));
                }

                ViewUtils.addTableLegend("<b>М</b>" + " - " +
                        "сыграл матчей" + ", " +
                        "<b>Г</b>" + " - " +
                        "забил голов" + ", " +
                        "<b>П</b>" + " - " +
                        "сделал голевых передач" + ", " +
                        "<b>%ОБ</b>" + " - " +
                        "процент отраженных бросков" + ", " +
                        "<b>СМ</b>" + " - " +
                        "количество сухих матчей ", mPlayerCareer, getActivity());
                break;
            }
        }
    }

    private void setUpCareerLandscapeTables() {
        // In landscape, a 209 player whose amplua equals the goalkeeper constant reuses the
        // portrait goalkeeper table with its own legend, while others get PC_H_P_L_Table and a
        // different legend.
        switch (mCategoryId) {
            case 208: {
                setUpCareerTable(new PC_F_P_L_Table(getActivity(), mCareerData));

                ViewUtils.addTableLegend("<b>М</b>" + " - " +
                        "сыграл матчей" + ", " +
                        "<b>Г</b>" + " - " +
                        "забил голов" + ", " +
                        "<b>П</b>" + " - " +
                        "сделал голевых передач" + ", " +
                        "<b>Г+П</b>" + " - " +
                        "гол плюс пас" + ", " +
                        "<b>ЖК</b>" + " - " +
                        "желтые карточки" + ", " +
                        "<b>КК</b>" + " - " +
                        "красные карточки ", mPlayerCareer, getActivity());
                break;
            }
            case 209: {
                if (mPlayerInfo.getAmplua().equals("" + Amplua.HOCKEY_GOALKEEPER.number)) {
                    setUpCareerTable(new PC_H_G_P_Table(getActivity(), mCareerData));

                    ViewUtils.addTableLegend("<b>М</b>" + " - " +
                            "сыграл матчей" + ", " +
                            "<b>Г</b>" + " - " +
                            "забил голов" + ", " +
                            "<b>П</b>" + " - " +
                            "сделал голевых передач" + ", " +
                            "<b>%ОБ</b>" + " - " +
                            "процент отраженных бросков" + ", " +
                            "<b>СМ</b>" + " - " +
                            "количество сухих матчей ", mPlayerCareer, getActivity());
                } else {
                    setUpCareerTable(new PC_H_P_L_Table(getActivity(), mCareerData));

                    ViewUtils.addTableLegend("<b>М</b>" + " - " +
                            "сыграл матчей" + ", " +
                            "<b>Г</b>" + " - " +
                            "забил голов" + ", " +
                            "<b>П</b>" + " - " +
                            "сделал голевых передач" + ", " +
                            "<b>О</b>" + " - " +
                            "набранные очки (гол + пас)" + ", " +
                            "<b>+/-</b>" + " - " +
                            "разница забитых и пропущенных в то время, когда игрок находился на льду ", mPlayerCareer, getActivity());
                }

                break;
            }
        }
    }

    private void setUpCareerTable(BaseTableView table) {
        // Rows of the career tables open the team screen for that row.
        table.setOnBaseTableRowClickListener(new OnTeamTableRowClickListener());

        mPlayerCareer.addView(table);
    }

    private class OnTeamTableRowClickListener implements BaseTableView.OnBaseTableRowClickListener {
        @Override
        public <T extends BaseTableRowParams> void OnBaseTableRowClick(T params) {
            // Career table rows carry TeamTableRowParams with the team id and name.
            TeamTableRowParams teamParams = (TeamTableRowParams) params;

            int id = teamParams.getTeamId();
            String name = teamParams.getTeamName();

            goToTeam(id, name);
        }
    }

    private void goToTeam(int id, String name) {
        // The team tag is sent as a String while the category stays an int, matching the key types
        // used for this screen's own arguments.
        Intent intent = new Intent(getActivity(), TeamInfoActivity.class);

        intent.putExtra("TeamInfoFragment:KEY_TEAM_TAG", String.valueOf(id));
        intent.putExtra("TeamInfoFragment:KEY_CONTENT_TITLE", name);
        intent.putExtra("TeamInfoFragment:KEY_CATEGORY_ID", mCategoryId);

        startActivity(intent);
    }

    private void syncCareerSpinnersPosition() {
    }

    private void mainLayoutSyncCareerSpinners() {
        // Same 300 ms delay as for statistics, used after the retained view is reattached.
        final int timeEnoughToCreateLayout = 300;

        vLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCareerSpinners();
                syncCareerSpinnersPosition();
            }
        }, timeEnoughToCreateLayout);
    }

    private void mainListSyncCareerSpinners() {
        // Runs after the list has handled the career adapter swap.
        lvContent.post(new Runnable() {
            @Override
            public void run() {
                showCareerSpinners();
                syncCareerSpinnersPosition();
            }
        });
    }

    private void showMoreNewsLayout() {
        // The footer may not exist yet, and it is shown only on the news tab.
        if (llMoreNews != null && tabNews.isSelected()) {
            llMoreNews.setVisibility(View.VISIBLE);
        }
    }

    private void hideMoreNewsLayout() {
        if (llMoreNews != null) {
            llMoreNews.setVisibility(View.GONE);
        }
    }

    private void showStatisticsSpinners() {
        // Both spinner helpers guard against a frame that is not set up yet; showing also needs
        // the statistics tab to be selected.
        if (llStatisticsSpinnersFrame != null && tabStatistics.isSelected()) {
            llStatisticsSpinnersFrame.setVisibility(View.VISIBLE);
        }
    }

    private void hideStatisticsSpinners() {
        if (llStatisticsSpinnersFrame != null) {
            llStatisticsSpinnersFrame.setVisibility(View.GONE);
        }
    }

    private void showCareerSpinners() {
        // Shows the career frame only once it is set up and the career tab is selected.
        if (llCareerSpinnersFrame != null && tabCareer.isSelected()) {
            llCareerSpinnersFrame.setVisibility(View.VISIBLE);
        }
    }

    private void hideCareerSpinner() {
        if (llCareerSpinnersFrame != null) {
            llCareerSpinnersFrame.setVisibility(View.GONE);
        }
    }

    // Counts parallel requests so the bar stays until the last one finishes
    @Override
    public void showProgressBar() {
        // Example: the info load raises the count to 1, and its callback drops it to 0 and then
        // starts news and seasons, making 2. The bar hides only when both callbacks have brought
        // it back to 0.
        mProgressBarCounter++;

        if (mProgressBarCounter >= 1) {
            super.showProgressBar();
        }
    }

    @Override
    public void hideProgressBar() {
        // Every callback calls this once, before its other work, to match the showProgressBar in
        // its loader.
        mProgressBarCounter--;

        if (mProgressBarCounter == 0) {
            super.hideProgressBar();
        }
    }

    private void setPlayerTag() {
        // Read in onCreate before any parameter object copies the tag.
        mPlayerTag = getArguments().getInt(KEY_PLAYER_TAG);
    }

    public void saveListTop() {
        // Saves the top pixel of whichever row is first on screen, or 0 when the list has no
        // children yet. The value is negative when that row is partly scrolled off.
        if (lvContent != null) {
            final int defaultTop = 0;

            View firstChild = lvContent.getChildAt(0);
            mListTop = firstChild != null ? firstChild.getTop() : defaultTop;
        }
    }

    private void restoreListTop() {
        // Always positions row 0, the header, at the saved offset. A saved -120 shows the header
        // scrolled up by 120 pixels.
        lvContent.setSelectionFromTop(0, mListTop);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume records a page view under the same screen name the tab events use.
        mAnalytics.trackPageView("Player Screen");
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
