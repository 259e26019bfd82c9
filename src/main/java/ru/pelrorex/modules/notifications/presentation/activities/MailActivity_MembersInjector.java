/*
 * Fills the dependency fields of a MailActivity with Dagger. create stores one provider per
 * dependency, and injectMembers asks each provider for a value at the moment it runs and writes
 * that value into the matching field. The five static inject methods each set one field and can be
 * called on their own; injectMembers applies its values through them. get is called anew on every
 * injection, so whether repeated injections share an instance depends on each provider's scope.
 */
package ru.pelrorex.modules.notifications.presentation.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

public final class MailActivity_MembersInjector implements MembersInjector<MailActivity> {
  /**
   * Providers are kept rather than values, so no dependency is obtained until injectMembers runs.
   */
  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<MobileFunctionsJsHandler> mobileFunctionsJsHandlerProvider;

  private MailActivity_MembersInjector(Provider<UIPreferences> uiPrefsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<MobileFunctionsJsHandler> mobileFunctionsJsHandlerProvider) {
    this.uiPrefsProvider = uiPrefsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appConfigProvider = appConfigProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.mobileFunctionsJsHandlerProvider = mobileFunctionsJsHandlerProvider;
  }

  /**
   * Fields are set in a fixed order, uiPrefs first and mobileFunctionsJsHandler last. If a
   * provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(MailActivity instance) {
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
    injectMobileFunctionsJsHandler(instance, mobileFunctionsJsHandlerProvider.get());
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector; its
   * arguments follow the same order the constructor stores them in.
   */
  public static MembersInjector<MailActivity> create(Provider<UIPreferences> uiPrefsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<MobileFunctionsJsHandler> mobileFunctionsJsHandlerProvider) {
    return new MailActivity_MembersInjector(uiPrefsProvider, imageLoaderProvider, appConfigProvider, urlResolverProvider, mobileFunctionsJsHandlerProvider);
  }

  /**
   * Writes the field directly, so MailActivity must declare it with at least package visibility.
   */
  public static void injectUiPrefs(MailActivity instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(MailActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppConfig(MailActivity instance, ApplicationConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectUrlResolver(MailActivity instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }

  public static void injectMobileFunctionsJsHandler(MailActivity instance,
      MobileFunctionsJsHandler mobileFunctionsJsHandler) {
    instance.mobileFunctionsJsHandler = mobileFunctionsJsHandler;
  }
}
