/*
 * Dagger factory for BookmakerBonusAppLinkProcessor, which needs no dependencies. create always
 * returns one shared factory, while get and newInstance build a new processor on each call.
 */
package ru.pelrorex.modules.bookmaker.bonus.applinks;

import dagger.internal.Factory;

public final class BookmakerBonusAppLinkProcessor_Factory implements Factory<BookmakerBonusAppLinkProcessor> {
  @Override
  public BookmakerBonusAppLinkProcessor get() {
    return newInstance();
  }

  public static BookmakerBonusAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookmakerBonusAppLinkProcessor newInstance() {
    return new BookmakerBonusAppLinkProcessor();
  }

  /**
   * The holder class is initialized on first access from create, and JVM class initialization runs
   * the initializer only once.
   */
  private static final class InstanceHolder {
    private static final BookmakerBonusAppLinkProcessor_Factory INSTANCE = new BookmakerBonusAppLinkProcessor_Factory();
  }
}
