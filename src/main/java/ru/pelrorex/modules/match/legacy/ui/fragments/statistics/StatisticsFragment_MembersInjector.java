/*
 * Fills the six injected fields of StatisticsFragment. The constructor stores one provider per
 * dependency. injectMembers calls each provider's get() once and passes the result to a static
 * setter that assigns the fragment field directly. Unlike the set-up fragment, every field here
 * receives a resolved value rather than a nested provider.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.statistics;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.match.legacy.db.FactManager;
import ru.pelrorex.modules.match.legacy.tasks.stats.StatisticsItemsTask;

/**
 * The raw casts in injectMembers would otherwise raise unchecked warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  @Override
  public void injectMembers(StatisticsFragment instance) {
    // Injection runs in this order. Each call resolves a fresh get(), so whether the fragment
    // shares an instance with others depends on how the provider is scoped.
    injectStatisticsItemsTask(instance, (StatisticsItemsTask) statisticsItemsTaskProvider.get());
    injectFactManager(instance, (FactManager) factManagerProvider.get());
    injectSportEtalonConfig(instance, (SportEtalonConfig) sportEtalonConfigProvider.get());
    injectCalendarDelegate(instance, (CalendarDelegate) calendarDelegateProvider.get());
    injectFavMatchManager(instance, (FavoriteMatchesManager) favMatchManagerProvider.get());
    // The ViewModel factory is injected like any other dependency. The fragment then uses it to
    // create its ViewModels.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  private final Provider<StatisticsItemsTask> statisticsItemsTaskProvider;

  private final Provider<FactManager> factManagerProvider;

  private final Provider<SportEtalonConfig> sportEtalonConfigProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  private final Provider<FavoriteMatchesManager> favMatchManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Only stores references. No dependency is created until injectMembers is called.
  public StatisticsFragment_MembersInjector(
      Provider<StatisticsItemsTask> statisticsItemsTaskProvider, Provider<FactManager> factManagerProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider, Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.statisticsItemsTaskProvider = statisticsItemsTaskProvider;
    this.factManagerProvider = factManagerProvider;
    this.sportEtalonConfigProvider = sportEtalonConfigProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
    this.favMatchManagerProvider = favMatchManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // This setter and the ones after it write straight into the fragment's fields, so those fields
  // must not be private.
  public static void injectStatisticsItemsTask(StatisticsFragment instance,
      StatisticsItemsTask statisticsItemsTask) {
    instance.statisticsItemsTask = statisticsItemsTask;
  }

  public static void injectFactManager(StatisticsFragment instance, FactManager factManager) {
    instance.factManager = factManager;
  }

  public static void injectSportEtalonConfig(StatisticsFragment instance,
      SportEtalonConfig sportEtalonConfig) {
    instance.sportEtalonConfig = sportEtalonConfig;
  }

  public static void injectCalendarDelegate(StatisticsFragment instance,
      CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  public static void injectFavMatchManager(StatisticsFragment instance,
      FavoriteMatchesManager favMatchManager) {
    instance.favMatchManager = favMatchManager;
  }

  public static void injectViewModelFactory(StatisticsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
