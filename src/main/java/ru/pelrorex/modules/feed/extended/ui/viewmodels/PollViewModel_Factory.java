package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.ui.viewmodels.PollController;

/**
 * Assisted factory for PollViewModel. Only the poll controller factory is injected, and the saved
 * state is supplied per call.
 */
public final class PollViewModel_Factory {
  private final Provider<PollController.Factory> pollControllerFactoryProvider;

  public PollViewModel_Factory(Provider<PollController.Factory> pollControllerFactory) {
    this.pollControllerFactoryProvider = pollControllerFactory;
  }

  /**
   * The controller factory is fetched on each call, not cached here.
   */
  public PollViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, pollControllerFactoryProvider.get());
  }

  public static PollViewModel_Factory create(Provider<PollController.Factory> pollControllerFactory) {
    return new PollViewModel_Factory(pollControllerFactory);
  }

  public static PollViewModel newInstance(SavedStateHandle savedStateHandle,
      PollController.Factory pollControllerFactory) {
    return new PollViewModel(savedStateHandle, pollControllerFactory);
  }
}
