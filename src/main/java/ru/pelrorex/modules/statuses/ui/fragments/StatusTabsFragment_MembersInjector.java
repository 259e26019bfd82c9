/*
 * Dagger members injector for StatusTabsFragment with a single dependency. create keeps a
 * CategoriesManager provider, and injectMembers calls get() on it and writes the result into the
 * fragment's categoriesManager field.
 */
package ru.pelrorex.modules.statuses.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;

public final class StatusTabsFragment_MembersInjector implements MembersInjector<StatusTabsFragment> {
  @Override
  public void injectMembers(StatusTabsFragment instance) {
    injectCategoriesManager(instance, categoriesManagerProvider.get());
  }

  public static MembersInjector<StatusTabsFragment> create(
      Provider<CategoriesManager> categoriesManagerProvider) {
    return new StatusTabsFragment_MembersInjector(categoriesManagerProvider);
  }

  /**
   * A plain field write, so the field must be reachable from this package.
   */
  public static void injectCategoriesManager(StatusTabsFragment instance,
      CategoriesManager categoriesManager) {
    instance.categoriesManager = categoriesManager;
  }

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private StatusTabsFragment_MembersInjector(Provider<CategoriesManager> categoriesManagerProvider) {
    this.categoriesManagerProvider = categoriesManagerProvider;
  }
}
