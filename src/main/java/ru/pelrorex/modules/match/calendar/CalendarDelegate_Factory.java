package ru.pelrorex.modules.match.calendar;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.PermissionsHelper;

/**
 * Builds a CalendarDelegate from three providers, calling each provider once for every get() call.
 */
public final class CalendarDelegate_Factory implements Factory<CalendarDelegate> {
  private final Provider<Context> contextProvider;
  private final Provider<PermissionsHelper> permissionsHelperProvider;
  private final Provider<CalendarManager> managerProvider;

  public CalendarDelegate_Factory(
      Provider<Context> contextProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CalendarManager> managerProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider fails later, when
    // get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert permissionsHelperProvider != null;
    this.permissionsHelperProvider = permissionsHelperProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public CalendarDelegate get() {
    return new CalendarDelegate(
        contextProvider.get(), permissionsHelperProvider.get(), managerProvider.get());
  }

  /**
   * Static entry point that returns the same factory the constructor builds.
   */
  public static Factory<CalendarDelegate> create(
      Provider<Context> contextProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CalendarManager> managerProvider) {
    return new CalendarDelegate_Factory(contextProvider, permissionsHelperProvider, managerProvider);
  }
}
