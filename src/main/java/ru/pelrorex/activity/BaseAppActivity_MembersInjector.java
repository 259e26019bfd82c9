/*
 * Fills the injectable fields of BaseAppActivity from four providers after first running the
 * injector for its ActionBarActivity supertype. Each injectMembers call asks every provider for a
 * value, so whether instances are shared depends on how the providers are scoped.
 */
package ru.pelrorex.activity;

import android.support.v7.app.ActionBarActivity;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.common.ShowAdHolder;

public final class BaseAppActivity_MembersInjector implements MembersInjector<BaseAppActivity> {
  private final MembersInjector<ActionBarActivity> supertypeInjector;
  private final Provider<DefaultPreferences> mDefaultPrefsProvider;
  private final Provider<GoogleApiAvailability> mGoogleApiProvider;
  private final Provider<MyAnalytics> mAnalyticsProvider;
  private final Provider<ShowAdHolder> mShowAdProvider;

  public BaseAppActivity_MembersInjector(
      MembersInjector<ActionBarActivity> supertypeInjector,
      Provider<DefaultPreferences> mDefaultPrefsProvider,
      Provider<GoogleApiAvailability> mGoogleApiProvider,
      Provider<MyAnalytics> mAnalyticsProvider,
      Provider<ShowAdHolder> mShowAdProvider) {  
    // These null checks only run when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert mDefaultPrefsProvider != null;
    this.mDefaultPrefsProvider = mDefaultPrefsProvider;  
    assert mGoogleApiProvider != null;
    this.mGoogleApiProvider = mGoogleApiProvider;  
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;  
    assert mShowAdProvider != null;
    this.mShowAdProvider = mShowAdProvider;
  }

  @Override
  public void injectMembers(BaseAppActivity instance) {
    // A null activity fails fast with an explicit message instead of a later NullPointerException
    // on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first, then this class's fields.
    supertypeInjector.injectMembers(instance);
    // These assignments reach protected fields, so this class must stay in the activity's package.
    instance.mDefaultPrefs = mDefaultPrefsProvider.get();
    instance.mGoogleApi = mGoogleApiProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mShowAd = mShowAdProvider.get();
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<BaseAppActivity> create(
      MembersInjector<ActionBarActivity> supertypeInjector,
      Provider<DefaultPreferences> mDefaultPrefsProvider,
      Provider<GoogleApiAvailability> mGoogleApiProvider,
      Provider<MyAnalytics> mAnalyticsProvider,
      Provider<ShowAdHolder> mShowAdProvider) {  
      return new BaseAppActivity_MembersInjector(supertypeInjector, mDefaultPrefsProvider, mGoogleApiProvider, mAnalyticsProvider, mShowAdProvider);
  }
}
