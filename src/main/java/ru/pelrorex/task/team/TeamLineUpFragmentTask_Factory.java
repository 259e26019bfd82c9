/*
 * Supplies TeamLineUpFragmentTask instances for dependency injection: each get call pulls a
 * TeamApi and a Resources from their providers, passes them to the constructor, then applies
 * member injection to the new object. The asserts reject null arguments only when Java assertions
 * are enabled.
 */
package ru.pelrorex.task.team;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.TeamApi;

public final class TeamLineUpFragmentTask_Factory implements Factory<TeamLineUpFragmentTask> {
  private final MembersInjector<TeamLineUpFragmentTask> membersInjector;
  private final Provider<TeamApi> apiProvider;
  private final Provider<Resources> resProvider;

  public TeamLineUpFragmentTask_Factory(MembersInjector<TeamLineUpFragmentTask> membersInjector,
      Provider<TeamApi> apiProvider,
      Provider<Resources> resProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public TeamLineUpFragmentTask get() {
    TeamLineUpFragmentTask instance =
        new TeamLineUpFragmentTask(
            apiProvider.get(), resProvider.get());
    // Runs after construction, so injected members are filled on a fully built task.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<TeamLineUpFragmentTask> create(
      MembersInjector<TeamLineUpFragmentTask> membersInjector,
      Provider<TeamApi> apiProvider,
      Provider<Resources> resProvider) {
    return new TeamLineUpFragmentTask_Factory(membersInjector, apiProvider, resProvider);
  }
}
