/*
 * Fills four fields of an existing FantasyFragment: the view model factory, cookie manager, URL
 * resolver and mobile functions JS handler. injectMembers resolves each provider once per call and
 * assigns the value through a static setter, always in that order. Each static setter can also be
 * used on its own to set one field. This class only assigns fields, so the fragment must already
 * exist.
 */
package ru.pelrorex.modules.fantasy.runners.ui.fragments;

import dagger.MembersInjector;

import java.net.CookieManager;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.fantasy.runners.ui.viewmodels.FantasyViewModel;

public final class FantasyFragment_MembersInjector implements MembersInjector<FantasyFragment> {
  private final Provider<FantasyViewModel.Factory> viewModelFactoryProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<MobileFunctionsJsHandler> mobileFunctionsJsHandlerProvider;

  public FantasyFragment_MembersInjector(Provider<FantasyViewModel.Factory> viewModelFactoryProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<UrlOpenResolver> urlResolverProvider,
      Provider<MobileFunctionsJsHandler> mobileFunctionsJsHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.mobileFunctionsJsHandlerProvider = mobileFunctionsJsHandlerProvider;
  }

  @Override
  public void injectMembers(FantasyFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCookieManager(instance, cookieManagerProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
    injectMobileFunctionsJsHandler(instance, mobileFunctionsJsHandlerProvider.get());
  }

  /**
   * The static setters assign fields directly with no null check, so a null argument is stored as
   * is.
   */
  public static void injectViewModelFactory(FantasyFragment instance,
      FantasyViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCookieManager(FantasyFragment instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectUrlResolver(FantasyFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }

  public static void injectMobileFunctionsJsHandler(FantasyFragment instance,
      MobileFunctionsJsHandler mobileFunctionsJsHandler) {
    instance.mobileFunctionsJsHandler = mobileFunctionsJsHandler;
  }
}
