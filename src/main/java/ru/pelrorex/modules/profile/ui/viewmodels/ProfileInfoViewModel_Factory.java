/*
 * Creates ProfileInfoViewModel instances from a caller-given SavedStateHandle and ten
 * dependencies, ranging from repositories and the tags paging source factory to tracking and
 * analytics. get reads all ten providers on every call and passes them, with the handle, to
 * newInstance. newInstance is a plain constructor call that also works with values built by hand.
 */
package ru.pelrorex.modules.profile.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.repositories.UserRepository;
import ru.pelrorex.modules.core.util.BlogEventManager;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.profile.analytics.ProfileInfoTracker;
import ru.pelrorex.modules.profile.data.repositories.ProfileInfoRepository;
import ru.pelrorex.modules.profile.data.repositories.ProfileTagsPagingSource;
import ru.pelrorex.modules.profile.ui.builders.ProfileInfoItemsBuilder;

/**
 * Dagger factory of ProfileInfoViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileInfoViewModel_Factory {
  // Fields arg1Provider to arg10Provider line up, in order, with the constructor's parameters
  // after the SavedStateHandle; renumbering or reordering them must be matched in get, create and
  // newInstance.
  private final Provider<ProfileInfoRepository> arg1Provider;

  private final Provider<UserRepository> arg2Provider;

  private final Provider<BlogEventManager> arg3Provider;

  private final Provider<AuthManager> arg4Provider;

  private final Provider<ProfileInfoItemsBuilder> arg5Provider;

  // Supplies ProfileTagsPagingSource.Factory, whose create takes a user id and a loaded profile,
  // rather than a ready paging source.
  private final Provider<ProfileTagsPagingSource.Factory> arg6Provider;

  private final Provider<ResourceManager> arg7Provider;

  private final Provider<FavoriteTagsManager> arg8Provider;

  private final Provider<ProfileInfoTracker> arg9Provider;

  private final Provider<Analytics> arg10Provider;

  // Only stores the providers; nothing is fetched from them until get.
  public ProfileInfoViewModel_Factory(Provider<ProfileInfoRepository> arg1Provider, Provider<UserRepository> arg2Provider, Provider<BlogEventManager> arg3Provider, Provider<AuthManager> arg4Provider, Provider<ProfileInfoItemsBuilder> arg5Provider, Provider<ProfileTagsPagingSource.Factory> arg6Provider, Provider<ResourceManager> arg7Provider, Provider<FavoriteTagsManager> arg8Provider, Provider<ProfileInfoTracker> arg9Provider, Provider<Analytics> arg10Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
    this.arg8Provider = arg8Provider;
    this.arg9Provider = arg9Provider;
    this.arg10Provider = arg10Provider;
  }

  // Ten provider reads happen per view model, so every dependency bound without a scope is built
  // anew for each view model.
  public ProfileInfoViewModel get(SavedStateHandle arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get(), arg8Provider.get(), arg9Provider.get(), arg10Provider.get());
  }

  public static ProfileInfoViewModel_Factory create(Provider<ProfileInfoRepository> arg1Provider, Provider<UserRepository> arg2Provider, Provider<BlogEventManager> arg3Provider, Provider<AuthManager> arg4Provider, Provider<ProfileInfoItemsBuilder> arg5Provider, Provider<ProfileTagsPagingSource.Factory> arg6Provider, Provider<ResourceManager> arg7Provider, Provider<FavoriteTagsManager> arg8Provider, Provider<ProfileInfoTracker> arg9Provider, Provider<Analytics> arg10Provider) {
    return new ProfileInfoViewModel_Factory(arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider, arg8Provider, arg9Provider, arg10Provider);
  }

  // Passes the eleven values to ProfileInfoViewModel's constructor in the same order they arrive,
  // the handle first.
  public static ProfileInfoViewModel newInstance(SavedStateHandle arg0, ProfileInfoRepository arg1, UserRepository arg2, BlogEventManager arg3, AuthManager arg4, ProfileInfoItemsBuilder arg5, ProfileTagsPagingSource.Factory arg6, ResourceManager arg7, FavoriteTagsManager arg8, ProfileInfoTracker arg9, Analytics arg10) {
    return new ProfileInfoViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
  }
}
