/*
 * Builds BookmakerCoefsRepository instances for Dagger from three providers: a MatchApi, an
 * ILocaleHolder and a BookmakerUrlHelper. The providers are stored once, at construction. Each
 * get() then pulls one value from each provider, in that order, and hands the three to
 * newInstance, which calls the repository constructor. create is the static way to wire the
 * providers in.
 */
package ru.pelrorex.modules.match.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.util.BookmakerUrlHelper;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.match.api.MatchApi;

public final class BookmakerCoefsRepository_Factory implements Factory<BookmakerCoefsRepository> {
  private final Provider<MatchApi> apiProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<BookmakerUrlHelper> bookmakerUrlHelperProvider;

  public BookmakerCoefsRepository_Factory(Provider<MatchApi> apiProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<BookmakerUrlHelper> bookmakerUrlHelperProvider) {
    this.apiProvider = apiProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.bookmakerUrlHelperProvider = bookmakerUrlHelperProvider;
  }

  @Override
  public BookmakerCoefsRepository get() {
    // All three providers are called on every invocation, and a new repository is returned each
    // time; this factory caches nothing.
    return newInstance(apiProvider.get(), localeHolderProvider.get(), bookmakerUrlHelperProvider.get());
  }

  public static BookmakerCoefsRepository_Factory create(Provider<MatchApi> apiProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<BookmakerUrlHelper> bookmakerUrlHelperProvider) {
    return new BookmakerCoefsRepository_Factory(apiProvider, localeHolderProvider, bookmakerUrlHelperProvider);
  }

  /**
   * Use this to build the repository directly when the three dependencies already exist; the
   * argument order matches the constructor.
   */
  public static BookmakerCoefsRepository newInstance(MatchApi api, ILocaleHolder localeHolder,
      BookmakerUrlHelper bookmakerUrlHelper) {
    return new BookmakerCoefsRepository(api, localeHolder, bookmakerUrlHelper);
  }
}
