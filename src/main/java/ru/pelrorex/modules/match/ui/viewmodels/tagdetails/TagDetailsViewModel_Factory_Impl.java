/*
 * Adapts TagDetailsViewModel_Factory to the TagDetailsViewModel.Factory interface: each create
 * call with a SavedStateHandle yields a fresh TagDetailsViewModel.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tagdetails;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class TagDetailsViewModel_Factory_Impl implements TagDetailsViewModel.Factory {
  private final TagDetailsViewModel_Factory delegateFactory;

  TagDetailsViewModel_Factory_Impl(TagDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TagDetailsViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * Wraps a single new adapter in InstanceFactory, so every get on the returned provider gives
   * that same adapter; createFactoryProvider below does the same for the dagger.internal.Provider
   * type.
   */
  public static Provider<TagDetailsViewModel.Factory> create(TagDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TagDetailsViewModel.Factory> createFactoryProvider(
      TagDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
