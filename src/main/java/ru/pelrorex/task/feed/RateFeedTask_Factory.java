/*
 * Builds RateFeedTask instances for Dagger: get takes the API from its provider, constructs a new
 * task and runs the members injector on it.
 */
package ru.pelrorex.task.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class RateFeedTask_Factory implements Factory<RateFeedTask> {
  private final MembersInjector<RateFeedTask> membersInjector;
  private final Provider<SportsApi> apiProvider;

  public RateFeedTask_Factory(
      MembersInjector<RateFeedTask> membersInjector, Provider<SportsApi> apiProvider) {
    // These checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RateFeedTask get() {
    // A new task is made on every call, so parameters set on one task never reach another.
    RateFeedTask instance = new RateFeedTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RateFeedTask> create(
      MembersInjector<RateFeedTask> membersInjector, Provider<SportsApi> apiProvider) {
    return new RateFeedTask_Factory(membersInjector, apiProvider);
  }
}
