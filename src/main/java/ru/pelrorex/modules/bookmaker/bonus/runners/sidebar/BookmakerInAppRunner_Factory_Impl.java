/*
 * Dagger-generated implementation of BookmakerInAppRunner.Factory: build() delegates to
 * BookmakerInAppRunner_Factory, which needs no arguments and constructs a new runner on each call.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class BookmakerInAppRunner_Factory_Impl implements BookmakerInAppRunner.Factory {
  private final BookmakerInAppRunner_Factory delegateFactory;

  BookmakerInAppRunner_Factory_Impl(BookmakerInAppRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookmakerInAppRunner build() {
    return delegateFactory.get();
  }

  /**
   * Wraps one Impl in an InstanceFactory, so every get() yields that same factory object; the
   * method below does the same with Dagger's own Provider type.
   */
  public static Provider<BookmakerInAppRunner.Factory> create(BookmakerInAppRunner_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerInAppRunner_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BookmakerInAppRunner.Factory> createFactoryProvider(
      BookmakerInAppRunner_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerInAppRunner_Factory_Impl(delegateFactory));
  }
}
