package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;

public final class ExtendedFeedModule_ProvideExtendedContentRunnerFactoryFactory implements Factory<IContentRunnerFactory> {
  @Override
  public IContentRunnerFactory get() {
    // get() passes null for both the locale holder and the app link handler, so the module method
    // receives no real dependencies through this path.
    return provideExtendedContentRunnerFactory(null, null);
  }

  public static IContentRunnerFactory provideExtendedContentRunnerFactory(ILocaleHolder holder,
      IAppLinkHandler handler) {
    // Only the returned factory is null-checked; null arguments are forwarded unchanged.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideExtendedContentRunnerFactory(holder, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
