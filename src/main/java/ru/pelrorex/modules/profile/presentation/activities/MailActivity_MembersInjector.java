/*
 * Sets five dependencies on a MailActivity by plain field assignment, one static method per field.
 * The methods are independent and can run in any order. Each one overwrites whatever the field
 * held and does not check its argument, so passing null leaves that field null.
 */
package ru.pelrorex.modules.profile.presentation.activities;

import ru.pelrorex.modules.core.api.util.UserAgent;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

public final class MailActivity_MembersInjector {
  public static void injectUserAgent(MailActivity instance, UserAgent userAgent) {
    instance.userAgent = userAgent;
  }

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
}
