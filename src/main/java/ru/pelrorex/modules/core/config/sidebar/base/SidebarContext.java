/*
 * Holds one sidebar configuration and turns it into usable items. setConfig validates each item
 * and indexes it by id. The add*Factories methods register runner and adapter factories by name.
 * init then resolves header and info resource names to ids and asks the matching factory to build
 * each item's runner and adapter. Calls must come in that order: a config set before use, and
 * factories registered before init, or init throws for any item whose named factory is absent. The
 * getters all read the stored config, so they need setConfig to have run first.
 */
package ru.pelrorex.modules.core.config.sidebar.base;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.modules.core.config.ResourceMapper;
import ru.pelrorex.modules.utils.CollectionUtils;

public class SidebarContext {

    private static final String TAG = SidebarContext.class.getSimpleName();

    private SidebarConfig config;

    private final Map<String, ISidebarRunnerFactory> itemRunnerFactoryMap;
    private final Map<String, ISidebarItemAdapterFactory> itemAdapterFactoryMap;
    /**
     * Filled only by setConfig, keyed by each item's id.
     */
    private final Map<Long, SidebarItemConfig> idItemsMap;

    private ResourceMapper resourceMapper;

    @SuppressLint("UseSparseArrays")
    public SidebarContext(ResourceMapper resourceMapper) {
        this.resourceMapper = resourceMapper;

        itemRunnerFactoryMap = new HashMap<>();
        itemAdapterFactoryMap = new HashMap<>();
        idItemsMap = new HashMap<>();
    }

    public void init() {
        initItems();
    }

    /**
     * Validates before storing. Items with the same id overwrite each other in the id map, so the
     * last one wins. A null item list adds no ids.
     */
    public void setConfig(SidebarConfig config) {
        validateConfig(config);

        this.config = config;

        if (config.getItems() != null) {
            for (SidebarItemConfig sidebarItemConfig : config.getItems()) {
                idItemsMap.put(sidebarItemConfig.getId(), sidebarItemConfig);
            }
        }
    }

    /**
     * A name registered twice keeps the later factory, because the map put replaces the earlier
     * value.
     */
    private void addRunnerFactory(String name, ISidebarRunnerFactory factory) {
        itemRunnerFactoryMap.put(name, factory);
    }

    public void addRunnerFactories(Map<String, ISidebarRunnerFactory> factoryMap) {
        for (String name : factoryMap.keySet()) {
            addRunnerFactory(name, factoryMap.get(name));
        }
    }

    public void addAdapterFactories(Map<String, ISidebarItemAdapterFactory> factoryMap) {
        for (String name : factoryMap.keySet()) {
            itemAdapterFactoryMap.put(name, factoryMap.get(name));
        }
    }

    /**
     * Returns the first item flagged as default in list order. If two items are both flagged, the
     * later one is never returned. It throws IllegalStateException when the list is null or empty,
     * or when no item has the flag.
     */
    public SidebarItemConfig getDefaultItem() {
        List<SidebarItemConfig> sidebarItemConfigs = config.getItems();
        if (CollectionUtils.isEmpty(sidebarItemConfigs)) {
            throw new IllegalStateException("in sidebar config no items");
        }

        for (SidebarItemConfig sidebarItemConfig : sidebarItemConfigs) {
            if (sidebarItemConfig.isDefaultItem()) {
                return sidebarItemConfig;
            }
        }

        throw new IllegalStateException("no default item in config");
    }

    public List<SidebarItemConfig> getItems() {
        return config.getItems();
    }

    /**
     * Returns null for an id that no config item carried.
     */
    public SidebarItemConfig getItemById(long id) {
        return idItemsMap.get(id);
    }

    public SidebarHeaderConfig getHeaderConfig() {
        return config.getSidebarHeaderConfig();
    }

    /**
     * When no config has been set, this only logs and returns. Otherwise the header is resolved
     * before the item list is checked, so an empty item list still gets its header resource ids.
     */
    private void initItems() {
        if (config == null) {
            Log.w(TAG, "config == null");
            return;
        }

        initHeader();

        Log.d(TAG, "init sidebar with config name = " + config.getConfigName() + " version = " + config.getConfigVersion());
        if (CollectionUtils.isEmpty(config.getItems())) {
            Log.w(TAG, "items is empty");
            return;
        }

        for (SidebarItemConfig sidebarItemConfig : config.getItems()) {
            // A missing factory throws partway through the loop. Items earlier in the list keep
            // the runners and adapters already built for them, and later items are left untouched.
            if (sidebarItemConfig.hasRunner()) {
                String runnerName = sidebarItemConfig.getRunnerName();
                ISidebarRunnerFactory factory = itemRunnerFactoryMap.get(runnerName);
                if (factory == null) {
                    throw new IllegalStateException("runnerClass factory with " + runnerName + " not found");
                }
                // The factory may return null, as the empty factories do, which leaves runnerClass
                // null.
                sidebarItemConfig.setRunnerClass(factory.build(sidebarItemConfig));
            }

            if (sidebarItemConfig.hasAdapter()) {
                String adapterName = sidebarItemConfig.getAdapterName();
                ISidebarItemAdapterFactory factory = itemAdapterFactoryMap.get(adapterName);
                if (factory == null) {
                    throw new IllegalStateException("adapterClass factory with " + adapterName + " not found");
                }
                sidebarItemConfig.setAdapterClass(factory.build(sidebarItemConfig));
            }

            if (sidebarItemConfig.hasInfo()) {
                fillSidebarInfo(sidebarItemConfig.getInfo());
            }
        }
    }

    /**
     * Reads the header without a null check, so the config must contain a header section. Both
     * resource names go through the same mapper as the item info.
     */
    private void initHeader() {
        SidebarHeaderConfig sidebarHeaderConfig = config.getSidebarHeaderConfig();

        String backgroundName = sidebarHeaderConfig.getBackgroundName();
        int backgroundRes = resourceMapper.mapResourceByName(backgroundName);
        sidebarHeaderConfig.setBackgroundResId(backgroundRes);

        String logoName = sidebarHeaderConfig.getLogoName();
        int logoRes = resourceMapper.mapResourceByName(logoName);
        sidebarHeaderConfig.setLogoResId(logoRes);
    }

    private void fillSidebarInfo(SidebarConfigInfo info) {
        String textName = info.getTextName();
        int textRes = resourceMapper.mapResourceByName(textName);
        info.setTextRes(textRes);

        String iconName = info.getIconName();
        int iconRes = resourceMapper.mapResourceByName(iconName);
        info.setIconRes(iconRes);
    }

    /**
     * A null or empty item list skips validation entirely. Otherwise every item is passed to
     * SidebarItemValidator before setConfig stores anything, so a validator that throws leaves the
     * previous config in place.
     */
    private void validateConfig(SidebarConfig config) {
        if (CollectionUtils.isEmpty(config.getItems())) {
            return;
        }

        for (SidebarItemConfig sidebarItemConfig : config.getItems()) {
            SidebarItemValidator.validate(sidebarItemConfig);
        }
    }
}
