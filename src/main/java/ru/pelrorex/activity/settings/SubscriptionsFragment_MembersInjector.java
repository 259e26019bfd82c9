/*
 * A Dagger MembersInjector for SubscriptionsFragment: it runs the injector for
 * BaseSettingsDetailsFragment, then sets mProvider from its Provider.
 */
package ru.pelrorex.activity.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.common.cache.FavoriteTeamsProvider;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final MembersInjector<BaseSettingsDetailsFragment> supertypeInjector;
  private final Provider<FavoriteTeamsProvider> mProvider;

  public SubscriptionsFragment_MembersInjector(MembersInjector<BaseSettingsDetailsFragment> supertypeInjector, Provider<FavoriteTeamsProvider> mProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mProvider != null;
    this.mProvider = mProvider;
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    // A null instance fails with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mProvider = mProvider.get();
  }

  /**
   * A static factory that does the same as the constructor; the constructor's asserts check for
   * non-null arguments only when assertions are enabled.
   */
  public static MembersInjector<SubscriptionsFragment> create(MembersInjector<BaseSettingsDetailsFragment> supertypeInjector, Provider<FavoriteTeamsProvider> mProvider) {  
    return new SubscriptionsFragment_MembersInjector(supertypeInjector, mProvider);
  }
}
