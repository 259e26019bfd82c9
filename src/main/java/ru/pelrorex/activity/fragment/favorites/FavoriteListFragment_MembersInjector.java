/*
 * Dagger member injector for FavoriteListFragment. It first runs the injector of
 * BaseFavoriteSectionFragment, then fills the two fields that FavoriteListFragment declares. The
 * teams field receives the Provider itself, so the fragment resolves it later. The preferences
 * field receives one value, fetched once when injection runs. The constructor's null checks are
 * Java asserts, so they run only when assertions are enabled.
 */
package ru.pelrorex.activity.fragment.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.activity.fragment.BaseFavoriteSectionFragment;
import ru.pelrorex.common.cache.FavoriteTeamsProvider;

public final class FavoriteListFragment_MembersInjector implements MembersInjector<FavoriteListFragment> {
  private final MembersInjector<BaseFavoriteSectionFragment> supertypeInjector;
  private final Provider<FavoriteTeamsProvider> mFavoriteTeamsProvider;
  private final Provider<DefaultPreferences> mDefaultPrefsProvider;

  public FavoriteListFragment_MembersInjector(MembersInjector<BaseFavoriteSectionFragment> supertypeInjector, Provider<FavoriteTeamsProvider> mFavoriteTeamsProvider, Provider<DefaultPreferences> mDefaultPrefsProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFavoriteTeamsProvider != null;
    this.mFavoriteTeamsProvider = mFavoriteTeamsProvider;
    assert mDefaultPrefsProvider != null;
    this.mDefaultPrefsProvider = mDefaultPrefsProvider;
  }

  @Override
  public void injectMembers(FavoriteListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // The Provider object is stored here, not a value from it, unlike the next line, which calls
    // get() once.
    instance.mFavoriteTeamsProvider = mFavoriteTeamsProvider;
    instance.mDefaultPrefs = mDefaultPrefsProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<FavoriteListFragment> create(MembersInjector<BaseFavoriteSectionFragment> supertypeInjector, Provider<FavoriteTeamsProvider> mFavoriteTeamsProvider, Provider<DefaultPreferences> mDefaultPrefsProvider) {  
    return new FavoriteListFragment_MembersInjector(supertypeInjector, mFavoriteTeamsProvider, mDefaultPrefsProvider);
  }
}
