/*
 * Dagger factory for CalendarDelegate: every get call builds a new delegate from a Context and a
 * CalendarManager taken from the stored providers, so each caller gets its own match id list and
 * observer state.
 */
package ru.pelrorex.ui.delegates;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.CalendarManager;

public final class CalendarDelegate_Factory implements Factory<CalendarDelegate> {
  private final Provider<Context> contextProvider;
  private final Provider<CalendarManager> managerProvider;

  public CalendarDelegate_Factory(
      Provider<Context> contextProvider, Provider<CalendarManager> managerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public CalendarDelegate get() {  
    return new CalendarDelegate(contextProvider.get(), managerProvider.get());
  }

  public static Factory<CalendarDelegate> create(
      Provider<Context> contextProvider, Provider<CalendarManager> managerProvider) {
    return new CalendarDelegate_Factory(contextProvider, managerProvider);
  }
}
