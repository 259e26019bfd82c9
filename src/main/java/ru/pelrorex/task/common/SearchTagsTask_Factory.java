/*
 * Builds SearchTagsTask objects by handing the provider's API value to the constructor and then
 * running members injection; create returns a new factory.
 */
package ru.pelrorex.task.common;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SearchTagsApi;

public final class SearchTagsTask_Factory implements Factory<SearchTagsTask> {
  private final MembersInjector<SearchTagsTask> membersInjector;
  private final Provider<SearchTagsApi> apiProvider;
  public SearchTagsTask_Factory(MembersInjector<SearchTagsTask> membersInjector, Provider<SearchTagsApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchTagsTask get() {
    // Each get() returns a new task, so parameters set with withParams on one task do not reach
    // another.
    SearchTagsTask instance = new SearchTagsTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchTagsTask> create(MembersInjector<SearchTagsTask> membersInjector, Provider<SearchTagsApi> apiProvider) {
    return new SearchTagsTask_Factory(membersInjector, apiProvider);
  }
}
