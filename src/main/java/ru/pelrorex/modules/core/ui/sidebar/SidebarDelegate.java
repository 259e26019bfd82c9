/*
 * Fills a MaterialDrawer from the SidebarContext item configs and routes taps to each config's
 * runner or adapter. init must run after the injected fields are set. It adds drawer rows in
 * config order, restores or chooses the selected item, opens the screen and opens the drawer on
 * first launch. The selected item is kept in sidebarSelectedItem and persisted under two
 * preference keys, so it can be restored later. Dynamic configs take their rows from a
 * SidebarAdapter, and their data-change callbacks insert or remove rows at a position counted from
 * the config order. release clears the held references.
 */
package ru.pelrorex.modules.core.ui.sidebar;

import ru.pelrorex.util.sidebar.SidebarSelectedItem;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.AbstractDrawerItem;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.analytics.OtherEvents;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.applinks.MainAppLinks;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.SidebarConfigInfo;
import ru.pelrorex.modules.core.config.sidebar.SidebarContext;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.runners.sidebar.InvaluableLeagueSidebarItem;
import ru.pelrorex.modules.core.sidebar.ISidebarSwitcher;
import ru.pelrorex.modules.core.user.AppPreferences;

public class SidebarDelegate implements ISidebarSwitcher {

    /**
     * These four fields are set through SidebarDelegate_MembersInjector and must be present before
     * init.
     */
    @Inject SidebarContext sidebarContext;
    @Inject AppPreferences preferences;
    @Inject MutableStateFlow<Boolean> sidebarState;
    @Inject Analytics analytics;

    private CoroutineScope coroutineScope;
    private Activity context;
    private Drawer drawer;
    private IRouter router;
    private SidebarHeader sidebarHeader;
    /**
     * Stays null until init runs initInitialItem, and the click listener and onBackPressed read
     * it.
     */
    private SidebarSelectedItem sidebarSelectedItem = null;

    /**
     * Shared by every static, special and dynamic row. In MaterialDrawer a true result keeps the
     * drawer open.
     */
    private Drawer.OnDrawerItemClickListener onDrawerItemClick = (view, position, item) -> {

        // Tapping the already selected, selectable row does nothing more and returns false, so the
        // drawer just closes.
        if (item.getIdentifier() == sidebarSelectedItem.getId() && item.isSelectable()) {
            return false;
        }

        // The builders store the config in each row's tag, and that config decides the routing.
        SidebarItemConfig config = (SidebarItemConfig) item.getTag();
        SidebarItemConfig.Type type = config.getType();

        router.showToolbar();

        // Rows of other types, such as dividers, fall to default and do nothing.
        switch (type) {
            case INVALUABLE_LEAGUE:
                return onInvaluableLeagueItemClick(item, config);
            case STATIC:
                return onStaticItemClick(item, config, null);
            case DYNAMIC:
                return onDynamicItemClick(item, position, config, null);
            default:
                return false;
        }
    };

    /**
     * Each dynamic adapter gets this listener in addDynamicItem, and both paths recompute where
     * the adapter's rows start.
     */
    private SidebarAdapter.DataChangeListener dynamicItemChangeListener = new SidebarAdapter.DataChangeListener() {

        @Override
        public void onRemoveItems(SidebarItemConfig node) {
            removeItemsOfDynamicItem(node);
        }

        @Override
        public void onAddItems(SidebarItemConfig node) {
            addItemsForDynamicItem(node);
        }
    };

    /**
     * The activity's lifecycle scope is later handed to sidebarContext.init. The drawer header
     * must be a SidebarHeader, or construction throws.
     */
    public SidebarDelegate(ComponentActivity activity, Drawer drawer, IRouter router) {
        this.context = activity;
        this.drawer = drawer;
        this.router = router;
        this.coroutineScope = LifecycleOwnerKt.getLifecycleScope(activity);

        final View view = drawer.getHeader();
        if (!(view instanceof SidebarHeader)) {
            throw new IllegalStateException("sidebar delegate can work only with SidebarHeader class as header");
        }

        sidebarHeader = (SidebarHeader) view;
    }

