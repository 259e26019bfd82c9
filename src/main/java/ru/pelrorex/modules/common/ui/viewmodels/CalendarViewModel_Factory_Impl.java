/*
 * Adapts CalendarViewModel_Factory to the CalendarViewModel.Factory interface, so callers pass
 * only a SavedStateHandle and the delegate supplies the injected dependencies.
 */
package ru.pelrorex.modules.common.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CalendarViewModel_Factory_Impl implements CalendarViewModel.Factory {
  private final CalendarViewModel_Factory delegateFactory;

  CalendarViewModel_Factory_Impl(CalendarViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CalendarViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps one adapter in a Dagger Provider whose get returns that same instance on every call, so
   * all users share one factory.
   */
  public static Provider<CalendarViewModel.Factory> create(
      CalendarViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CalendarViewModel_Factory_Impl(delegateFactory));
  }
}
