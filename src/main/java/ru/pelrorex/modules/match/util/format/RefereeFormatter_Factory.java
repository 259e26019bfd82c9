/*
 * Supplies RefereeFormatter instances for dependency injection: get asks the provider for a
 * Context, constructs a new formatter with it and applies the members injector. Nothing is cached,
 * so each get yields a distinct formatter.
 */
package ru.pelrorex.modules.match.util.format;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RefereeFormatter_Factory implements Factory<RefereeFormatter> {
  private final MembersInjector<RefereeFormatter> refereeFormatterMembersInjector;
  private final Provider<Context> ctxProvider;

  public RefereeFormatter_Factory(
      MembersInjector<RefereeFormatter> refereeFormatterMembersInjector,
      Provider<Context> ctxProvider) {
    // Checked only with assertions enabled, so otherwise a null can pass here and surface later in
    // get.
    assert refereeFormatterMembersInjector != null;
    this.refereeFormatterMembersInjector = refereeFormatterMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public RefereeFormatter get() {
    return MembersInjectors.injectMembers(
        refereeFormatterMembersInjector, new RefereeFormatter(ctxProvider.get()));
  }

  /**
   * Does the same as the constructor, offered as a static factory method.
   */
  public static Factory<RefereeFormatter> create(
      MembersInjector<RefereeFormatter> refereeFormatterMembersInjector,
      Provider<Context> ctxProvider) {
    return new RefereeFormatter_Factory(refereeFormatterMembersInjector, ctxProvider);
  }
}
