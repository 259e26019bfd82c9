package ru.pelrorex.runners.sidebar;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;

/**
 * Dagger factory of PersonalFeedSidebarRunner: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PersonalFeedSidebarRunner_Factory {
  private final Provider<Analytics> arg0Provider;

  public PersonalFeedSidebarRunner_Factory(Provider<Analytics> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  public PersonalFeedSidebarRunner get() {
    return newInstance(arg0Provider.get());
  }

  public static PersonalFeedSidebarRunner_Factory create(Provider<Analytics> arg0Provider) {
    return new PersonalFeedSidebarRunner_Factory(arg0Provider);
  }

  public static PersonalFeedSidebarRunner newInstance(Analytics arg0) {
    return new PersonalFeedSidebarRunner(arg0);
  }
}
