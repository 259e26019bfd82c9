/*
 * Dagger Factory that builds a new PopularItemsTask on each get(), passing it a PopularItemsApi
 * taken from the provider at that moment. create() wraps the provider in a new factory.
 */
package ru.pelrorex.modules.match.legacy.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.PopularItemsApi;

public final class PopularItemsTask_Factory implements Factory<PopularItemsTask> {
  private final Provider<PopularItemsApi> apiProvider;

  public PopularItemsTask_Factory(Provider<PopularItemsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PopularItemsTask get() {
    return new PopularItemsTask(apiProvider.get());
  }

  public static PopularItemsTask_Factory create(Provider<PopularItemsApi> apiProvider) {
    return new PopularItemsTask_Factory(apiProvider);
  }
}
