package ru.pelrorex.modules.core.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.ui.util.ChooseCategoriesItemsBuilder;

/**
 * Writes straight into the fragment's fields, which must therefore not be private.
 */
public final class ChooseCategoriesFragment_MembersInjector implements MembersInjector<ChooseCategoriesFragment> {
    public static void injectCategoriesManager(ChooseCategoriesFragment instance, CategoriesManager categoriesManager) {
        instance.categoriesManager = categoriesManager;
    }

    public static void injectItemsBuilder(ChooseCategoriesFragment instance, ChooseCategoriesItemsBuilder itemsBuilder) {
        instance.itemsBuilder = itemsBuilder;
    }
}
