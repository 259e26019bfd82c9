/*
 * Dagger Factory for BookmakerAgeRepository that keeps one BookmakerConfigApi provider and builds
 * a new repository from it on demand through newInstance.
 */
package ru.pelrorex.modules.core.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.BookmakerConfigApi;

public final class BookmakerAgeRepository_Factory
    implements Factory<BookmakerAgeRepository> {
  private final Provider<BookmakerConfigApi> apiProvider;

  public BookmakerAgeRepository_Factory(Provider<BookmakerConfigApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BookmakerAgeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static BookmakerAgeRepository_Factory create(
      Provider<BookmakerConfigApi> apiProvider) {
    return new BookmakerAgeRepository_Factory(apiProvider);
  }

  public static BookmakerAgeRepository newInstance(BookmakerConfigApi api) {
    return new BookmakerAgeRepository(api);
  }
}
