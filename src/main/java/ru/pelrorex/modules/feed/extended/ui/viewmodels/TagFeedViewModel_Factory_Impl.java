package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements TagFeedViewModel.Factory by delegating create() to the generated factory.
 */
public final class TagFeedViewModel_Factory_Impl implements TagFeedViewModel.Factory {
  private final TagFeedViewModel_Factory delegateFactory;

  TagFeedViewModel_Factory_Impl(TagFeedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TagFeedViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * InstanceFactory returns this single Impl instance on every get().
   */
  public static Provider<TagFeedViewModel.Factory> create(TagFeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagFeedViewModel_Factory_Impl(delegateFactory));
  }
}
