/*
 * Creates TournamentCalendarViewModelDelegate instances for one TagCalendarParams.Tournament per
 * call, adding a ResourceManager, a TournamentRepository and a MatchCalendarItemsBuilder taken
 * from providers. get reads the three providers afresh each time, and newInstance passes
 * everything to the constructor in parameter order.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament;


import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.match.repository.tournament.TournamentRepository;
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams;
import ru.pelrorex.modules.match.ui.items.calendar.MatchCalendarItemsBuilder;

/**
 * Dagger factory of TournamentCalendarViewModelDelegate: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TournamentCalendarViewModelDelegate_Factory {
  // Each provider is named by the constructor position it fills; position 0 is the tournament
  // params, which come with get instead.
  private final Provider<ResourceManager> arg1Provider;

  private final Provider<TournamentRepository> arg2Provider;

  private final Provider<MatchCalendarItemsBuilder> arg3Provider;

  public TournamentCalendarViewModelDelegate_Factory(Provider<ResourceManager> arg1Provider, Provider<TournamentRepository> arg2Provider, Provider<MatchCalendarItemsBuilder> arg3Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  // Builds a new delegate per call; dependencies are shared between delegates only as far as their
  // providers return the same objects.
  public TournamentCalendarViewModelDelegate get(TagCalendarParams.Tournament arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static TournamentCalendarViewModelDelegate_Factory create(Provider<ResourceManager> arg1Provider, Provider<TournamentRepository> arg2Provider, Provider<MatchCalendarItemsBuilder> arg3Provider) {
    return new TournamentCalendarViewModelDelegate_Factory(arg1Provider, arg2Provider, arg3Provider);
  }

  // Skips the providers, for use when the values are already at hand.
  public static TournamentCalendarViewModelDelegate newInstance(TagCalendarParams.Tournament arg0, ResourceManager arg1, TournamentRepository arg2, MatchCalendarItemsBuilder arg3) {
    return new TournamentCalendarViewModelDelegate(arg0, arg1, arg2, arg3);
  }
}
