/*
 * Adapts TagCustomPageViewModel_Factory to the TagCustomPageViewModel.Factory interface, so code
 * holding that interface can create view models by passing only a SavedStateHandle.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tag;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TagCustomPageViewModel_Factory_Impl implements TagCustomPageViewModel.Factory {
  private final TagCustomPageViewModel_Factory delegateFactory;

  TagCustomPageViewModel_Factory_Impl(TagCustomPageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TagCustomPageViewModel create(SavedStateHandle handle) {
    // Pure delegation: the handle is forwarded unchanged, and the repository comes from the
    // wrapped factory's provider.
    return delegateFactory.get(handle);
  }

  /**
   * InstanceFactory wraps one adapter instance, so every get on the returned provider yields that
   * same object.
   */
  public static Provider<TagCustomPageViewModel.Factory> create(
      TagCustomPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagCustomPageViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same adapter as create and differs only in returning the dagger.internal provider
   * type.
   */
  public static dagger.internal.Provider<ru.pelrorex.modules.match.ui.viewmodels.tag.TagCustomPageViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.match.ui.viewmodels.tag.TagCustomPageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagCustomPageViewModel_Factory_Impl(delegateFactory));
  }
}
