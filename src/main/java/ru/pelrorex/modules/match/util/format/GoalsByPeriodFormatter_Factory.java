/*
 * Supplies GoalsByPeriodFormatter instances for dependency injection. Each get call constructs a
 * fresh formatter from the Context provider and passes it through the members injector before
 * returning it, so no instance is shared between calls.
 */
package ru.pelrorex.modules.match.util.format;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoalsByPeriodFormatter_Factory implements Factory<GoalsByPeriodFormatter> {
  private final MembersInjector<GoalsByPeriodFormatter> goalsByPeriodFormatterMembersInjector;
  private final Provider<Context> ctxProvider;

  public GoalsByPeriodFormatter_Factory(
      MembersInjector<GoalsByPeriodFormatter> goalsByPeriodFormatterMembersInjector,
      Provider<Context> ctxProvider) {
    // These null checks hold only when assertions are enabled. Without them a null provider is
    // accepted and fails at the first get.
    assert goalsByPeriodFormatterMembersInjector != null;
    this.goalsByPeriodFormatterMembersInjector = goalsByPeriodFormatterMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public GoalsByPeriodFormatter get() {
    return MembersInjectors.injectMembers(
        goalsByPeriodFormatterMembersInjector, new GoalsByPeriodFormatter(ctxProvider.get()));
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<GoalsByPeriodFormatter> create(
      MembersInjector<GoalsByPeriodFormatter> goalsByPeriodFormatterMembersInjector,
      Provider<Context> ctxProvider) {
    return new GoalsByPeriodFormatter_Factory(
        goalsByPeriodFormatterMembersInjector, ctxProvider);
  }
}
