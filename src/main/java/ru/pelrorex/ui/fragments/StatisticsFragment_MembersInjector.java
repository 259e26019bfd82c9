/*
 * Fills the injected fields of a StatisticsFragment, first the superclass members through the
 * supertype injector, then this class's own three. The two task providers are stored as providers
 * so the fragment can create a new task per load. FactManager is resolved once with get() at
 * injection time.
 */
package ru.pelrorex.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.FactManager;
import ru.pelrorex.task.stats.PopularItemsTask;
import ru.pelrorex.task.stats.StatsItemsTask;
import ru.pelrorex.ui.fragments.base.CategoriesFragment;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final MembersInjector<CategoriesFragment> supertypeInjector;
  private final Provider<PopularItemsTask> popularItemsTasksProvider;
  private final Provider<StatsItemsTask> itemsTasksProvider;
  private final Provider<FactManager> factManagerProvider;

  public StatisticsFragment_MembersInjector(
      MembersInjector<CategoriesFragment> supertypeInjector,
      Provider<PopularItemsTask> popularItemsTasksProvider,
      Provider<StatsItemsTask> itemsTasksProvider,
      Provider<FactManager> factManagerProvider) {
    // Assertions run only when enabled, so with them off a null argument is stored without
    // complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert popularItemsTasksProvider != null;
    this.popularItemsTasksProvider = popularItemsTasksProvider;
    assert itemsTasksProvider != null;
    this.itemsTasksProvider = itemsTasksProvider;
    assert factManagerProvider != null;
    this.factManagerProvider = factManagerProvider;
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.popularItemsTasks = popularItemsTasksProvider;
    instance.itemsTasks = itemsTasksProvider;
    instance.factManager = factManagerProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<StatisticsFragment> create(
      MembersInjector<CategoriesFragment> supertypeInjector,
      Provider<PopularItemsTask> popularItemsTasksProvider,
      Provider<StatsItemsTask> itemsTasksProvider,
      Provider<FactManager> factManagerProvider) {
    return new StatisticsFragment_MembersInjector(
        supertypeInjector,
        popularItemsTasksProvider,
        itemsTasksProvider,
        factManagerProvider);
  }
}
