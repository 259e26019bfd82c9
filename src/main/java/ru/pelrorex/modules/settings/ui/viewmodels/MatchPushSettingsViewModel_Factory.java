/*
 * Builds MatchPushSettingsViewModel from a PushManager and a FavoriteMatchesManager fetched from
 * their providers, plus a long passed by the caller. Here the assisted value is the last
 * constructor parameter, not the first. MatchPushSettingsViewModel_Factory_Impl's create(long)
 * forwards to get.
 */
package ru.pelrorex.modules.settings.ui.viewmodels;


import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.core.push.PushManager;

/**
 * Dagger factory of MatchPushSettingsViewModel: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MatchPushSettingsViewModel_Factory {
  private final Provider<PushManager> arg0Provider;

  private final Provider<FavoriteMatchesManager> arg1Provider;

  public MatchPushSettingsViewModel_Factory(Provider<PushManager> arg0Provider, Provider<FavoriteMatchesManager> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  // The long goes to the constructor as it is; nothing here checks its range or a zero value.
  public MatchPushSettingsViewModel get(long arg2) {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2);
  }

  public static MatchPushSettingsViewModel_Factory create(Provider<PushManager> arg0Provider, Provider<FavoriteMatchesManager> arg1Provider) {
    return new MatchPushSettingsViewModel_Factory(arg0Provider, arg1Provider);
  }

  public static MatchPushSettingsViewModel newInstance(PushManager arg0, FavoriteMatchesManager arg1, long arg2) {
    return new MatchPushSettingsViewModel(arg0, arg1, arg2);
  }
}
