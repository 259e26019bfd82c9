/*
 * Fills the two injected fields of a ChooseCategoriesFragment from Dagger providers. injectMembers
 * asks each provider for an instance, the categories manager first and then the items builder, and
 * writes it straight into the fragment's field. The static setters assign a single field from a
 * value the caller already has.
 */
package ru.pelrorex.modules.core.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.ui.util.ChooseCategoriesItemsBuilder;

public final class ChooseCategoriesFragment_MembersInjector implements MembersInjector<ChooseCategoriesFragment> {
    private final Provider<CategoriesManager> categoriesManagerProvider;

    private final Provider<ChooseCategoriesItemsBuilder> itemsBuilderProvider;

    public ChooseCategoriesFragment_MembersInjector(Provider<CategoriesManager> categoriesManagerProvider, Provider<ChooseCategoriesItemsBuilder> itemsBuilderProvider) {
        this.categoriesManagerProvider = categoriesManagerProvider;
        this.itemsBuilderProvider = itemsBuilderProvider;
    }

    @Override
    public void injectMembers(ChooseCategoriesFragment instance) {
        // Each call to injectMembers calls get on the providers again; whether that gives a shared
        // or a new instance depends on the provider.
        injectCategoriesManager(instance, categoriesManagerProvider.get());
        injectItemsBuilder(instance, itemsBuilderProvider.get());
    }

    public static void injectCategoriesManager(ChooseCategoriesFragment instance, CategoriesManager categoriesManager) {
        instance.categoriesManager = categoriesManager;
    }

    public static void injectItemsBuilder(ChooseCategoriesFragment instance, ChooseCategoriesItemsBuilder itemsBuilder) {
        instance.itemsBuilder = itemsBuilder;
    }
}
