/*
 * Builds a ProfileFeedSectionViewModel from a SavedStateHandle given by the caller plus four
 * dependencies taken from providers. get fetches each provider anew, so whether an instance is
 * shared depends on how each provider is bound. newInstance takes finished values and calls the
 * constructor directly.
 */
package ru.pelrorex.modules.profile.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.profile.analytics.ProfileFeedTracker;
import ru.pelrorex.modules.profile.data.repositories.ProfileFeedSectionPagingSource;

/**
 * Dagger factory of ProfileFeedSectionViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileFeedSectionViewModel_Factory {
  // The providers arg1 to arg4 fill the constructor's parameters in that order, after the
  // SavedStateHandle.
  private final Provider<ResourceManager> arg1Provider;

  private final Provider<AuthManager> arg2Provider;

  private final Provider<ProfileFeedSectionPagingSource.Factory> arg3Provider;

  private final Provider<ProfileFeedTracker> arg4Provider;

  public ProfileFeedSectionViewModel_Factory(Provider<ResourceManager> arg1Provider, Provider<AuthManager> arg2Provider, Provider<ProfileFeedSectionPagingSource.Factory> arg3Provider, Provider<ProfileFeedTracker> arg4Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  // Each call yields a new view model; arg0 goes through unchanged as the first constructor
  // argument.
  public ProfileFeedSectionViewModel get(SavedStateHandle arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get());
  }

  public static ProfileFeedSectionViewModel_Factory create(Provider<ResourceManager> arg1Provider, Provider<AuthManager> arg2Provider, Provider<ProfileFeedSectionPagingSource.Factory> arg3Provider, Provider<ProfileFeedTracker> arg4Provider) {
    return new ProfileFeedSectionViewModel_Factory(arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }

  // Static, so it can be called with ready values and no providers; the parameter order follows
  // ProfileFeedSectionViewModel's constructor.
  public static ProfileFeedSectionViewModel newInstance(SavedStateHandle arg0, ResourceManager arg1, AuthManager arg2, ProfileFeedSectionPagingSource.Factory arg3, ProfileFeedTracker arg4) {
    return new ProfileFeedSectionViewModel(arg0, arg1, arg2, arg3, arg4);
  }
}
