/*
 * Fills the injectable fields of a TeamInfoFragment. injectMembers first runs the BaseTabFragment
 * injector on the same instance, then takes one value from each of the two providers and assigns
 * it to the fragment's favourite-teams and default-preferences fields. The static create method
 * only forwards its three collaborators to the constructor.
 */
package ru.pelrorex.activity.fragment.team;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.DefaultPreferences;
import ru.pelrorex.activity.fragment.BaseTabFragment;
import ru.pelrorex.common.cache.FavoriteTeamsProvider;

public final class TeamInfoFragment_MembersInjector implements MembersInjector<TeamInfoFragment> {
  private final MembersInjector<BaseTabFragment> supertypeInjector;
  private final Provider<FavoriteTeamsProvider> mFavoriteTeamsProvider;
  private final Provider<DefaultPreferences> mDefaultPrefsProvider;

  public TeamInfoFragment_MembersInjector(
      MembersInjector<BaseTabFragment> supertypeInjector,
      Provider<FavoriteTeamsProvider> mFavoriteTeamsProvider,
      Provider<DefaultPreferences> mDefaultPrefsProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFavoriteTeamsProvider != null;
    this.mFavoriteTeamsProvider = mFavoriteTeamsProvider;
    assert mDefaultPrefsProvider != null;
    this.mDefaultPrefsProvider = mDefaultPrefsProvider;
  }

  @Override
  public void injectMembers(TeamInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass fields, so inherited state is already set
    // when the two fields below are assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection. Whether two fragments share one object depends on how
    // each provider is bound.
    instance.mFavoriteTeamsProvider = mFavoriteTeamsProvider.get();
    instance.mDefaultPrefs = mDefaultPrefsProvider.get();
  }

  public static MembersInjector<TeamInfoFragment> create(
      MembersInjector<BaseTabFragment> supertypeInjector,
      Provider<FavoriteTeamsProvider> mFavoriteTeamsProvider,
      Provider<DefaultPreferences> mDefaultPrefsProvider) {
    return new TeamInfoFragment_MembersInjector(
        supertypeInjector, mFavoriteTeamsProvider, mDefaultPrefsProvider);
  }
}
