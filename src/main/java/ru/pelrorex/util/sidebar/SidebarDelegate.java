/*
 * Builds and drives a navigation drawer from a sidebar configuration. init walks the configured
 * items in order, adding static entries and dividers directly and expanding each dynamic entry
 * into the rows its adapter supplies, then restores the last chosen entry and runs its screen.
 * Clicks, name-based switching and back presses all go through the static or dynamic click
 * handlers, which record the choice in sidebarSelectedItem and persist it to preferences. Dynamic
 * adapters report added and removed data through a listener that recomputes where their rows start
 * in the drawer. The injected sidebarContext and preferences must be set before init, since init
 * reads both.
 */
package ru.pelrorex.util.sidebar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarAdapter;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarConfigInfo;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarContext;
import ru.pelrorex.modules.core.config.sidebar.base.SidebarItemConfig;
import ru.pelrorex.modules.core.sidebar.ISidebarSwitcher;
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem;
import ru.pelrorex.modules.core.ui.sidebar.SidebarHeader;
import ru.pelrorex.modules.core.user.AppPreferences;

public class SidebarDelegate implements ISidebarSwitcher {

    private final Context context;

    @Inject
    SidebarContext sidebarContext;
    @Inject
    AppPreferences preferences;

    private final Drawer drawer;
    private IRouter router;
    /**
     * Current choice; it stays null until initInitialItem restores or defaults it, and the click
     * listener and onBackPressed both read it.
     */
    private SidebarSelectedItem sidebarSelectedItem = null;
    private SidebarHeader sidebarHeader;


    /**
     * Shared click handler for every static and dynamic row; the returned flag goes back to the
     * drawer as the click result.
     */
    private Drawer.OnDrawerItemClickListener onDrawerItemClick = (view, position, drawerItem) -> {
        boolean close = false;
        long id = drawerItem.getIdentifier();
        // getId yields the drawer row identifier for either kind of selection, so re-clicking the
        // selected selectable row does nothing, while non-selectable rows always act.
        if (id != sidebarSelectedItem.getId() || !drawerItem.isSelectable()) {
            // The tag is the config object attached when the row was built, which decides whether
            // the static or dynamic handler runs.
            SidebarItemConfig sidebarItemConfig = (SidebarItemConfig) drawerItem.getTag();
            SidebarItemConfig.Type type = sidebarItemConfig.getType();
            router.showToolbar();
            switch (type) {

                case DYNAMIC:
                    close = onDynamicItemClick(drawerItem, position, sidebarItemConfig);
                    break;
                case STATIC:
                    close = onStaticItemClick(drawerItem, sidebarItemConfig);
                    break;
            }
        }
        return close;
    };
    /**
     * Registered on each dynamic adapter in addDynamicItem so that its rows can be replaced in
     * place when its data changes.
     */
    private SidebarAdapter.DataChangeListener dynamicItemChangeListener = new SidebarAdapter.DataChangeListener() {


        @Override
        public void onRemoveItems(SidebarItemConfig sidebarItemConfig) {
            removeItemsOfDynamicItem(sidebarItemConfig);
        }

        @Override
        public void onAddItems(SidebarItemConfig sidebarItemConfig) {
            addItemsForDynamicItem(sidebarItemConfig);
        }
    };

    /**
     * The header must be a SidebarHeader because auth state and header config are pushed through
     * it; any other header fails at construction.
     */
    public SidebarDelegate(Context context, Drawer drawer, IRouter router) {
        this.context = context;
        this.drawer = drawer;
        this.router = router;
        View header = drawer.getHeader();
        if (header == null || !(header instanceof SidebarHeader)) {
            throw new IllegalStateException("sidebar delegate can work only with SidebarHeader class as header");
        }
        sidebarHeader = (SidebarHeader) header;
    }


    /**
     * Must run once, after injection. Items are added in config order, which indexOfDynamicItem
     * later relies on to map drawer positions back to adapters; SPACING entries throw.
     */
    public void init(Bundle savedInstanceState) {
        boolean showSidebarOnFirstLaunch = false;

        for (SidebarItemConfig sidebarItemConfig : sidebarContext.getItems()) {
            SidebarItemConfig.Type type = sidebarItemConfig.getType();
            IDrawerItem drawerItem;
            switch (type) {
                case STATIC:
                    drawerItem = buildStaticItem(sidebarItemConfig);
                    drawer.addItem(drawerItem);
                    break;
                case DYNAMIC:
                    addDynamicItem(sidebarItemConfig);
                    break;
                case DIVIDER:
                    drawerItem = buildDividerItem(sidebarItemConfig);
                    drawer.addItem(drawerItem);
                    break;
                case SPACING:
                    throw new IllegalStateException("not realized " + type.name());
            }
        }
        initInitialItem();
        sidebarHeader.initWithConfig(sidebarContext.getHeaderConfig());
        // The flag is written as true after the first forced open, so the drawer opens by itself
        // only until that write has happened once.
        showSidebarOnFirstLaunch = preferences.getAdapter().get("sidebar_is_shown_on_first_launch", false) ? false : true;
        if (showSidebarOnFirstLaunch) {
            drawer.openDrawer();
            preferences.getAdapter().put("sidebar_is_shown_on_first_launch", true);
        }
    }

