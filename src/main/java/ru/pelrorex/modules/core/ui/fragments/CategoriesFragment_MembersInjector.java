package ru.pelrorex.modules.core.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;

/**
 * Sets the categories manager directly on the fragment's field.
 */
public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
    @Override
    public void injectMembers(CategoriesFragment instance) {
        injectCategoriesManager(instance, this.categoriesManagerProvider.get());
    }

    public static void injectCategoriesManager(CategoriesFragment instance, CategoriesManager categoriesManager) {
        instance.categoriesManager = categoriesManager;
    }

    /**
     * Never assigned here, so injectMembers reads it as it stands.
     */
    private Provider<CategoriesManager> categoriesManagerProvider;
}