    public void init(Bundle state) {
        sidebarContext.init(coroutineScope);

        // Rows are added in getItems order. indexOfDynamicItem counts rows in the same order, so
        // both must stay aligned. A SPACING config throws.
        for (SidebarItemConfig config : sidebarContext.getItems()) {
            SidebarItemConfig.Type type = config.getType();

            switch (type) {
                case STATIC:
                    IDrawerItem menuEntry = buildStaticItem(config);
                    drawer.addItem(menuEntry);
                    break;
                case DYNAMIC:
                    addDynamicItem(config);
                    break;
                case DIVIDER:
                    menuEntry = buildDividerItem(config);
                    drawer.addItem(menuEntry);
                    break;
                case INVALUABLE_LEAGUE:
                    menuEntry = buildSpecialItem(config);
                    drawer.addItem(menuEntry);
                    break;
                case SPACING:
                    throw new IllegalStateException("not realized " + type.name());
            }
        }

        // With a saved state, no screen is started, and only the restored selection is
        // highlighted.
        initInitialItem(false, state);
        sidebarHeader.initWithConfig(sidebarContext.getHeaderConfig());

        // The flag defaults to false. It is stored as true right after the drawer is opened, so
        // the automatic opening happens once.
        boolean isNotShownOnFirstLaunch = !preferences.getAdapter().get("sidebar_is_shown_on_first_launch", false);
        if (drawer != null && isNotShownOnFirstLaunch) {
            drawer.openDrawer();
            sidebarState.setValue(true);
            preferences.getAdapter().put("sidebar_is_shown_on_first_launch", true);
        }
    }

    private IDrawerItem buildSpecialItem(SidebarItemConfig config) {
        return new InvaluableLeagueSidebarItem()
                .withIdentifier(config.getId())
                .withTag(config)
                .withSelectable(config.isSelectable())
                .withOnDrawerItemClickListener(onDrawerItemClick);
    }

    @Override
    public void switchByName(String name) {
        switchByName(name, null);
    }

    /**
     * Walks the drawer rows in order and acts on the first STATIC or DYNAMIC config whose
     * canHandle accepts the name. It passes the bundle on and highlights that row without firing
     * its click listener again. A match of any other type is skipped, and the search goes on.
     */
    public void switchByName(String name, Bundle bundle) {
        for (IDrawerItem item : drawer.getDrawerItems()) {

            SidebarItemConfig config = (SidebarItemConfig) item.getTag();
            boolean result = false;

            if (config != null && config.canHandle(name)) {
                if (config.getType() == SidebarItemConfig.Type.STATIC) {
                    onStaticItemClick(item, config, bundle);
                    result = true;
                } else if (config.getType() == SidebarItemConfig.Type.DYNAMIC) {
                    // Drawer position 0 minus the config's start index is negative and gets
                    // clamped to 0. A start of 3 gives -3, then 0, so the adapter receives
                    // position 0.
                    onDynamicItemClick(item, 0, config, bundle);
                    result = true;
                }
            }

            if (result) {
                if (drawer != null) {
                    drawer.setSelection(item, false);
                }
                return;
            }
        }
    }

    public void closeDrawer() {
        if (drawer != null) {
            drawer.closeDrawer();
        }
    }

    public void selectInitialItem() {
        // Forcing a reset drops the stored selection and reruns the default item's screen.
        initInitialItem(true, null);
    }

    // Private

