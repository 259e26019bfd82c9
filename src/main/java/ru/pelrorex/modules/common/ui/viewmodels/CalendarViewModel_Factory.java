/*
 * Builds CalendarViewModel instances by combining a SavedStateHandle from the caller with a
 * repository, application Context and season-selector builder taken from Dagger providers. The
 * providers are stored at construction, and each get call resolves all three before passing them
 * to newInstance.
 */
package ru.pelrorex.modules.common.ui.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.common.repository.CalendarRepository;
import ru.pelrorex.modules.common.ui.items.builders.SelectorSeasonsItemBuilder;

public final class CalendarViewModel_Factory {
  private final Provider<CalendarRepository> repositoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<SelectorSeasonsItemBuilder> builderProvider;

  public CalendarViewModel_Factory(Provider<CalendarRepository> repositoryProvider,
      Provider<Context> appContextProvider, Provider<SelectorSeasonsItemBuilder> builderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
    this.builderProvider = builderProvider;
  }

  /**
   * The three providers are queried on every call, so each view model gets whatever they return at
   * that moment. The handle never comes from a provider, so each caller must supply its own.
   */
  public CalendarViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, repositoryProvider.get(), appContextProvider.get(), builderProvider.get());
  }

  public static CalendarViewModel_Factory create(Provider<CalendarRepository> repositoryProvider,
      Provider<Context> appContextProvider, Provider<SelectorSeasonsItemBuilder> builderProvider) {
    return new CalendarViewModel_Factory(repositoryProvider, appContextProvider, builderProvider);
  }

  /**
   * Argument order follows the CalendarViewModel constructor: handle, repository, context,
   * builder.
   */
  public static CalendarViewModel newInstance(SavedStateHandle savedStateHandle, CalendarRepository repository, Context appContext, SelectorSeasonsItemBuilder builder) {
    return new CalendarViewModel(savedStateHandle, repository, appContext, builder);
  }
}
