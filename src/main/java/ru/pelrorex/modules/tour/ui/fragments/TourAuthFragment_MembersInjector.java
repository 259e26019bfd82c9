/*
 * Dagger members injector that fills TourAuthFragment's @Inject appLinkHandler field, asking the
 * provider for a value on every injectMembers call. The static injectAppLinkHandler writes the
 * field directly, so the field must stay non-private and reachable from this package.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;

public final class TourAuthFragment_MembersInjector implements MembersInjector<TourAuthFragment> {
  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  public TourAuthFragment_MembersInjector(Provider<IAppLinkHandler> appLinkHandlerProvider) {
    this.appLinkHandlerProvider = appLinkHandlerProvider;
  }

  @Override
  public void injectMembers(TourAuthFragment instance) {
    injectAppLinkHandler(instance, appLinkHandlerProvider.get());
  }

  public static MembersInjector<TourAuthFragment> create(Provider<IAppLinkHandler> appLinkHandler) {
    return new TourAuthFragment_MembersInjector(appLinkHandler);
  }

  public static void injectAppLinkHandler(TourAuthFragment instance,
      IAppLinkHandler appLinkHandler) {
    instance.appLinkHandler = appLinkHandler;
  }
}
