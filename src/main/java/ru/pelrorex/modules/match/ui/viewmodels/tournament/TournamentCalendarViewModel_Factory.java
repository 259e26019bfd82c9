/*
 * Supplies TournamentCalendarViewModel objects from five dependencies: the tournament API, an
 * application Context, an ad holder, a calendar item builder and a bookmaker coefficients
 * repository. The factory only stores providers, and nothing is resolved until get runs. At that
 * point each provider is queried once, in the order the fields are declared, and the results go to
 * newInstance. create and the public constructor both build the factory, and newInstance can be
 * called directly when the dependencies are already at hand.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.match.api.TournamentApi;
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository;
import ru.pelrorex.modules.match.ui.items.calendar.MatchCalendarItemsBuilder;

public final class TournamentCalendarViewModel_Factory implements Factory<TournamentCalendarViewModel> {
  private final Provider<TournamentApi> apiProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<MatchCalendarItemsBuilder> calendarItemsBuilderProvider;

  private final Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider;

  /**
   * The constructor stores the providers without calling them, so building the factory does not
   * create any of its dependencies.
   */
  public TournamentCalendarViewModel_Factory(Provider<TournamentApi> apiProvider,
      Provider<Context> appContextProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<MatchCalendarItemsBuilder> calendarItemsBuilderProvider,
      Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.appContextProvider = appContextProvider;
    this.showAdProvider = showAdProvider;
    this.calendarItemsBuilderProvider = calendarItemsBuilderProvider;
    this.bookmakerCoefsRepositoryProvider = bookmakerCoefsRepositoryProvider;
  }

  @Override
  public TournamentCalendarViewModel get() {
    // The argument order must match newInstance. Because the five parameter types differ, a
    // swapped argument fails to compile instead of passing the wrong value.
    return newInstance(apiProvider.get(), appContextProvider.get(), showAdProvider.get(), calendarItemsBuilderProvider.get(), bookmakerCoefsRepositoryProvider.get());
  }

  public static TournamentCalendarViewModel_Factory create(Provider<TournamentApi> apiProvider,
      Provider<Context> appContextProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<MatchCalendarItemsBuilder> calendarItemsBuilderProvider,
      Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider) {
    return new TournamentCalendarViewModel_Factory(apiProvider, appContextProvider, showAdProvider, calendarItemsBuilderProvider, bookmakerCoefsRepositoryProvider);
  }

  public static TournamentCalendarViewModel newInstance(TournamentApi api, Context appContext,
      ShowAdHolder showAd, MatchCalendarItemsBuilder calendarItemsBuilder,
      BookmakerCoefsRepository bookmakerCoefsRepository) {
    return new TournamentCalendarViewModel(api, appContext, showAd, calendarItemsBuilder, bookmakerCoefsRepository);
  }
}
