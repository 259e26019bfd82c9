/*
 * Builds TeamCalendarViewModelDelegate instances from a TagCalendarParams.Team given per call,
 * plus a Context and a TeamCalendarRepository drawn from providers. get fetches both dependencies
 * anew each time and hands all three to newInstance, which calls the constructor in that order.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team;

import android.content.Context;


import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.team.TeamCalendarRepository;
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams;

/**
 * Dagger factory of TeamCalendarViewModelDelegate: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeamCalendarViewModelDelegate_Factory {
  private final Provider<Context> arg1Provider;

  private final Provider<TeamCalendarRepository> arg2Provider;

  public TeamCalendarViewModelDelegate_Factory(Provider<Context> arg1Provider, Provider<TeamCalendarRepository> arg2Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  // Whether delegates share the Context and repository depends on how their providers are bound;
  // this method asks them again on every call.
  public TeamCalendarViewModelDelegate get(TagCalendarParams.Team arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get());
  }

  public static TeamCalendarViewModelDelegate_Factory create(Provider<Context> arg1Provider, Provider<TeamCalendarRepository> arg2Provider) {
    return new TeamCalendarViewModelDelegate_Factory(arg1Provider, arg2Provider);
  }

  // Builds directly from the given values without touching the providers.
  public static TeamCalendarViewModelDelegate newInstance(TagCalendarParams.Team arg0, Context arg1, TeamCalendarRepository arg2) {
    return new TeamCalendarViewModelDelegate(arg0, arg1, arg2);
  }
}
