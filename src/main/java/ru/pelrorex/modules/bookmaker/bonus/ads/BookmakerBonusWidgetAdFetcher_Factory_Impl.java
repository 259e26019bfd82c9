/*
 * Adapts BookmakerBonusWidgetAdFetcher_Factory to the BookmakerBonusWidgetAdFetcher.Factory
 * interface, so callers request fetchers with only context, request data and callback. Both static
 * methods wrap a new adapter in a Dagger InstanceFactory, which returns that same adapter on every
 * get.
 */
package ru.pelrorex.modules.bookmaker.bonus.ads;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;

public final class BookmakerBonusWidgetAdFetcher_Factory_Impl implements BookmakerBonusWidgetAdFetcher.Factory {
  private final BookmakerBonusWidgetAdFetcher_Factory delegateFactory;

  BookmakerBonusWidgetAdFetcher_Factory_Impl(
      BookmakerBonusWidgetAdFetcher_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookmakerBonusWidgetAdFetcher create(Context context, UniteAdFetcher.RequestData requestData,
      UniteAdFetcher.Callback callback) {
    // Forwards the three arguments unchanged, and the delegate adds the remaining dependencies
    // from its providers.
    return delegateFactory.get(context, requestData, callback);
  }

  public static Provider<BookmakerBonusWidgetAdFetcher.Factory> create(BookmakerBonusWidgetAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerBonusWidgetAdFetcher_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but is typed as dagger.internal.Provider, for callers that need that
   * type.
   */
  public static dagger.internal.Provider<ru.pelrorex.modules.bookmaker.bonus.ads.BookmakerBonusWidgetAdFetcher.Factory> createFactoryProvider(
      ru.pelrorex.modules.bookmaker.bonus.ads.BookmakerBonusWidgetAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerBonusWidgetAdFetcher_Factory_Impl(delegateFactory));
  }
}
