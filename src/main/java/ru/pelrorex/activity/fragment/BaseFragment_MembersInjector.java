/*
 * Fills BaseFragment's injected fields. injectMembers first runs the Fragment supertype injector,
 * then takes a value from each Provider for mAnalytics and mShowAd. The constructor's non-null
 * checks use assert and so run only when assertions are enabled.
 */
package ru.pelrorex.activity.fragment;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.ShowAdHolder;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<MyAnalytics> mAnalyticsProvider;
  private final Provider<ShowAdHolder> mShowAdProvider;

  public BaseFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector,
      Provider<MyAnalytics> mAnalyticsProvider, Provider<ShowAdHolder> mShowAdProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert mShowAdProvider != null;
    this.mShowAdProvider = mShowAdProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      // A null instance is rejected before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether get returns a shared or a new object depends on the provider's scope.
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mShowAd = mShowAdProvider.get();
  }

  public static MembersInjector<BaseFragment> create(MembersInjector<Fragment> supertypeInjector,
      Provider<MyAnalytics> mAnalyticsProvider, Provider<ShowAdHolder> mShowAdProvider) {  
    return new BaseFragment_MembersInjector(supertypeInjector, mAnalyticsProvider, mShowAdProvider);
  }
}
