/*
 * Creates MatchCenterPageViewModel from two values given by the caller and six dependencies taken
 * from providers. get passes arg0 and arg1 as they are, calls get() on each provider once per call
 * and hands all eight to newInstance. create is a static form of the constructor. newInstance is
 * the only place here that calls the view model's constructor.
 */
package ru.pelrorex.modules.matchcenter.ui.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;


import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterPageTracker;
import ru.pelrorex.modules.matchcenter.data.repositories.MatchCenterRepository;
import ru.pelrorex.modules.matchcenter.ui.builders.MatchCenterItemBuilder;

/**
 * Dagger factory of MatchCenterPageViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MatchCenterPageViewModel_Factory {
  // The number in each provider's name is the position of its argument in the
  // MatchCenterPageViewModel constructor; positions 0 and 1 are the values passed to get.
  private final Provider<Context> arg2Provider;

  private final Provider<MatchCenterRepository> arg3Provider;

  private final Provider<MatchCenterItemBuilder> arg4Provider;

  private final Provider<ResourceManager> arg5Provider;

  private final Provider<FavoriteMatchesManager> arg6Provider;

  private final Provider<MatchCenterPageTracker> arg7Provider;

  // The parameter order matches the fields and the constructor positions 2 to 7.
  public MatchCenterPageViewModel_Factory(Provider<Context> arg2Provider, Provider<MatchCenterRepository> arg3Provider, Provider<MatchCenterItemBuilder> arg4Provider, Provider<ResourceManager> arg5Provider, Provider<FavoriteMatchesManager> arg6Provider, Provider<MatchCenterPageTracker> arg7Provider) {
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
  }

  // The providers are read again on every call, so whether two view models share a dependency
  // depends on each provider, not on this factory.
  public MatchCenterPageViewModel get(MatchCenterViewModel arg0, SavedStateHandle arg1) {
    return newInstance(arg0, arg1, arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get());
  }

  public static MatchCenterPageViewModel_Factory create(Provider<Context> arg2Provider, Provider<MatchCenterRepository> arg3Provider, Provider<MatchCenterItemBuilder> arg4Provider, Provider<ResourceManager> arg5Provider, Provider<FavoriteMatchesManager> arg6Provider, Provider<MatchCenterPageTracker> arg7Provider) {
    return new MatchCenterPageViewModel_Factory(arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider);
  }

  // All eight arguments are positional, and they are passed to the constructor without checks, in
  // the order the constructor declares them.
  public static MatchCenterPageViewModel newInstance(MatchCenterViewModel arg0, SavedStateHandle arg1, Context arg2, MatchCenterRepository arg3, MatchCenterItemBuilder arg4, ResourceManager arg5, FavoriteMatchesManager arg6, MatchCenterPageTracker arg7) {
    return new MatchCenterPageViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
}
