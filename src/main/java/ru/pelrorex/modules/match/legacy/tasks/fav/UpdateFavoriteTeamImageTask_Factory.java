/*
 * Dagger factory that creates a new UpdateFavoriteTeamImageTask on each get(), taking an
 * OldTeamApi from its provider every time; create is a static shortcut for the constructor.
 */
package ru.pelrorex.modules.match.legacy.tasks.fav;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.OldTeamApi;

public final class UpdateFavoriteTeamImageTask_Factory implements Factory<UpdateFavoriteTeamImageTask> {
  private final Provider<OldTeamApi> apiProvider;

  public UpdateFavoriteTeamImageTask_Factory(Provider<OldTeamApi> apiProvider) {  
    this.apiProvider = apiProvider;
  }

  @Override
  public UpdateFavoriteTeamImageTask get() {  
    return new UpdateFavoriteTeamImageTask(apiProvider.get());
  }

  public static UpdateFavoriteTeamImageTask_Factory create(Provider<OldTeamApi> apiProvider) {  
    return new UpdateFavoriteTeamImageTask_Factory(apiProvider);
  }
}
