/*
 * A Dagger Factory for MatchBuilder. Each get() creates a new instance from the current Context
 * and StatusFormatter, then runs the members injector on it before returning it.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.format.StatusFormatter;

public final class MatchBuilder_Factory implements Factory<MatchBuilder> {
  private final MembersInjector<MatchBuilder> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<StatusFormatter> statusFormatterProvider;

  public MatchBuilder_Factory(
      MembersInjector<MatchBuilder> membersInjector,
      Provider<Context> contextProvider,
      Provider<StatusFormatter> statusFormatterProvider) {
    // These asserts run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert statusFormatterProvider != null;
    this.statusFormatterProvider = statusFormatterProvider;
  }

  @Override
  public MatchBuilder get() {
    MatchBuilder instance =
        new MatchBuilder(contextProvider.get(), statusFormatterProvider.get());
    // This runs after construction, so any injected members are set before the builder is handed
    // out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creation method taking the same three arguments as the constructor.
   */
  public static Factory<MatchBuilder> create(
      MembersInjector<MatchBuilder> membersInjector,
      Provider<Context> contextProvider,
      Provider<StatusFormatter> statusFormatterProvider) {
    return new MatchBuilder_Factory(
        membersInjector, contextProvider, statusFormatterProvider);
  }
}
