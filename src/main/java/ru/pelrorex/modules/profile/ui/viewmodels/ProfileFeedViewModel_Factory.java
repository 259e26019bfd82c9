/*
 * Creates ProfileFeedViewModel instances. get takes the SavedStateHandle from the caller and one
 * value from each of five providers, then hands all six to newInstance, which only calls the
 * constructor. create builds this factory from the providers.
 */
package ru.pelrorex.modules.profile.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.profile.analytics.ProfileFeedTracker;
import ru.pelrorex.modules.profile.data.repositories.ProfileFeedRepository;
import ru.pelrorex.modules.profile.ui.builders.ProfileFeedItemsBuilder;

/**
 * Dagger factory of ProfileFeedViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileFeedViewModel_Factory {
  // arg1 to arg5 match the constructor's second to sixth parameters: repository, items builder,
  // tracker, resource manager and auth manager.
  private final Provider<ProfileFeedRepository> arg1Provider;

  private final Provider<ProfileFeedItemsBuilder> arg2Provider;

  private final Provider<ProfileFeedTracker> arg3Provider;

  private final Provider<ResourceManager> arg4Provider;

  private final Provider<AuthManager> arg5Provider;

  public ProfileFeedViewModel_Factory(Provider<ProfileFeedRepository> arg1Provider, Provider<ProfileFeedItemsBuilder> arg2Provider, Provider<ProfileFeedTracker> arg3Provider, Provider<ResourceManager> arg4Provider, Provider<AuthManager> arg5Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
  }

  // Providers are read at each call, not when the factory is built, so a dependency bound without
  // a scope is new for every view model.
  public ProfileFeedViewModel get(SavedStateHandle arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get());
  }

  public static ProfileFeedViewModel_Factory create(Provider<ProfileFeedRepository> arg1Provider, Provider<ProfileFeedItemsBuilder> arg2Provider, Provider<ProfileFeedTracker> arg3Provider, Provider<ResourceManager> arg4Provider, Provider<AuthManager> arg5Provider) {
    return new ProfileFeedViewModel_Factory(arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider);
  }

  // Static, so it can be called without providers, with ready values; the parameter order follows
  // ProfileFeedViewModel's constructor.
  public static ProfileFeedViewModel newInstance(SavedStateHandle arg0, ProfileFeedRepository arg1, ProfileFeedItemsBuilder arg2, ProfileFeedTracker arg3, ResourceManager arg4, AuthManager arg5) {
    return new ProfileFeedViewModel(arg0, arg1, arg2, arg3, arg4, arg5);
  }
}
