/*
 * Dagger Factory for UrlClickResolver holding three providers. Each get() takes a value from every
 * provider and builds a new resolver, so nothing is cached; create() wraps the constructor.
 */
package ru.pelrorex.modules.core.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;

public final class UrlClickResolver_Factory implements Factory<UrlClickResolver> {
  private final Provider<Context> ctxProvider;
  private final Provider<ILocaleHolder> localeHolderProvider;
  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  public UrlClickResolver_Factory(
      Provider<Context> ctxProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider) {  
    // These checks run only with Java assertions enabled; otherwise a null provider fails with
    // NullPointerException inside get().
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert localeHolderProvider != null;
    this.localeHolderProvider = localeHolderProvider;
    assert appLinkHandlerProvider != null;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
  }

  @Override
  public UrlClickResolver get() {  
    return new UrlClickResolver(ctxProvider.get(), localeHolderProvider.get(), appLinkHandlerProvider.get());
  }

  public static Factory<UrlClickResolver> create(
      Provider<Context> ctxProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider) {  
    return new UrlClickResolver_Factory(ctxProvider, localeHolderProvider, appLinkHandlerProvider);
  }
}
