package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the generated factory to the PollViewModel.Factory interface by forwarding to get().
 */
public final class PollViewModel_Factory_Impl implements PollViewModel.Factory {
  private final PollViewModel_Factory delegateFactory;

  PollViewModel_Factory_Impl(PollViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PollViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps one Impl instance in a provider that always returns that same object.
   */
  public static Provider<PollViewModel.Factory> create(PollViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PollViewModel_Factory_Impl(delegateFactory));
  }
}
