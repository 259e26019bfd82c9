/*
 * Dagger members injector for AppLinkActivity: it keeps a provider for the link URL resolver and,
 * each time injectMembers runs, asks that provider for a value and writes it straight into the
 * activity's field without any null check.
 */
package ru.pelrorex.modules.core.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.AppLinkUrlResolver;

public final class AppLinkActivity_MembersInjector implements MembersInjector<AppLinkActivity> {
  private final Provider<AppLinkUrlResolver> appLinkUrlResolverProvider;

  public AppLinkActivity_MembersInjector(Provider<AppLinkUrlResolver> appLinkUrlResolverProvider) {
    this.appLinkUrlResolverProvider = appLinkUrlResolverProvider;
  }

  @Override
  public void injectMembers(AppLinkActivity instance) {
    injectAppLinkUrlResolver(instance, appLinkUrlResolverProvider.get());
  }

  public static void injectAppLinkUrlResolver(AppLinkActivity instance,
      AppLinkUrlResolver appLinkUrlResolver) {
    instance.appLinkUrlResolver = appLinkUrlResolver;
  }
}
