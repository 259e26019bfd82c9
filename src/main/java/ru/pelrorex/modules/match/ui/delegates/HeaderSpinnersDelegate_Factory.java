/*
 * Generic Dagger factory for HeaderSpinnersDelegate. The delegate is built with its no-argument
 * constructor, so all of its dependencies arrive through the members injector. That injector runs
 * on every new instance before get() returns it.
 */
package ru.pelrorex.modules.match.ui.delegates;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import ru.pelrorex.modules.core.api.sources.params.Params;

public final class HeaderSpinnersDelegate_Factory<P extends Params> implements Factory<HeaderSpinnersDelegate<P>> {
  private final MembersInjector<HeaderSpinnersDelegate<P>> headerSpinnersDelegateMembersInjector;

  public HeaderSpinnersDelegate_Factory(
      MembersInjector<HeaderSpinnersDelegate<P>> headerSpinnersDelegateMembersInjector) {
    this.headerSpinnersDelegateMembersInjector = headerSpinnersDelegateMembersInjector;
  }

  @Override
  public HeaderSpinnersDelegate<P> get() {
    // A new delegate is made on each call. The type argument P is carried through unchanged, with
    // no runtime checks.
    return MembersInjectors.injectMembers(
        headerSpinnersDelegateMembersInjector, new HeaderSpinnersDelegate<P>());
  }

  public static <P extends Params> Factory<HeaderSpinnersDelegate<P>> create(
      MembersInjector<HeaderSpinnersDelegate<P>> headerSpinnersDelegateMembersInjector) {
    return new HeaderSpinnersDelegate_Factory<P>(headerSpinnersDelegateMembersInjector);
  }
}
