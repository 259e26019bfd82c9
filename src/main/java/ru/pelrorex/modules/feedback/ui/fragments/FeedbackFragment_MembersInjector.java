/*
 * Dagger members injector that fills a fragment's viewModelFactory field: injectMembers asks the
 * held provider for a factory on each call and passes it to the static setter.
 */
package ru.pelrorex.modules.feedback.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FeedbackFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

    /**
     * Writes the field directly, so viewModelFactory must stay non-private and visible from this
     * package.
     */
    public static void injectViewModelFactory(FeedbackFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
