/*
 * Manages a toolbar drop-down that switches between the sections configured for the index screen
 * and builds each section's fragment for the current category. The constructor keeps, in
 * configuration order, the configured sections that exist in the injected map and requires a
 * default. showSectionsWithCategory picks the section last saved for a category, or the default,
 * rebuilds the drop-down and hands a new fragment to the switch callback. Picking a drop-down item
 * does the same and saves the choice through SectionManager. setEnabled adds or removes the
 * drop-down in place of the toolbar title, and the instance-state methods keep the category and
 * enabled flag across recreation.
 */
package ru.pelrorex.modules.core.config;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.SectionEvents;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.main.IndexFragmentConfig;
import ru.pelrorex.modules.core.config.main.IndexFragmentSectionConfig;
import ru.pelrorex.modules.core.db.SectionManager;
import ru.pelrorex.modules.core.entities.Section;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.items.SectionSwitcherItem;
import ru.pelrorex.modules.core.ui.items.SwitcherItem;
import ru.pelrorex.modules.core.ui.view.ToolbarSwitcher;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.callbacks.TCallback;

import timber.log.Timber;

public class SectionSwitcher extends AbstractSectionManager {

    /**
     * Insertion-ordered, so drop-down positions follow configuration order; positions are mapped
     * to names by iterating the key set.
     */
    private LinkedHashMap<String, Section> sections;
    private ToolbarSwitcher switcher;
    private Category category;
    private Analytics analytics;
    private Section currentSection;
    private Section defaultSection;

    /**
     * True while a switcher view built by createSwitcher is attached; setEnabled checks it to
     * avoid rebuilding an existing one.
     */
    private boolean switcherInit = false;

    @Inject
    public SectionSwitcher(IndexFragmentConfig indexFragmentConfig, Map<String, Section> namedSections, Analytics analytics) {
        this.analytics = analytics;
        sections = new LinkedHashMap<>();
        List<IndexFragmentSectionConfig> indexFragmentSectionConfigs = indexFragmentConfig.getIndexFragmentSectionConfigs();
        for (IndexFragmentSectionConfig config : indexFragmentSectionConfigs) {
            Timber.d("SECTION: %s", config.getName());

            String name = config.getName();
            Section section = namedSections.get(name);
            if (section != null) {
                sections.put(name, section);
            }

            // If several configs are marked default, the last one wins; a default whose name is
            // absent from namedSections sets null here and ends in the exception below unless a
            // later default follows.
            if (config.isDefaultSection()) {
                currentSection = section;
                defaultSection = section;
            }
        }
        if (currentSection == null) {
            throw new IllegalStateException("set default section first");
        }
    }

