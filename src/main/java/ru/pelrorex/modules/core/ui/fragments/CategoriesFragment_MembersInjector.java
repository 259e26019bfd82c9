/*
 * Gives a CategoriesFragment its CategoriesManager. injectMembers asks the stored provider for an
 * instance on each call and passes it to the static injectCategoriesManager, which assigns the
 * fragment's field directly and can also be called on its own with any manager.
 */
package ru.pelrorex.modules.core.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
    public CategoriesFragment_MembersInjector(Provider<CategoriesManager> categoriesManagerProvider) {
        this.categoriesManagerProvider = categoriesManagerProvider;
    }

    @Override
    public void injectMembers(CategoriesFragment instance) {
        injectCategoriesManager(instance, this.categoriesManagerProvider.get());
    }

    public static void injectCategoriesManager(CategoriesFragment instance, CategoriesManager categoriesManager) {
        instance.categoriesManager = categoriesManager;
    }

    /**
     * Assigned by the constructor; injectMembers asks it again on every call.
     */
    private Provider<CategoriesManager> categoriesManagerProvider;
}
