/*
 * Dagger factory that builds a BookmakerUrlHelper from three providers. The constructor and create
 * only store the providers, so nothing is resolved until get runs. Each get call then pulls one
 * value from every provider and hands them to newInstance. newInstance passes them to the
 * BookmakerUrlHelper constructor in the order link handler, locale holder, functions config.
 */
package ru.pelrorex.modules.core.api.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.bettingpartnertest.BettingPartnerLinkHandler;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;

public final class BookmakerUrlHelper_Factory implements Factory<BookmakerUrlHelper> {
  private final Provider<BettingPartnerLinkHandler> bettingPartnerLinkHandlerProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  public BookmakerUrlHelper_Factory(
      Provider<BettingPartnerLinkHandler> bettingPartnerLinkHandlerProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<FunctionsConfig> functionsConfigProvider) {
    this.bettingPartnerLinkHandlerProvider = bettingPartnerLinkHandlerProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.functionsConfigProvider = functionsConfigProvider;
  }

  @Override
  public BookmakerUrlHelper get() {
    // A new BookmakerUrlHelper is built on every call, because the factory holds no cached
    // instance.
    return newInstance(bettingPartnerLinkHandlerProvider.get(), localeHolderProvider.get(), functionsConfigProvider.get());
  }

  public static BookmakerUrlHelper_Factory create(
      Provider<BettingPartnerLinkHandler> bettingPartnerLinkHandlerProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<FunctionsConfig> functionsConfigProvider) {
    return new BookmakerUrlHelper_Factory(bettingPartnerLinkHandlerProvider, localeHolderProvider, functionsConfigProvider);
  }

  /**
   * Builds the helper directly from dependencies already in hand, without going through the
   * providers.
   */
  public static BookmakerUrlHelper newInstance(BettingPartnerLinkHandler bettingPartnerLinkHandler,
      ILocaleHolder localeHolder, FunctionsConfig functionsConfig) {
    return new BookmakerUrlHelper(bettingPartnerLinkHandler, localeHolder, functionsConfig);
  }
}
