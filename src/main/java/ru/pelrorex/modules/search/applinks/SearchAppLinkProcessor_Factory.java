/*
 * Supplies SearchAppLinkProcessor objects whose SearchNavigator is handed over lazily rather than
 * resolved at construction.
 */
package ru.pelrorex.modules.search.applinks;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.SearchNavigator;

public final class SearchAppLinkProcessor_Factory implements Factory<SearchAppLinkProcessor> {
  private final Provider<SearchNavigator> searchNavigatorProvider;

  public SearchAppLinkProcessor_Factory(Provider<SearchNavigator> searchNavigatorProvider) {
    this.searchNavigatorProvider = searchNavigatorProvider;
  }

  @Override
  public SearchAppLinkProcessor get() {
    // DoubleCheck.lazy wraps the provider, so the navigator is requested only on the first
    // Lazy.get call and that value is then cached. Each get here creates a new processor with its
    // own Lazy.
    return newInstance(DoubleCheck.lazy(searchNavigatorProvider));
  }

  public static SearchAppLinkProcessor_Factory create(
      Provider<SearchNavigator> searchNavigatorProvider) {
    return new SearchAppLinkProcessor_Factory(searchNavigatorProvider);
  }

  public static SearchAppLinkProcessor newInstance(Lazy<SearchNavigator> searchNavigator) {
    return new SearchAppLinkProcessor(searchNavigator);
  }
}
