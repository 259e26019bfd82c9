/*
 * Exposes TeamCalendarViewModelDelegate_Factory through the TeamCalendarViewModelDelegate.Factory
 * interface. Callers of that interface, such as TagCalendarViewModelDelegateFactory, pass a Team
 * params object and get a new delegate on each create call.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class TeamCalendarViewModelDelegate_Factory_Impl implements TeamCalendarViewModelDelegate.Factory {
  private final TeamCalendarViewModelDelegate_Factory delegateFactory;

  TeamCalendarViewModelDelegate_Factory_Impl(TeamCalendarViewModelDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TeamCalendarViewModelDelegate create(TagCalendarParams.Team arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * The returned provider always yields this one adapter, not a new one per get;
   * createFactoryProvider below does the same for the dagger.internal.Provider type.
   */
  public static Provider<TeamCalendarViewModelDelegate.Factory> create(TeamCalendarViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new TeamCalendarViewModelDelegate_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TeamCalendarViewModelDelegate.Factory> createFactoryProvider(
      TeamCalendarViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new TeamCalendarViewModelDelegate_Factory_Impl(delegateFactory));
  }
}