    private void initInitialItem(boolean isReset, Bundle state) {
        // Starts from the default config. A stored selection replaces it when that selection's
        // config is still known.
        SidebarItemConfig initialConfig = sidebarContext.getDefaultItem();

        // A stored selection that is missing, unknown, not selectable or tied to an empty dynamic
        // adapter is wiped before it is read back.
        if (isReset || !isSelectedItemSelectable()) {
            clearSelectedItem();
        }

        sidebarSelectedItem = getSelectedItem();

        if (sidebarSelectedItem != null) {
            initialConfig = getConfigItemBySelected(initialConfig);
        } else {
            // With nothing stored, the default config's id becomes the selection. It is not saved
            // to preferences here.
            sidebarSelectedItem = new SidebarSelectedItem(initialConfig.getId());
        }

        if (isReset || state == null) {
            // If the chosen config has neither a runner nor an adapter that finds the stored id,
            // the default item's screen runs instead.
            if (!runInitialScreen(initialConfig)) {
                runInitialScreen(sidebarContext.getDefaultItem());
            }
        }

        IDrawerItem drawerItem = this.drawer.getDrawerItem(sidebarSelectedItem.getId());
        if (drawer != null && drawerItem != null) {
            drawer.setSelection(drawerItem);
        }
    }

    /**
     * A dynamic config also needs an adapter object with at least one row, otherwise it counts as
     * not selectable.
     */
    private boolean isSelectedItemSelectable() {
        SidebarSelectedItem item = getSelectedItem();
        if (item == null) {
            return false;
        }

        SidebarItemConfig itemConfig = sidebarContext.getItemById(item.getSidebarItemId());
        if (itemConfig == null) {
            return false;
        }

        // на случай инвалидного адаптере в динамическом сайдбартайтеме
        if (itemConfig.getType() == SidebarItemConfig.Type.DYNAMIC) {
            if (!itemConfig.hasAdapter()) {
                return false;
            }
            if (itemConfig.getAdapterClass() == null) {
                return false;
            }
            if (itemConfig.getAdapterClass().getCount() == 0) {
                return false;
            }
        }

        return itemConfig.isSelectable();
    }

    /**
     * A runner takes precedence over an adapter. For an adapter, success means it found the stored
     * adapter id, and ItemNotFoundException turns into false.
     */
    private boolean runInitialScreen(@NonNull SidebarItemConfig config) {
        if (config.hasRunner()) {
            config.getRunnerClass().run(router, null);
            return true;

        } else if (config.hasAdapter()) {
            try {
                // The adapter id comes from the current sidebarSelectedItem, which the caller has
                // already set.
                config.getAdapterClass().onSidebarItemChosenById(sidebarSelectedItem.getSidebarAdapterId());
                return true;
            } catch (SidebarAdapter.ItemNotFoundException ignore) {
                return false;
            }
        }
        return false;
    }

    private SidebarItemConfig getConfigItemBySelected(SidebarItemConfig initialConfig) {
        SidebarItemConfig sidebarItemActive = sidebarContext.getItemById(sidebarSelectedItem.getSidebarItemId());
        if (sidebarItemActive != null) {
            initialConfig = sidebarItemActive;
        }
        return initialConfig;
    }

    /**
     * Static rows tint their icon and use the accent color when selected. The config goes in the
     * tag for click routing.
     */
    private IDrawerItem buildStaticItem(SidebarItemConfig config) {
        SidebarConfigInfo info = config.getInfo();

        return new DrawerItem()
                .withIdentifier(config.getId())
                .withIcon(info.getIconRes())
                .withName(info.getTextRes())
                .withTag(config)
                .withSelectable(config.isSelectable())
                .withIconTintingEnabled(true)
                .withSelectedIconColorRes(R.color.accent)
                .withOnDrawerItemClickListener(onDrawerItemClick);
    }

