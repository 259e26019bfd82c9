/*
 * Creates TeamStatsViewModel instances. The SavedStateHandle arrives with each get call, while the
 * Context, TeamStatsRepository, TeamStatsItemBuilder, TeamStatsSelectorItemBuilder and
 * ResourceManager come from providers held since construction. get pulls all five providers on
 * every call and passes the values to newInstance in the constructor's parameter order.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.match.legacy.ui.builders.TeamStatsSelectorItemBuilder;
import ru.pelrorex.modules.match.repository.team.TeamStatsRepository;
import ru.pelrorex.modules.match.ui.items.teamstats.builders.TeamStatsItemBuilder;

/**
 * Dagger factory of TeamStatsViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeamStatsViewModel_Factory {
  // Each provider is numbered after the constructor parameter it feeds; index 0 is the
  // SavedStateHandle, which has no provider.
  private final Provider<Context> arg1Provider;

  private final Provider<TeamStatsRepository> arg2Provider;

  private final Provider<TeamStatsItemBuilder> arg3Provider;

  private final Provider<TeamStatsSelectorItemBuilder> arg4Provider;

  private final Provider<ResourceManager> arg5Provider;

  public TeamStatsViewModel_Factory(Provider<Context> arg1Provider, Provider<TeamStatsRepository> arg2Provider, Provider<TeamStatsItemBuilder> arg3Provider, Provider<TeamStatsSelectorItemBuilder> arg4Provider, Provider<ResourceManager> arg5Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
  }

  // Each call builds a new view model; the five dependencies are shared between view models only
  // if their providers return the same objects.
  public TeamStatsViewModel get(SavedStateHandle arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get());
  }

  public static TeamStatsViewModel_Factory create(Provider<Context> arg1Provider, Provider<TeamStatsRepository> arg2Provider, Provider<TeamStatsItemBuilder> arg3Provider, Provider<TeamStatsSelectorItemBuilder> arg4Provider, Provider<ResourceManager> arg5Provider) {
    return new TeamStatsViewModel_Factory(arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider);
  }

  // Calls the constructor directly with ready values and skips the providers; the argument order
  // must match the constructor of TeamStatsViewModel.
  public static TeamStatsViewModel newInstance(SavedStateHandle arg0, Context arg1, TeamStatsRepository arg2, TeamStatsItemBuilder arg3, TeamStatsSelectorItemBuilder arg4, ResourceManager arg5) {
    return new TeamStatsViewModel(arg0, arg1, arg2, arg3, arg4, arg5);
  }
}
