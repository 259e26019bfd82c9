/*
 * Dagger Factory for PersonalFeedAppLinkProcessor, which takes no dependencies; the factory has no
 * state, so create() returns one shared factory while get() still builds a new processor each
 * time.
 */
package ru.pelrorex.applinks.processors;

import dagger.internal.Factory;

public final class PersonalFeedAppLinkProcessor_Factory implements Factory<PersonalFeedAppLinkProcessor> {
  @Override
  public PersonalFeedAppLinkProcessor get() {
    return newInstance();
  }

  public static PersonalFeedAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonalFeedAppLinkProcessor newInstance() {
    return new PersonalFeedAppLinkProcessor();
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, so the single factory is
   * created lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final PersonalFeedAppLinkProcessor_Factory INSTANCE = new PersonalFeedAppLinkProcessor_Factory();
  }
}
