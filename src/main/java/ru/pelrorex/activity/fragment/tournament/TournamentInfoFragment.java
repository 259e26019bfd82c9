/*
 * Shows one tournament's screen: a header with logo, names, site and three tab buttons sits above
 * a single ListView, and each tab (profile standings, match calendar, player statistics) swaps in
 * its own MergeAdapter. Tournament info and the season list load on background threads started
 * from onCreateOptionsMenu. Each thread stores its result in a field and posts a Runnable to
 * getUpdateHandler(), which then rebuilds the matching adapter. Each page's two PseudoSpinners
 * live in a frame that is moved out of the root layout into a list row. Choosing a season or
 * filter there either fetches new data or rebuilds that page, and a counter keeps the shared
 * progress bar up until every pending load has finished.
 */
package ru.pelrorex.activity.fragment.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseTabFragment;
import ru.pelrorex.activity.fragment.player.PlayerInfoActivity;
import ru.pelrorex.activity.fragment.team.TeamInfoActivity;
import ru.pelrorex.adapter.CommonStringAdapter;
import ru.pelrorex.adapter.SeasonsAdapter;
import ru.pelrorex.adapter.TeamCalendarAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.team.object.TeamProfileMatch;
import ru.pelrorex.api.tournament.object.SeasonData;
import ru.pelrorex.api.tournament.object.TournamentCalendarData;
import ru.pelrorex.api.tournament.object.TournamentProfileData;
import ru.pelrorex.api.tournament.object.TournamentProfileTeamData;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.object.TournamentStatisticsData;
import ru.pelrorex.api.tournament.params.BaseTournamentParams;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.api.tournament.params.TournamentParams;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.StringUtils;
import ru.pelrorex.common.ViewUtils;
import ru.pelrorex.common.cache.UserTournamentsProvider;
import ru.pelrorex.imageloader.ImageLoader;
import ru.pelrorex.views.PseudoSpinner;
import ru.pelrorex.views.tables.BaseTableView;
import ru.pelrorex.views.tables.params.BaseTableRowParams;
import ru.pelrorex.views.tables.params.PlayerTableRowParams;
import ru.pelrorex.views.tables.params.TeamTableRowParams;
import ru.pelrorex.views.tables.tournament.profile.TP_L_Table;
import ru.pelrorex.views.tables.tournament.profile.TP_P_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_F_L_Bombardier_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_F_L_GoalPasses_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_F_L_Violation_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_F_P_Bombardier_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_F_P_GoalPasses_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_F_P_Violation_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_L_Bombardier_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_L_Save_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_L_Time_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_L_Utility_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_L_Violation_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_L_Whitewash_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_P_Bombardier_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_P_Save_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_P_Time_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_P_Utility_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_P_Violation_Table;
import ru.pelrorex.views.tables.tournament.statistics.TS_H_P_Whitewash_Table;
import ru.pelrorex.views.tables.tournament.statistics.TournamentStatisticsTableView;

/**
 * Uses mAnalytics, getUpdateHandler() and the base progress bar from BaseTabFragment. Nothing is
 * shown until onCreateOptionsMenu starts the info and seasons loads. After that, everything on
 * screen is rebuilt from fields that the worker threads fill.
 */
public class TournamentInfoFragment extends BaseTabFragment {

    /**
     * ID турнира из аргументов фрагмента.
     */
    private int mTournamentId;
    /**
     * Название турнира из аргументов фрагмента.
     */
    private String mTournamentName;
    /**
     * ID вида спорта из аргументов фрагмента.
     */
    private int mCategoryId;

    /**
     * Корневое представление фрагмента.
     */
    private View vLayout;

    /**
     * Индикатор выполнения. Показывается во время загрузки информации.
     */
    private RelativeLayout rlProgress;

    /**
     * Пустышка. Показывается, если контента нет.
     */
    private TextView tvNoContentStub;

    /**
     * Список контента.
     */
    private ListView lvContent;

    /**
     * Верхняя панель с названием турнира и кнопками вкладок.
     */
    private ViewGroup vgHeader;
    // Верхняя панель.

    private ImageView ivTournamentLogo;
    /**
     * Header widgets bound by initHeaderView. The text views keep their layout text until
     * setUpHeader fills them from mTournamentInfoData.
     */
    private TextView tvTournamentName;
    private TextView tvTournamentNameEng;
    private TextView tvTournamentWebsite;
    /**
     * The tab whose isSelected() is true decides which adapter finishNewXxxAdapter and
     * onCreateView put on the list. The tab handlers call ViewUtils.disableFirstTabEnableOthers
     * with their own tab first.
     */
    private Button tabCalendar;
    private Button tabStatistics;
    private Button tabProfile;

    /**
     * One MergeAdapter per page, each starting with vgHeader as its first row so the header
     * scrolls with the content. On every rebuild a page's adapter is replaced by a fresh one
     * rather than edited in place, and mHeaderOnlyAdapter holds just the header for while data is
     * missing.
     */
    private MergeAdapter mHeaderOnlyAdapter;
    private MergeAdapter mCalendarAdapter;
    private MergeAdapter mStatisticsAdapter;
    private MergeAdapter mProfileAdapter;

    /**
     * Отступ первого видимого элемента списка, восстанавливается при смене
     * адаптера.
     */
    private int mListTop;

    // Сабменю добавить/удалить из избранного.

    private final int SUB_MENU_ID_MISC = 1;
    /**
     * Ids of the favorites item inside mSubMenuMisc. Only one of the two is added per menu build,
     * chosen by mIsAddToFavorite, and onOptionsItemSelected dispatches on them.
     */
    private final int SUB_SUB_MENU_ID_ADD_FAVORITES = 4;
    private final int SUB_SUB_MENU_ID_REMOVE_FAVORITES = 5;

    /**
     * Created anew in each onCreateOptionsMenu. addSubSubMenuAddRemoveFavorites writes into it,
     * both from that method and from the info callback, which can only run after the load started
     * there.
     */
    private SubMenu mSubMenuMisc;
    /**
     * True when the provider already holds this tournament, so the menu offers removal instead of
     * adding.
     */
    private boolean mIsAddToFavorite;
    /**
     * Created in onCreateView and, if still missing, in onResume; set to null in onStop. The
     * favorites menu code treats null as "not in favorites".
     */
    private UserTournamentsProvider mUserTournamentsProvider;
    /**
     * Краткие сведения о турнире.
     */
    private TournamentShortData mTournamentInfoData;
    /**
     * Carries only the category id. It is read back through getCategoryId() and Integer.parseInt
     * to key the favorites provider by category.
     */
    private CenterTournamentsParams mUserTournamentsParams;

    // Информация о турнире.

    private BaseTournamentParams mBaseTournamentParams;
    /**
     * Posted after doGetTournamentInfo. It hides the inline progress layout and releases one count
     * of the shared progress bar. If still attached to an activity, it shows the no-content stub
     * when the fetch returned null; otherwise it stamps mTournamentId onto the data, so the object
     * handed to the favorites provider carries this tournament's id, then adds the favorites item
     * and fills the header.
     */
    private final Runnable onSetTournamentInfoCallback = new Runnable() {
        @Override
        public void run() {
            rlProgress.setVisibility(View.GONE);
            hideProgressBar();

            if (getActivity() != null) {
                if (mTournamentInfoData == null) {
                    lvContent.setVisibility(View.GONE);
                    tvNoContentStub.setVisibility(View.VISIBLE);
                } else {
                    mTournamentInfoData.setId(mTournamentId);
                    addSubSubMenuAddRemoveFavorites();
                    setUpHeader();
                }
            }
        }
    };

    // Сезоны.

    private ArrayList<SeasonData> mTournamentSeasons;
    /**
     * Posted after doGetTournamentSeasons and builds all three page adapters from
     * mTournamentSeasons in one pass. Each setUpXxxHeader chooses the stub page when the list is
     * empty and the spinner row otherwise, and the currently selected page also starts its first
     * data fetch there.
     */
    private final Runnable onSetTournamentSeasonsCallback = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                hideProgressBar();

