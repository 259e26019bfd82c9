/*
 * Supplies StadiumFormatter instances for dependency injection. get builds a new formatter from
 * the provided Context and then runs the members injector on it, so each request gets its own
 * object.
 */
package ru.pelrorex.modules.match.util.format;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StadiumFormatter_Factory implements Factory<StadiumFormatter> {
  private final MembersInjector<StadiumFormatter> stadiumFormatterMembersInjector;
  private final Provider<Context> ctxProvider;

  public StadiumFormatter_Factory(
      MembersInjector<StadiumFormatter> stadiumFormatterMembersInjector,
      Provider<Context> ctxProvider) {
    // Enforced only when assertions are enabled; otherwise a null is stored and shows up when get
    // runs.
    assert stadiumFormatterMembersInjector != null;
    this.stadiumFormatterMembersInjector = stadiumFormatterMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public StadiumFormatter get() {
    return MembersInjectors.injectMembers(
        stadiumFormatterMembersInjector, new StadiumFormatter(ctxProvider.get()));
  }

  /**
   * Static shortcut that returns a factory built by the constructor from the same arguments.
   */
  public static Factory<StadiumFormatter> create(
      MembersInjector<StadiumFormatter> stadiumFormatterMembersInjector,
      Provider<Context> ctxProvider) {
    return new StadiumFormatter_Factory(stadiumFormatterMembersInjector, ctxProvider);
  }
}
