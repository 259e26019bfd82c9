/*
 * Dagger factory for MatchOnlineBuilder. Each get() takes a favourites manager and a calendar
 * manager from their providers and passes them to the constructor in that order. It then runs the
 * members injector on the new instance and returns it.
 */
package ru.pelrorex.modules.match.ui.builders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;

public final class MatchOnlineBuilder_Factory implements Factory<MatchOnlineBuilder> {
  private final MembersInjector<MatchOnlineBuilder> matchOnlineBuilderMembersInjector;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  public MatchOnlineBuilder_Factory(
      MembersInjector<MatchOnlineBuilder> matchOnlineBuilderMembersInjector,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    // These null checks run only with assertions enabled, so a null provider may otherwise surface
    // later in get().
    assert matchOnlineBuilderMembersInjector != null;
    this.matchOnlineBuilderMembersInjector = matchOnlineBuilderMembersInjector;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public MatchOnlineBuilder get() {
    // A new builder is made on every call.
    return MembersInjectors.injectMembers(
        matchOnlineBuilderMembersInjector,
        new MatchOnlineBuilder(favManagerProvider.get(), calendarManagerProvider.get()));
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<MatchOnlineBuilder> create(
      MembersInjector<MatchOnlineBuilder> matchOnlineBuilderMembersInjector,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {
    return new MatchOnlineBuilder_Factory(matchOnlineBuilderMembersInjector, favManagerProvider, calendarManagerProvider);
  }
}