    /**
     * Adds the adapter's current rows in order and skips null rows. Each row's selectable flag is
     * overridden by the config's flag. Then the delegate is registered so later data changes reach
     * dynamicItemChangeListener.
     */
    private void addDynamicItem(SidebarItemConfig config) {
        SidebarAdapter baseAdapter = config.getAdapterClass();
        IDrawerItem menuEntry;

        int itemsCount = baseAdapter.getCount();
        for (int i = 0; i < itemsCount; i++) {

            menuEntry = config.getAdapterClass().getItem(context, i, onDrawerItemClick);
            if (drawer != null && menuEntry != null) {
                menuEntry.withSelectable(config.isSelectable());
                drawer.addItem(menuEntry);
            }
        }

        baseAdapter.setDataChangeListener(dynamicItemChangeListener);
        baseAdapter.setSidebarDelegate(this);
    }

    /**
     * A divider with a full-width layout. It gets the config id but no tag, so taps on it fall to
     * the listener's default case.
     */
    private IDrawerItem buildDividerItem(SidebarItemConfig config) {
        return new DividerDrawerItem() {
            @Override
            public int getLayoutRes() {
                return R.layout.item_sidebar_divider_full;
            }

            @Override
            @NonNull
            public String toString() {
                return "{ -------- divider -------- }";
            }
        }.withIdentifier(config.getId());
    }

    /**
     * Runs the runner without a bundle, tracks the sidebar click event, then reports whether the
     * drawer should stay open.
     */
    private boolean onInvaluableLeagueItemClick(IDrawerItem item, SidebarItemConfig config) {
        config.getRunnerClass().run(router, null);
        analytics.track(OtherEvents.ClickMasterCardSidebarItem(), MainAppLinks.Sidebar());
        return getClickResult(config);
    }

    /**
     * Only a selectable row becomes the persisted selection. Position -1 clears the old highlight
     * before the new one is set. The runner runs whether or not the row is selectable.
     */
    private boolean onStaticItemClick(IDrawerItem item, SidebarItemConfig configItem, Bundle state) {
        if (this.drawer != null && item.isSelectable()) {
            sidebarSelectedItem = new SidebarSelectedItem(item.getIdentifier());
            saveSelectedItem(sidebarSelectedItem);

            this.drawer.setSelectionAtPosition(-1);
            this.drawer.setSelection(item);
        }

        configItem.getRunnerClass().run(router, state);
        return getClickResult(configItem);
    }

    private boolean onDynamicItemClick(IDrawerItem item, int position, SidebarItemConfig configItem, Bundle state) {
        // Converts a drawer position to an adapter position. With a header, a STATIC config and a
        // DIVIDER before the dynamic config, the start index is 1 + 1 + 1 = 3, so drawer position
        // 4 becomes adapter position 1. Values below 0 are clamped.
        int adapterPosition = Math.max(0, calculateAdapterPosition(position, configItem));
        if (item.isSelectable()) {
            // A dynamic selection stores both the config id and the tapped row's id, so the
            // adapter can be asked for that row by id on restore.
            sidebarSelectedItem = new SidebarSelectedItem(configItem.getId(), item.getIdentifier());
            saveSelectedItem(sidebarSelectedItem);
        }
        return configItem.getAdapterClass() != null && configItem.getAdapterClass().onSidebarItemChosen(adapterPosition, state);

    }

    private int calculateAdapterPosition(int position, SidebarItemConfig forConfigItem) {
        return position - indexOfDynamicItem(forConfigItem);
    }

    /**
     * Only configs whose data contains "hold_sidebar" return true and so keep the drawer open.
     */
    private boolean getClickResult(SidebarItemConfig configItem) {
        return configItem.getData() != null && configItem.getData().contains("hold_sidebar");
    }

    /**
     * Counts the drawer rows in front of configItem: 1 for the header, then each earlier dynamic
     * config's current getCount, and 1 for every other config. Configs are compared by identity.
     * An unknown config yields the total row count.
     */
    private int indexOfDynamicItem(SidebarItemConfig configItem) {
        int index = (drawer != null && drawer.getHeader() != null) ? 1 : 0;

        if (sidebarContext != null) {

            for (SidebarItemConfig item : sidebarContext.getItems()) {

                if (item == configItem) {
                    break;
                } else {
                    if (item.getType() == SidebarItemConfig.Type.DYNAMIC) {
                        index += item.getAdapterClass().getCount();
                    } else {
                        index++;
                    }
                }
            }
        }

        return index;
    }