    public void setAuth(boolean auth) {
        sidebarHeader.update(auth);
    }

    /**
     * Runs the first static row whose config accepts the name; rows without a config tag, such as
     * dividers, are skipped.
     */
    @Override
    public void switchByName(String name) {
        for (IDrawerItem item : drawer.getDrawerItems()) {
            SidebarItemConfig tag = (SidebarItemConfig) item.getTag();
            if (tag != null && tag.getType() == SidebarItemConfig.Type.STATIC &&
                    tag.canHandle(name)) {
                onStaticItemClick(item, tag);
                break;
            }
        }
    }

    /**
     * Restores the persisted selection and maps it back to its config item, falling back to the
     * default config when that id is unknown; with nothing persisted the default item becomes the
     * selection. If the chosen screen can't be started, the default's screen runs instead, while
     * the selection itself is kept.
     */
    private void initInitialItem() {
        SidebarItemConfig info = sidebarContext.getDefaultItem();
        SidebarItemConfig initialItem = info;
        sidebarSelectedItem = getSelectedItem();
        if (sidebarSelectedItem != null) {
            initialItem = getConfigItemBySelected(initialItem);
        } else {
            sidebarSelectedItem = new SidebarSelectedItem(initialItem.getId());
        }
        if (!runInitialScreen(initialItem)) {
            runInitialScreen(info);
        }
        // The row is highlighted only when a drawer row with the selected identifier exists.
        IDrawerItem drawerItem = drawer.getDrawerItem(sidebarSelectedItem.getId());
        if (drawerItem != null) {
            drawer.setSelection(drawerItem);
        }
    }

    /**
     * Reports whether a screen started: a runner always counts, an adapter counts unless it cannot
     * find the saved adapter id, and a config with neither counts as a failure.
     */
    private boolean runInitialScreen(SidebarItemConfig initialItem) {
        boolean run = true;
        if (initialItem.hasRunner()) {
            initialItem.getRunnerClass().run(router);
        } else if (initialItem.hasAdapter()) {
            try {
                initialItem.getAdapterClass().onSidebarItemChosenById(sidebarSelectedItem.getSidebarAdapterId());
            } catch (SidebarAdapter.ItemNotFoundException e) {
                run = false;

            }
        } else {
            run = false;
        }
        return run;
    }

    private SidebarItemConfig getConfigItemBySelected(SidebarItemConfig info) {
        SidebarItemConfig item = sidebarContext.getItemById(sidebarSelectedItem.getSidebarItemId());
        if (item == null) {
            item = info;
        }
        return item;
    }

    /**
     * The config is stored as the row's tag, which the click listener, switchByName and
     * getDrawerItemByConfigItem depend on.
     */
    private IDrawerItem buildStaticItem(SidebarItemConfig sidebarItemConfig) {
        SidebarConfigInfo info = sidebarItemConfig.getInfo();

        return new DrawerItem()
                .withIdentifier(sidebarItemConfig.getId())
                .withIcon(info.getIconRes())
                .withName(info.getTextRes())
                .withTag(sidebarItemConfig)
                .withSelectable(sidebarItemConfig.isSelectable())
                .withOnDrawerItemClickListener(onDrawerItemClick);
    }

