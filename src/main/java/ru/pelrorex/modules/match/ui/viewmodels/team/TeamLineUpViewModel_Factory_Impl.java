/*
 * Lets holders of TeamLineUpViewModel.Factory obtain view models by passing only a
 * SavedStateHandle, forwarding each request to a wrapped TeamLineUpViewModel_Factory.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TeamLineUpViewModel_Factory_Impl implements TeamLineUpViewModel.Factory {
  private final TeamLineUpViewModel_Factory delegateFactory;

  TeamLineUpViewModel_Factory_Impl(TeamLineUpViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TeamLineUpViewModel create(SavedStateHandle handle) {
    // Adds no logic of its own: the handle goes straight through, and the wrapped factory supplies
    // the repository.
    return delegateFactory.get(handle);
  }

  /**
   * The returned provider wraps a single adapter, so repeated get calls return the same adapter
   * object. createFactoryProvider below does the same for the dagger.internal provider type.
   */
  public static Provider<TeamLineUpViewModel.Factory> create(
      TeamLineUpViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TeamLineUpViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.match.ui.viewmodels.team.TeamLineUpViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.match.ui.viewmodels.team.TeamLineUpViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TeamLineUpViewModel_Factory_Impl(delegateFactory));
  }
}
