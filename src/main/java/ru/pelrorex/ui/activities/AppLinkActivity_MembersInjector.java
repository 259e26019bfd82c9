/*
 * Fills the fields of an AppLinkActivity: the BaseActivity injector runs first, then matchApi is
 * resolved once from its provider. create is a static factory around the constructor.
 */
package ru.pelrorex.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.ui.activities.base.BaseActivity;

public final class AppLinkActivity_MembersInjector implements MembersInjector<AppLinkActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MatchApi> matchApiProvider;

  public AppLinkActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MatchApi> matchApiProvider) {
    // These asserts only check when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert matchApiProvider != null;
    this.matchApiProvider = matchApiProvider;
  }

  @Override
  public void injectMembers(AppLinkActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Resolved once; the activity reuses this instance for each match request.
    instance.matchApi = matchApiProvider.get();
  }

  public static MembersInjector<AppLinkActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MatchApi> matchApiProvider) {
    return new AppLinkActivity_MembersInjector(supertypeInjector, matchApiProvider);
  }
}