    @Override
    public void showSectionsWithCategory(@NonNull Category category) {
        // Only names still among the kept sections resolve; a saved name no longer configured
        // yields null and falls back to the default.
        currentSection = getSavedSectionForCategory(category);
        if (currentSection == null) {
            currentSection = defaultSection;
        }

        this.category = category;
        // Rebuilt before switching so the drop-down shows the new category's title and selected
        // position.
        createSwitcher();
        switchFragment();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // An existing switcher is kept as it is; updateSwitch is the way to force a rebuild
            // while enabled.
            if (!switcherInit) {
                createSwitcher();
            }
            getToolbarCallback().setDisplayShowTitleEnabled(false);
        } else {
            // Disabling removes the drop-down and shows the plain toolbar title again.
            clearSwitcher(true);
        }
    }

    public void updateSwitch() {
        if (isEnabled()) {
            createSwitcher();
        }
    }

    public void saveInstanceState(Bundle outState) {
        outState.putParcelable(Keys.SECTION_SWITCHER_CATEGORY, category);
        outState.putBoolean(Keys.SECTION_SWITCHER_ENABLED, isEnabled());
    }

    public void restoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // The category is restored before setEnabled so a rebuilt drop-down gets its title; a null
        // saved category makes the lookup return null and selects the default.
        this.category = savedInstanceState.getParcelable(Keys.SECTION_SWITCHER_CATEGORY);
        currentSection = getSavedSectionForCategory(category);
        if (currentSection == null) {
            currentSection = defaultSection;
        }
        setEnabled(savedInstanceState.getBoolean(Keys.SECTION_SWITCHER_ENABLED));
    }

    /**
     * Переключает фрагмент:  {@code currentSection}.
     */
    private void switchFragment() {
        // Each switch builds a fresh fragment for the current category; when registered with
        // MainRouter the callback forwards it to showFragment.
        BaseFragment fragment = currentSection.getFragmentFactory().buildFragment(category);
        getSwitchCallback().switchFragment(fragment);
    }

    private void createSwitcher() {
        // Without a toolbar nothing is built and switcherInit keeps its previous value.
        View toolbar = getToolbarCallback().getToolbar();
        if (toolbar == null) {
            return;
        }

        // Any previous switcher is removed first so the toolbar never holds two; passing false
        // keeps the title hidden.
        clearSwitcher(false);
        switcher = new ToolbarSwitcher(toolbar.getContext())
                .withSelected(getSelectedPosition())
                .withCallback(onSelected)
                .withPopupShownCallback(this::trackPopupView)
                .withItems(buildSectionItems())
                .withTitle(category.getName())
                .showTitle(needShowTitle(category, currentSection))
                .create();
        getToolbarCallback().getToolbar().addView(switcher, 0);
        displayDropDownNavigation(true);
        switcherInit = true;
    }

    /**
     * Обрабатывает переключение секции путем нажатия элемента в блоке переключения.
     */
    private final TCallback<Integer> onSelected = new TCallback<Integer>() {
        @Override
        public void handle(Integer integer) {
            trackSectionClick(integer);

            currentSection = sectionOnPosition(integer);
            switcher.showTitle(needShowTitle(category, currentSection));
            switchFragment();
            saveSectionForCategory(category);
        }
    };

    private void displayDropDownNavigation(boolean displaySwitcher) {
        if (switcher == null) {
            Timber.e("attempted to change visibility of categories switcher, but it doesn't event exist.");
            return;
        }

        switcher.setVisibility(displaySwitcher ? View.VISIBLE : View.GONE);
        displayTitle(!displaySwitcher);
    }

    /**
     * Removes the view from the toolbar and sets title visibility, but the switcher field keeps
     * its reference until release.
     */
    private void clearSwitcher(boolean showTitle) {
        if (switcher != null) {
            switcher.removeAllViews();
            getToolbarCallback().getToolbar().removeView(switcher);
            displayTitle(showTitle);
        }

        // Cleared even when no switcher existed, so the next enable builds one.
        switcherInit = false;
    }

    /**
     * @return Позицию выбранной в данный момент секции.
     */
    private int getSelectedPosition() {
        // Sections are matched by identity; if currentSection is not among them, position 0 is
        // selected.
        for (String name : sections.keySet()) {
            if (sections.get(name) == currentSection) {
                return indexOfSection(name);
            }
        }
        return 0;
    }

    /**
     * Отображать или скрывать заголовок.
     *
     * @param show - отображать.
     */
    private void displayTitle(boolean show) {
        if (getToolbarCallback().getToolbar() == null) {
            return;
        }

        getToolbarCallback().setDisplayShowTitleEnabled(show);
    }

    /**
     * Возвращает индекс секции для ее имени.
     *
     * @param key - имя секции.
     * @return Индекс хранимой секции.
     */
    private int indexOfSection(String key) {
        Set<String> keys = sections.keySet();
        List<String> keyList = new ArrayList<>(keys);

        // Linear scan over a copy of the keys; -1 means the name is absent, which
        // getSelectedPosition never hits since it passes keys from the same map.
        for (int i = 0; i < keyList.size(); i++) {
            if (keyList.get(i).equals(key))
                return i;
        }

        return -1;
    }

    /**
     * @param position - позиция секции в списке секций.
     * @return Секцию для позиции {@code position}.
     */
    private Section sectionOnPosition(int position) {
        // Example: with three sections, position 2 yields the third and position 3 yields null.
        if (position < sections.size()) {
            String key = sections.keySet().toArray()[position].toString();
            return sections.get(key);
        } else {
            return null;
        }
    }

    /**
     * Сохраняет выбранную секцию для категории.
     *
     * @param category - категория.
     */
    private void saveSectionForCategory(Category category) {
        for (String name : sections.keySet()) {
            if (sections.get(name) == currentSection) {
                // The section's name is stored per category, and only the first name whose section
                // matches by identity is saved.
                SectionManager.saveSectionByCategory(name, category);
                break;
            }
        }
    }

    private Section getSavedSectionForCategory(Category category) {
        if (category != null) {
            String savedSectionName = SectionManager.getSelectedSectionNameByCategory(category);
            if (savedSectionName != null) {
                return sections.get(savedSectionName);
            }
        }
        return null;
    }

    private List<? extends SwitcherItem> buildSectionItems() {
        List<SwitcherItem> items = new ArrayList<>(sections.size());
        for (String name : sections.keySet()) {
            Section section = sections.get(name);
            items.add(new SectionSwitcherItem(section));
        }
        return items;
    }

    /**
     * Removes the drop-down and drops both callbacks and the switcher reference, so the manager
     * keeps nothing from the host.
     */
    public void release() {
        clearSwitcher(false);
        setToolbarCallback(null);
        setSwitchCallback(null);
        switcher = null;
    }

    private static boolean needShowTitle(Category category, Section section) {
        // The title is hidden only for category id 0 with the main section; category 0 with a
        // non-main section, or category 5 with any section, shows it.
        return category.getId() != 0 || !section.isMain();
    }

    private void trackSectionClick(int position) {
        // The event records the section name at the clicked position, taken in the map's insertion
        // order.
        String key = sections.keySet().toArray()[position].toString();
        analytics.track(SectionEvents.SelectSectionFromSwitcher(key), analytics.getLastAppLink());
    }

    private void trackPopupView() {
        analytics.track(SectionEvents.ViewSectionSwitcher(), analytics.getLastAppLink());
    }

    /**
     * Ключи, по которым сохраняется состояние переключателя секций.
     */
    private static class Keys {
        static final String SECTION_SWITCHER_CATEGORY = "section_switcher_category";
        static final String SECTION_SWITCHER_ENABLED = "section_switcher_enabled";
    }
}
