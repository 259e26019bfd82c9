package ru.pelrorex.modules.core.runners.sidebar;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;

/**
 * Dagger factory of AboutAppSidebarRunner: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AboutAppSidebarRunner_Factory {
  private final Provider<Analytics> arg0Provider;

  public AboutAppSidebarRunner_Factory(Provider<Analytics> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  public AboutAppSidebarRunner get() {
    return newInstance(arg0Provider.get());
  }

  public static AboutAppSidebarRunner_Factory create(Provider<Analytics> arg0Provider) {
    return new AboutAppSidebarRunner_Factory(arg0Provider);
  }

  public static AboutAppSidebarRunner newInstance(Analytics arg0) {
    return new AboutAppSidebarRunner(arg0);
  }
}
