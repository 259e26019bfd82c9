/*
 * Static provider method for the extended content runner factory. It passes the locale holder and
 * app-link handler to the ExtendedFeedModule companion. Through checkNotNullFromProvides, it
 * throws rather than hand back a null result.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;

public final class ExtendedFeedModule_Companion_ProvideExtendedContentRunnerFactoryFactory implements Factory<IContentRunnerFactory> {
  public static IContentRunnerFactory provideExtendedContentRunnerFactory(ILocaleHolder localeHolder,
      IAppLinkHandler appLinkHandler) {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideExtendedContentRunnerFactory(localeHolder, appLinkHandler));
  }
}
