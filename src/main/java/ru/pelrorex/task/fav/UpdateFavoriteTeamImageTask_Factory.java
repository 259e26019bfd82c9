/*
 * Builds UpdateFavoriteTeamImageTask instances. get() constructs the task with a TeamApi from the
 * provider, then passes it to the MembersInjector for member injection before returning it. create
 * wraps the constructor and takes the same two arguments.
 */
package ru.pelrorex.task.fav;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TeamApi;

public final class UpdateFavoriteTeamImageTask_Factory implements Factory<UpdateFavoriteTeamImageTask> {
  private final MembersInjector<UpdateFavoriteTeamImageTask> membersInjector;

  private final Provider<TeamApi> apiProvider;

  public UpdateFavoriteTeamImageTask_Factory(
      MembersInjector<UpdateFavoriteTeamImageTask> membersInjector,
      Provider<TeamApi> apiProvider) {
    // These checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateFavoriteTeamImageTask get() {
    // Each call creates a separate task, so the tagId set through withParams on one instance never
    // affects another.
    UpdateFavoriteTeamImageTask instance = new UpdateFavoriteTeamImageTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UpdateFavoriteTeamImageTask> create(
      MembersInjector<UpdateFavoriteTeamImageTask> membersInjector,
      Provider<TeamApi> apiProvider) {
    return new UpdateFavoriteTeamImageTask_Factory(membersInjector, apiProvider);
  }
}
