/*
 * Dagger-generated subclass of the abstract BookmakerRunner.Factory: build() takes no arguments
 * and returns the runner the delegate factory builds.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class BookmakerRunner_Factory_Impl extends BookmakerRunner.Factory {
  private final BookmakerRunner_Factory delegateFactory;

  BookmakerRunner_Factory_Impl(BookmakerRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookmakerRunner build() {
    return delegateFactory.get();
  }

  /**
   * Wraps a single Impl in an InstanceFactory, so the provider returns the same factory object
   * each time; createFactoryProvider does the same for Dagger's Provider type.
   */
  public static Provider<BookmakerRunner.Factory> create(BookmakerRunner_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerRunner_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BookmakerRunner.Factory> createFactoryProvider(
      BookmakerRunner_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerRunner_Factory_Impl(delegateFactory));
  }
}
