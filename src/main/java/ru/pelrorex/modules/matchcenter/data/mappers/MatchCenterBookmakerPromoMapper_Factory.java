/*
 * Builds MatchCenterBookmakerPromoMapper objects for Dagger from a BookmakerUrlHelper provider and
 * an ApplicationConfig provider. The factory holds only the providers, and get resolves them in
 * that order on each call and forwards them through newInstance, the single place in this file
 * where the mapper's constructor runs.
 */
package ru.pelrorex.modules.matchcenter.data.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.util.BookmakerUrlHelper;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class MatchCenterBookmakerPromoMapper_Factory implements Factory<MatchCenterBookmakerPromoMapper> {
  private final Provider<BookmakerUrlHelper> bookmakerUrlHelperProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public MatchCenterBookmakerPromoMapper_Factory(
      Provider<BookmakerUrlHelper> bookmakerUrlHelperProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.bookmakerUrlHelperProvider = bookmakerUrlHelperProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public MatchCenterBookmakerPromoMapper get() {
    return newInstance(bookmakerUrlHelperProvider.get(), appConfigProvider.get());
  }

  public static MatchCenterBookmakerPromoMapper_Factory create(
      Provider<BookmakerUrlHelper> bookmakerUrlHelperProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new MatchCenterBookmakerPromoMapper_Factory(bookmakerUrlHelperProvider, appConfigProvider);
  }

  /**
   * Static, so callers that already hold a concrete helper and config can build a mapper without
   * wrapping them in providers.
   */
  public static MatchCenterBookmakerPromoMapper newInstance(
      BookmakerUrlHelper bookmakerUrlHelper, ApplicationConfig appConfig) {
    return new MatchCenterBookmakerPromoMapper(bookmakerUrlHelper, appConfig);
  }
}
