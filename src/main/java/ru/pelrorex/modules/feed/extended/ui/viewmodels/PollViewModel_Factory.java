/*
 * Builds PollViewModel instances from a SavedStateHandle given by the caller and a
 * PollController.Factory taken from a provider. get resolves the provider on each call and passes
 * both values to newInstance, which calls the view-model constructor.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.pelrorex.modules.feed.ui.viewmodels.PollController;

/**
 * Assisted factory of PollViewModel: the assisted values come from the caller, the rest from the graph.
 */
public final class PollViewModel_Factory {
  private final Provider<PollController.Factory> factoryProvider;

  public PollViewModel_Factory(Provider<PollController.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call builds a new view model and asks the provider again, so the poll-controller factory
   * it receives follows that binding's scope.
   */
  public PollViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, factoryProvider.get());
  }

  public static PollViewModel_Factory create(Provider<PollController.Factory> factoryProvider) {
    return new PollViewModel_Factory(factoryProvider);
  }

  /**
   * Takes both values directly and skips the provider, for callers that already hold a
   * PollController.Factory.
   */
  public static PollViewModel newInstance(SavedStateHandle savedStateHandle, PollController.Factory factory) {
    return new PollViewModel(savedStateHandle, factory);
  }
}
