/*
 * Holds the sidebar configuration and turns its item descriptions into working objects. setConfig
 * validates the items and indexes them by id. Factories are registered through addRunnerFactories
 * and addAdapterFactories. init then walks the items, builds each runner and adapter through the
 * factory registered under the item's name, and maps header and info resource names to ids.
 * Calling init before setConfig only logs a warning. A name with no registered factory throws
 * IllegalStateException. The lookup methods read config directly, so they need setConfig to have
 * run first.
 */
package ru.pelrorex.modules.core.config.sidebar;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.ResourceMapper;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

import timber.log.Timber;

public class SidebarContext {
    private final Map<String, ISidebarRunnerFactory> itemRunnerFactoryMap = new HashMap<>();
    private final Map<String, ISidebarItemAdapterFactory> itemAdapterFactoryMap = new HashMap<>();
    /**
     * Filled only in setConfig, which adds to it without clearing; for a duplicate id, the item
     * put last wins.
     */
    private final Map<Long, SidebarItemConfig> idItemsMap = new HashMap<>();

    private SidebarConfig config;
    private ResourceMapper resourceMapper;

    /**
     * The lint suppression covers the Long-keyed HashMap, for which Android lint suggests a sparse
     * array.
     */
    @SuppressLint("UseSparseArrays")
    public SidebarContext(ResourceMapper resourceMapper) {
        this.resourceMapper = resourceMapper;
    }

    public void init(CoroutineScope applicationScope) {
        initItems(applicationScope);
    }

    public void setConfig(SidebarConfig config) {
        // Validation runs before the assignment, so if it throws, the previously set config and id
        // map stay unchanged.
        validateConfig(config);
        this.config = config;
        // validateConfig tolerates a null items list, so a config without one adds no ids.
        if (config.getItems() != null) {
            for (SidebarItemConfig item : config.getItems()) {
                idItemsMap.put(item.getId(), item);
            }
        }
    }

    private void addRunnerFactory(String className, ISidebarRunnerFactory factory) {
        itemRunnerFactoryMap.put(className, factory);
    }

    /**
     * Entries are copied one by one, so a class name that is already registered gets the new
     * factory.
     */
    public void addRunnerFactories(Map<String, ISidebarRunnerFactory> map) {
        for (String className : map.keySet()) {
            addRunnerFactory(className, map.get(className));
        }
    }

    public void addAdapterFactories(Map<String, ISidebarItemAdapterFactory> map) {
        for (String className : map.keySet()) {
            itemAdapterFactoryMap.put(className, map.get(className));
        }
    }

    /**
     * Returns the first item flagged as default, in list order. For example, items [A, B(default),
     * C(default)] give B. A null or empty list, or a list with no default, throws
     * IllegalStateException.
     */
    public SidebarItemConfig getDefaultItem() {
        List<SidebarItemConfig> items = config.getItems();
        if (CollectionUtils.emptyOrNull(items)) {
            throw new IllegalStateException("in sidebar config no items");
        }
        for (SidebarItemConfig item : items) {
            if (item.isDefaultItem()) {
                return item;
            }
        }
        throw new IllegalStateException("no default item in config");
    }

    public List<SidebarItemConfig> getItems() {
        return config.getItems();
    }

    /**
     * Returns null for an unknown id, and for every id before setConfig.
     */
    public SidebarItemConfig getItemById(long id) {
        return idItemsMap.get(id);
    }

    public SidebarHeaderConfig getHeaderConfig() {
        return config.getSidebarHeaderConfig();
    }

    private void initItems(CoroutineScope applicationScope) {
        if (config == null) {
            Timber.w("config == null");
            return;
        }

        // The header is set up before the empty-items check, so a config without items still gets
        // its header resource ids.
        initHeader();

        Timber.d("init sidebar with config name = " + config.getConfigName() +
                " version = " + config.getConfigVersion());
        if (CollectionUtils.emptyOrNull(config.getItems())) {
            Timber.w("items is empty");
            return;
        }
        for (SidebarItemConfig item : config.getItems()) {
            // The factory is looked up by the runner name string from the config. A missing
            // factory throws mid-loop, leaving earlier items built and later items untouched.
            if (item.hasRunner()) {
                String runnerClassName = item.getRunnerName();
                ISidebarRunnerFactory factory = itemRunnerFactoryMap.get(runnerClassName);
                if (factory == null) {
                    throw new IllegalStateException("runnerClass factory with " + runnerClassName +  " not found");
                }
                item.setRunnerClass(factory.build(item));
            }

            if (item.hasAdapter()) {
                String adapterClassName = item.getAdapterName();
                ISidebarItemAdapterFactory factory = itemAdapterFactoryMap.get(adapterClassName);
                if (factory == null) {
                    throw new IllegalStateException("adapterClass factory with " + adapterClassName + " not found");
                }
                // Unlike runner factories, adapter factories also receive the application scope
                // passed to init.
                item.setAdapterClass(factory.build(item, applicationScope));
            }
            if (item.hasInfo()) {
                fillSidebarInfo(item.getInfo());
            }
        }
    }

    private void initHeader() {
        SidebarHeaderConfig sidebarHeaderConfig = config.getSidebarHeaderConfig();
        String backgroundName = sidebarHeaderConfig.getBackgroundName();
        // Resource names are mapped through ResourceMapper and the ids are written back in place
        // on the config's header object, so every holder of that object sees them.
        sidebarHeaderConfig.setBackgroundResId(resourceMapper.mapResourceByName(backgroundName));
        String logoName = sidebarHeaderConfig.getLogoName();
        sidebarHeaderConfig.setLogoResId(resourceMapper.mapResourceByName(logoName));
    }

    private void fillSidebarInfo(@NonNull SidebarConfigInfo info) {
        String textName = info.getTextName();
        info.setTextRes(resourceMapper.mapResourceByName(textName));
        String iconName = info.getIconName();
        info.setIconRes(resourceMapper.mapResourceByName(iconName));
    }

    private void validateConfig(SidebarConfig config) {
        // A null or empty items list passes without validating anything.
        if (!CollectionUtils.emptyOrNull(config.getItems())) {
            for (SidebarItemConfig item : config.getItems()) {
                SidebarItemValidator.validate(item);
            }
        }
    }
}