    /**
     * Appends one drawer row per adapter entry at the current end of the drawer, then starts
     * listening for that adapter's data changes.
     */
    private void addDynamicItem(SidebarItemConfig sidebarItemConfig) {
        //getting data
        SidebarAdapter sidebarAdapter = sidebarItemConfig.getAdapterClass();
        int count = sidebarAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IDrawerItem item = sidebarItemConfig.getAdapterClass().getItem(context, i, onDrawerItemClick);
            drawer.addItem(item);
        }
        sidebarAdapter.setDataChangeListener(dynamicItemChangeListener);
    }

    /**
     * Divider rows use a full-width layout; the toString override only gives a readable label.
     */
    private IDrawerItem buildDividerItem(SidebarItemConfig sidebarItemConfig) {
        return new DividerDrawerItem() {
            @Override
            public int getLayoutRes() {
                return R.layout.item_sidebar_divider_full;
            }

            @Override
            public String toString() {
                return "{ -------- divider -------- }";
            }
        }.withIdentifier(sidebarItemConfig.getId());
    }

    /**
     * A selectable row is persisted with no adapter id, the old highlight is cleared with position
     * -1 before the new row is selected, and the runner runs in every case; false is always the
     * click result.
     */
    private boolean onStaticItemClick(IDrawerItem drawerItem, SidebarItemConfig sidebarItemConfig) {
        if (drawerItem.isSelectable()) {
            sidebarSelectedItem = new SidebarSelectedItem(drawerItem.getIdentifier());
            saveSelectedItem(sidebarSelectedItem);

            drawer.setSelectionAtPosition(-1);
            drawer.setSelection(drawerItem);
        }
        sidebarItemConfig.getRunnerClass().run(router);
        return false;
    }

    /**
     * Stores both the dynamic config id and the row identifier so that getId later reports the
     * row, then passes the adapter-relative position to the adapter, whose answer becomes the
     * click result.
     */
    private boolean onDynamicItemClick(IDrawerItem drawerItem, int position, SidebarItemConfig sidebarItemConfig) {


        int adapterPosition = calculateAdapterPosition(position, sidebarItemConfig);
        if (drawerItem.isSelectable()) {
            sidebarSelectedItem = new SidebarSelectedItem(sidebarItemConfig.getId(), drawerItem.getIdentifier());
            saveSelectedItem(sidebarSelectedItem);
        }
        return sidebarItemConfig.getAdapterClass().onSidebarItemChosen(adapterPosition);
    }

    /**
     * Example: with a header, one static item and one divider ahead of this config, its rows start
     * at 3, so a click at drawer position 4 becomes adapter position 1.
     */
    private int calculateAdapterPosition(int position, SidebarItemConfig sidebarItemConfig) {
        return position - indexOfDynamicItem(sidebarItemConfig);
    }

    /**
     * Counts the drawer rows ahead of the given config: one for a header, one per earlier static
     * or divider config, and each earlier dynamic adapter's current count. The config is matched
     * by reference, so it must be the same instance held by sidebarContext.
     */
    private int indexOfDynamicItem(SidebarItemConfig sidebarItemConfig) {
        int index = 0;
        if (drawer.getHeader() != null) {
            index++;
        }
        for (SidebarItemConfig item : sidebarContext.getItems()) {
            if (item == sidebarItemConfig) {
                break;
            }
            if (item.getType() == SidebarItemConfig.Type.DYNAMIC) {
                index += item.getAdapterClass().getCount();
            } else {
                index++;
            }
        }
        return index;
    }

    /**
     * Inserts the adapter's rows one after another, starting at the config's first row position.
     */
    private void addItemsForDynamicItem(SidebarItemConfig sidebarItemConfig) {
        int index = indexOfDynamicItem(sidebarItemConfig);
        SidebarAdapter sidebarAdapter = sidebarItemConfig.getAdapterClass();
        for (int i = 0; i < sidebarAdapter.getCount(); i++) {
            IDrawerItem item = sidebarAdapter.getItem(context, i, onDrawerItemClick);
            drawer.addItemAtPosition(item, index + i);
        }
    }

    /**
     * Each removal happens at the same start position because the following rows shift up after
     * every removal.
     */
    private void removeItemsOfDynamicItem(SidebarItemConfig sidebarItemConfig) {
        int index = indexOfDynamicItem(sidebarItemConfig);
        SidebarAdapter sidebarAdapter = sidebarItemConfig.getAdapterClass();
        for (int i = 0; i < sidebarAdapter.getCount(); i++) {
            drawer.removeItemByPosition(index);
        }
    }

    /**
     * When an item other than the default is selected, switches to the default and returns true;
     * otherwise returns false. A non-static default throws.
     */
    public boolean onBackPressed() {
        boolean ret = false;
        SidebarItemConfig info = sidebarContext.getDefaultItem();
        if (sidebarSelectedItem.getId() != info.getId()) {
            if (info.getType() == SidebarItemConfig.Type.STATIC) {
                IDrawerItem itemWithDefaultId = getDrawerItemByConfigItem(info);
                if (itemWithDefaultId != null) {
                    onStaticItemClick(itemWithDefaultId, info);
                    ret = true;
                }
            } else {
                throw new IllegalStateException("default items can be only static");
            }
        }
        return ret;
    }

    /**
     * Finds the drawer row whose tag matches the given config, as set in buildStaticItem.
     */
    private IDrawerItem getDrawerItemByConfigItem(SidebarItemConfig info) {
        return drawer.getDrawerItem(info);
    }

    /**
     * Returns null when no item id is stored (stored value -1); the adapter id remains -1 for
     * static selections.
     */
    private SidebarSelectedItem getSelectedItem() {
        long itemId = preferences.getAdapter().get("prefs_sidebar_item_id", -1L);
        long adapterId = preferences.getAdapter().get("prefs_sidebar_adapter_id", -1L);
        return itemId != -1L ? new SidebarSelectedItem(itemId, adapterId) : null;
    }

    private void saveSelectedItem(SidebarSelectedItem sidebarSelectedItem) {
        preferences.getAdapter().put("prefs_sidebar_item_id", sidebarSelectedItem.getSidebarItemId());
        preferences.getAdapter().put("prefs_sidebar_adapter_id", sidebarSelectedItem.getSidebarAdapterId());
    }


}
