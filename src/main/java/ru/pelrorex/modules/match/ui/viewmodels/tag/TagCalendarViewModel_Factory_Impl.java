/*
 * Adapts TagCalendarViewModel_Factory to the TagCalendarViewModel.Factory interface, so a caller
 * passes only a SavedStateHandle and gets a new view model on each create call.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tag;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class TagCalendarViewModel_Factory_Impl implements TagCalendarViewModel.Factory {
  private final TagCalendarViewModel_Factory delegateFactory;

  TagCalendarViewModel_Factory_Impl(TagCalendarViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TagCalendarViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * Both static builders wrap one new adapter in InstanceFactory, whose get returns that same
   * instance each time; they differ only in the Provider type they return.
   */
  public static Provider<TagCalendarViewModel.Factory> create(TagCalendarViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagCalendarViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TagCalendarViewModel.Factory> createFactoryProvider(
      TagCalendarViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TagCalendarViewModel_Factory_Impl(delegateFactory));
  }
}
