/*
 * Dagger factory for UpdateFavoriteTeamImageTask. get asks the TeamApi provider for an instance,
 * passes it to the constructor, and then runs the members injector on the new task before
 * returning it. The static create method wraps the same two collaborators and is how the graph
 * obtains this factory.
 */
package ru.pelrorex.modules.match.tasks.fav;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.TeamApi;

public final class UpdateFavoriteTeamImageTask_Factory implements Factory<UpdateFavoriteTeamImageTask> {
  private final MembersInjector<UpdateFavoriteTeamImageTask> updateFavoriteTeamImageTaskMembersInjector;
  private final Provider<TeamApi> apiProvider;

  public UpdateFavoriteTeamImageTask_Factory(
      MembersInjector<UpdateFavoriteTeamImageTask> updateFavoriteTeamImageTaskMembersInjector,
      Provider<TeamApi> apiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get.
    assert updateFavoriteTeamImageTaskMembersInjector != null;
    this.updateFavoriteTeamImageTaskMembersInjector = updateFavoriteTeamImageTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateFavoriteTeamImageTask get() {
    // Each call creates a new task, so values set through withParams on one instance never reach
    // another.
    return MembersInjectors.injectMembers(
        updateFavoriteTeamImageTaskMembersInjector, new UpdateFavoriteTeamImageTask(apiProvider.get()));
  }

  public static Factory<UpdateFavoriteTeamImageTask> create(
      MembersInjector<UpdateFavoriteTeamImageTask> updateFavoriteTeamImageTaskMembersInjector,
      Provider<TeamApi> apiProvider) {
    return new UpdateFavoriteTeamImageTask_Factory(updateFavoriteTeamImageTaskMembersInjector, apiProvider);
  }
}
