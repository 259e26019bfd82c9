/*
 * Creates PopularItemsTask objects. Each get() takes one API value from the provider, builds a
 * fresh task and applies members injection to it; create is a static way to build the factory.
 */
package ru.pelrorex.task.common;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.PopularItemsApi;

public final class PopularItemsTask_Factory implements Factory<PopularItemsTask> {
  private final MembersInjector<PopularItemsTask> membersInjector;
  private final Provider<PopularItemsApi> apiProvider;
  public PopularItemsTask_Factory(MembersInjector<PopularItemsTask> membersInjector, Provider<PopularItemsApi> apiProvider) {
    // Null arguments are rejected here only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PopularItemsTask get() {
    PopularItemsTask instance = new PopularItemsTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PopularItemsTask> create(MembersInjector<PopularItemsTask> membersInjector, Provider<PopularItemsApi> apiProvider) {
    return new PopularItemsTask_Factory(membersInjector, apiProvider);
  }
}