                setUpProfileHeader();
                setUpCalendarHeader();
                setUpStatisticsHeader();
            }
        }
    };

    // PageProfile.

    private BaseTournamentParams mProfileParams;
    /**
     * Profile navigation. The frame holding the seasons and filter spinners is moved into
     * vProfileSpinnersPlatform, which becomes a list row so the spinners scroll with the tables.
     */
    private LinearLayout llProfileSpinnersFrame;
    private PseudoSpinner spProfileSeasons;
    private PseudoSpinner spProfileFilter;
    private View vProfileSpinnersPlatform;
    private SeasonsAdapter mProfileSeasonsAdapter;
    /**
     * Filter entries from a string array resource. The table builders treat position 0 as
     * per-group tables and position 1 as per-conference tables.
     */
    private String[] mProfileHockeyFilter;
    private CommonStringAdapter mProfileFilterAdapter;
    /**
     * Last fetched standings, written on the worker thread; null until the first profile load.
     */
    private TournamentProfileData mProfileData;
    /**
     * Standings split per group and per conference. Both are reset to null with every fetch so
     * setUpProfileTables knows to regroup. For category 208 only the group list is built, and the
     * conference list stays null.
     */
    private ArrayList<TournamentProfileData> mProfileDataListByGroups;
    private ArrayList<TournamentProfileData> mProfileDataListByConferences;

    /**
     * Uses the position to index mTournamentSeasons directly, the same list the SeasonsAdapter
     * shows, and fetches standings for that season's id. Position 0 is the first entry after the
     * reversal in doGetTournamentSeasons.
     */
    private final PseudoSpinner.OnSpinnerItemSelected mOnProfileSeasonsSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(int position) {
            saveListTop();
            mProfileParams.setId(mTournamentSeasons.get(position).getId());
            doGetTournamentProfile(onSetTournamentProfileCallback);
        }
    };
    /**
     * Rebuilds the adapter from the lists already grouped for the current data; no fetch is needed
     * because both groupings are computed once per load.
     */
    private final PseudoSpinner.OnSpinnerItemSelected mOnProfileFilterSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(int position) {
            saveListTop();
            setProfileWithNavigationWithContent();
        }
    };
    /**
     * Posted after doGetTournamentProfile. Any NullPointerException raised while building the
     * tables is caught and only its stack trace is printed.
     */
    private final Runnable onSetTournamentProfileCallback = new Runnable() {
        @Override
        public void run() {
            hideProgressBar();

            try {
                if (getActivity() != null) {
                    setUpProfileTables();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    // PageCalendar.

    private TournamentParams mCalendarParams;
    /**
     * Calendar navigation: seasons on the left spinner, months on the right. Month position 0
     * sends an empty month value; position n sends month n.
     */
    private LinearLayout llCalendarSpinnersFrame;
    private PseudoSpinner spCalendarSeasons;
    private PseudoSpinner spCalendarMonths;
    private View vCalendarSpinnersPlatform;
    private SeasonsAdapter mCalendarSeasonsAdapter;
    private CommonStringAdapter mCalendarMonthsAdapter;
    /**
     * Match stages of the current season/month; null until the first calendar load, which the
     * season listener uses to detect the first load.
     */
    private ArrayList<TournamentCalendarData> mCalendarList;

    /**
     * Copies the chosen season's id into mCalendarParams, settles the month value and fetches. On
     * later loads the month spinner's current position is kept, so changing season does not reset
     * the month filter.
     */
    private final PseudoSpinner.OnSpinnerItemSelected mOnCalendarSeasonSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(int position) {
            saveListTop();
            mCalendarParams.setSeasonId(mCalendarSeasonsAdapter.getItem(position).getId());

            // При первой загрузке календаря выбирается текущий месяц.
            if (mCalendarList == null) {
                // Calendar.MONTH counts from 0, hence the +1. For example, in March it returns 2,
                // so month 3 is sent and the month spinner is moved to position 3.
                int month = Calendar.getInstance()
                        .get(Calendar.MONTH) + 1;
                mCalendarParams.setMonth(month);
                spCalendarMonths.setSelection(month);
            } else {
                int selectedMonth = spCalendarMonths.getSelectedItemPosition();
                // Position 0 becomes an empty month string; any other position becomes its decimal
                // text, e.g. 11 becomes "11".
                mCalendarParams.setMonth(selectedMonth != 0 ? "" + selectedMonth : "");
            }

            doGetTournamentCalendar(onSetTournamentCalendarCallback);
        }
    };
    /**
     * Reads the season from the seasons spinner each time, so the request pairs the chosen month
     * with the season currently shown. For example, position 5 sends month "5" and position 0
     * sends an empty month.
     */
    private final PseudoSpinner.OnSpinnerItemSelected mOnCalendarMonthSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(int position) {
            saveListTop();
            mCalendarParams
                    .setSeasonId(mCalendarSeasonsAdapter.getItem(spCalendarSeasons.getSelectedItemPosition())
                            .getId());
            mCalendarParams.setMonth(position != 0 ? "" + position : "");
            doGetTournamentCalendar(onSetTournamentCalendarCallback);
        }
    };
    /**
     * Posted after doGetTournamentCalendar. It rebuilds the calendar page and re-enables the month
     * spinner that the fetch disabled while it was running.
     */
    private final Runnable onSetTournamentCalendarCallback = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                hideProgressBar();

                setUpCalendar();
                spCalendarMonths.setEnabled(true);
            }
        }
    };

    // PageStatistics.

    private TournamentParams mStatisticsParams;
    /**
     * Statistics navigation: a seasons spinner plus a table-type spinner whose entries come from a
     * per-category string array. The type position picks which table setUpStatisticsTablesFootball
     * or setUpStatisticsTablesHockey builds.
     */
    private LinearLayout llStatisticsSpinnersFrame;
    private PseudoSpinner spStatisticsSeasons;
    private PseudoSpinner spStatisticsTypes;
    private View vStatisticsSpinnersPlatform;
    private SeasonsAdapter mStatisticsSeasonsAdapter;
    private CommonStringAdapter mStatisticsTypesAdapter;
    /**
     * Last fetched statistics holding every table type at once; null until the first load.
     * setUpStatistics shows the stub when it is null or isEmpty().
     */
    private TournamentStatisticsData mStatisticsData;

    /**
     * The adapter check matters because onStatisticsTabClick can call this with position 0 even
     * when the statistics frame was not found, which leaves the adapter null.
     */
    private final PseudoSpinner.OnSpinnerItemSelected mOnStatisticsSeasonSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(int position) {
            if (mStatisticsSeasonsAdapter != null) {
                saveListTop();
                mStatisticsParams.setSeasonId(mStatisticsSeasonsAdapter.getItem(position)
                        .getId());
                doGetTournamentStatistics(onSetTournamentStatisticsCallback);
            }
        }
    };
    /**
     * All table types arrive in one TournamentStatisticsData, so switching type only rebuilds the
     * adapter and never fetches.
     */
    private final PseudoSpinner.OnSpinnerItemSelected mOnStatisticsTypeSelectedListener = new PseudoSpinner.OnSpinnerItemSelected() {
        @Override
        public void onSelect(int position) {
            saveListTop();
            setUpStatistics();
        }
    };
    /**
     * Posted after doGetTournamentStatistics. It also enables the type spinner, which
     * setStatisticsWithNavigation leaves disabled until data has arrived.
     */
    private final Runnable onSetTournamentStatisticsCallback = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                hideProgressBar();

                setUpStatistics();
                spStatisticsTypes.setEnabled(true);
            }
        }
    };

    // Общее.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first: the tournament id and category id used below come from the arguments.
        extractBasicInfo();

        // The request parameter objects are created once per fragment and reused. The spinner
        // listeners later change only their season, month or id before each fetch.
        mUserTournamentsParams = new CenterTournamentsParams();
        mUserTournamentsParams
                .setCategoryId(mCategoryId);

        mBaseTournamentParams = new BaseTournamentParams();
        mBaseTournamentParams.setId(mTournamentId);
        // The profile request gets no tournament id here; the seasons listener writes the chosen
        // season's id into it before every standings fetch.
        mProfileParams = new BaseTournamentParams();
        mCalendarParams = new TournamentParams();
        mCalendarParams.setId(mTournamentId);
        mStatisticsParams = new TournamentParams();
        mStatisticsParams.setId(mTournamentId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The submenu has an empty title and a drawable icon, and it is always shown as an action.
        // Its children are added separately, depending on favorites state.
        mSubMenuMisc = menu.addSubMenu(Menu.NONE, SUB_MENU_ID_MISC, Menu.NONE, "");
        mSubMenuMisc.setIcon(2130837961);
        MenuItemCompat.setShowAsAction(mSubMenuMisc.getItem(), MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Данные загружаются один раз; при пересоздании меню добавляется только пункт избранного.
        if (mTournamentInfoData == null) {
            // Loading starts only from here, so the fragment fetches nothing until its options
            // menu is created. Both loads run in parallel, and each adds one count to the progress
            // bar.
            doGetTournamentInfo(onSetTournamentInfoCallback);
            doGetTournamentSeasons(onSetTournamentSeasonsCallback);
        } else {
            addSubSubMenuAddRemoveFavorites();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Adds exactly one favorites item: remove when the provider already contains
     * mTournamentInfoData, add otherwise. With no provider (after onStop) it falls back to the add
     * item. Callers ensure mTournamentInfoData is non-null and mSubMenuMisc exists.
     */
    private void addSubSubMenuAddRemoveFavorites() {
        mIsAddToFavorite = mUserTournamentsProvider != null && mUserTournamentsProvider
                .contains(
                        mTournamentInfoData);

        if (mIsAddToFavorite) {
            mSubMenuMisc.add(Menu.NONE, SUB_SUB_MENU_ID_REMOVE_FAVORITES, Menu.NONE,
                    2131165465);
        } else {
            mSubMenuMisc.add(Menu.NONE, SUB_SUB_MENU_ID_ADD_FAVORITES, Menu.NONE,
                    2131165464);
        }
    }

    /**
     * Both favorites cases change the stored list and then invalidate the menu. The rebuild goes
     * through the else branch of onCreateOptionsMenu, which reads the provider again and therefore
     * shows the opposite item. Any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case SUB_SUB_MENU_ID_ADD_FAVORITES: {
                // Item: добавить в избранное.

                mUserTournamentsProvider.addItem(mTournamentInfoData);
                // Invalidating rebuilds the menu, so the item now reads "remove" for the
                // tournament just added.
                getActivity().supportInvalidateOptionsMenu();
            }
            break;
            case SUB_SUB_MENU_ID_REMOVE_FAVORITES: {
                // Item: удалить из избранного.

                mUserTournamentsProvider.removeItem(mTournamentInfoData);
                getActivity().supportInvalidateOptionsMenu();
            }
            break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * The root view is inflated once and kept in vLayout, together with its list, adapters and
     * loaded data. Later calls reuse all of it and only replay the selected tab.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(mTournamentName);

        // A new provider is made on every view creation, keyed by the category id parsed back from
        // mUserTournamentsParams.
        mUserTournamentsProvider = new UserTournamentsProvider(getActivity(),
                Integer.parseInt(mUserTournamentsParams
                        .getCategoryId()));

        if (vLayout == null) {
            // The header is inflated separately in performInitialCreation, because it becomes a
            // list row rather than part of this layout.
            vLayout = inflater.inflate(2130903203, container, false);
            performInitialCreation(inflater);
        } else {
            // Повторно используемое представление нужно отсоединить от прежнего родителя.
            if (vLayout.getParent() != null) {
                ((ViewGroup) vLayout.getParent()).removeView(vLayout);
            }

            // For the selected page, the tab click is replayed to put its adapter back on the
            // list. The page's spinner frame is then shown after a delay, once the reattached
            // layout has had time to be built.
            if (tabProfile.isSelected()) {
                onProfileTabClick();
                mainLayoutSyncProfileSpinners();
            }
            if (tabCalendar.isSelected()) {
                onCalendarTabClick();
                mainLayoutSyncCalendarSpinners();
            }
            if (tabStatistics.isSelected()) {
                onStatisticsTabClick();
                mainLayoutSyncStatisticsSpinners();
            }
        }

        return vLayout;
    }

    /**
     * Order matters here. vgHeader must be inflated and its widgets bound before
     * startNewHeaderOnlyAdapter adds it, and lvContent must be found before showHeaderOnly sets
     * the adapter. The header is inflated with a null parent because the MergeAdapter hosts it as
     * a row.
     */
    private void performInitialCreation(LayoutInflater inflater) {
        rlProgress = (RelativeLayout) vLayout.findViewById(R.id.rl_progress_bar);
        tvNoContentStub = (TextView) vLayout.findViewById(R.id.tv_no_content_stub);

        lvContent = (ListView) vLayout.findViewById(R.id.lv_simple_content);
        vgHeader = (ViewGroup) inflater.inflate(2130903204, null);

        initHeaderView();

        startNewHeaderOnlyAdapter();

        // Scroll events are used only to keep the stored list offset current.
        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int scrollStatus) {
            }

            @Override
            public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onContentListScroll(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        showHeaderOnly();
    }

    /**
     * Runs on every scroll callback. Its saveListTop call keeps mListTop current, so the next
     * adapter swap lands at the same offset.
     */
    private void onContentListScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        syncProfileSpinnersPosition();
        syncCalendarSpinnersPosition();
        syncStatisticsSpinnersPosition();
        saveListTop();
    }

    private void syncProfileSpinnersPosition() {
    }

    private void syncCalendarSpinnersPosition() {
    }

    private void syncStatisticsSpinnersPosition() {
    }

    /**
     * Holds only vgHeader. It is shown while a page's seasons or data are still loading.
     */
    private void startNewHeaderOnlyAdapter() {
        mHeaderOnlyAdapter = new MergeAdapter();
        mHeaderOnlyAdapter.addView(vgHeader);
    }

    private void showHeaderOnly() {
        lvContent.setAdapter(mHeaderOnlyAdapter);
        restoreListTop();
    }

    /**
     * Binds the header widgets and wires each tab button to its own handler. The selection call
     * here is the same one the profile handler makes, so the profile page starts as the current
     * one.
     */
    private void initHeaderView() {
        ivTournamentLogo = (ImageView) vgHeader
                .findViewById(R.id.iv_tournamentdetail_tournamentlogo);
        tvTournamentName = (TextView) vgHeader
                .findViewById(R.id.tv_tournamentdetail_tournamentname);
        tvTournamentNameEng = (TextView) vgHeader
                .findViewById(R.id.tv_tournamentdetail_tournamentname_eng);
        tvTournamentWebsite = (TextView) vgHeader
                .findViewById(R.id.tv_tournamentdetail_tournamentwebsite);
        tabProfile = (Button) vgHeader.findViewById(R.id.tb_tournamentdetail_profile);
        tabCalendar = (Button) vgHeader.findViewById(R.id.tb_tournamentdetail_calendar);
        tabStatistics = (Button) vgHeader.findViewById(R.id.tb_tournamentdetail_statistics);

        ViewUtils.disableFirstTabEnableOthers(tabProfile, tabCalendar, tabStatistics);
        tabProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProfileTabClick();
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

    /**
     * Chooses what to show from how far loading got. Seasons not yet loaded: header only, and the
     * seasons callback builds the page later. No seasons: the stub page. Seasons but no standings:
     * header only, plus a fetch for the first season. Standings loaded: a rebuild from spinner
     * state if tables are present, otherwise the existing adapter.
     */
    private void onProfileTabClick() {
        mAnalytics.trackEvent("Clicks", "Profile tab", "Tournament Screen", 0L);
        ViewUtils.disableFirstTabEnableOthers(tabProfile, tabCalendar, tabStatistics);
        manageViewsProfile();

        // The offset is saved before the adapter changes, so the new page opens at the same scroll
        // offset.
        saveListTop();

        if (mTournamentSeasons == null) {
            showHeaderOnly();
        } else {
            if (mTournamentSeasons.size() == 0) {
                showProfile();
            } else {
                if (mProfileData == null) {
                    // Если сезоны загружены, но не значения профиля.

                    showHeaderOnly();
                    mOnProfileSeasonsSelectedListener.onSelect(0);
                } else {
                    if (adapterContainsProfileTables()) {
                        setProfileWithNavigationWithContent();
                    } else {
                        showProfile();
                    }
                }
            }
        }
    }

    /**
     * Looks one item before the end, because the with-content layouts end with the legend appended
     * by ViewUtils.addTableLegend. For example, header, spinner row, two tables and a one-row
     * legend give five items, and index 3 is a table. Every profile adapter has the header plus at
     * least one more row.
     */
    private boolean adapterContainsProfileTables() {
        return mProfileAdapter.getItem(mProfileAdapter.getCount() - 2) instanceof BaseTableView;
    }

    /**
     * Follows the same steps as the profile tab, except that a loaded calendar is always reshown
     * as is. Its adapter does not depend on any spinner state outside the fetch.
     */
    private void onCalendarTabClick() {
        mAnalytics.trackEvent("Clicks", "Calendar tab", "Tournament Screen", 0L);
        ViewUtils.disableFirstTabEnableOthers(tabCalendar, tabProfile, tabStatistics);
        manageViewsCalendar();

        saveListTop();

        if (mTournamentSeasons == null) {
            showHeaderOnly();
        } else {
            if (mTournamentSeasons.size() == 0) {
                showCalendar();
            } else {
                if (mCalendarList == null) {
                    showHeaderOnly();
                    mOnCalendarSeasonSelectedListener.onSelect(0);
                } else {
                    showCalendar();
                }
            }
        }
    }

    /**
     * Follows the same steps as the profile tab. When statistics are already loaded, a page with
     * tables is rebuilt so it reflects the current type spinner, while a stub page is reshown as
     * is.
     */
    private void onStatisticsTabClick() {
        mAnalytics.trackEvent("Clicks", "Statistics tab", "Tournament Screen", 0L);
        ViewUtils.disableFirstTabEnableOthers(tabStatistics, tabProfile, tabCalendar);
        manageViewsStatistics();

        saveListTop();

        if (mTournamentSeasons == null) {
            showHeaderOnly();
        } else {
            if (mTournamentSeasons.size() == 0) {
                showStatistics();
            } else {
                if (mStatisticsData == null) {
                    showHeaderOnly();
                    mOnStatisticsSeasonSelectedListener.onSelect(0);
                } else {
                    if (adapterContainsStatisticsTables()) {
                        setStatisticsWithNavigationWithContent();
                    } else {
                        showStatistics();
                    }
                }
            }
        }
    }

    /**
     * Uses the same end-of-list check as adapterContainsProfileTables, applied to the statistics
     * adapter.
     */
    private boolean adapterContainsStatisticsTables() {
        return mStatisticsAdapter
                .getItem(mStatisticsAdapter.getCount() - 2) instanceof BaseTableView;
    }

    /**
     * Each page hides the other two pages' spinner frames. Its own frame is shown later by the
     * showXxx path, after its adapter is on the list.
     */
    private void manageViewsProfile() {
        hideStatisticsSpinners();
        hideCalendarSpinners();
    }

    private void manageViewsCalendar() {
        hideProfileSpinners();
        hideStatisticsSpinners();
    }

    private void manageViewsStatistics() {
        hideProfileSpinners();
        hideCalendarSpinners();
    }

    /**
     * The network call runs on a plain new thread. The result lands in mTournamentInfoData, and
     * the callback is posted to getUpdateHandler() so views are touched only there. Nothing
     * cancels the thread, which is why the callback checks getActivity().
     */
    private void doGetTournamentInfo(final Runnable callback) {
        showProgressBar();

        new Thread(new Runnable() {
            @Override
            public void run() {
                mTournamentInfoData = Api.getTournamentApi()
                        .getTournamentShortInfo(mBaseTournamentParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    /**
     * Each field is set only when its value is non-empty, so missing values leave the layout's own
     * text. Names are parsed with Html.fromHtml, and the site is set as plain text. The logo goes
     * through ImageLoader with a drawable resource as its placeholder.
     */
    private void setUpHeader() {
        if (StringUtils.notEmpty(mTournamentInfoData.getLogo())) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(mTournamentInfoData.getLogo(), ivTournamentLogo,
                    2130837706,
                    null);
        }

        if (StringUtils.notEmpty(mTournamentInfoData.getName())) {
            tvTournamentName.setText(Html.fromHtml(mTournamentInfoData.getName()));
        }

        if (StringUtils.notEmpty(mTournamentInfoData.getNameLatin())) {
            tvTournamentNameEng.setText(Html.fromHtml(mTournamentInfoData.getNameLatin()));
        }

        if (StringUtils.notEmpty(mTournamentInfoData.getSite())) {
            tvTournamentWebsite.setText(mTournamentInfoData.getSite());
        }
    }

    /**
     * Reverses the fetched list in place before posting. As a result, position 0 in all three
     * season spinners is the last season the API returned.
     */
    private void doGetTournamentSeasons(final Runnable callback) {
        showProgressBar();

        new Thread(new Runnable() {
            @Override
            public void run() {
                mTournamentSeasons = Api.getTournamentApi()
                        .getTournamentSeasonsInfo(mBaseTournamentParams);
                Collections.reverse(mTournamentSeasons);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    /**
     * Called only from the seasons callback, so mTournamentSeasons is already set.
     */
    private void setUpProfileHeader() {
        if (mTournamentSeasons.size() == 0) {
            setProfileNoNavigationNoContent();
        } else {
            setProfileWithNavigation();
        }
    }

    /**
     * Every profile layout begins with vgHeader. Callers then append rows and finish with
     * finishNewProfileAdapter.
     */
    private void startNewProfileAdapter() {
        mProfileAdapter = new MergeAdapter();
        mProfileAdapter.addView(vgHeader);
    }

    /**
     * Only the selected page's adapter goes on the list. The other pages are built off-screen and
     * shown on their tab click.
     */
    private void finishNewProfileAdapter() {
        if (tabProfile.isSelected()) {
            showProfile();
        }
    }

    /**
     * restoreListTop keeps the saved offset. The spinner frame is shown on a later message-loop
     * pass through post, after the list has been given its new adapter.
     */
    private void showProfile() {
        lvContent.setAdapter(mProfileAdapter);
        restoreListTop();
        mainListSyncProfileSpinners();
    }

    /**
     * Used when the tournament has no seasons: the header and a stub, with no spinner row.
     */
    private void setProfileNoNavigationNoContent() {
        startNewProfileAdapter();

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(2131165562),
                getActivity());
        mProfileAdapter.addView(vNoContentStub);

        finishNewProfileAdapter();
    }

    /**
     * Builds the profile page with its spinner row. The spinner frame is detached from its parent,
     * because a view can have only one parent, and placed in a full-width platform of the frame's
     * own height; that platform becomes the row after the header. The filter spinner starts
     * hidden, and groupProfileTeamsHockey may show it. If the frame is not found in vLayout, no
     * adapter is finished and no fetch starts.
     */
    private void setProfileWithNavigation() {
        if (getActivity() == null) {
            return;
        }

        startNewProfileAdapter();

        llProfileSpinnersFrame = (LinearLayout) vLayout
                .findViewById(R.id.main_frame_profile_spinners);

        if (llProfileSpinnersFrame != null) {
            spProfileSeasons = (PseudoSpinner) llProfileSpinnersFrame
                    .findViewById(R.id.ps_pseudo_spinner_left);
            spProfileSeasons.setDropDownName(getString(2131165582));
            mProfileSeasonsAdapter = new SeasonsAdapter(getActivity(), mTournamentSeasons);
            spProfileSeasons.setAdapter(mProfileSeasonsAdapter);
            spProfileSeasons.setOnSpinnerItemSelectedListener(mOnProfileSeasonsSelectedListener);

            spProfileFilter = (PseudoSpinner) llProfileSpinnersFrame
                    .findViewById(R.id.ps_pseudo_spinner_right);
            spProfileFilter.setDropDownName(getString(2131165749));
            mProfileHockeyFilter = getResources().getStringArray(
                    2131492875);
            mProfileFilterAdapter = new CommonStringAdapter(getActivity(), mProfileHockeyFilter);
            spProfileFilter.setAdapter(mProfileFilterAdapter);
            spProfileFilter.setOnSpinnerItemSelectedListener(mOnProfileFilterSelectedListener);
            spProfileFilter.setVisibility(View.GONE);

            // The platform takes the frame's declared layout height, so the list row matches the
            // spinner frame.
            int spinnersFrameHeightPx = llProfileSpinnersFrame.getLayoutParams().height;
            vProfileSpinnersPlatform = ViewUtils.createStubLLPx(getActivity(), -1,
                    spinnersFrameHeightPx);
            vProfileSpinnersPlatform
                    .setBackgroundResource(2130837644);
            if (llProfileSpinnersFrame.getParent() != null) {
                ((ViewGroup) llProfileSpinnersFrame.getParent()).removeView(llProfileSpinnersFrame);
            }
            ((ViewGroup) vProfileSpinnersPlatform).addView(llProfileSpinnersFrame);

            mProfileAdapter.addView(vProfileSpinnersPlatform);

            finishNewProfileAdapter();

            // Only the selected page starts its first fetch now; the other pages fetch on their
            // own tab click.
            if (tabProfile.isSelected()) {
                mOnProfileSeasonsSelectedListener.onSelect(0);
            }
        }
    }

    /**
     * Replaces mProfileData on a worker thread and clears both groupings before posting. This way,
     * setUpProfileTables always regroups the new standings.
     */
    private void doGetTournamentProfile(final Runnable callback) {
        showProgressBar();

        new Thread(new Runnable() {
            @Override
            public void run() {
                mProfileData = Api.getTournamentApi()
                        .getStatTable(mProfileParams);

                // Группировка пересчитывается для новых данных.
                mProfileDataListByGroups = null;
                mProfileDataListByConferences = null;

                getUpdateHandler().post(callback);
            }
        }).start();
    }

    /**
     * Null or empty commands give the spinner row plus a stub. Otherwise the teams are grouped
     * once per fetch, and the tables are then built from the groupings.
     */
    private void setUpProfileTables() {
        if (mProfileData.getCommands() == null || mProfileData.getCommands().size() == 0) {
            setProfileWithNavigationNoContent();
        } else {
            if (mProfileDataListByGroups == null && mProfileDataListByConferences == null) {
                groupProfileTeams();
            }

            setProfileWithNavigationWithContent();
        }
    }

    /**
     * Hides the filter before regrouping; only the 209 path can show it again. Any other category
     * builds no grouping at all.
     */
    private void groupProfileTeams() {
        spProfileFilter.setVisibility(View.GONE);

        switch (mCategoryId) {
            case 208:
                groupProfileTeamsFootball();
                break;
            case 209:
                groupProfileTeamsHockey();
                break;
        }
    }

    private void groupProfileTeamsFootball() {
        ArrayList<String> groups = getProfileTeamsGroups();

        initProfileDataListByGroups(groups);
    }

    /**
     * Builds both groupings. The filter stays hidden unless both lists are non-empty, in which
     * case positions 0 and 1 switch between them.
     */
    private void groupProfileTeamsHockey() {
        ArrayList<String> groups = getProfileTeamsGroups();
        ArrayList<String> conferences = getProfileTeamsConferences();

        initProfileDataListByGroups(groups);
        initProfileDataListByConferences(conferences);

        // Фильтр показывается, только если есть и группы, и конференции.
        if (mProfileDataListByGroups.size() != 0 && mProfileDataListByConferences.size() != 0) {
            spProfileFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns distinct group names in first-seen order, with teams that have an empty group name
     * collected into one group of their own. For example, teams in groups A, B, A give [A, B].
     */
    private ArrayList<String> getProfileTeamsGroups() {
        ArrayList<String> groups = new ArrayList<String>();

        for (TournamentProfileTeamData team : mProfileData.getCommands()) {
            if (team.getGroupName()
                    .equals("")) {
                if (!groups.contains("")) {
                    groups.add("");
                }
            } else {
                if (!groups.contains(team.getGroupName())) {
                    groups.add(team.getGroupName());
                }
            }
        }
        return groups;
    }

    /**
     * Works like getProfileTeamsGroups but keys on the conference name.
     */
    private ArrayList<String> getProfileTeamsConferences() {
        ArrayList<String> conferences = new ArrayList<String>();

        for (TournamentProfileTeamData team : mProfileData.getCommands()) {
            if (team.getConferenceName()
                    .equals("")) {
                if (!conferences.contains("")) {
                    conferences.add("");
                }
            } else {
                if (!conferences.contains(team.getConferenceName())) {
                    conferences.add(team.getConferenceName());
                }
            }
        }
        return conferences;
    }

    /**
     * Creates one TournamentProfileData per group name, in the given order, holding the matching
     * teams with the group name as its table name. Each one is then sorted with
     * ComparatorByGroupPlace. The team objects are the same references held in mProfileData.
     */
    private void initProfileDataListByGroups(ArrayList<String> groups) {
        mProfileDataListByGroups = new ArrayList<TournamentProfileData>();

        for (String groupName : groups) {
            TournamentProfileData item = new TournamentProfileData();
            item.setCommands(new ArrayList<TournamentProfileTeamData>());

            for (TournamentProfileTeamData team : mProfileData.getCommands()) {
                if (team.getGroupName()
                        .equals(groupName)) {
                    item.getCommands().add(team);
                }
            }

            item.setTableName(groupName);
            mProfileDataListByGroups.add(item);
        }

        for (TournamentProfileData profileDataList : mProfileDataListByGroups) {
            Collections.sort(profileDataList.getCommands(),
                    new TournamentProfileTeamData.ComparatorByGroupPlace());
        }
    }

    /**
     * Works like initProfileDataListByGroups but splits by conference and sorts with
     * ComparatorByConferencePlace.
     */
    private void initProfileDataListByConferences(ArrayList<String> conferences) {
        mProfileDataListByConferences = new ArrayList<TournamentProfileData>();

        for (String conferenceName : conferences) {
            TournamentProfileData item = new TournamentProfileData();
            item.setCommands(new ArrayList<TournamentProfileTeamData>());

            for (TournamentProfileTeamData team : mProfileData.getCommands()) {
                if (team.getConferenceName()
                        .equals(conferenceName)) {
                    item.getCommands().add(team);
                }
            }

            item.setTableName(conferenceName);
            mProfileDataListByConferences.add(item);
        }

        for (TournamentProfileData profileDataList : mProfileDataListByConferences) {
            Collections.sort(profileDataList.getCommands(),
                    new TournamentProfileTeamData.ComparatorByConferencePlace());
        }
    }

    /**
     * Used when the standings have no teams: the header, the spinner row (so another season can be
     * chosen) and a stub.
     */
    private void setProfileWithNavigationNoContent() {
        startNewProfileAdapter();
        mProfileAdapter.addView(vProfileSpinnersPlatform);

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(2131165562),
                getActivity());
        mProfileAdapter.addView(vNoContentStub);

        finishNewProfileAdapter();
    }

    /**
     * Rebuilds the page from the current groupings and filter position. The filter listener relies
     * on this to switch tables without fetching.
     */
    private void setProfileWithNavigationWithContent() {
        startNewProfileAdapter();
        mProfileAdapter.addView(vProfileSpinnersPlatform);
        initProfileTable();
        finishNewProfileAdapter();
    }

    /**
     * CommonUtils.showInLandscapeMode chooses the wide TP_L tables or the narrow TP_P tables, and
     * each has its own legend text.
     */
    private void initProfileTable() {
        if (CommonUtils.showInLandscapeMode(getActivity())) {
            setUpProfileLandscapeTables();
        } else {
            setUpProfilePortraitTables();
        }
    }

    /**
     * Category 208 gets one table per group. For category 209 the filter position chooses between
     * groups (0) and conferences (1), and this is only consulted while the filter is visible. The
     * short legend always follows.
     */
    private void setUpProfilePortraitTables() {
        switch (mCategoryId) {
            case 208:
                for (TournamentProfileData profileData : mProfileDataListByGroups) {
                    setUpProfileTable(new TP_P_Table(getActivity(), profileData));
                }
                break;
            case 209:
                if (spProfileFilter.getVisibility() == View.VISIBLE) {
                    switch (spProfileFilter.getSelectedItemPosition()) {
                        case 0:
                            for (TournamentProfileData profileData : mProfileDataListByGroups) {
                                setUpProfileTable(new TP_P_Table(getActivity(), profileData));
                            }
                            break;
                        case 1:
                            for (TournamentProfileData profileData : mProfileDataListByConferences) {
                                setUpProfileTable(new TP_P_Table(getActivity(), profileData));
                            }
                            break;
                    }
                }
                break;
        }
        ViewUtils.addTableLegend("<b>О</b> - очки в турнире, <b>М</b> - матчи ",
                mProfileAdapter, getActivity());
    }

    /**
     * Follows the same selection as the portrait builder, but uses TP_L tables and the longer
     * legend.
     */
    private void setUpProfileLandscapeTables() {
        switch (mCategoryId) {
            case 208:
                for (TournamentProfileData profileData : mProfileDataListByGroups) {
                    setUpProfileTable(new TP_L_Table(getActivity(), profileData));
                }
                break;
            case 209:
                if (spProfileFilter.getVisibility() == View.VISIBLE) {
                    switch (spProfileFilter.getSelectedItemPosition()) {
                        case 0:
                            for (TournamentProfileData profileData : mProfileDataListByGroups) {
                                setUpProfileTable(new TP_L_Table(getActivity(), profileData));
                            }
                            break;
                        case 1:
                            for (TournamentProfileData profileData : mProfileDataListByConferences) {
                                setUpProfileTable(new TP_L_Table(getActivity(), profileData));
                            }
                            break;
                    }
                }
                break;
        }
        ViewUtils
                .addTableLegend(
                        "<b>О</b> - очки в турнире, <b>М</b> - матчи, <b>В</b> - выигрыши, <b>Н</b> - ничьи, <b>П</b> - поражения, <b>Заб</b> - забытые голы, <b>Проп</b> - пропущенные голы ",
                        mProfileAdapter, getActivity());
    }

    /**
     * Each table gets its own row listener before it is appended after the previous rows.
     */
    private void setUpProfileTable(BaseTableView table) {
        table.setOnBaseTableRowClickListener(new OnTeamTableRowClickListener());
        mProfileAdapter.addView(table);
    }

    /**
     * Reads the team id and name from the clicked row's TeamTableRowParams and opens that team's
     * screen.
     */
    private class OnTeamTableRowClickListener implements BaseTableView.OnBaseTableRowClickListener {
        @Override
        public <T extends BaseTableRowParams> void OnBaseTableRowClick(T params) {
            TeamTableRowParams teamParams = (TeamTableRowParams) params;
            int id = teamParams.getTeamId();
            String name = teamParams.getTeamName();

            goToTeam(id, name);
        }
    }

    /**
     * The team id is passed as a String and the category as an int, under the keys
     * TeamInfoActivity's fragment reads.
     */
    private void goToTeam(int id, String name) {
        Intent intent = new Intent(getActivity(), TeamInfoActivity.class);
        intent.putExtra("TeamInfoFragment:KEY_TEAM_TAG", String.valueOf(id));
        intent.putExtra("TeamInfoFragment:KEY_CONTENT_TITLE", name);
        intent.putExtra("TeamInfoFragment:KEY_CATEGORY_ID", mCategoryId);
        startActivity(intent);
    }

    /**
     * Used only when onCreateView reuses the view. It waits 700 ms before showing the frame,
     * rather than posting at once.
     */
    private void mainLayoutSyncProfileSpinners() {
        int timeEnoughToCreateLayout = 700;
        vLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                showProfileSpinners();
                syncProfileSpinnersPosition();
            }
        }, timeEnoughToCreateLayout);
    }

    /**
     * post defers the show until the list has taken its new adapter on the UI thread's next pass.
     */
    private void mainListSyncProfileSpinners() {
        lvContent.post(new Runnable() {
            @Override
            public void run() {
                showProfileSpinners();
                syncProfileSpinnersPosition();
            }
        });
    }

    /**
     * Follows the same empty-or-navigation choice as setUpProfileHeader, for the calendar page.
     */
    private void setUpCalendarHeader() {
        if (mTournamentSeasons.size() == 0) {
            setCalendarNoNavigationNoContent();
        } else {
            setCalendarWithNavigation();
        }
    }

    /**
     * Every calendar layout begins with vgHeader, as on the other pages.
     */
    private void startNewCalendarAdapter() {
        mCalendarAdapter = new MergeAdapter();
        mCalendarAdapter.addView(vgHeader);
    }

    private void finishNewCalendarAdapter() {
        if (tabCalendar.isSelected()) {
            showCalendar();
        }
    }

    /**
     * Puts the calendar adapter on the list, restores the offset and shows the month/season frame
     * on the next pass.
     */
    private void showCalendar() {
        lvContent.setAdapter(mCalendarAdapter);
        restoreListTop();
        mainListSyncCalendarSpinners();
    }

    /**
     * Used when the tournament has no seasons: the header and a calendar stub, with no spinner
     * row.
     */
    private void setCalendarNoNavigationNoContent() {
        startNewCalendarAdapter();

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(2131165314),
                getActivity());
        mCalendarAdapter.addView(vNoContentStub);

        finishNewCalendarAdapter();
    }

    /**
     * Builds the calendar spinner row like the profile page does. The month spinner is loaded from
     * a month string array resource, whose positions line up with month numbers through the
     * listeners above. If the frame is missing, nothing is finished and no fetch starts.
     */
    private void setCalendarWithNavigation() {
        startNewCalendarAdapter();

        llCalendarSpinnersFrame = (LinearLayout) vLayout
                .findViewById(R.id.main_frame_calendar_spinners);

        if (llCalendarSpinnersFrame != null) {
            spCalendarSeasons = (PseudoSpinner) llCalendarSpinnersFrame
                    .findViewById(R.id.ps_pseudo_spinner_left);
            spCalendarSeasons.setDropDownName(getString(2131165582));
            mCalendarSeasonsAdapter = new SeasonsAdapter(getActivity(), mTournamentSeasons);
            spCalendarSeasons.setAdapter(mCalendarSeasonsAdapter);
            spCalendarSeasons.setOnSpinnerItemSelectedListener(mOnCalendarSeasonSelectedListener);

            spCalendarMonths = (PseudoSpinner) llCalendarSpinnersFrame
                    .findViewById(R.id.ps_pseudo_spinner_right);
            spCalendarMonths.setDropDownName(getString(2131165750));
            mCalendarMonthsAdapter = new CommonStringAdapter(getActivity(), getResources()
                    .getStringArray(2131492874));
            spCalendarMonths.setAdapter(mCalendarMonthsAdapter);
            spCalendarMonths.setOnSpinnerItemSelectedListener(mOnCalendarMonthSelectedListener);

            int spinnersFrameHeightPx = llCalendarSpinnersFrame.getLayoutParams().height;
            vCalendarSpinnersPlatform = ViewUtils.createStubLLPx(getActivity(), -1,
                    spinnersFrameHeightPx);
            vCalendarSpinnersPlatform
                    .setBackgroundResource(2130837644);
            if (llCalendarSpinnersFrame.getParent() != null) {
                ((ViewGroup) llCalendarSpinnersFrame.getParent()).removeView(llCalendarSpinnersFrame);
            }
            ((ViewGroup) vCalendarSpinnersPlatform).addView(llCalendarSpinnersFrame);

            mCalendarAdapter.addView(vCalendarSpinnersPlatform);

            finishNewCalendarAdapter();

            if (tabCalendar.isSelected()) {
                mOnCalendarSeasonSelectedListener.onSelect(0);
            }
        }
    }

    /**
     * Disables the month spinner until the posted callback re-enables it. Then it replaces
     * mCalendarList on a worker thread.
     */
    private void doGetTournamentCalendar(final Runnable callback) {
        showProgressBar();
        spCalendarMonths.setEnabled(false);

        new Thread(new Runnable() {
            @Override
            public void run() {
                mCalendarList = Api.getTournamentApi()
                        .getTournamentCalendar(mCalendarParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    /**
     * mCalendarList is set by the fetch that posted this callback. An empty list gives the spinner
     * row plus a stub.
     */
    private void setUpCalendar() {
        if (mCalendarList.size() == 0) {
            setCalendarWithNavigationNoContent();
        } else {
            setCalendarWithNavigationWithContent();
        }
    }

    private void setCalendarWithNavigationNoContent() {
        startNewCalendarAdapter();
        mCalendarAdapter.addView(vCalendarSpinnersPlatform);

        View vNoContentStub = ViewUtils.getNoContentStubView(getString(2131165314),
                getActivity());
        mCalendarAdapter.addView(vNoContentStub);

        finishNewCalendarAdapter();
    }

    private void setCalendarWithNavigationWithContent() {
        startNewCalendarAdapter();
        mCalendarAdapter.addView(vCalendarSpinnersPlatform);

        initCalendarLists();

        finishNewCalendarAdapter();
    }

    /**
     * For each stage with at least one match, a title row is added (the stage name parsed as HTML
     * at 16sp), or a 10 dp spacer when the name is null. Then a TeamCalendarAdapter of its matches
     * is merged in. Stages with null or empty match lists add nothing. For example, a named stage
     * with 3 matches, an unnamed one with 2 and a named one with 0 give: title, its matches,
     * spacer, its matches.
     */
    private void initCalendarLists() {
        for (int i = 0; i < mCalendarList.size(); i++) {
            List<TeamProfileMatch> matches = mCalendarList.get(i).getMatches();

            if (matches != null) {
                if (matches.size() != 0) {
                    String title = mCalendarList.get(i).getStageName();
                    if (title != null) {
                        TextView tvTitle = (TextView) LayoutInflater.from(getActivity()).inflate(
                                2130903187, null);
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        tvTitle.setText(Html.fromHtml(title));
                        mCalendarAdapter.addView(tvTitle);
                    } else {
                        View divider = ViewUtils.createStubLLDp(getActivity(), 0, 10);
                        mCalendarAdapter.addView(divider);
                    }

                    TeamCalendarAdapter adapter = new TeamCalendarAdapter(getActivity(), mCategoryId,
                            false);
                    adapter.setMatches(matches);

                    mCalendarAdapter.addAdapter(adapter);
                }
            }
        }
    }

    /**
     * Used only on view reuse. It waits 300 ms before showing the calendar frame.
     */
    private void mainLayoutSyncCalendarSpinners() {
        int timeEnoughToCreateLayout = 300;
        vLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCalendarSpinners();
                syncCalendarSpinnersPosition();
            }
        }, timeEnoughToCreateLayout);
    }

    /**
     * Shows the calendar frame on the next UI pass after the adapter swap.
     */
    private void mainListSyncCalendarSpinners() {
        lvContent.post(new Runnable() {
            @Override
            public void run() {
                showCalendarSpinners();
                syncCalendarSpinnersPosition();
            }
        });
    }

    /**
     * Follows the same empty-or-navigation choice as the other pages, for statistics.
     */
    private void setUpStatisticsHeader() {
        if (mTournamentSeasons.size() == 0) {
            setStatisticsNoNavigationNoContent();
        } else {
            setStatisticsWithNavigation();
        }
    }

    private void startNewStatisticsAdapter() {
        mStatisticsAdapter = new MergeAdapter();
        mStatisticsAdapter.addView(vgHeader);
    }

    private void finishNewStatisticsAdapter() {
        if (tabStatistics.isSelected()) {
            showStatistics();
        }
    }

    /**
     * Puts the statistics adapter on the list, restores the offset and shows the spinner frame on
     * the next pass.
     */
    private void showStatistics() {
        lvContent.setAdapter(mStatisticsAdapter);
        restoreListTop();
        mainListSyncStatisticsSpinners();
    }

    /**
     * Used when the tournament has no seasons: the header and a statistics stub only.
     */
    private void setStatisticsNoNavigationNoContent() {
        startNewStatisticsAdapter();

        View vNoContentStub = ViewUtils.getNoContentStubView(
                getString(2131165641), getActivity());
        mStatisticsAdapter.addView(vNoContentStub);

        finishNewStatisticsAdapter();
    }

    /**
     * Builds the statistics spinner row. The type entries come from one string array for category
     * 208 and another for 209, and the type spinner starts disabled until the first statistics
     * arrive. If the frame is missing, nothing is finished and no fetch starts.
     */
    private void setStatisticsWithNavigation() {
        startNewStatisticsAdapter();

        llStatisticsSpinnersFrame = (LinearLayout) vLayout
                .findViewById(R.id.main_frame_statistics_spinners);

        if (llStatisticsSpinnersFrame != null) {
            spStatisticsSeasons = (PseudoSpinner) llStatisticsSpinnersFrame
                    .findViewById(R.id.ps_pseudo_spinner_left);
            spStatisticsSeasons.setDropDownName(getString(2131165582));
            mStatisticsSeasonsAdapter = new SeasonsAdapter(getActivity(), mTournamentSeasons);
            spStatisticsSeasons.setAdapter(mStatisticsSeasonsAdapter);
            spStatisticsSeasons.setOnSpinnerItemSelectedListener(mOnStatisticsSeasonSelectedListener);

            spStatisticsTypes = (PseudoSpinner) llStatisticsSpinnersFrame
                    .findViewById(R.id.ps_pseudo_spinner_right);
            spStatisticsTypes.setDropDownName(getString(2131165759));

            if (mCategoryId == 208) {
                mStatisticsTypesAdapter = new CommonStringAdapter(getActivity(), getResources()
                        .getStringArray(2131492876));
            } else if (mCategoryId == 209) {
                mStatisticsTypesAdapter = new CommonStringAdapter(getActivity(), getResources()
                        .getStringArray(2131492877));
            }

            spStatisticsTypes.setAdapter(mStatisticsTypesAdapter);
            spStatisticsTypes.setOnSpinnerItemSelectedListener(mOnStatisticsTypeSelectedListener);
            spStatisticsTypes.setEnabled(false);

            int spinnersFrameHeightPx = llStatisticsSpinnersFrame.getLayoutParams().height;
            vStatisticsSpinnersPlatform = ViewUtils.createStubLLPx(getActivity(),
                    -1, spinnersFrameHeightPx);
            if (llStatisticsSpinnersFrame.getParent() != null) {
                ((ViewGroup) llStatisticsSpinnersFrame.getParent())
                        .removeView(llStatisticsSpinnersFrame);
            }
            ((ViewGroup) vStatisticsSpinnersPlatform).addView(llStatisticsSpinnersFrame);

            mStatisticsAdapter.addView(vStatisticsSpinnersPlatform);

            finishNewStatisticsAdapter();

            if (tabStatistics.isSelected()) {
                mOnStatisticsSeasonSelectedListener.onSelect(0);
            }
        }
    }

    /**
     * Replaces mStatisticsData on a worker thread. A single fetch brings every table type for the
     * season.
     */
    private void doGetTournamentStatistics(final Runnable callback) {
        showProgressBar();

        new Thread(new Runnable() {
            @Override
            public void run() {
                mStatisticsData = Api.getTournamentApi().getTournamentStatistics(mStatisticsParams);
                getUpdateHandler().post(callback);
            }
        }).start();
    }

    /**
     * A null or empty result gives the spinner row plus a stub; otherwise the table for the chosen
     * type is built.
     */
    private void setUpStatistics() {
        if (mStatisticsData == null || mStatisticsData.isEmpty()) {
            setStatisticsWithNavigationNoContent();
        } else {
            setStatisticsWithNavigationWithContent();
        }
    }

    private void setStatisticsWithNavigationNoContent() {
        startNewStatisticsAdapter();
        mStatisticsAdapter.addView(vStatisticsSpinnersPlatform);

        View vNoContentStub = ViewUtils.getNoContentStubView(
                getString(2131165641), getActivity());
        mStatisticsAdapter.addView(vNoContentStub);

        finishNewStatisticsAdapter();
    }

    /**
     * Asks CommonUtils to show the statistics help toast on each rebuild with content, then
     * appends the table for the current type.
     */
    private void setStatisticsWithNavigationWithContent() {
        startNewStatisticsAdapter();
        mStatisticsAdapter.addView(vStatisticsSpinnersPlatform);
        CommonUtils.showStatisticsHelpToast(getActivity(), this);
        initStatisticsTables();
        finishNewStatisticsAdapter();
    }

    private void initStatisticsTables() {
        switch (mCategoryId) {
            case 208:
                setUpStatisticsTablesFootball();
                break;
            case 209:
                setUpStatisticsTablesHockey();
                break;
        }
    }

    /**
     * Type position 0 is bombardier, 1 goal passes and 2 violation. An empty list makes
     * setStatisticsWithNavigationNoContent replace the adapter, and the legend is then added to
     * whichever adapter is current. inLandscapeMode records which table was built, so the legend's
     * long or short form matches the columns.
     */
    private void setUpStatisticsTablesFootball() {
        boolean inLandscapeMode = false;

        switch (spStatisticsTypes.getSelectedItemPosition()) {
            case 0: {
                if (mStatisticsData.getBombardier() == null || mStatisticsData.getBombardier()
                        .size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    if (CommonUtils.showInLandscapeMode(getActivity())) {
                        setUpTable(new TS_F_L_Bombardier_Table(getActivity(),
                                mStatisticsData.getBombardier()));
                        inLandscapeMode = true;
                    } else {
                        setUpTable(new TS_F_P_Bombardier_Table(getActivity(),
                                mStatisticsData.getBombardier()));
                    }
                }
            }
            break;
            case 1: {
                if (mStatisticsData.getGoalPasses() == null || mStatisticsData.getGoalPasses()
                        .size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    if (CommonUtils.showInLandscapeMode(getActivity())) {
                        setUpTable(new TS_F_L_GoalPasses_Table(getActivity(),
                                mStatisticsData.getGoalPasses()));
                        inLandscapeMode = true;
                    } else {
                        setUpTable(new TS_F_P_GoalPasses_Table(getActivity(),
                                mStatisticsData.getGoalPasses()));
                    }
                }
            }
            break;
            case 2: {
                if (mStatisticsData.getViolation() == null || mStatisticsData.getViolation()
                        .size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    if (CommonUtils.showInLandscapeMode(getActivity())) {
                        setUpTable(new TS_F_L_Violation_Table(getActivity(),
                                mStatisticsData.getViolation()));
                        inLandscapeMode = true;
                    } else {
                        setUpTable(new TS_F_P_Violation_Table(getActivity(),
                                mStatisticsData.getViolation()));
                    }
                }
            }
            break;
        }
        ViewUtils
                .addTableLegend(
                        inLandscapeMode ?

                                "<b>М</b> - матчи, <b>Г</b> - забитые голы, <b>Пен</b> - забитые голы с пенальти, <b>П</b> - голевые передачи, <b>Г+П</b> - гол плюс пас, <b>ЖК</b> - желтые карточки, <b>КК</b> - красные карточки "

                                :

                                "<b>М</b> - матчи, <b>Г</b> - забитые голы, <b>П</b> - голевые передачи, <b>ЖК</b> - желтые карточки, <b>КК</b> - красные карточки ",
                        mStatisticsAdapter, getActivity());
    }

    /**
     * Works like the football builder over six types: bombardier, utility, violation, time,
     * whitewash and save, at positions 0 to 5. The landscape legend adds the per-match and shot
     * columns that only the wide tables show.
     */
    private void setUpStatisticsTablesHockey() {
        boolean inLandscapeMode = false;

        switch (spStatisticsTypes.getSelectedItemPosition()) {
            case 0: {
                if (mStatisticsData.getBombardier() == null || mStatisticsData.getBombardier()
                        .size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    if (CommonUtils.showInLandscapeMode(getActivity())) {
                        setUpTable(new TS_H_L_Bombardier_Table(getActivity(),
                                mStatisticsData.getBombardier()));
                        inLandscapeMode = true;
                    } else {
                        setUpTable(new TS_H_P_Bombardier_Table(getActivity(),
                                mStatisticsData.getBombardier()));
                    }
                }
            }
            break;
            case 1: {
                if (mStatisticsData.getUtility() == null || mStatisticsData.getUtility()
                        .size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    if (CommonUtils.showInLandscapeMode(getActivity())) {
                        setUpTable(new TS_H_L_Utility_Table(getActivity(),
                                mStatisticsData.getUtility()));
                        inLandscapeMode = true;
                    } else {
                        setUpTable(new TS_H_P_Utility_Table(getActivity(),
                                mStatisticsData.getUtility()));
                    }
                }
            }
            break;
            case 2: {
                if (mStatisticsData.getViolation() == null || mStatisticsData.getViolation()
                        .size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    if (CommonUtils.showInLandscapeMode(getActivity())) {
                        setUpTable(new TS_H_L_Violation_Table(getActivity(),
                                mStatisticsData.getViolation()));
                        inLandscapeMode = true;
                    } else {
                        setUpTable(new TS_H_P_Violation_Table(getActivity(),
                                mStatisticsData.getViolation()));
                    }
                }
            }
            break;
            case 3: {
                if (mStatisticsData.getTime() == null || mStatisticsData.getTime()
                        .size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    if (CommonUtils.showInLandscapeMode(getActivity())) {
                        setUpTable(new TS_H_L_Time_Table(getActivity(),
                                mStatisticsData.getTime()));
                        inLandscapeMode = true;
                    } else {
                        setUpTable(new TS_H_P_Time_Table(getActivity(),
                                mStatisticsData.getTime()));
                    }
                }
            }
            break;
            case 4: {
                if (mStatisticsData.getWhitewash() == null || mStatisticsData.getWhitewash()
                        .size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    if (CommonUtils.showInLandscapeMode(getActivity())) {
                        setUpTable(new TS_H_L_Whitewash_Table(getActivity(),
                                mStatisticsData.getWhitewash()));
                        inLandscapeMode = true;
                    } else {
                        setUpTable(new TS_H_P_Whitewash_Table(getActivity(),
                                mStatisticsData.getWhitewash()));
                    }
                }
            }
            break;
            case 5: {
                if (mStatisticsData.getSave() == null || mStatisticsData.getSave()
                        .size() == 0) {
                    setStatisticsWithNavigationNoContent();
                } else {
                    if (CommonUtils.showInLandscapeMode(getActivity())) {
                        setUpTable(new TS_H_L_Save_Table(getActivity(), mStatisticsData.getSave()));
                        inLandscapeMode = true;
                    } else {
                        setUpTable(new TS_H_P_Save_Table(getActivity(), mStatisticsData.getSave()));
                    }
                }
            }
            break;
        }
        ViewUtils
                .addTableLegend(
                        inLandscapeMode ?

                                "<b>М</b> - матчи, <b>Г</b> - забитые голы, <b>П</b> - голевые передачи, <b>О</b> - набранные очки (гол + пас), <b>+/-</b> - разница забитых и пропущенных в то время, как игрок находился на льду, <b>+/-/М</b> - разница забитых и пропущенных за матч, <b>ШВ</b> - штрафное время, <b>ШВ/М</b> - штрафные минуты за матч, <b>Мин</b> - общее время на льду, <b>Мин/М</b> - среднее время на льду за матч, <b>СМ</b> - количество сухих матчей, <b>Бр</b> - броски в створ ворот, <b>ОБ</b> - отраженные броски, <b>%ОБ</b> - процент отраженных бросков "

                                :

                                "<b>М</b> - матчи, <b>Г</b> - забитые голы, <b>П</b> - голевые передачи, <b>+/-</b> - разница забитых и пропущенных в то время, как игрок находился на льду, <b>ШВ</b> - штрафное время, <b>Мин</b> - общее время на льду, <b>СМ</b> - количество сухих матчей, <b>%ОБ</b> - процент отраженных бросков ",
                        mStatisticsAdapter, getActivity());
    }

    /**
     * Hooks each statistics table to the player row listener before adding it after the spinner
     * row.
     */
    private void setUpTable(TournamentStatisticsTableView table) {
        table.setOnBaseTableRowClickListener(new OnPlayerTableRowClickListener());
        mStatisticsAdapter.addView(table);
    }

    /**
     * Reads the player id, tag and name from the clicked row's PlayerTableRowParams and opens that
     * player's screen.
     */
    private class OnPlayerTableRowClickListener implements
            BaseTableView.OnBaseTableRowClickListener {
        @Override
        public <T extends BaseTableRowParams> void OnBaseTableRowClick(T params) {
            PlayerTableRowParams playerParams = (PlayerTableRowParams) params;
            openPlayerProfile(playerParams.getPlayerId(), playerParams.getPlayerTag(),
                    playerParams.getPlayerName());
        }
    }

    /**
     * The player id is passed as a String, while the tag and the category id are passed as ints.
     */
    private void openPlayerProfile(int id, int tag, String name) {
        Intent intent = new Intent(getActivity(), PlayerInfoActivity.class);
        intent.putExtra("PlayerInfoFragment:KEY_PLAYER_ID", String.valueOf(id));
        intent.putExtra("PlayerInfoFragment:KEY_PLAYER_TAG", tag);
        intent.putExtra("PlayerInfoFragment:KEY_CONTENT_TITLE", name);
        intent.putExtra("PlayerInfoFragment:KEY_CATEGORY_ID", mCategoryId);
        startActivity(intent);
    }

    /**
     * Used only on view reuse. It waits 300 ms before showing the statistics frame.
     */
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

    /**
     * Shows the statistics frame on the next UI pass after the adapter swap.
     */
    private void mainListSyncStatisticsSpinners() {
        lvContent.post(new Runnable() {
            @Override
            public void run() {
                showStatisticsSpinners();
                syncStatisticsSpinnersPosition();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // onStop clears the provider. If the fragment returns without a new onCreateView, it is
        // rebuilt here so the favorites menu still reflects the stored list.
        if (mUserTournamentsProvider == null) {
            mUserTournamentsProvider = new UserTournamentsProvider(getActivity(),
                    Integer.parseInt(mUserTournamentsParams
                            .getCategoryId()));
        }

        mAnalytics.trackPageView("Tournament Screen");
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

        // Dropping the provider makes a menu rebuild while stopped offer "add", because
        // addSubSubMenuAddRemoveFavorites treats null as not in favorites.
        mUserTournamentsProvider = null;
    }

    /**
     * Извлечь из Bundle ID турнира, название, ID категории-родителя.
     */
    private void extractBasicInfo() {
        // Requires the fragment arguments to be set. The title is parsed with Html.fromHtml and
        // converted to a plain string for the activity title.
        mTournamentId = getArguments().getInt("TournamentDetailFragment:KEY_CONTENT_ID");
        mTournamentName = Html
                .fromHtml(getArguments().getString("TournamentDetailFragment:KEY_CONTENT_TITLE")).toString();
        mCategoryId = getArguments().getInt("TournamentDetailFragment:KEY_CATEGORY_ID");
    }

    private void showProfileSpinners() {
        // The tab check keeps a delayed or posted show from revealing this frame after the user
        // has already switched to another page.
        if (llProfileSpinnersFrame != null && tabProfile.isSelected()) {
            llProfileSpinnersFrame.setVisibility(View.VISIBLE);
        }
    }

    private void hideProfileSpinners() {
        if (llProfileSpinnersFrame != null) {
            llProfileSpinnersFrame.setVisibility(View.GONE);
        }
    }

    private void showCalendarSpinners() {
        if (llCalendarSpinnersFrame != null
                && tabCalendar.isSelected()) {
            llCalendarSpinnersFrame.setVisibility(View.VISIBLE);
        }
    }

    private void hideCalendarSpinners() {
        if (llCalendarSpinnersFrame != null) {
            llCalendarSpinnersFrame.setVisibility(View.GONE);
        }
    }

    private void showStatisticsSpinners() {
        if (llStatisticsSpinnersFrame != null
                && tabStatistics.isSelected()) {
            llStatisticsSpinnersFrame.setVisibility(View.VISIBLE);
        }
    }

    private void hideStatisticsSpinners() {
        if (llStatisticsSpinnersFrame != null) {
            llStatisticsSpinnersFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Запоминает отступ первого дочернего представления списка.
     */
    public void saveListTop() {
        // Stores only the pixel offset of the first visible child, not its position. For example,
        // with the header scrolled 40 px up, mListTop becomes -40. With no children yet, 0 is
        // stored.
        if (lvContent != null) {
            View firstChild = lvContent.getChildAt(0);
            mListTop = (firstChild == null) ? 0 : firstChild.getTop();
        }
    }

    private void restoreListTop() {
        // Always selects item 0, the header, at the saved offset. With -40 the header sits 40 px
        // above the top of the list.
        lvContent.setSelectionFromTop(0, mListTop);
    }

    /**
     * Число незавершённых загрузок; индикатор скрывается, когда все завершены.
     */
    private int mProgressBarCounter = 0;

    /**
     * Each load adds one count. For example, the info and seasons loads raise the count to 2, and
     * the first callback's hide brings it back to 1, so the bar stays up.
     */
    @Override
    public void showProgressBar() {
        mProgressBarCounter++;

        if (mProgressBarCounter >= 1) {
            super.showProgressBar();
        }
    }

    /**
     * The bar is hidden only when the count reaches 0. With both initial loads, that is after the
     * second callback has run.
     */
    @Override
    public void hideProgressBar() {
        mProgressBarCounter--;

        if (mProgressBarCounter == 0) {
            super.hideProgressBar();
        }
    }
}
