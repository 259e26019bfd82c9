/*
 * Fills the injected fields of a BaseSettingsDetailsFragment. The injector for the parent type
 * runs first, then mAnalytics is taken from its Provider on each injectMembers call. create is a
 * static factory that does the same as the constructor.
 */
package ru.pelrorex.activity.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.activity.fragment.EventHandlingFragment;
import ru.pelrorex.analytics.MyAnalytics;

public final class BaseSettingsDetailsFragment_MembersInjector implements MembersInjector<BaseSettingsDetailsFragment> {
  private final MembersInjector<EventHandlingFragment> supertypeInjector;
  private final Provider<MyAnalytics> mAnalyticsProvider;

  public BaseSettingsDetailsFragment_MembersInjector(MembersInjector<EventHandlingFragment> supertypeInjector, Provider<MyAnalytics> mAnalyticsProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  @Override
  public void injectMembers(BaseSettingsDetailsFragment instance) {  
    // A null target fails at once with a NullPointerException, before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static MembersInjector<BaseSettingsDetailsFragment> create(MembersInjector<EventHandlingFragment> supertypeInjector, Provider<MyAnalytics> mAnalyticsProvider) {  
    return new BaseSettingsDetailsFragment_MembersInjector(supertypeInjector, mAnalyticsProvider);
  }
}
