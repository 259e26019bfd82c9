/*
 * Dagger factory that constructs CalendarMatchesTask with the CalendarManager from its provider
 * and then applies member injection.
 */
package ru.pelrorex.task.center;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.CalendarManager;

public final class CalendarMatchesTask_Factory implements Factory<CalendarMatchesTask> {
  private final MembersInjector<CalendarMatchesTask> membersInjector;
  private final Provider<CalendarManager> managerProvider;
  
  public CalendarMatchesTask_Factory(MembersInjector<CalendarMatchesTask> membersInjector,
      Provider<CalendarManager> managerProvider) {  
    // Assertions only; these checks do nothing unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  /**
   * A new task per call; withParams must still supply the date before run.
   */
  @Override
  public CalendarMatchesTask get() {    
    CalendarMatchesTask instance = new CalendarMatchesTask(managerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CalendarMatchesTask> create(MembersInjector<CalendarMatchesTask> membersInjector, Provider<CalendarManager> managerProvider) {    
    return new CalendarMatchesTask_Factory(membersInjector, managerProvider);
  }
}
