package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar;


import javax.inject.Provider;

/**
 * Dagger factory of BookmakerInAppRunner: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BookmakerInAppRunner_Factory {
  public BookmakerInAppRunner_Factory() {
  }

  public BookmakerInAppRunner get() {
    return newInstance();
  }

  public static BookmakerInAppRunner_Factory create() {
    return new BookmakerInAppRunner_Factory();
  }

  public static BookmakerInAppRunner newInstance() {
    return new BookmakerInAppRunner();
  }
}
