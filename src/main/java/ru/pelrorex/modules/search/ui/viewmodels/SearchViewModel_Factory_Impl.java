/*
 * Lets callers depend only on SearchViewModel.Factory: create hands its SavedStateHandle to
 * SearchViewModel_Factory.get, which adds whatever the view model also needs from its providers.
 */
package ru.pelrorex.modules.search.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class SearchViewModel_Factory_Impl implements SearchViewModel.Factory {
  private final SearchViewModel_Factory delegateFactory;

  SearchViewModel_Factory_Impl(SearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchViewModel create(SavedStateHandle arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * Both this method and createFactoryProvider wrap a single new instance in InstanceFactory, so
   * repeated gets return the same object.
   */
  public static Provider<SearchViewModel.Factory> create(SearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SearchViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SearchViewModel.Factory> createFactoryProvider(
      SearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SearchViewModel_Factory_Impl(delegateFactory));
  }
}