    private void addItemsForDynamicItem(SidebarItemConfig config) {
        // The new rows go to consecutive positions from the start index. A start of 3 with 2 rows
        // fills positions 3 and 4.
        int index = indexOfDynamicItem(config);

        SidebarAdapter baseAdapter = config.getAdapterClass();

        int itemsCount = baseAdapter.getCount();
        for (int i = 0; i < itemsCount; i++) {

            AbstractDrawerItem menuEntry = baseAdapter.getItem(context, i, onDrawerItemClick);
            if (drawer != null && menuEntry != null) {
                drawer.addItemAtPosition(menuEntry, index + i);
            }
        }

    }

    private void removeItemsOfDynamicItem(SidebarItemConfig config) {
        // Removes as many rows as getCount reports now, so the count must still match the rows on
        // screen. The same index is used each time because every removal shifts the following rows
        // up.
        int index = indexOfDynamicItem(config);
        SidebarAdapter baseAdapter = config.getAdapterClass();

        int itemsCount = baseAdapter.getCount();
        for (int i = 0; i < itemsCount; i++) {
            if (drawer != null) {
                drawer.removeItemByPosition(index);
            }
        }
    }

    /**
     * Returns true when it handled back by switching to the default item, and false when that item
     * is already selected or cannot be reached. A dynamic default goes through a full reset rather
     * than a click.
     */
    public boolean onBackPressed() {
        SidebarItemConfig item = sidebarContext.getDefaultItem();

        if (sidebarSelectedItem.getId() == item.getId()) {
            return false;
        }

        if (item.getType() == SidebarItemConfig.Type.STATIC) {
            IDrawerItem drawerItem = getDrawerItemByConfigItem(item);
            if (drawerItem != null) {
                onStaticItemClick(drawerItem, item, null);
                return true;
            }
        } else if (item.getType() == SidebarItemConfig.Type.DYNAMIC) {
            selectInitialItem();
            return true;
        }

        return false;
    }

    private IDrawerItem getDrawerItemByConfigItem(SidebarItemConfig configItem) {
        return this.drawer.getDrawerItem(configItem);
    }

    // Preferences

    private SidebarSelectedItem getSelectedItem() {

        // An item id of -1 means nothing is stored. The adapter id is passed through as stored,
        // and -1 is the value when it is absent.
        long prefId = preferences.getAdapter().get("prefs_sidebar_item_id", -1L);
        long prefDataId = preferences.getAdapter().get("prefs_sidebar_adapter_id", -1L);
        if (prefId == -1) {

            return null;
        } else {
            return new SidebarSelectedItem(prefId, prefDataId);
        }
    }

    private void saveSelectedItem(SidebarSelectedItem sidebarSelectedItem) {
        preferences.getAdapter().put("prefs_sidebar_item_id", sidebarSelectedItem.getSidebarItemId());
        preferences.getAdapter().put("prefs_sidebar_adapter_id", sidebarSelectedItem.getSidebarAdapterId());
    }

    private void clearSelectedItem() {
        // Writes the same -1 marker that getSelectedItem treats as empty.
        preferences.getAdapter().put("prefs_sidebar_item_id", -1L);
        preferences.getAdapter().put("prefs_sidebar_adapter_id", -1L);
    }

    public void release() {
        // Clears the references to the activity, drawer, router, header and context. Call it last,
        // because init, the click paths and the listeners all use these fields.
        this.dynamicItemChangeListener = null;
        this.sidebarHeader = null;
        this.sidebarContext = null;
        this.context = null;
        this.drawer = null;
        this.router = null;
    }
}
