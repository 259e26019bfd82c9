/*
 * Builds TrackAdTask instances for Dagger: get takes the API from its provider, constructs a new
 * task and then runs the members injector on it.
 */
package ru.pelrorex.task.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class TrackAdTask_Factory implements Factory<TrackAdTask> {
  private final MembersInjector<TrackAdTask> membersInjector;
  private final Provider<SportsApi> apiProvider;

  public TrackAdTask_Factory(
      MembersInjector<TrackAdTask> membersInjector, Provider<SportsApi> apiProvider) {
    // These null checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TrackAdTask get() {
    // Each call returns a separate task, so the URL set through withParams stays with its own
    // instance.
    TrackAdTask instance = new TrackAdTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrackAdTask> create(
      MembersInjector<TrackAdTask> membersInjector, Provider<SportsApi> apiProvider) {
    return new TrackAdTask_Factory(membersInjector, apiProvider);
  }
}
