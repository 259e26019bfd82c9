/*
 * Dagger factory for MatchOnlineBuilder. Each get call pulls a favourites manager and a calendar
 * manager from the providers and constructs a new builder. It then lets the members injector fill
 * any field-injected members. The static create method wires the three providers in.
 */
package ru.pelrorex.ui.builders;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.CalendarManager;
import ru.pelrorex.domain.manager.FavoritesManager;

public final class MatchOnlineBuilder_Factory implements Factory<MatchOnlineBuilder> {
  private final MembersInjector<MatchOnlineBuilder> membersInjector;
  private final Provider<FavoritesManager> favManagerProvider;
  private final Provider<CalendarManager> calendarManagerProvider;
  public MatchOnlineBuilder_Factory(
      MembersInjector<MatchOnlineBuilder> membersInjector,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
    assert calendarManagerProvider != null;
    this.calendarManagerProvider = calendarManagerProvider;
  }

  @Override
  public MatchOnlineBuilder get() {  
    MatchOnlineBuilder instance = new MatchOnlineBuilder(favManagerProvider.get(), calendarManagerProvider.get());
    // Field injection runs after construction, so the constructor cannot rely on members-injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchOnlineBuilder> create(
      MembersInjector<MatchOnlineBuilder> membersInjector,
      Provider<FavoritesManager> favManagerProvider,
      Provider<CalendarManager> calendarManagerProvider) {  
    return new MatchOnlineBuilder_Factory(membersInjector, favManagerProvider, calendarManagerProvider);
  }
}
