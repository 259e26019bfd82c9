/*
 * Fills the injected fields of SplashActivity from providers. The constructor stores one provider
 * per field, plus an injector for the FragmentActivity supertype. injectMembers runs that
 * supertype injector first, then assigns each field the result of its provider's get(). Whether
 * get() returns a shared object or a new one depends on the provider it was given. create is a
 * static factory that only forwards its arguments to the constructor.
 */
package ru.pelrorex.activity;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.manager.UpdateManager;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<FragmentActivity> supertypeInjector;
  private final Provider<UpdateManager> mUpdateManagerProvider;
  private final Provider<SessionManager> mSessionManagerProvider;
  private final Provider<DefaultPreferences> mDefaultPrefsProvider;
  private final Provider<GoogleApiAvailability> mGoogleApiProvider;
  private final Provider<MyAnalytics> mAnalyticsProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<FragmentActivity> supertypeInjector,
      Provider<UpdateManager> mUpdateManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<DefaultPreferences> mDefaultPrefsProvider,
      Provider<GoogleApiAvailability> mGoogleApiProvider,
      Provider<MyAnalytics> mAnalyticsProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, with a NullPointerException, on get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mUpdateManagerProvider != null;
    this.mUpdateManagerProvider = mUpdateManagerProvider;  
    assert mSessionManagerProvider != null;
    this.mSessionManagerProvider = mSessionManagerProvider;  
    assert mDefaultPrefsProvider != null;
    this.mDefaultPrefsProvider = mDefaultPrefsProvider;  
    assert mGoogleApiProvider != null;
    this.mGoogleApiProvider = mGoogleApiProvider;  
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Unlike the constructor asserts, this check always runs, so a null target fails at once with
    // a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each field is filled by a fresh get() call on every injection, so injecting the same
    // activity twice asks the providers again.
    instance.mUpdateManager = mUpdateManagerProvider.get();
    instance.mSessionManager = mSessionManagerProvider.get();
    instance.mDefaultPrefs = mDefaultPrefsProvider.get();
    instance.mGoogleApi = mGoogleApiProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<FragmentActivity> supertypeInjector,
      Provider<UpdateManager> mUpdateManagerProvider,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<DefaultPreferences> mDefaultPrefsProvider,
      Provider<GoogleApiAvailability> mGoogleApiProvider,
      Provider<MyAnalytics> mAnalyticsProvider) {  
      return new SplashActivity_MembersInjector(
          supertypeInjector, mUpdateManagerProvider, mSessionManagerProvider, mDefaultPrefsProvider, mGoogleApiProvider, mAnalyticsProvider);
  }
}
