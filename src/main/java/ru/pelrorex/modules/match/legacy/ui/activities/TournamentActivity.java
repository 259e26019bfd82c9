/*
 * Shows a tournament page addressed either by tournament id or by tag id, with a header and feed,
 * table, calendar and stat tabs. onCreate picks which id to request by, the tag id when it is
 * non-negative, and restores ids, category and seasons from the retained object or saved state.
 * loadDataOnStart starts the info and seasons tasks only for data still missing. Their results can
 * arrive in either order, and the tabs are built once both are held, guarded by tabsInited.
 * Seasons survive configuration changes as the retained object and process restarts as a
 * parcelable array.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.tasks.FavoriteTask;
import ru.pelrorex.modules.core.ui.activities.BaseActivity;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Events;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.api.model.BaseSeason;
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.FavoriteFactory;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentInfoTask;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentStatSeasonsTask;
import ru.pelrorex.modules.match.legacy.ui.activities.base.TagActivityBase;
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentCalendarFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.tournament.TournamentFeedFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.tournament.TournamentFragmentBase;
import ru.pelrorex.modules.match.legacy.ui.fragments.tournament.TournamentStatFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.tournament.TournamentTableFragment;
import ru.pelrorex.modules.match.legacy.util.FlagExtensions;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentActivity extends TagActivityBase implements TournamentFragmentBase.Callback {
    @Inject
    protected Provider<TournamentInfoTask> infoTasks;

    @Inject
    protected Provider<TournamentStatSeasonsTask> seasonsTasks;

    /**
     * Null until the info event arrives; it is not saved, so it is requested again after
     * recreation.
     */
    private TournamentInfo tournamentInfo;
    /**
     * Seasons handed to fragments through getSeasons; the tabs are built only once this is
     * non-null.
     */
    private BaseSeason[] seasons;
    private long tagId;
    private long tournamentId;
    private long categoryId;
    /**
     * The id actually sent to both tasks and the favorite task: the tag id when isTagId, else the
     * tournament id.
     */
    private long paramId;
    private boolean isTagId;
    private boolean isCleanStart;
    /**
     * Read from a resource flag; it decides the margin passed when the tabs are built.
     */
    private boolean isWide;
    private boolean tabsInited;
    private int infoTaskToken;
    private int seasonsTaskToken;
    private int startTabId;

    public static Intent createIntent(Context context, long tournamentId) {
        // Uses the "id" key, since isTagId is false.
        return createIntent(context, tournamentId, false, -1);
    }

    public static Intent createIntent(Context context, long tagId, boolean isTagId, int startTabId) {
        return createIntent(context, tagId, isTagId, startTabId, false);
    }

    /**
     * Only one of "tagId" or "id" is written, so onCreate reads the other as -1.
     */
    public static Intent createIntent(Context context, long tagId, boolean isTagId, int startTabId, boolean fromPush) {
        Intent intent = new Intent(context, TournamentActivity.class);
        intent.putExtra(isTagId ? "tagId" : "id", tagId);
        intent.putExtra("tabId", startTabId);
        if (fromPush) {
            BaseActivity.setFromPush(intent);
        }
        return intent;
    }

    public static void start(Context context, long tournamentId) {
        start(context, tournamentId, false, -1);
    }

    public static void start(Context context, long tagId, boolean isTagId, int tab) {
        context.startActivity(createIntent(context, tagId, isTagId, tab));
    }

    @Override
    protected void inject(Injector injector) {
        LegacyMatchComponent legacyMatchDi = injector.component();
        legacyMatchDi.inject(this);
    }

    @Override
    public long getTournamentId() {
        return tournamentId;
    }

    @Override
    public long getTagId() {
        return tagId;
    }

    @Override
    public long getCategoryId() {
        return categoryId;
    }

    @Override
    public BaseSeason[] getSeasons() {
        return seasons;
    }

    @Override
    protected void loadDataOnStart() {
        if (tournamentInfo == null) {
            // The two requests are independent; each is skipped when its data is already held.
            infoTaskToken = executor.execute(infoTasks.get().withParams(paramId, isTagId));
        }
        if (seasons == null) {
            seasonsTaskToken = executor.execute(seasonsTasks.get().withParams(paramId, isTagId));
        }
    }

    @Override
    protected void prepareFavoriteTask(FavoriteTask task) {
        // The type code 4 is also used in buildFavorite and getAnalyticsFavoriteEvent.
        task.withParams(4, paramId, isTagId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Falls back to saved state for ids learned after load. For example, opened by tag id 7,
        // the intent has no "id", and a saved tournament id of 42 is restored.
        tournamentId = getLong("id", intent, savedInstanceState);
        tagId = getLong("tagId", intent, savedInstanceState);
        // After recreation tagId may come from saved state, so an activity opened by tournament id
        // then requests by tag id.
        isTagId = tagId >= 0;
        paramId = isTagId ? tagId : tournamentId;
        startTabId = intent.getIntExtra("tabId", -1);

        isCleanStart = true;
        if (savedInstanceState != null) {
            isCleanStart = false;
            categoryId = savedInstanceState.getLong("state_category_id", 0L);
        }

        // The retained array wins; the saved bundle is the fallback after a process restart.
        seasons = (BaseSeason[]) getLastCustomNonConfigurationInstance();
        if (seasons == null && savedInstanceState != null) {
            seasons = getSeasons(savedInstanceState);
        }

        isWide = getResources().getBoolean(R.bool.wide_screen);

        super.onCreate(savedInstanceState);

        setTitle(R.string.tournament);
        setContentView(R.layout.activity_tournament);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TournamentInfoTask.Event event) {
        if (infoTaskToken != event.getToken()) return;
        if (event.isError()) return;

        TournamentInfo tournamentInfo = event.getValue();
        if (tournamentInfo != null) {
            // Server values replace the intent ids, so saved state stores them both.
            this.tournamentId = tournamentInfo.getId();
            this.tagId = tournamentInfo.getTagId();
            this.categoryId = tournamentInfo.getSportId();
            this.tournamentInfo = tournamentInfo;
            onDataLoaded();
            bindHeader(tournamentInfo);
            // Tabs need seasons too; if they are still pending, the seasons event builds them.
            if (seasons != null) {
                initTabs();
            }
            trackScreenOnLoad(Screens.TagScreenType.TOURNAMENT, startTabId, tournamentInfo.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TournamentStatSeasonsTask.Event event) {
        if (seasonsTaskToken != event.getToken()) return;
        if (event.isError()) return;

        seasons = event.getValue();
        // Tabs need the info too; if it is still pending, the info event builds them.
        if (tournamentInfo != null) {
            initTabs();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tournamentInfo != null) {
            trackScreenOnResume();
        }
    }

    /**
     * Read back by getLastCustomNonConfigurationInstance in onCreate.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return seasons;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Ids are saved only when known, so getLong's -1 fallback holds for an unknown id.
        if (tournamentId >= 0) {
            outState.putLong("id", tournamentId);
        }
        if (tagId >= 0) {
            outState.putLong("tagId", tagId);
        }
        outState.putLong("state_category_id", categoryId);
        if (seasons != null) {
            outState.putParcelableArray("seasons", seasons);
        }
    }

    private void initTabs() {
        // Both events can call this; only the first call builds the pager.
        if (tabsInited) return;
        TournamentFragmentBase[] fragments = buildFragments(tournamentInfo.getContent().isShowPlayoff(), tournamentInfo);

        if (isCleanStart) {
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i].getTabId() == startTabId) {
                    setTabSelection(i);
                    break;
                }
            }
        }

        // Null on wide screens, 0 otherwise; the base overload decides what each means.
        Integer margin = isWide ? null : 0;
        initTabsAndPager(buildAdapter(fragments), margin);
        tabsInited = true;
    }

    /**
     * Array order fixes pager positions: feed 0, table 1, calendar 2, stats 3.
     */
    private static TournamentFragmentBase[] buildFragments(boolean isShowPlayOff, TournamentInfo tournamentInfo) {
        return CollectionUtils.array(
                new TournamentFeedFragment(),
                TournamentTableFragment.newInstance(isShowPlayOff, tournamentInfo),
                new TournamentCalendarFragment(),
                new TournamentStatFragment()
        );
    }

    /**
     * Requires tournamentInfo to be loaded.
     */
    @Override
    protected Favorite buildFavorite() {
        return FavoriteFactory.newInstance(
                4, tournamentInfo.getSportId(), tournamentInfo.getId(), tournamentInfo.getName(),
                FlagExtensions.toIds(tournamentInfo.getFlags()), tournamentInfo.getTagId()
        );
    }

    @Override
    protected String getAnalyticsFavoriteEvent() {
        return Events.getAddFavoriteEvent(4);
    }

    private void bindHeader(TournamentInfo tournamentInfo) {
        View toolbar = findViewById(R.id.collapsing_toolbar);
        if (toolbar != null) {
            TextView titleView = Views.find(toolbar, R.id.header_title);
            titleView.setText(formatName(tournamentInfo.getName()));

            ImageView logoView = Views.find(toolbar, R.id.header_logo);
            // The logo is loaded as given, with no empty check or default picture here.
            imageLoader.loadTournamentLogo(tournamentInfo.getLogo(), logoView);

            ImageView backgroundView = Views.find(toolbar, R.id.header_background);
            int background = R.drawable.bg_football_tag;
            if (Categories.isHockey(tournamentInfo.getSportId())) {
                background = R.drawable.bg_hockey_tournament;
            }
            loadBackground(backgroundView, tournamentInfo.getBgImage(), background);
        }
    }

    // Puts the text after the first dot on a second line; a trailing dot is dropped
    private static String formatName(String name) {
        int separatorIndex = name.indexOf('.');
        // For example, "North Cup. Stage 2" becomes "North Cup\nStage 2" and "Cup." becomes "Cup".
        // A dot at index 0 or no dot leaves the name unchanged.
        if (separatorIndex > 0) {
            if (separatorIndex < name.length() - 1) {
                return name.substring(0, separatorIndex) + "\n" + name.substring(separatorIndex + 1).trim();
            } else {
                return name.substring(0, separatorIndex);
            }
        } else {
            return name;
        }
    }

    /**
     * The bundle returns Parcelable[], so elements are copied into a BaseSeason[]; null when
     * nothing was saved.
     */
    private static BaseSeason[] getSeasons(Bundle outState) {
        BaseSeason[] seasons = null;
        Parcelable[] parcelables = outState.getParcelableArray("seasons");
        if (parcelables != null) {
            seasons = new BaseSeason[parcelables.length];
            System.arraycopy(parcelables, 0, seasons, 0, parcelables.length);
        }
        return seasons;
    }

    /**
     * Intent first, then saved state only when the intent has no non-negative value; -1 when
     * neither has one.
     */
    private static long getLong(String key, Intent intent, Bundle savedInstanceState) {
        long result = intent.getLongExtra(key, -1);
        if (result < 0 && savedInstanceState != null) {
            result = savedInstanceState.getLong(key, result);
        }
        return result;
    }
}
