/*
 * Shows one player's page: a collapsing header with name, role, avatar, background, club logo and
 * flags, above a pager of feed, stats and career tabs. onCreate reads the tag id from the intent,
 * restores the category id from saved state and wraps any retained PlayerInfo before calling
 * super. loadDataOnStart either binds info already held or starts a PlayerInfoTask and keeps its
 * token. onEvent accepts only the result carrying that token, stores it, takes its sport id as
 * category id and binds. Binding runs once per instance, and the tab fragments read the shared
 * info and ids back through the Callback getters.
 */
package ru.pelrorex.modules.match.legacy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.api.model.Flag;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.tasks.FavoriteTask;
import ru.pelrorex.modules.core.ui.activities.BaseActivity;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.Events;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerInfo;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.Amplua;
import ru.pelrorex.modules.match.legacy.entities.AmpluaConfigurer;
import ru.pelrorex.modules.match.legacy.entities.FavoriteFactory;
import ru.pelrorex.modules.match.legacy.tasks.player.PlayerInfoTask;
import ru.pelrorex.modules.match.legacy.ui.activities.base.TagActivityBase;
import ru.pelrorex.modules.match.legacy.ui.fragments.player.PlayerCareerFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.player.PlayerFeedFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.player.PlayerFragmentBase;
import ru.pelrorex.modules.match.legacy.ui.fragments.player.PlayerStatFragment;
import ru.pelrorex.modules.match.legacy.ui.view.PlayerStatView;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;
import ru.pelrorex.modules.match.legacy.util.FlagExtensions;
import ru.pelrorex.modules.match.legacy.util.InfoObservable;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerActivity extends TagActivityBase implements PlayerFragmentBase.Callback {
    /**
     * Reads flag bitmaps by flag id when the header flags are built.
     */
    @Inject
    protected AssetHelper assetHelper;

    /**
     * A task is taken from this provider on each load, then given the tag id.
     */
    @Inject
    protected Provider<PlayerInfoTask> infoTasks;

    /**
     * Read from the "tagId" extra, -1 when absent; used for the info request and the favorite
     * task.
     */
    private long tagId;
    /**
     * Sport id of the loaded player; 0 on a clean start until the info arrives, restored from
     * saved state on recreation.
     */
    private long categoryId;
    /**
     * Token returned by the executor for the latest info request; events carrying any other token
     * are ignored.
     */
    private int infoTaskToken;
    private InfoObservable<PlayerInfo> playerInfo;
    /**
     * True when there is no saved state; only then does the requested start tab choose the initial
     * tab.
     */
    private boolean isCleanStart;
    /**
     * Guards bind so header, data callback and tabs are set up once, even if info arrives again.
     */
    private boolean binded;
    /**
     * Set when the tabs are built; -1 when no tab was requested.
     */
    private int startTabId;

    public static Intent createIntent(Context context, long tagId) {
        return createIntent(context, tagId, false);
    }

    public static Intent createIntent(Context context, long tagId, boolean fromPush) {
        return createIntent(context, tagId, -1, fromPush);
    }

    /**
     * Stores the tag id and start tab under the "tagId" and "tabId" keys that onCreate and
     * initTabsAndPager read; -1 as the tab means no preferred tab.
     */
    public static Intent createIntent(Context context, long tagId, int startTabId, boolean fromPush) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("tabId", startTabId);
        if (fromPush) {
            BaseActivity.setFromPush(intent);
        }
        return intent;
    }

    public static void start(Context context, long tagId) {
        start(context, tagId, -1);
    }

    public static void start(Context context, long tagId, int tab) {
        context.startActivity(createIntent(context, tagId, tab, false));
    }

    @Override
    protected void inject(Injector injector) {
        LegacyMatchComponent legacyMatchDi = injector.component();
        legacyMatchDi.inject(this);
    }

    @Override
    public long getTagId() {
        return tagId;
    }

    @Override
    public InfoObservable<PlayerInfo> getPlayerInfo() {
        return playerInfo;
    }

    @Override
    public long getCategoryId() {
        return categoryId;
    }

    @Override
    protected void loadDataOnStart() {
        // Info retained from a previous instance is bound directly, so no request is made after a
        // configuration change.
        if (playerInfo.get() != null) {
            bind(playerInfo.get());
        } else {
            infoTaskToken = executor.execute(infoTasks.get().withParams(tagId));
        }
    }

    @Override
    protected void prepareFavoriteTask(FavoriteTask task) {
        // The type code 2 is also passed in buildFavorite and getAnalyticsFavoriteEvent; these
        // three must stay in step.
        task.withParams(2, tagId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without the extra the id is -1, and that value goes to the request unchanged.
        tagId = getIntent().getLongExtra("tagId", -1);

        isCleanStart = savedInstanceState == null;
        if (!isCleanStart) {
            categoryId = savedInstanceState.getLong("state_category_id", 0L);
        }

        // The wrapper is created before super.onCreate and is never null afterwards, so
        // loadDataOnStart and getPlayerInfo can call get() without a check.
        PlayerInfo playerInfo = (PlayerInfo) getLastCustomNonConfigurationInstance();
        this.playerInfo = new InfoObservable<>(playerInfo);

        super.onCreate(savedInstanceState);

        setTitle(R.string.player);
        setContentView(R.layout.activity_player);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerInfoTask.Event event) {
        // A stale or failed result is dropped; on error nothing is bound, and the screen stays
        // unloaded until another load runs.
        if (infoTaskToken != event.getToken()) return;
        if (event.isError()) return;

        PlayerInfo playerInfo = event.getValue();
        if (playerInfo != null) {
            this.playerInfo.set(playerInfo);
            categoryId = this.playerInfo.get().getSportId();
            bind(playerInfo);
            // bind has already set startTabId through initTabsAndPager, so the tracked tab is the
            // one the intent asked for.
            trackScreenOnLoad(Screens.TagScreenType.PLAYER, startTabId, playerInfo.getId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerInfo.get() != null) {
            trackScreenOnResume();
        }
    }

    /**
     * Header first, then onDataLoaded, then the tabs; later calls do nothing once binded is true.
     */
    private void bind(PlayerInfo playerInfo) {
        if (!binded) {
            bindHeader(playerInfo);
            onDataLoaded();
            initTabsAndPager(isCleanStart);
            binded = true;
        }
    }

    /**
     * The start tab is matched against each fragment's tab id. For example, if the extra equals
     * the stat fragment's id, index 1 is selected. If nothing matches, or the activity is being
     * recreated, no selection is made here.
     */
    private void initTabsAndPager(boolean isCleanStart) {
        startTabId = getIntent().getIntExtra("tabId", -1);
        PlayerFragmentBase[] fragments = buildFragments();

        if (isCleanStart) {
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i].getTabId() == startTabId) {
                    setTabSelection(i);
                    break;
                }
            }
        }

        initTabsAndPager(buildAdapter(fragments));
    }

    /**
     * Array order fixes pager positions: feed 0, stats 1, career 2.
     */
    private static PlayerFragmentBase[] buildFragments() {
        return CollectionUtils.array(
                new PlayerFeedFragment(),
                new PlayerStatFragment(),
                new PlayerCareerFragment()
        );
    }

    /**
     * Requires the player info to be loaded, since it reads every field from it.
     */
    @Override
    protected Favorite buildFavorite() {
        PlayerInfo info = playerInfo.get();
        return FavoriteFactory.newInstance(
                2, info.getSportId(), info.getId(), info.getName(),
                FlagExtensions.toIds(info.getFlags()), tagId, info.getAvatar()
        );
    }

    /**
     * Does nothing if the layout has no collapsing toolbar.
     */
    private void bindHeader(PlayerInfo playerInfo) {
        View toolbar = findViewById(R.id.collapsing_toolbar);
        if (toolbar != null) {
            TextView titleView = Views.find(toolbar, R.id.header_title);
            titleView.setText(playerInfo.getName());

            TextView ampluaView = Views.find(toolbar, R.id.header_amplua);
            // Role text is set only when the sport id and role value map to an entry; otherwise
            // the view keeps its layout text.
            Amplua amplua = AmpluaConfigurer.get(playerInfo.getSportId(), playerInfo.getAmplua());
            if (amplua != null) {
                ampluaView.setText(getString(amplua.getNameResId()));
            }

            ImageView logoView = Views.find(toolbar, R.id.header_logo);
            // Loads the avatar when one is given, else shows the default big player picture.
            if (playerInfo.getAvatar() != null & TextUtils.notEmpty(playerInfo.getAvatar())) {
                imageLoader.loadBigPlayerLogo(playerInfo.getAvatar(), logoView);
            } else {
                logoView.setImageResource(R.drawable.default_player_big);
            }

            ImageView backgroundView = Views.find(toolbar, R.id.header_background);
            // Football background by default, replaced for hockey.
            int background = R.drawable.bg_football_tag;
            if (Categories.isHockey(playerInfo.getSportId())) {
                background = R.drawable.bg_hockey_player;
            }
            loadPlayerBackground(backgroundView, playerInfo.getBgImage(), background);

            bindFlags(toolbar, playerInfo);

            PlayerStatView playerInfoView = Views.find(toolbar, R.id.header_player_info);
            playerInfoView.bind(playerInfo);
        }
    }

    /**
     * Adds the first club's logo and then each readable flag as round icons of flagSize. The
     * leading spacer widens by flagShift per icon. For example, with a 24px size, a 4px divider,
     * one logo and two flags, it grows by 3 × 28 = 84px.
     */
    private void bindFlags(View toolbar, PlayerInfo playerInfo) {
        String teamLogoUrl = getTeamLogoUrl(playerInfo);
        Flag[] flags = playerInfo.getFlags();
        // With neither a logo nor flags, the layout is left untouched.
        if (teamLogoUrl == null && CollectionUtils.emptyOrNull(flags)) return;

        LinearLayout flagsLayout = Views.find(toolbar, R.id.header_flags);
        Resources res = getResources();
        int flagSize = res.getDimensionPixelSize(R.dimen.header_flag_size);
        // The space one icon takes: its size plus the divider.
        int flagShift = flagSize + res.getDimensionPixelOffset(R.dimen.header_flag_divider_width);
        // The first child is a spacer whose width grows with every added icon
        View marginView = flagsLayout.getChildAt(0);
        ViewGroup.LayoutParams layoutParams = marginView.getLayoutParams();

        if (teamLogoUrl != null) {
            CircleImageView logoView = new CircleImageView(this);
            flagsLayout.addView(logoView, new ViewGroup.LayoutParams(flagSize, flagSize));
            layoutParams.width += flagShift;
            imageLoader.loadTeamLogo(teamLogoUrl, logoView);
        }

        if (CollectionUtils.emptyOrNull(flags)) return;
        for (int i = 0; i < flags.length; i++) {
            Bitmap flag = assetHelper.readFlag(flags[i].getId());
            // A flag whose bitmap cannot be read is skipped and does not widen the spacer.
            if (flag == null) continue;

            CircleImageView flagView = new CircleImageView(this);
            flagView.setImageBitmap(flag);
            flagsLayout.addView(flagView, new ViewGroup.LayoutParams(flagSize, flagSize));
            layoutParams.width += flagShift;
        }
    }

    /**
     * Uses only the first club, preferring its big logo, then its logo, and returns null when
     * neither is set or there are no clubs.
     */
    private static String getTeamLogoUrl(PlayerInfo playerInfo) {
        if (playerInfo.getTeams() != null && !CollectionUtils.emptyOrNull(playerInfo.getTeams().getClubs())) {
            PlayerInfo.Team team = playerInfo.getTeams().getClubs()[0];
            if (!StringUtils.emptyOrNull(team.getBigLogo())) {
                return team.getBigLogo();
            } else if (!StringUtils.emptyOrNull(team.getLogo())) {
                return team.getLogo();
            }
        }
        return null;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a recreated activity has the category before the info reloads.
        outState.putLong("state_category_id", categoryId);
    }

    @Override
    protected String getAnalyticsFavoriteEvent() {
        return Events.getAddFavoriteEvent(2);
    }

}
