/*
 * Dagger Factory that builds a ChooseCategoriesItemsBuilder from a CategoriesManager and a
 * ResourceManager. The providers are stored at construction and queried only when get runs, so
 * each get makes a new builder from whatever the providers return then. create is the static way
 * to wrap the providers, and newInstance builds the object directly from ready instances.
 */
package ru.pelrorex.modules.core.ui.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.util.ResourceManager;

public final class ChooseCategoriesItemsBuilder_Factory implements Factory<ChooseCategoriesItemsBuilder> {
  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public ChooseCategoriesItemsBuilder_Factory(Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ChooseCategoriesItemsBuilder get() {
    // Both providers are queried on every call, and their values are passed in the constructor's
    // argument order.
    return newInstance(categoriesManagerProvider.get(), resourceManagerProvider.get());
  }

  public static ChooseCategoriesItemsBuilder_Factory create(
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new ChooseCategoriesItemsBuilder_Factory(categoriesManagerProvider, resourceManagerProvider);
  }

  public static ChooseCategoriesItemsBuilder newInstance(CategoriesManager categoriesManager,
      ResourceManager resourceManager) {
    return new ChooseCategoriesItemsBuilder(categoriesManager, resourceManager);
  }
}
