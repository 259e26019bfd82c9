/*
 * Supplies MatchStatusFormatter instances for dependency injection. Each get builds a new
 * formatter with a Context from the provider, then runs the members injector on it. create is a
 * static shortcut for the constructor.
 */
package ru.pelrorex.modules.match.util;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchStatusFormatter_Factory implements Factory<MatchStatusFormatter> {
  private final MembersInjector<MatchStatusFormatter> matchStatusFormatterMembersInjector;
  private final Provider<Context> ctxProvider;

  public MatchStatusFormatter_Factory(
      MembersInjector<MatchStatusFormatter> matchStatusFormatterMembersInjector,
      Provider<Context> ctxProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored and surfaces only as a NullPointerException in get.
    assert matchStatusFormatterMembersInjector != null;
    this.matchStatusFormatterMembersInjector = matchStatusFormatterMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public MatchStatusFormatter get() {
    return MembersInjectors.injectMembers(
        matchStatusFormatterMembersInjector, new MatchStatusFormatter(ctxProvider.get()));
  }

  public static Factory<MatchStatusFormatter> create(
      MembersInjector<MatchStatusFormatter> matchStatusFormatterMembersInjector,
      Provider<Context> ctxProvider) {
    return new MatchStatusFormatter_Factory(matchStatusFormatterMembersInjector, ctxProvider);
  }
}
