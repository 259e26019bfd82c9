/*
 * Dagger Factory that assembles a CategoriesPushSettingsViewModel from four dependencies: a
 * CategoriesManager, a PushManager, a ChooseCategoriesItemsBuilder and a CoroutineScope. The
 * constructor only keeps the providers. get asks each provider once per call and hands the results
 * to newInstance, so every call yields a new view model with no caching here. create is a static
 * wrapper over the constructor, and newInstance builds directly from instances without any
 * providers.
 */
package ru.pelrorex.modules.core.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.ui.util.ChooseCategoriesItemsBuilder;

public final class CategoriesPushSettingsViewModel_Factory implements Factory<CategoriesPushSettingsViewModel> {
  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<ChooseCategoriesItemsBuilder> itemsBuilderProvider;

  /**
   * Supplies the CoroutineScope that is passed to the view model as its application scope.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public CategoriesPushSettingsViewModel_Factory(
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<ChooseCategoriesItemsBuilder> itemsBuilderProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.itemsBuilderProvider = itemsBuilderProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public CategoriesPushSettingsViewModel get() {
    // The providers are read in the order categories, push, items builder, scope, which matches
    // the constructor's parameter order.
    return newInstance(categoriesManagerProvider.get(), pushManagerProvider.get(), itemsBuilderProvider.get(), applicationScopeProvider.get());
  }

  public static CategoriesPushSettingsViewModel_Factory create(
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<ChooseCategoriesItemsBuilder> itemsBuilderProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new CategoriesPushSettingsViewModel_Factory(categoriesManagerProvider, pushManagerProvider, itemsBuilderProvider, applicationScopeProvider);
  }

  public static CategoriesPushSettingsViewModel newInstance(CategoriesManager categoriesManager,
      PushManager pushManager, ChooseCategoriesItemsBuilder itemsBuilder,
      CoroutineScope applicationScope) {
    return new CategoriesPushSettingsViewModel(categoriesManager, pushManager, itemsBuilder, applicationScope);
  }
}
