/*
 * Implements PersonalFeedSidebarRunner.Factory. build() takes no arguments and forwards to the
 * delegate's get(), which builds a new runner from the Analytics its provider gives at that
 * moment.
 */
package ru.pelrorex.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class PersonalFeedSidebarRunner_Factory_Impl extends PersonalFeedSidebarRunner.Factory {
  private final PersonalFeedSidebarRunner_Factory delegateFactory;

  PersonalFeedSidebarRunner_Factory_Impl(PersonalFeedSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PersonalFeedSidebarRunner build() {
    return delegateFactory.get();
  }

  /**
   * Wraps one new Impl in a provider that returns that same Impl on every get(); the
   * createFactoryProvider variant is typed as Dagger's Provider.
   */
  public static Provider<PersonalFeedSidebarRunner.Factory> create(PersonalFeedSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new PersonalFeedSidebarRunner_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PersonalFeedSidebarRunner.Factory> createFactoryProvider(
      PersonalFeedSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new PersonalFeedSidebarRunner_Factory_Impl(delegateFactory));
  }
}
