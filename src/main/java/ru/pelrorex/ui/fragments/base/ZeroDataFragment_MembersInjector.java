/*
 * Fills ZeroDataFragment's injected field. It runs the EventSupportFragment injector first so
 * inherited fields are set, then assigns mFactManager from its provider.
 */
package ru.pelrorex.ui.fragments.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.FactManager;

public final class ZeroDataFragment_MembersInjector
    implements MembersInjector<ZeroDataFragment> {
  private final MembersInjector<EventSupportFragment> supertypeInjector;
  private final Provider<FactManager> mFactManagerProvider;

  public ZeroDataFragment_MembersInjector(
      MembersInjector<EventSupportFragment> supertypeInjector,
      Provider<FactManager> mFactManagerProvider) {
    // These null checks run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFactManagerProvider != null;
    this.mFactManagerProvider = mFactManagerProvider;
  }

  @Override
  public void injectMembers(ZeroDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; whether that returns a shared instance depends on the
    // provider's binding.
    instance.mFactManager = mFactManagerProvider.get();
  }

  public static MembersInjector<ZeroDataFragment> create(
      MembersInjector<EventSupportFragment> supertypeInjector,
      Provider<FactManager> mFactManagerProvider) {
    return new ZeroDataFragment_MembersInjector(supertypeInjector, mFactManagerProvider);
  }
}
