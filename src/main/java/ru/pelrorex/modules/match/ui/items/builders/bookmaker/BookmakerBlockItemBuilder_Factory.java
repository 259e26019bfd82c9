/*
 * Creates BookmakerBlockItemBuilder objects under Dagger's Factory contract. create wraps a
 * Context provider and an ILocaleHolder provider. Each get call reads both providers and hands the
 * values to newInstance, which calls the constructor directly.
 */
package ru.pelrorex.modules.match.ui.items.builders.bookmaker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;

public final class BookmakerBlockItemBuilder_Factory implements Factory<BookmakerBlockItemBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  public BookmakerBlockItemBuilder_Factory(Provider<Context> contextProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    this.contextProvider = contextProvider;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public BookmakerBlockItemBuilder get() {
    // Each call asks both providers again, so the providers' own scoping decides whether instances
    // share a Context or locale holder.
    return newInstance(contextProvider.get(), localeHolderProvider.get());
  }

  public static BookmakerBlockItemBuilder_Factory create(Provider<Context> contextProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    return new BookmakerBlockItemBuilder_Factory(contextProvider, localeHolderProvider);
  }

  /**
   * Static path that builds the object from values already in hand, with no providers involved.
   */
  public static BookmakerBlockItemBuilder newInstance(Context context, ILocaleHolder localeHolder) {
    return new BookmakerBlockItemBuilder(context, localeHolder);
  }
}
